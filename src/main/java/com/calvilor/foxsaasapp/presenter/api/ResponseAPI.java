/*
 * Declares the app's server calls as a Retrofit service interface, which Retrofit turns into a
 * working object at runtime (typically through Retrofit.create). Every method is a form-encoded
 * POST: the entries of the map passed in become the request body fields, and the RxJava 1
 * Observable it returns sends the request only when subscribed. Because each path starts with a
 * slash, Retrofit resolves it against the host root of the base URL and ignores any path in that
 * URL. Several paths are declared more than once and differ only in the response type they parse,
 * such as /login/getAuthenticode, /appContacts/find, /feedback/list and
 * /dataDictionary/findIndustryArea. Retrofit rejects a null map, or a map holding a null key or
 * value, with an IllegalArgumentException before anything is sent.
 */
package com.calvilor.foxsaasapp.presenter.api;

import com.calvilor.foxsaasapp.model.AddDepartmentBean;
import com.calvilor.foxsaasapp.model.AddLinkmanBean;
import com.calvilor.foxsaasapp.model.AddMyCustomerBean;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsFilterBean;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsListBean;
import com.calvilor.foxsaasapp.model.AllCustomerDetailBean;
import com.calvilor.foxsaasapp.model.AllDepartmentAndMemberBean;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.CompanyDetailData;
import com.calvilor.foxsaasapp.model.CompanySelectBean;
import com.calvilor.foxsaasapp.model.ContactFilterBean;
import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.model.ContactsDetailBean;
import com.calvilor.foxsaasapp.model.ContactsSearchBean;
import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.model.ContractOrderFilterBean;
import com.calvilor.foxsaasapp.model.ContractOrderListBean;
import com.calvilor.foxsaasapp.model.ContractSearchBean;
import com.calvilor.foxsaasapp.model.CourseDetailBean;
import com.calvilor.foxsaasapp.model.CustomerAfterSaleBean;
import com.calvilor.foxsaasapp.model.CustomerContactsBean;
import com.calvilor.foxsaasapp.model.CustomerContractBean;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.model.CustomerFollowupBean;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.CustomerSalesOpportunityBean;
import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.calvilor.foxsaasapp.model.CustomerTaskBean;
import com.calvilor.foxsaasapp.model.CycleDraftBean;
import com.calvilor.foxsaasapp.model.CycleReportBean;
import com.calvilor.foxsaasapp.model.CycleReportListBean;
import com.calvilor.foxsaasapp.model.DepartmentBean;
import com.calvilor.foxsaasapp.model.DepartmentRoleBean;
import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.model.FeedbackListData;
import com.calvilor.foxsaasapp.model.FeedbackTypeBean;
import com.calvilor.foxsaasapp.model.FilterMoreBean;
import com.calvilor.foxsaasapp.model.FilterOptionsBean;
import com.calvilor.foxsaasapp.model.FindByCustomerBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.FindContactsShareEmployeeBean;
import com.calvilor.foxsaasapp.model.FindCustomerShareEmployeeBean;
import com.calvilor.foxsaasapp.model.FindMyContactsBean;
import com.calvilor.foxsaasapp.model.FindMyCustomersBean;
import com.calvilor.foxsaasapp.model.FindRecentCustomerByNameBean;
import com.calvilor.foxsaasapp.model.FindStatsDataBean;
import com.calvilor.foxsaasapp.model.FollowUpBean;
import com.calvilor.foxsaasapp.model.FollowupFilterBean;
import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.model.FreeCourseBean;
import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.model.HomeModelBean;
import com.calvilor.foxsaasapp.model.InviteUrlBean;
import com.calvilor.foxsaasapp.model.IsHasPasswordBean;
import com.calvilor.foxsaasapp.model.JoinMemberBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.model.LoadMoreRemarkBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.model.MemBerRecordsBean;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.model.MobileSubmitBean;
import com.calvilor.foxsaasapp.model.MyContactsDetailBean;
import com.calvilor.foxsaasapp.model.MyCourseBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.model.PotentialCustomerDetailBean;
import com.calvilor.foxsaasapp.model.RechargeRecordBean;
import com.calvilor.foxsaasapp.model.RemarkBean;
import com.calvilor.foxsaasapp.model.ReportCommentBean;
import com.calvilor.foxsaasapp.model.ReportDetailBean;
import com.calvilor.foxsaasapp.model.ReviewVisitReportBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityFilterBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityListBean;
import com.calvilor.foxsaasapp.model.SalesRecordDetailBean;
import com.calvilor.foxsaasapp.model.SaveIndustryAreaBean;
import com.calvilor.foxsaasapp.model.SearchContactListBean;
import com.calvilor.foxsaasapp.model.SelectOpportunityBean;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;
import com.calvilor.foxsaasapp.model.SmsLoginBean;
import com.calvilor.foxsaasapp.model.SpecialCourseBean;
import com.calvilor.foxsaasapp.model.TaskListBean;
import com.calvilor.foxsaasapp.model.TeamMessage;
import com.calvilor.foxsaasapp.model.TicketPriceSetBean;
import com.calvilor.foxsaasapp.model.TipsBean;
import com.calvilor.foxsaasapp.model.UserInfoDetailBean;
import com.calvilor.foxsaasapp.model.UserTicketBean;
import com.calvilor.foxsaasapp.model.VisitDraftBean;
import com.calvilor.foxsaasapp.model.VisitReportBean;
import com.calvilor.foxsaasapp.model.VisitReportCommentBean;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.model.VisitReportListBean;
import com.calvilor.foxsaasapp.model.WeChatOrderBean;
import com.calvilor.foxsaasapp.model.WeChatResultBean;
import com.calvilor.foxsaasapp.model.WorkSummaryDetailBean;
import com.calvilor.foxsaasapp.model.WorkSummaryFilterBean;
import com.calvilor.foxsaasapp.model.WorkSummaryListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Description  接口
 */
public interface ResponseAPI {

    /**
     * 创建 支付宝的订单
     * @param map
     * @return
     */
    @POST("/tradeOrder/createAliTradeOrder")
    @FormUrlEncoded
    Observable<BaseBean<String>> getAliPayOrder(@FieldMap Map<String, String> map);

