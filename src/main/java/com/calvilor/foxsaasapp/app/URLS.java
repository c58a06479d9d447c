/*
 * Holds every server address the app's network code needs, as string constants on an interface, so
 * each one is implicitly public, static and final. Three base strings (DEBUG, TESTAPI, RELEASE)
 * give only scheme and host. Almost all other constants are host-less paths starting with "/" that
 * must be put after one of those bases. Two path families exist: short ones such as "/login/..."
 * and ones under "/webapi/rest/...". Because the values are compile-time constants, Java copies
 * them into every class that reads them, so editing one needs those classes recompiled too.
 */
package com.calvilor.foxsaasapp.app;

/**
 * 接口
 */
public interface URLS {
    /**
     * Base for a server on the local network, with scheme, host and port. It has no trailing
     * slash, so appending a path that starts with "/" gives a single slash at the join.
     */
    String DEBUG = "http://192.168.8.108:8686";//测试版地址

    /**
     * Second base, https with no path; it takes the same relative paths as DEBUG and RELEASE.
     * Which base is active is not chosen anywhere in this interface.
     */
    String TESTAPI = "https://testapi.vendor.example";

    /**
     * Production base. Like the others it ends at the host, so every relative path below stays
     * valid whichever base is in use.
     */
    String RELEASE = "https://webapi.vendor.example";//正式版地址

    /**
     * A base for web pages rather than for the REST paths. It ends at the host with no trailing
     * slash, in the same form as the API bases.
     */
    String H5_URL = "https://www.vendor.example";

    /**
     * Unlike every other entry after the bases, this is a complete https address on an outside
     * host for business-card recognition. It has to be requested as it stands, not appended to
     * DEBUG, TESTAPI or RELEASE.
     */
    String OCR_BCOCR = "https://api.ai.qq.com/fcgi-bin/ocr/ocr_bcocr";//腾讯AI名片识别接口地址


    /**
     * 登录，接口
     */

    String SET_PASSWORD = "/login/setPashword";//设置密码



    /**
     * Registration endpoint in the "/login" family. Like the other login paths it carries no
     * "/webapi/rest" prefix.
     */
    String REGISTER = "/login/reg";//注册

    /**
     * Mobile-number submit step of the login flow. The value holds no parameters, so any phone
     * number has to travel in the request itself.
     */
    String MOBILE_SUBMIT = "/login/mobileSubmit";

    /**
     * Login by SMS code. It has its own path, separate from the plain code check in GETSMS_VERIFY.
     */
    String VERIFICATION_LOGIN = "/login/verifyAuthenticodeLogin";


    String CHOOSE_COMPANY = "/login/chooseCompany";//选择进入已有企业



    /**
     * Same path as VERIFYAUTHENTICODE below. Either name reaches one server endpoint, but editing
     * one constant does not change the other.
     */
    String GETSMS_VERIFY = "/login/verifyAuthenticode";//验证验证码



    /**
     * GETSMS_URL, GETSMS_UPDATE_PWD and GETAUTHENTICODE all hold the same SMS-code path. Each must
     * be edited on its own if that path ever moves.
     */
    String GETSMS_URL = "/login/getAuthenticode";
    String GETSMS_UPDATE_PWD = "/login/getAuthenticode";
    String VERIFYAUTHENTICODE = "/login/verifyAuthenticode";//验证验证码

    /**
     * Password login. ISHASPASSWORD on the next constant reports whether an account has a password
     * at all.
     */
    String PASSWORD_LOGIN = "/login/verifyPasswordLogin";

    String ISHASPASSWORD = "/login/isHasPassword";



    /**
     * Change-password endpoint. It is a different path from SET_PASSWORD, which sets a password
     * for the first time.
     */
    String CHANGEPASSWORD = "/login/changePassword";//修改密码

    String GETAUTHENTICODE = "/login/getAuthenticode";//获得验证码



    /**
     * Lists the companies to pick from. CHOOSE_COMPANY is the separate path that enters the chosen
     * one.
     */
    String GET_COMPANY_SELECT = "/login/getCompanySelect";//选择公司