    /**
     * 付款成功后同步  服务器更新数据
     * @param map
     * @return
     */
    @POST("/tradeOrder/verifyAlipaySyncNotice")
    @FormUrlEncoded   
    Observable<BaseBean<Boolean>> aliPaySyncNotice(@FieldMap Map<String, String> map);

    /**
     * 创建 微信支付订单
     * @return
     */
    @POST("/tradeOrder/createWeiXinTradeOrder")
    @FormUrlEncoded
    Observable<BaseBean<WeChatOrderBean>> getWeChatOrder(@FieldMap Map<String, String> map);

    /**
     * 微信支付后同步 服务器更新数据
     * @param map
     * @return
     */
    @POST("/tradeOrder/weiXinOrderQuery")
    @FormUrlEncoded
    Observable<BaseBean<WeChatResultBean>> weChatPaySyncNotice(@FieldMap Map<String, String> map);

    /**
     * 微信登录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/login/verifyAuthenticode")
    Observable<BaseBean<String>> getverifyAuthenticode(@FieldMap Map<String, String> map);

    /**
     * 获取所有的会员信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/resourceGoods/findAllGoods")
    Observable<BaseBean<JoinMemberBean>> getMemberPage(@FieldMap Map<String, String> map);

    /**
     * 获取验证码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/login/getAuthenticode")
    Observable<BaseBean<String>> getAuthenticode(@FieldMap Map<String, String> map);

    /**
     * 验证码和手机登录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/login/verifyAuthenticodeLogin")
    Observable<BaseBean<LoginBean>> getVerificationLogin(@FieldMap Map<String, String> map);

    /**
     * 密码和手机登录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/login/verifyPasswordLogin")
    Observable<BaseBean<LoginBean>> getPasswordLogin(@FieldMap Map<String, String> map);

    /**
     * 会员权益
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/findVipRights")
    Observable<BaseBean<MemBerRecordsBean>> getVipRights(@FieldMap Map<String, String> map);

    /**
     * 获取团队信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/resourceGoods/findTeamGoods")
    Observable<BaseBean<JoinMemberBean>> getTeamMember(@FieldMap Map<String, String> map);

    /**
     * 编辑团队采购
     * @param map
     * @return
     */    @FormUrlEncoded
    @POST("/user/getTeamMessage")
    Observable<BaseBean<TeamMessage>> getTeamMessage(@FieldMap Map<String, String> map);

    /**
     * 修改团队信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/changeStaffInfo")
    Observable<BaseBean<Object>> updateTeamMember(@FieldMap Map<String, String> map);

    /**
     * 插入团队信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/user/addStaffInfo")
    Observable<BaseBean<Object>> addTeamMember(@FieldMap Map<String, String> map);

    /**
     * 设置密码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/login/setPashword")
    Observable<BaseBean<String>> getSetPassword(@FieldMap Map<String, String> map);

    /**
     * 忘记密码的获取验证码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/login/getAuthenticode")
    Observable<BaseBean<String>> getSmsUpdatePwd(@FieldMap Map<String, String> map);

    /**
     * 更改密码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/login/changePassword")
    Observable<BaseBean<String>> getChangePassword(@FieldMap Map<String, String> map);

    /**
     * Lists the cycle reports stored under the /notes/ paths, which are the same records the add,
     * detail, update, addToDraft and delete calls below work on, and parses the page into
     * CycleReportListBean. These are not the /webapi/rest/notes/ work-summary calls further down,
     * which use different response types. Any paging or filter keys go in as plain strings in
     * params, and Retrofit form-encodes each entry as a separate field. An empty map still sends a
     * POST, just with an empty form body.
     */
    @FormUrlEncoded
    @POST("/notes/list")
    Observable<BaseBean<CycleReportListBean>> getReportList(@FieldMap Map<String, String> params);

    /**
     * 个人中心设置密码
     * @param map
     * @return
     */
    @POST("/login/setPashword")
    @FormUrlEncoded
    Observable<BaseBean<String>> getMeCenterSetPassword(@FieldMap Map<String, String> map);

    /**
     * 验证验证码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/login/verifyAuthenticode")
    Observable<BaseBean<SmsLoginBean>> getSmsVerify(@FieldMap Map<String, String> map);



    /**
     * 添加周报
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/notes/add")
    Observable<BaseBean<CycleReportBean>> addCycleReport(@FieldMap Map<String, String> params);

    /**
     * 周报详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/notes/detail")
    Observable<BaseBean<ReportDetailBean>> getReportDetail(@FieldMap Map<String, String> params);

    /**
     * 修改周报
     * 修改时，草稿周报和退回的周报可把状态变为待审批
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/notes/update")
    Observable<BaseBean<Object>> updateCycleReport(@FieldMap Map<String, String> params);

    /**
     * 周报再编辑，内容保存
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/notes/addToDraft")
    Observable<BaseBean<CycleDraftBean>> saveCycleDraft(@FieldMap Map<String, String> params);

    /**
     * 删除周报
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/notes/delete")
    Observable<BaseBean<Object>> deleteReport(@FieldMap Map<String, String> params);

    /**
     * 周报评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/notes/addComment")
    Observable<BaseBean<ReportCommentBean>> addComment(@FieldMap Map<String, String> params);

    /**
     * 删除周报评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/notes/deleteComment")
    Observable<BaseBean<Object>> deleteComment(@FieldMap Map<String, String> params);

    /**
     * 周报评论列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/notes/findComment")
    Observable<BaseBean<List<ReportCommentBean>>> getReportComment(@FieldMap Map<String, String> params);

    /**
     * 通讯转移
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/rest/contacts/changeCharge")
    Observable<BaseBean<Object>> transferContacts(@FieldMap Map<String, String> map);

    /**
     * 修改客户共同参与人
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/rest/customer/updateShareEmployee")
    Observable<BaseBean<Object>> updateParticipant(@FieldMap Map<String, String> map);


    /**
     * 销售机会列表
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/rest/opportunity/find")
    Observable<BaseBean<SalesOpportunityListBean>> getSalesOpportunityList(@FieldMap Map<String, String> map);

    /**
     * 销售机会近七日数据
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/rest/index/opportunityData")
    Observable<BaseBean<HomeModelBean>> getSalesOpportunity(@FieldMap Map<String, String> map);

    /**
     * 更新联系人分组方式
     * @param map
     * @return
     */
    @POST("/appContacts/updateOperateType")
    @FormUrlEncoded
    Observable<BaseBean<String>> updateOperateType(@FieldMap Map<String, String> map);