    /**
     * 首页--关闭广告
     */
    String GET_TIPS_URL = "/resource/setting";//首页广告
    /**
     * Start of the home-page and potential-customer group. These paths use the short family with
     * no "/webapi/rest" prefix.
     */
    String GET_HAS_DATA_DATES_URL = "/appContacts/findHasAppContactsDate";//有联系人数据的时间列表
    String GET_POTENTIAL_CUSTOMERS_URL = "/resource/list";//潜在客户列表页
    String GET_FILTER_DATA_URL = "/dataDictionary/filterCondition";//筛选项的数据
    String GET_FILTER_URL = "/resourceSet/detail";//筛选项
    String GET_HISTORY_CONTACT_URL = "/memo/list";//历史联系记录
    String SET_CUSTOMER_TAG_URL = "/memo/add";//设置客户标签
    String SAVE_TO_CONTACT_URL = "/memo/saveAddressBook";//保存到通讯录
    String SAVE_AREA_URL = "/dataDictionary/saveOrUpdateArea";//更新地区的数据
    String GET_INDUSTRY_AREA_URL = "/dataDictionary/findIndustryArea";//获取行业和地域
    String SAVE_INDUSTRY_URL = "/dataDictionary/saveOrUpdateIndustry";//保存行业
    String GET_CUSTOMER_DETAIL_URL = "/resource/detail";//潜在客户详情
    /**
     * Turns the home-page advert off for a day. It sits beside GET_TIPS_URL, which loads the
     * advert settings.
     */
    String CLOSE_ADVERT_URL = "/resource/advert";//广告一天内不显示
    String COMMIT_DEMAND_URL = "/resourceInterest/addOwnInterest";//提交我的需求
    /**
     * SEARCH_CONTACT and GET_CONTACT_LIST_URL hold the same path. A search and a plain list
     * therefore reach one endpoint and differ only in the parameters sent.
     */
    String SEARCH_CONTACT = "/appContacts/find";//查询联系人
    String GET_CONTACT_LIST_URL = "/appContacts/find";//联系人列表
    String CALL_REPORT_URL = "/callRecordLog/save";//呼叫信息
    String REPORT_URL = "/logVisit/save";//访问信息
    String TOUTIAO_URL = "/adToutiao/eventNotice";//头条事件通知
    /**
     * Creates a payment order. WECHATPAY_URL creates the order for the other payment channel, and
     * the two "_SYNC_NOTICE_URL" constants below are their matching confirmation calls.
     */
    String ALIPAY_URL = "/tradeOrder/createAliTradeOrder";//支付宝接口
    String WECHATPAY_URL = "/tradeOrder/createWeiXinTradeOrder";//微信接口


    /**
     * Confirmation call for the order created through ALIPAY_URL. Its partner for WECHATPAY_URL is
     * an order query, not a notice check.
     */
    String ALIPAY_SYNC_NOTICE_URL = "/tradeOrder/verifyAlipaySyncNotice";//支付宝付款回调 同步
    String WECHATPAY_SYNC_NOTICE_URL = "/tradeOrder/weiXinOrderQuery";//微信付款回调 同步



    /**
     * 即将到期
     */
    String FIND_BY_CUSTOMER_OR_CONTACTS = "/communication/findByCustomerOrContacts";//客户联系人跟进记录列表
    String DELETE_CONTACT = "/appContacts/delete";//删除联系人
    String FIND_BY_CUSTOMER = "/appContacts/findByCustomer";//客户联系人列表
    String UPDATE_OPERATE_TYPE = "/appContacts/updateOperateType";//更新跟进状态
    String CONTACTS_FEEDBACK = "/contactsFeedback/add";//使用跟进记录
    String CONTACTS_DETAIL = "/appContacts/detail";//联系人详情
    String CONTACTS_UPDATE = "/appContacts/update";//编辑联系人
    /**
     * 粉状通讯录
     */
    String LINKMAN_ADD = "/appContacts/add";//添加联系人
    /**
     * LINKMAN_DETAIL and LINKMAN_UPDATE sit under "/appContacts/myContact/". CONTACTS_DETAIL and
     * CONTACTS_UPDATE are the same actions without that segment.
     */
    String LINKMAN_DETAIL  = "/appContacts/myContact/detail";//联系人
    String LINKMAN_UPDATE  = "/appContacts/myContact/update";//编辑联系人


    String FIND_MY_CONTACTS = "/appContacts/findMyContacts";//联系人列表

    /**
     * 添加客户
     */
    String ADD_MY_CUSTOMER = "/webapi/rest/customer/add";//添加客户

    /**
     * Detail of the user's own customer. COMPANY_DETAIL on the next constant reads the general
     * "/customer/detail" path instead.
     */
    String MYCUSTOMER_DETAIL  = "/customer/myCustomer/detail";//客户详情

    String COMPANY_DETAIL = "/customer/detail";//公司详情


    String NOTES_LIST  = "/notes/list";//工作总结

    String NOTES_ADD  = "/notes/add";//制订计划

    String NOTES_DELETE  = "/notes/delete";//删除工作总结

    String NOTES_UPDATE  = "/notes/update";//编辑计划

    /**
     * The notes detail and comment endpoints use the short family. The "/webapi/rest/notes/..."
     * constants further down cover similar actions under the long prefix.
     */
    String NOTES_DETAIL  = "/notes/detail";
    String NOTES_FINDCOMMENT  = "/notes/findComment";
    String NOTES_ADDCOMMENT  = "/notes/addComment";
    String NOTES_DELETE_COMMENT  = "/notes/deleteComment";
    String NOTES_ADDTODRAFT  = "/notes/addToDraft";//保存草稿

    /**
     * 沟通交流
     */
    String COMMUNICATION_LIST  = "/communication/list";
    String COMMUNICATION_ADD  = "/communication/add";
    String COMMUNICATION_ADDTODRAFT  = "/communication/addToDraft";
    String COMMUNICATION_DELETE  = "/communication/delete";
    String COMMUNICATION_UPDATE  = "/communication/update";
    /**
     * Alone in its group, this detail path carries the "/webapi/rest" prefix and ends in "get".
     * The other communication entries here use the short form.
     */
    String COMMUNICATION_DETAIL  = "/webapi/rest/communication/get";
    String COMMUNICATION_FINDCOMMENT  = "/communication/findComment";
    String COMMUNICATION_ADDCOMMENT  = "/communication/addComment";
    String COMMUNICATION_DELETE_COMMENT  = "/communication/deleteComment";
    String COMMUNICATION_REVIEW  = "/communication/review";

    /**
     * 获取微信用户VIP类型信息
     */
    String USER_DETAIL  = "/user/detail";
    String USER_INFO_UPDATE = "/user/update";



    String FIND_MY_CUSTOMERS  = "/customer/findMyCustomers";//客户列表


    String UPDATE_CUSTOMER_REMARK = "/customer/remarks/update";//更新客户备注
    /**
     * Single delete in the short family. DELETE_CUSTOMERS further down is the "/webapi/rest"
     * delete used by the customer list's batch actions.
     */
    String DELETE_CUSTOMER = "/customer/delete";//删除客户
    String UPDATE_CUSTOMER = "/customer/update";//更新客户
    String ADD_REMARK = "/contacts/remarks/add";//新增联系人备注
    String UPDATE_REMARK = "/contacts/remarks/update";//更新联系人备注
    String DELETE_REMARK = "/contacts/remarks/delete";//删除联系人备注
    String DELETE_CUSTOMER_REMARK = "/customer/remarks/delete";//删除客户备注
    String LOADMORE_REMARK = "/customer/remarks/list";//加载更多备注

    String ADD_CUSTOMER_REMARK = "/customer/remarks/add";//新增客户备注

    /**
     * The transfer and participant constants for customers share the "/webapi/rest/customer/"
     * prefix. The same pattern repeats for opportunities, contacts, sales and service below.
     */
    String TRANSFER_CUSTOMER = "/webapi/rest/customer/changeCharge";//客户移交

    String UPDATE_PARTICIPANT  = "/webapi/rest/customer/updateShareEmployee";//更新参与人

    String GET_CUSTOMER_PARTICIPANT  = "/webapi/rest/customer/findParticipant";//参与人