    /**
     * 更新手机通讯录
     * @param map
     * @return
     */
    @POST("/appContacts/updateOperateType")
    @FormUrlEncoded
    Observable<BaseBean<String>> getUpdateOperateType(@FieldMap Map<String, Object> map);

    /**
     * 获取最近联系人
     */
    @POST("/memo/list")
    @FormUrlEncoded
    Observable<BaseBean<HistoryContactBean>> getHistoryContact(@FieldMap Map<String, String> map);

    /**
     * 应用市场列表筛选数据获取
     */
    @POST("/resourceSet/detail")
    @FormUrlEncoded
    Observable<BaseBean<FilterOptionsBean>> getFilter(@FieldMap Map<String, String> map);

    /**
     * 保存行业和地区
     * @param map
     * @return
     */
    @POST("/dataDictionary/saveOrUpdateIndustry")
    @FormUrlEncoded
    Observable<BaseBean<SaveIndustryAreaBean>> saveIndustry(@FieldMap Map<String, String> map);

    /**
     * 保存行业和地区
     * @param map
     * @return
     */
    @POST("/dataDictionary/saveOrUpdateArea")
    @FormUrlEncoded
    Observable<BaseBean<SaveIndustryAreaBean>> saveArea(@FieldMap Map<String, String> map);

    /**
     * 筛选  行业&地区   child  为true  返回子系
     * @param map
     * @return
     */
    @POST("/dataDictionary/findIndustryArea")
    @FormUrlEncoded
    Observable<BaseBean<List<MenuBean>>> getIndustryList(@FieldMap Map<String, String> map);

    /**
     * 筛选  行业&地区  child  为true  返回子系
     * @param map
     * @return
     */
    @POST("/dataDictionary/findIndustryArea")
    @FormUrlEncoded
    Observable<BaseBean<List<MenuBean>>> getAreaList(@FieldMap Map<String, String> map);

    /**
     * 反馈意见提交
     * @param map
     * @return
     */
    @POST("/feedback/add")
    @FormUrlEncoded
    Observable<BaseBean<FeedBackBean>> commitFeedback(@FieldMap Map<String, String> map);

    /**
     * 意见反馈列表
     * @param map
     * @return
     */
    @POST("/feedback/list")
    @FormUrlEncoded
    Observable<BaseBean<FeedBackBean>> getFeedBackString(@FieldMap Map<String, String> map);

    /**
     * 意见反馈类型列表
     * @param map
     * @return
     */
    @POST("/dataDictionary/findByPid")
    @FormUrlEncoded
    Observable<BaseBean<List<FeedbackTypeBean>>> getFeedBackType(@FieldMap Map<String, String> map);

    /**
     * 获取微量信息
     * @param map
     * @return
     */
    @POST("/resource/setting")
    @FormUrlEncoded
    Observable<BaseBean<TipsBean>> getTips(@FieldMap Map<String, String> map);

    /**
     * 微信扫码获取短信验证码
     * @param map
     * @return
     */
    @POST("/login/mobileSubmit")
    @FormUrlEncoded
    Observable<BaseBean<MobileSubmitBean>> getMobileSubmit(@FieldMap Map<String, String> map);


    /**
     * 决定是否需要设置密码
     * @param map
     * @return
     */
    @POST("/login/isHasPassword")
    @FormUrlEncoded
    Observable<BaseBean<IsHasPasswordBean>> getIsHasPassword(@FieldMap Map<String, String> map);

    /**
     * 闭销售线索的广告
     * @param map
     * @return
     */
    @POST("/resource/advert")
    @FormUrlEncoded
    Observable<BaseBean<TipsBean>> closeAdvert(@FieldMap Map<String, String> map);

    /**
     * 联系人反馈接口
     */
    @POST("/contactsFeedback/add")
    @FormUrlEncoded
    Observable<BaseBean<String>> getContactsFeedback(@FieldMap Map<String, String> map);

    /**
     * app联系人新建接口
     */
    @POST("/appContacts/add")
    @FormUrlEncoded
    Observable<BaseBean<AddLinkmanBean>> linkmanAdd(@FieldMap Map<String, String> map);

    /**
     * app联系人指定的查询接口
     */
    @POST("/appContacts/myContact/detail")
    @FormUrlEncoded
    Observable<BaseBean<LinkmanDetailBean>> linkmanDetail(@FieldMap Map<String, String> map);

    /**
     * 修改 自己的联系人 联系人信息
     * description  保存必要信息
     * @param map
     * @return
     */
    @POST("/appContacts/myContact/update")
    @FormUrlEncoded
    Observable<BaseBean<Object>> linkmanUpdate(@FieldMap Map<String, String> map);

    /**
     * 检查客户私海资源电话或者微信是否有人在跟进 category 1:微信 2:手机
     * @param map
     * @return
     */
    @POST("/appContacts/findByCustomer")
    @FormUrlEncoded
    Observable<BaseBean<List<FindByCustomerBean>>> findByCustomer(@FieldMap Map<String, String> map);

    /**
     * 根据名称模糊搜索   客户名称/联系人名称/机会名称  20条
     * @param map
     * @return
     */
    @POST("/customer/findRecentCustomerByName")
    @FormUrlEncoded
    Observable<BaseBean<List<FindRecentCustomerByNameBean>>> findRecentCustomerByName(@FieldMap Map<String, String> map);

    /**
     * 根据公司id查询公司用户  找共同参与人
     * @param map
     * @return
     */
    @POST("/user/findCompanyUser")
    @FormUrlEncoded
    Observable<BaseBean<List<FindCompanyUserBean>>> findCompanyUser(@FieldMap Map<String, String> map);

    /**
     * 获取我的联系人列表
     * @param map
     * @return
     */
    @POST("/appContacts/findMyContacts")
    @FormUrlEncoded
    Observable<BaseBean<FindMyContactsBean>> findMyContacts(@FieldMap Map<String, String> map);