    String USERTICKET_GETUSERTICKET = "/userTicket/getUserTicket";


    String FIND_STATS_DATA = "/home/findStatsData";//首页数据
    /**
     * Both reminder paths take the long prefix: one under "index", the other under "task".
     */
    String GET_FOLLOWUP_REMIND = "/webapi/rest/index/customerNotCommData";//客户跟进提醒
    String GET_CUSTOMER_TASK = "/webapi/rest/task/queryAllTaskByDay";//待办日程

    /**
     * 消息反馈
     */
    String ADD_FEEDBACK_URL = "/feedback/add";//消息反馈
    /**
     * GET_FEEDBACK_URL and FEEDBACK_LIST hold the same path and reach one endpoint.
     */
    String GET_FEEDBACK_URL = "/feedback/list";//消息反馈列表
    String FEEDBACK_LIST = "/feedback/list";//消息反馈列表

    /**
     * 公司
     */
    String ADD_DEPARTMENT = "/department/addDept";//添加部门
    String GET_DEPARTMENT = "/department/findChildDept";//获取部门
    String GET_DEPARTMENT_ROLE = "/role/findCompanyRole";//获取公司角色
    String GET_VIP_RIGHTS = "/user/findVipRights";//获取VIP权益
    String GET_INVITE_URL = "/user/getInviteUrl";//生成邀请二维码
    String GET_TEAM_MESSAGE = "/user/getTeamMessage";//团队信息
    String FIND_COMPANY_USER = "/user/findCompanyUser";//团队成员
    String ADD_TEAM_MEMBER = "/user/addStaffInfo";//添加员工
    /**
     * Despite its name, this path is under "/resourceGoods" and returns goods categories.
     * GET_MEMBER_PAGE_URL on the next constant is the goods list.
     */
    String GET_TEAM_MEMBER = "/resourceGoods/findTeamGoods";//商品库分类
    String GET_MEMBER_PAGE_URL = "/resourceGoods/findAllGoods";//公司页面，商品库列表
    String UPDATE_TEAM_MEMBER = "/user/changeStaffInfo";//修改员工信息

    /**
     * Returns staff and child departments in one call. GET_DEPARTMENT returns child departments
     * only.
     */
    String GET_ALL_DEPARTMENT_AND_MEMBER = "/department/findStaffAndChildDept";

    /**
     * 我的课程
     */
    String GET_MY_COURSE = "/course/findMyCourse";//我的课程列表
    String COURSE_VIEWCOURSE = "/course/viewCourse";//查看我的课程
    String COURSE_FINDFREECOURSE = "/course/findFreeCourse";//免费课程列表
    String COURSE_FINDSPECIALCOURSE = "/course/findSpecialCourse";//精选课程列表
    String COURSE_BUYCOURSE = "/course/buyCourse";//购买/领取课程
    String COURSE_DETAIL = "/course/detail";//课程详情
    /**
     * 银行
     */
    String GET_DATA_DICTIONARY = "/dataDictionary/findByPid";//获取省数据

    /**
     * Look-up of recent customers by name in the short family. GET_CUSTOMER_BY_KEYWORD is the
     * long-prefix name search.
     */
    String FIND_RECENT_CUSTOMER_BY_NAME = "/customer/findRecentCustomerByName";
    String FIND_TICKET_PRICE_SET = "/ticketPriceSet/findTicketPriceSet";//充值套餐
    String GET_RECHARGE_RECORD = "/ticketExchange/findByUserId";//充值记录


    /**
     * 我的客户
     */
    String GET_CUSTOMER_FOLLOWUP = "/webapi/rest/communication/findTab";//客户跟进记录列表
    /**
     * The "findTab" paths each fetch one tab of a customer's detail page. Only the middle segment
     * changes across communication, opportunity, sales, contacts and service.
     */
    String GET_CUSTOMER_OPPORTUNITY = "/webapi/rest/opportunity/findTab";//客户销售机会列表
    String GET_CUSTOMER_CONTRACT = "/webapi/rest/sales/findTab";//客户销售单列表
    String GET_CUSTOMER_CONTACTS = "/webapi/rest/contacts/findTab";//客户联系人列表
    String GET_CUSTOMER_AFTER_SALE = "/webapi/rest/service/findTab";//客户销售记录列表

    String ADD_CONTRACT_ORDER = "/webapi/rest/sales/add";//添加销售单


    /**
     * 终端从口袋中选择客户(获得客户列表数据)
     */
    String GET_CUSTOMER_BY_KEYWORD = "/webapi/rest/customer/findPageByName";
    /**
     * Contact search scoped to a customer and a name. The sales and opportunity entries that
     * follow use "select..." endpoints instead of "find...".
     */
    String GET_CONTACTS_BY_KEYWORD = "/webapi/rest/contacts/findByCustomerAndName";
    String GET_CONTRACT_BY_KEYWORD = "/webapi/rest/sales/selectSale";
    String GET_OPPORTUNITY_BY_KEYWORD = "/webapi/rest/opportunity/selectOpportunity";

    /**
     * 客户列表页
     */
    //批量操作
    String OPERATION_CUSTOMERS = "/webapi/rest/customer/operationCustomer";
    /**
     * Each long-prefix entity group from here on repeats a set of suffixes: find, getFilter, get,
     * add, update, delete, changeCharge, findParticipant and updateShareEmployee.
     */
    String DELETE_CUSTOMERS = "/webapi/rest/customer/delete";
    //筛选条件项
    String GET_MY_CUSTOMER_FILTER = "/webapi/rest/customer/getFilter";
    //列表项数据
    String GET_MY_CUSTOMER_LIST = "/webapi/rest/customer/find";
    //以下为客户列表详情页
    String GET_CUSTOMER_DETAIL = "/webapi/rest/customer/get";
    /**
     * This path is under notes even though it sits with the customer-detail entries. It posts a
     * comment on a work summary.
     */
    String ADD_WORK_SUMMARY_COMMENT = "/webapi/rest/notes/addComment";
    //销售机会
    String GET_SALES_OPPORTUNITY_LIST = "/webapi/rest/opportunity/find";
    /**
     * Filter options for the opportunity list; the list itself comes from
     * GET_SALES_OPPORTUNITY_LIST.
     */
    String GET_SALES_OPPORTUNITY_FILTER = "/webapi/rest/opportunity/getFilter";
    String GET_SALES_OPPORTUNITY_DETAIL = "/webapi/rest/opportunity/get";
    String ADD_OPPORTUNITY = "/webapi/rest/opportunity/add";
    String DELETE_SALES_OPPORTUNITY = "/webapi/rest/opportunity/delete";
    String TRANSFER_SALES_OPPORTUNITY = "/webapi/rest/opportunity/changeCharge";
    String GET_SALES_OPPORTUNITY_PARTICIPANT = "/webapi/rest/opportunity/findParticipant";
    String UPDATE_SALES_OPPORTUNITY_PARTICIPANT = "/webapi/rest/opportunity/updateShareEmployee";
    String UPDATE_SALES_OPPORTUNITY = "/webapi/rest/opportunity/update";
    //联系人
    String GET_CONTACTS_LIST= "/webapi/rest/contacts/find";
    String GET_CONTACTS_DETAIL = "/webapi/rest/contacts/get";
    String GET_CONTACTS_FILTER = "/webapi/rest/contacts/getFilter";
    String TRANSFER_CONTACTS = "/webapi/rest/contacts/changeCharge";
    String DELETE_CONTACTS = "/webapi/rest/contacts/delete";
    String GET_CONTACTS_PARTICIPANT = "/webapi/rest/contacts/findParticipant";
    //跟进记录
    String GET_FOLLOWUP_LIST = "/webapi/rest/communication/find";
    String GET_FOLLOWUP_FILTER = "/webapi/rest/communication/getFilter";
    String DELETE_FOLLOWUP_RECORD = "/webapi/rest/communication/delete";
    String REVIEW_FOLLOWUP_RECORD = "/webapi/rest/communication/review";
    String REVIEW_WORK_SUMMARY = "/webapi/rest/notes/review";
    String DELETE_WORK_SUMMARY = "/webapi/rest/notes/delete";
    String GET_WORK_SUMMARY_DETAIL = "/webapi/rest/notes/get";
    String GET_WORK_SUMMARY_LIST = "/webapi/rest/notes/find";
    String ADD_WORK_SUMMARY = "/webapi/rest/notes/add";
    String UPDATE_WORK_SUMMARY = "/webapi/rest/notes/update";
    String ADD_WORK_SUMMARY_DRAFT = "/webapi/rest/notes/addToDraft";
    String GET_WORK_SUMMARY_FILTER = "/webapi/rest/notes/getFilter";
    //销售单
    String GET_CONTRACT_ORDER_LIST = "/webapi/rest/sales/find";
    String GET_CONTRACT_ORDER_FILTER = "/webapi/rest/sales/getFilter";
    String GET_CONTRACT_ORDER_DETAIL = "/webapi/rest/sales/get";
    String DELETE_CONTRACT_ORDER = "/webapi/rest/sales/delete";
    String TRANSFER_CONTRACT_ORDER = "/webapi/rest/sales/changeCharge";
    String GET_CONTRACT_ORDER_PARTICIPANT = "/webapi/rest/sales/findParticipant";
    String UPDATE_CONTRACT_ORDER_PARTICIPANT = "/webapi/rest/sales/updateShareEmployee";
    String UPDATE_CONTRACT_ORDER = "/webapi/rest/sales/update";
    //售后记录
    String GET_AFTER_SALES_RECORDS_LIST = "/webapi/rest/service/find";
    String GET_AFTER_SALES_RECORDS_FILTER = "/webapi/rest/service/getFilter";
    String GET_SALES_RECORD_DETAIL = "/webapi/rest/service/get";
    String ADD_AFTER_SALES_RECORD = "/webapi/rest/service/add";
    String DELETE_SALES_RECORD = "/webapi/rest/service/delete";
    String TRANSFER_SALES_RECORD = "/webapi/rest/service/changeCharge";
    String GET_SALES_RECORD_PARTICIPANT = "/webapi/rest/service/findParticipant";
    String UPDATE_SALES_RECORD_PARTICIPANT = "/webapi/rest/service/updateShareEmployee";
    String UPDATE_SALES_RECORD = "/webapi/rest/service/update";