    /**
     * 获取当前登录人想看的联系人列表
     * @param map
     * @return
     */
    @POST("/appContacts/find")
    @FormUrlEncoded
    Observable<BaseBean<SearchContactListBean>> searchContact(@FieldMap Map<String, String> map);

    /**
     * 获取指定查询日期的联系人的列表
     * @param map
     * @return
     */
    @POST("/appContacts/find")
    @FormUrlEncoded
    Observable<BaseBean<ContactListBean>> getContactList(@FieldMap Map<String, String> map);

    /**
     * 指定联系人的详情
     * @param map
     * @return
     */
    @POST("/appContacts/detail")
    @FormUrlEncoded
    Observable<BaseBean<ContactsDetailBean>> getContactsDetail(@FieldMap Map<String, String> map);

    /**
     * 指定联系人自己刚才通道的天数 update
     * @param map
     * @return
     */
    @POST("/appContacts/update")
    @FormUrlEncoded
    Observable<BaseBean<String> > getContactsUpdate(@FieldMap Map<String, Object> map);

    /**
     * 获取指定查询日期的联系人的列表
     * @param map
     * @return
     */
    @POST("/appContacts/findHasAppContactsDate")
    @FormUrlEncoded
    Observable<BaseBean<List<String>>> getHasDataDates(@FieldMap Map<String, String> map);