    /**
     * 销售机会
     * 我的潜在客户
     */
    String GET_SALES_OPPORTUNITY = "/webapi/rest/index/opportunityData";
    /**
     * Moves a potential customer into the user's customers through the resource "transfer"
     * endpoint.
     */
    String ADD_TO_MY_CUSTOMER = "/webapi/rest/resource/transfer";
    String GET_POTENTIAL_CUSTOMER_DETAIL = "/webapi/rest/resource/get";

    /**
     *  场景：根据商机获得当前商机跟进情况接口
     *  描述：获得商机与跟进情况接口
     */
    String GET_CONTRACT_ORDER = "/webapi/rest/index/saleAndOpporData";

    /**
     * 客户共享成员
     */


    String FIND_CUSTOMERSHARE_EMPLOYEE="/customerShare/findShareEmployee";
    /**
     * Shared-member look-up for contacts; the constant above does the same for customers. Both
     * stay in the short family.
     */
    String FIND_CONTACTSSHARE_EMPLOYEE="/contactsShare/findShareEmployee";


    /**
     * 工作简报-客户相关数据
     */
    String GET_BRIEFING_BOARD = "/webapi/rest/index/customerRelateData";

    /**
     * 待办事项
     */
    String ADD_TASK_SCHEDULE = "/webapi/rest/task/createTask";
    /**
     * Whatever the constant's name, its path finishes a task rather than editing it.
     */
    String EDIT_TASK_SCHEDULE = "/webapi/rest/task/finishTask";
    String GET_HAS_TASK_DATE = "/webapi/rest/task/queryHaveTaskDay";
    /**
     * Fetches the tasks. GET_HAS_TASK_DATE on the constant above returns the days that have tasks.
     */
    String GET_TASK_FROM_DATE = "/webapi/rest/task/find";

}