    /**
     * 新加批量删除通讯录（名片删除）
     * @param map
     * @return
     */
    @POST("/appContacts/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteContact(@FieldMap Map<String, String> map);

    /**
     * 头条广告事件上报
     * @param map
     * @return
     */
    @POST("/adToutiao/eventNotice")
    @FormUrlEncoded
    Observable<BaseBean<List<String>>> reportToutiao(@FieldMap Map<String, String> map);



    /**
     * 邀请链接查询
     * @param map
     * @return
     */
    @POST("/user/getInviteUrl")
    @FormUrlEncoded
    Observable<BaseBean<InviteUrlBean>> getInviteUrl(@FieldMap Map<String, String> map);

    /**
     * 获取座位原数据
     * @param map
     * @return
     */
    @POST("/ticketPriceSet/findTicketPriceSet")
    @FormUrlEncoded
    Observable<BaseBean<List<TicketPriceSetBean>>> findTicketPriceSet(@FieldMap Map<String, String> map);

    /**
     * 课程购买
     * @param map
     * @return
     */
    @POST("/course/buyCourse")
    @FormUrlEncoded
    Observable<BaseBean<Object>> buyCourse(@FieldMap Map<String, String> map);

    /**
     * 面授报名课程同步上报
     */
    @POST("/logVisit/save")
    @FormUrlEncoded
    Observable<BaseBean<String>> report(@FieldMap Map<String, String> map);

    /**
     * 在线课程报名同步上报
     */
    @POST("/course/viewCourse")
    @FormUrlEncoded
    Observable<BaseBean<Object>> viewCourse(@FieldMap Map<String, String> map);

    /**
     * 电话记录
     * @param map
     * @return
     */
    @POST("/callRecordLog/save")
    @FormUrlEncoded
    Observable<BaseBean<String>> callReport(@FieldMap Map<String, String> map);

    /**
     * 查询联系人/客户最近的一次拜访或者电话
     * @param map category 1 客户  2 联系人
     * @return
     */
    @POST("/communication/findByCustomerOrContacts")
    @FormUrlEncoded
    Observable<BaseBean<List<FollowUpBean>>> findByCustomerOrContacts(@FieldMap Map<String, String> map);

    /**
     * 保存到通讯录
     * @param map
     * @return
     */
    @POST("/memo/saveAddressBook")
    @FormUrlEncoded
    Observable<BaseBean<SetCustomerTagBean>> saveToContact(@FieldMap Map<String, String> map);

    /**
     * 设置客户标签
     * @param map
     * @return
     */
    @POST("/memo/add")
    @FormUrlEncoded
    Observable<BaseBean<SetCustomerTagBean>> setCustomerTag(@FieldMap Map<String, String> map);

    /**
     * 主打课程
     * @param map
     * @return
     */
    @POST("/course/findSpecialCourse")
    @FormUrlEncoded
    Observable<BaseBean<SpecialCourseBean>> findSpecialCourse(@FieldMap Map<String, String> map);

    /**
     * 免费课程
     * @param map
     * @return
     */
    @POST("/course/findFreeCourse")
    @FormUrlEncoded
    Observable<BaseBean<FreeCourseBean>> findFreeCourse(@FieldMap Map<String, String> map);

    /**
     * 充值记录
     * @param map
     * @return
     */
    @POST("/ticketExchange/findByUserId")
    @FormUrlEncoded
    Observable<BaseBean<RechargeRecordBean>> getRechargeRecord(@FieldMap Map<String, String> map);

    /**
     * 我的课程
     * @param map
     * @return
     */
    @POST("/course/findMyCourse")
    @FormUrlEncoded
    Observable<BaseBean<MyCourseBean>> getMyCourse(@FieldMap Map<String, String> map);

    /**
     * 意向反馈
     * @param map
     * @return
     */
    @POST("/resourceInterest/addOwnInterest")
    @FormUrlEncoded
    Observable<BaseBean<String>> commitDemand(@FieldMap Map<String, String> map);

    /**
     * 添加客户备注
     * @param map
     * @return
     */
    @POST("/customer/remarks/add")
    @FormUrlEncoded
    Observable<BaseBean<CustomerRemarkBean>> addCustomerRemark(@FieldMap Map<String, String> map);

    /**
     * 修改客户备注
     * @param map
     * @return
     */
    @POST("/customer/remarks/update")
    @FormUrlEncoded
    Observable<BaseBean<CustomerRemarkBean>> updateCustomerRemark(@FieldMap Map<String, String> map);

    /**
     * description  首页统计数据
     * @param map monthAfter： yyyy-mm   monthBefore：yyyy-mm   filter 1：订单客户，2：新增客户，3：回收客户
     * @return
     */
    @POST("/home/findStatsData")
    @FormUrlEncoded
    Observable<BaseBean<FindStatsDataBean>> findStatsData(@FieldMap Map<String, String> map);


    /**
     * description 回访添加
     * @param map
     * @return
     */
    @POST("/communication/add")
    @FormUrlEncoded
    Observable<BaseBean<VisitReportBean>> addVisitReport(@FieldMap Map<String, String> map);

    /**
     * description 注册接口
     * @param map
     * @return
     */
    @POST("/login/reg")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean.LoginResultBean>> getRegister(@FieldMap Map<String, String> map);


    /**
     * description  新增回访评论
     * @param map
     * @return
     */
    @POST("/communication/addComment")
    @FormUrlEncoded
    Observable<BaseBean<VisitReportCommentBean>> addVisitReportComment(@FieldMap Map<String, String> map);

    /**
     * description 删除回访
     * @param map
     * @return
     */
    @POST("/communication/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteVisitReport(@FieldMap Map<String, String> map);

    /**
     * description 删除评论
     * @param map
     * @return
     */
    @POST("/communication/deleteComment")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteVisitReportComment(@FieldMap Map<String, String> map);

    /**
     * description 评论列表
     * @param map
     * @return
     */
    @POST("/communication/findComment")
    @FormUrlEncoded
    Observable<BaseBean<List<VisitReportCommentBean>>> getVisitReportComment(@FieldMap Map<String, String> map);

    /**
     * description 列表
     * @param map
     * @return
     */
    @POST("/communication/list")
    @FormUrlEncoded
    Observable<BaseBean<VisitReportListBean>> getVisitReportList(@FieldMap Map<String, String> map);

    /**
     * description 备注列表
     * @param map
     * @return
     */
    @POST("/customer/remarks/list")
    @FormUrlEncoded
    Observable<BaseBean<LoadMoreRemarkBean>> loadMoreRemark(@FieldMap Map<String, String> map);


    /**
     * 公海客户转入私海
     * @param map
     * @return
     */
    @POST("/webapi/rest/resource/transfer")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addToMyCustomer(@FieldMap Map<String, String> map);

    /**
     * 公海客户详情
     * @param map
     * @return
     */
    @POST("/webapi/rest/resource/get")
    @FormUrlEncoded
    Observable<BaseBean<PotentialCustomerDetailBean>> getPotentialCustomerDetail(@FieldMap Map<String, String> map);


    /**
     * description 添加拜访草稿
     * @param map
     * @return
     */
    @POST("/communication/addToDraft")
    @FormUrlEncoded
    Observable<BaseBean<VisitDraftBean>> saveVisitDraft(@FieldMap Map<String, String> map);

    /**
     * description 查询历史拜访和回访所在的天数
     * @param map
     * @return
     */
    @POST("/webapi/rest/task/queryHaveTaskDay")
    @FormUrlEncoded
    Observable<BaseBean<List<String>>> getHasTaskDate(@FieldMap Map<String, String> map);

    /**
     * description
     * @param map
     * @return
     */
    @POST("/webapi/rest/task/queryAllTaskByDay")
    @FormUrlEncoded
    Observable<BaseBean<CustomerTaskBean>> getCustomerTask(@FieldMap Map<String, String> map);

    /**
     * description  添加任务
     * @param map
     * @return
     */
    @POST("/webapi/rest/task/createTask")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addTaskSchedule(@FieldMap Map<String, String> map);


    /**
     * description
     * @param map
     * @return
     */
    @POST("/webapi/rest/task/finishTask")
    @FormUrlEncoded
    Observable<BaseBean<Object>> changeTask(@FieldMap Map<String, String> map);

    /**
     * description
     * @param map
     * @return
     */
    @POST("/webapi/rest/task/find")
    @FormUrlEncoded
    Observable<BaseBean<TaskListBean>> getTasksFormDate(@FieldMap Map<String, String> map);

    /**
     * description 我的客户列表
     * @param map
     * @return
     */
    @POST("/webapi/rest/customer/find")
    @FormUrlEncoded
    Observable<BaseBean<MyCustomerListBean>> getMyCustomerList(@FieldMap Map<String, String> map);

    /**
     * description 我的客户目前已有的筛选条件
     * @param map
     * @return
     */
    @POST("/webapi/rest/customer/getFilter")
    @FormUrlEncoded
    Observable<BaseBean<MyCustomerFilterBean>> getMyCustomerFilter(@FieldMap Map<String, String> map);


    /**
     * description 我的客户详情
     * @param map
     * @return
     */
    @POST("/customer/myCustomer/detail")
    @FormUrlEncoded
    Observable<BaseBean<MyCustomerDetailBean>> myCustomerDetail(@FieldMap Map<String, String> map);

    /**
     * 销售机会的筛选
     * @param map
     * @return
     */
    @POST("/webapi/rest/opportunity/getFilter")
    @FormUrlEncoded
    Observable<BaseBean<SalesOpportunityFilterBean>> getSalesOpportunityFilter(@FieldMap Map<String, String> map);

    /**
     * 联系人的共同参与人
     * @param map
     * @return
     */

    @POST("/contactsShare/findShareEmployee")
    @FormUrlEncoded
    Observable<BaseBean<List<FindContactsShareEmployeeBean>>> findContactsShareEmployee(@FieldMap Map<String, String> map);


    /**
     * 客户的共同参与人
     * @param map
     * @return
     */

    @POST("/customerShare/findShareEmployee")
    @FormUrlEncoded
    Observable<BaseBean<List<FindCustomerShareEmployeeBean>>> findCustomerShareEmployee(@FieldMap Map<String, String> map);

    /**
     * 上传个人信息设置
     */
    @POST("/user/update")
    @FormUrlEncoded
    Observable<BaseBean<String>> getUserInfoUpdate(@FieldMap Map<String, String> map);

    /**
     * 权限问题 获取部门下的成员
     */
    @POST("/department/findStaffAndChildDept")
    @FormUrlEncoded
    Observable<BaseBean<AllDepartmentAndMemberBean>> getAllDepartmentAndMember(@FieldMap Map<String, String> map);

    /**
     * 根据公司id查询公司部门信息
     */
    @POST("/department/findChildDept")
    @FormUrlEncoded
    Observable<BaseBean<List<DepartmentBean>>> getDepartment(@FieldMap Map<String, String> map);

    /**
     * 查询整个公司的角色
     */
    @POST("/role/findCompanyRole")
    @FormUrlEncoded
    Observable<BaseBean<List<DepartmentRoleBean>>> getDepartmentRole(@FieldMap Map<String, String> map);

    /**
     * 获取课程详情
     */
    @POST("/course/detail")
    @FormUrlEncoded
    Observable<BaseBean<CourseDetailBean>> getCourseDetail(@FieldMap Map<String, String> map);

    /**
     * 新建部门
     */
    @POST("/department/addDept")
    @FormUrlEncoded
    Observable<BaseBean<AddDepartmentBean>> addDepartment(@FieldMap Map<String, String> map);

    /**
     * 获取短信验证码
     */
    @POST("/login/getAuthenticode")
    @FormUrlEncoded
    Observable<BaseBean<String>> getSms(@FieldMap Map<String, String> map);

    /**
     * 选择公司
     */
    @POST("/login/chooseCompany")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean.LoginResultBean>> getChooseCompany(@FieldMap Map<String, String> map);

    /**
     * 获取可选择的公司
     */
    @POST("/login/getCompanySelect")
    @FormUrlEncoded
    Observable<BaseBean<CompanySelectBean>> getCompanySelect(@FieldMap Map<String, String> map);

    /**
     * 用户详情
     */
    @POST("/user/detail")
    @FormUrlEncoded
    Observable<BaseBean<UserInfoDetailBean>> getUserInfoDetail(@FieldMap Map<String, String> map);

    /**
     * 用户票券
     */
    @POST("/userTicket/getUserTicket")
    @FormUrlEncoded
    Observable<BaseBean<UserTicketBean>> getUserTicket(@FieldMap Map<String, String> map);

    /**
     * 意见反馈列表
     */
    @POST("/feedback/list")
    @FormUrlEncoded
    Observable<BaseBean<FeedbackListData>> getFeedbackList(@FieldMap Map<String, String> map);

    /**
     * 更多筛选条件
     */
    @POST("/dataDictionary/filterCondition")
    @FormUrlEncoded
    Observable<BaseBean<FilterMoreBean>> getFilterMoreData(@FieldMap Map<String, String> map);

    /**
     * 线索列表
     */
    @POST("/resource/list")
    @FormUrlEncoded
    Observable<BaseBean<PotentialClientListBean>> getPotentialCustomersList(@FieldMap Map<String, String> map);

    /**
     * 线索详情
     */
    @POST("/resource/detail")
    @FormUrlEncoded
    Observable<BaseBean<CustomerDetailBean>> getCustomerDetail(@FieldMap Map<String, String> map);

    /**
     * 公司详情
     */
    @POST("/customer/detail")
    @FormUrlEncoded
    Observable<BaseBean<CompanyDetailData>> getCompanyDetail(@FieldMap Map<String, String> map);

    /**
     * 我的客户
     */
    @POST("/customer/findMyCustomers")
    @FormUrlEncoded
    Observable<BaseBean<FindMyCustomersBean>> findMyCustomers(@FieldMap Map<String, String> map);

    /**
     * 修改客户
     */
    @POST("/customer/update")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateCustomer(@FieldMap Map<String, String> map);

    /**
     * 删除客户
     */
    @POST("/customer/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteCustomer(@FieldMap Map<String, String> map);

    /**
     * 删除客户备注
     */
    @POST("/customer/remarks/delete")
    @FormUrlEncoded
    Observable<BaseBean<String>> deleteCustomerRemark(@FieldMap Map<String, String> map);

    /**
     * 添加联系人备注
     */
    @POST("/contacts/remarks/add")
    @FormUrlEncoded
    Observable<BaseBean<RemarkBean>> addRemark(@FieldMap Map<String, String> map);

    /**
     * 修改联系人备注
     */
    @POST("/contacts/remarks/update")
    @FormUrlEncoded
    Observable<BaseBean<RemarkBean>> updateRemark(@FieldMap Map<String, String> map);

    /**
     * 删除联系人备注
     */
    @POST("/contacts/remarks/delete")
    @FormUrlEncoded
    Observable<BaseBean<String>> deleteRemark(@FieldMap Map<String, String> map);

    /**
     * 审批回访
     */
    @POST("/communication/review")
    @FormUrlEncoded
    Observable<BaseBean<ReviewVisitReportBean>> reviewVisitReport(@FieldMap Map<String, String> map);

    /**
     * 修改回访
     */
    @POST("/communication/update")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateVisitReport(@FieldMap Map<String, String> map);

    /**
     * 首页 客户相关数据
     */
    @POST("/webapi/rest/index/customerRelateData")
    @FormUrlEncoded
    Observable<BaseBean<HomeModelBean>> getBriefingBoard(@FieldMap Map<String, String> map);

    /**
     * 首页 合同订单和销售机会数据
     */
    @POST("/webapi/rest/index/saleAndOpporData")
    @FormUrlEncoded
    Observable<BaseBean<HomeModelBean>> getContractOrder(@FieldMap Map<String, String> map);

    /**
     * 首页 未跟进客户提醒
     */
    @POST("/webapi/rest/index/customerNotCommData")
    @FormUrlEncoded
    Observable<BaseBean<HomeModelBean>> getFollowupRemind(@FieldMap Map<String, String> map);

    /**
     * 新建客户
     */
    @POST("/webapi/rest/customer/add")
    @FormUrlEncoded
    Observable<AddMyCustomerBean> addMyCustomer(@FieldMap Map<String, String> map);

    /**
     * 客户详情
     */
    @POST("/webapi/rest/customer/get")
    @FormUrlEncoded
    Observable<BaseBean<AllCustomerDetailBean>> getAllCustomerDetail(@FieldMap Map<String, String> map);

    /**
     * 根据名称搜索客户
     */
    @POST("/webapi/rest/customer/findPageByName")
    @FormUrlEncoded
    Observable<BaseBean<CustomerSearchBean>> getCustomerByKeyWord(@FieldMap Map<String, String> map);

    /**
     * 客户的共同参与人
     */
    @POST("/webapi/rest/customer/findParticipant")
    @FormUrlEncoded
    Observable<BaseBean<List<ParticipantBean>>> getCustomerParticipant(@FieldMap Map<String, String> map);

    /**
     * 客户转移
     */
    @POST("/webapi/rest/customer/changeCharge")
    @FormUrlEncoded
    Observable<BaseBean<Object>> transferCustomer(@FieldMap Map<String, String> map);

    /**
     * 批量删除客户
     */
    @POST("/webapi/rest/customer/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteCustomers(@FieldMap Map<String, String> map);

    /**
     * 客户操作
     */
    @POST("/webapi/rest/customer/operationCustomer")
    @FormUrlEncoded
    Observable<BaseBean<Object>> operationCustomers(@FieldMap Map<String, String> map);

    /**
     * 联系人列表
     */
    @POST("/webapi/rest/contacts/find")
    @FormUrlEncoded
    Observable<BaseBean<MyCustomerListBean>> getContactsList(@FieldMap Map<String, String> map);

    /**
     * 联系人筛选条件
     */
    @POST("/webapi/rest/contacts/getFilter")
    @FormUrlEncoded
    Observable<BaseBean<ContactFilterBean>> getContactsFilter(@FieldMap Map<String, String> map);

    /**
     * 联系人详情
     */
    @POST("/webapi/rest/contacts/get")
    @FormUrlEncoded
    Observable<BaseBean<MyContactsDetailBean>> getMyContactsDetail(@FieldMap Map<String, String> map);

    /**
     * 根据客户和名称搜索联系人
     */
    @POST("/webapi/rest/contacts/findByCustomerAndName")
    @FormUrlEncoded
    Observable<BaseBean<ContactsSearchBean>> getContactsByKeyWord(@FieldMap Map<String, String> map);

    /**
     * 联系人的共同参与人
     */
    @POST("/webapi/rest/contacts/findParticipant")
    @FormUrlEncoded
    Observable<BaseBean<List<ParticipantBean>>> getContactsParticipant(@FieldMap Map<String, String> map);

    /**
     * 批量删除联系人
     */
    @POST("/webapi/rest/contacts/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteContacts(@FieldMap Map<String, String> map);

    /**
     * 客户详情中的联系人
     */
    @POST("/webapi/rest/contacts/findTab")
    @FormUrlEncoded
    Observable<BaseBean<List<CustomerContactsBean>>> getCustomerContacts(@FieldMap Map<String, String> map);

    /**
     * 新建销售机会
     */
    @POST("/webapi/rest/opportunity/add")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addOpportunity(@FieldMap Map<String, String> map);

    /**
     * 修改销售机会
     */
    @POST("/webapi/rest/opportunity/update")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateOpportunity(@FieldMap Map<String, String> map);

    /**
     * 删除销售机会
     */
    @POST("/webapi/rest/opportunity/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteOpportunity(@FieldMap Map<String, String> map);

    /**
     * 销售机会详情
     */
    @POST("/webapi/rest/opportunity/get")
    @FormUrlEncoded
    Observable<BaseBean<SalesOpportunityDetailBean>> getSalesOpportunityDetail(@FieldMap Map<String, String> map);

    /**
     * 销售机会的共同参与人
     */
    @POST("/webapi/rest/opportunity/findParticipant")
    @FormUrlEncoded
    Observable<BaseBean<List<ParticipantBean>>> getSalesOpportunityParticipant(@FieldMap Map<String, String> map);

    /**
     * 修改销售机会的共同参与人
     */
    @POST("/webapi/rest/opportunity/updateShareEmployee")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateSalesOpportunityParticipant(@FieldMap Map<String, String> map);

    /**
     * 销售机会转移
     */
    @POST("/webapi/rest/opportunity/changeCharge")
    @FormUrlEncoded
    Observable<BaseBean<Object>> transferOpportunity(@FieldMap Map<String, String> map);

    /**
     * 根据名称搜索销售机会
     */
    @POST("/webapi/rest/opportunity/selectOpportunity")
    @FormUrlEncoded
    Observable<BaseBean<List<SelectOpportunityBean>>> getOpportunityByKeyword(@FieldMap Map<String, String> map);

    /**
     * 客户详情中的销售机会
     */
    @POST("/webapi/rest/opportunity/findTab")
    @FormUrlEncoded
    Observable<BaseBean<List<CustomerSalesOpportunityBean>>> getCustomerSalesOpportunity(@FieldMap Map<String, String> map);

    /**
     * 新建合同订单
     */
    @POST("/webapi/rest/sales/add")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addContractOrder(@FieldMap Map<String, String> map);

    /**
     * 修改合同订单
     */
    @POST("/webapi/rest/sales/update")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateContractOrder(@FieldMap Map<String, String> map);

    /**
     * 删除合同订单
     */
    @POST("/webapi/rest/sales/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteContractOrder(@FieldMap Map<String, String> map);

    /**
     * 合同订单列表
     */
    @POST("/webapi/rest/sales/find")
    @FormUrlEncoded
    Observable<BaseBean<ContractOrderListBean>> getContractOrderList(@FieldMap Map<String, String> map);

    /**
     * 合同订单筛选条件
     */
    @POST("/webapi/rest/sales/getFilter")
    @FormUrlEncoded
    Observable<BaseBean<ContractOrderFilterBean>> getContractOrderFilter(@FieldMap Map<String, String> map);

    /**
     * 合同订单详情
     */
    @POST("/webapi/rest/sales/get")
    @FormUrlEncoded
    Observable<BaseBean<ContractOrderDetailBean>> getContractOrderDetail(@FieldMap Map<String, String> map);

    /**
     * 合同订单的共同参与人
     */
    @POST("/webapi/rest/sales/findParticipant")
    @FormUrlEncoded
    Observable<BaseBean<List<ParticipantBean>>> getContractOrderParticipant(@FieldMap Map<String, String> map);

    /**
     * 修改合同订单的共同参与人
     */
    @POST("/webapi/rest/sales/updateShareEmployee")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateContractOrderParticipant(@FieldMap Map<String, String> map);

    /**
     * 合同订单转移
     */
    @POST("/webapi/rest/sales/changeCharge")
    @FormUrlEncoded
    Observable<BaseBean<Object>> transferContractOrder(@FieldMap Map<String, String> map);

    /**
     * 根据名称搜索合同订单
     */
    @POST("/webapi/rest/sales/selectSale")
    @FormUrlEncoded
    Observable<BaseBean<List<ContractSearchBean>>> getContractByKeyword(@FieldMap Map<String, String> map);

    /**
     * 客户详情中的合同订单
     */
    @POST("/webapi/rest/sales/findTab")
    @FormUrlEncoded
    Observable<BaseBean<List<CustomerContractBean>>> getCustomerContract(@FieldMap Map<String, String> map);

    /**
     * 新建售后记录
     */
    @POST("/webapi/rest/service/add")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addAfterSalesRecord(@FieldMap Map<String, String> map);

    /**
     * 编辑售后记录
     */
    @POST("/webapi/rest/service/add")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateAfterSalesRecord(@FieldMap Map<String, String> map);

    /**
     * 修改售后记录
     */
    @POST("/webapi/rest/service/update")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateSalesRecord(@FieldMap Map<String, String> map);

    /**
     * 删除售后记录
     */
    @POST("/webapi/rest/service/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteSalesRecord(@FieldMap Map<String, String> map);

    /**
     * 售后记录列表
     */
    @POST("/webapi/rest/service/find")
    @FormUrlEncoded
    Observable<BaseBean<AfterSalesRecordsListBean>> getAfterSalesRecordsList(@FieldMap Map<String, String> map);

    /**
     * 售后记录筛选条件
     */
    @POST("/webapi/rest/service/getFilter")
    @FormUrlEncoded
    Observable<BaseBean<AfterSalesRecordsFilterBean>> getAfterSalesRecordsFilter(@FieldMap Map<String, String> map);

    /**
     * 售后记录详情
     */
    @POST("/webapi/rest/service/get")
    @FormUrlEncoded
    Observable<BaseBean<SalesRecordDetailBean>> getSalesRecordDetail(@FieldMap Map<String, String> map);

    /**
     * 售后记录的共同参与人
     */
    @POST("/webapi/rest/service/findParticipant")
    @FormUrlEncoded
    Observable<BaseBean<List<ParticipantBean>>> getSalesRecordParticipant(@FieldMap Map<String, String> map);

    /**
     * 修改售后记录的共同参与人
     */
    @POST("/webapi/rest/service/updateShareEmployee")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateSalesRecordParticipant(@FieldMap Map<String, String> map);

    /**
     * 售后记录转移
     */
    @POST("/webapi/rest/service/changeCharge")
    @FormUrlEncoded
    Observable<BaseBean<Object>> transferSalesRecord(@FieldMap Map<String, String> map);

    /**
     * 客户详情中的售后记录
     */
    @POST("/webapi/rest/service/findTab")
    @FormUrlEncoded
    Observable<BaseBean<List<CustomerAfterSaleBean>>> getCustomerAfterSale(@FieldMap Map<String, String> map);

    /**
     * 跟进记录列表
     */
    @POST("/webapi/rest/communication/find")
    @FormUrlEncoded
    Observable<BaseBean<FollowupListBean>> getFollowupList(@FieldMap Map<String, String> map);

    /**
     * 跟进记录筛选条件
     */
    @POST("/webapi/rest/communication/getFilter")
    @FormUrlEncoded
    Observable<BaseBean<FollowupFilterBean>> getFollowupFilter(@FieldMap Map<String, String> map);

    /**
     * 跟进记录详情
     */
    @POST("/webapi/rest/communication/get")
    @FormUrlEncoded
    Observable<BaseBean<VisitReportDetailBean>> getVisitReportDetail(@FieldMap Map<String, String> map);

    /**
     * 删除跟进记录
     */
    @POST("/webapi/rest/communication/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteFollowupRecord(@FieldMap Map<String, String> map);

    /**
     * 审批跟进记录
     */
    @POST("/webapi/rest/communication/review")
    @FormUrlEncoded
    Observable<BaseBean<Object>> reviewFollowupRecord(@FieldMap Map<String, String> map);

    /**
     * 客户详情中的跟进记录
     */
    @POST("/webapi/rest/communication/findTab")
    @FormUrlEncoded
    Observable<BaseBean<List<CustomerFollowupBean>>> getCustomerFollowup(@FieldMap Map<String, String> map);

    /**
     * 新建工作总结
     */
    @POST("/webapi/rest/notes/add")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addWorkSummary(@FieldMap Map<String, String> map);

    /**
     * 工作总结保存草稿
     */
    @POST("/webapi/rest/notes/addToDraft")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addWorkSummaryDraft(@FieldMap Map<String, String> map);

    /**
     * 修改工作总结
     */
    @POST("/webapi/rest/notes/update")
    @FormUrlEncoded
    Observable<BaseBean<Object>> updateWorkSummary(@FieldMap Map<String, String> map);

    /**
     * 删除工作总结
     */
    @POST("/webapi/rest/notes/delete")
    @FormUrlEncoded
    Observable<BaseBean<Object>> deleteWorkSummary(@FieldMap Map<String, String> map);

    /**
     * 工作总结列表
     */
    @POST("/webapi/rest/notes/find")
    @FormUrlEncoded
    Observable<BaseBean<WorkSummaryListBean>> getWorkSummaryList(@FieldMap Map<String, String> map);

    /**
     * 工作总结筛选条件
     */
    @POST("/webapi/rest/notes/getFilter")
    @FormUrlEncoded
    Observable<BaseBean<WorkSummaryFilterBean>> getWorkSummaryFilter(@FieldMap Map<String, String> map);

    /**
     * 工作总结详情
     */
    @POST("/webapi/rest/notes/get")
    @FormUrlEncoded
    Observable<BaseBean<WorkSummaryDetailBean>> getWorkSummaryDetail(@FieldMap Map<String, String> map);

    /**
     * 工作总结评论
     */
    @POST("/webapi/rest/notes/addComment")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addWorkSummaryComment(@FieldMap Map<String, String> map);

    /**
     * 审批工作总结
     */
    @POST("/webapi/rest/notes/review")
    @FormUrlEncoded
    Observable<BaseBean<Object>> reviewWorkSummary(@FieldMap Map<String, String> map);

}
