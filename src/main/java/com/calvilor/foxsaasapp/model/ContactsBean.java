/*
 * Holds one contact record as public fields and is Serializable. Its one method, getMemoInfo,
 * turns the stored memo code into a display label instead of returning the raw field.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class ContactsBean implements Serializable {

    public String isDelete;
    public String memoInfo;
    public String createById;
    public String createByName;
    public String createTime;
    public String mobile;
    public String chargeUserId;
    public String customerId;
    public String chargeUserName;
    public String otherMobile;
    public String customerName;
    public String contactsId;
    public String cacheConditionStr;

    public String name;
    /**
     * phones and mobiles are lists here, while ContactsEditorData keeps them as single Strings.
     */
    public List<String> phones;//联系人电话
    public List<String> mobiles;//联系人手机号
    public String position;//联系人职位
    public String phone;
    public String email;
    public String createType;
    public String updateById;
    public String updateTime;
    public String updateType;
    public String department;
    public String groupId;
    public String companyId;
    public String companyName;
    public String customerAddress;
    public String image;
    public String qq;
    public String wechat;
    public String lastOperateTypeName;
    public String lastOperateType;
    public String lastOperateTime;
    public String updateByName;
    public String otherPhone;
    public String remark;
    public String searchValue;
    public String shareUrl;
    public String isShowPc;
    public String important;
    public String firstLetter;

    /**
     * Returns a fixed label for the codes "529", "530" and "531". Null or any other code gives an
     * empty string, so callers never get null but cannot tell an unknown code from a missing one.
     * The raw code is reachable only through the public field.
     */
    public String getMemoInfo() {
        if (memoInfo == null) {
            return "";
        }
        switch (memoInfo) {
            case "529":
                return "\u6709\u610f\u5411";
            case "530":
                return "\u65e0\u610f\u5411";
            case "531":
                return "\u4e0b\u6b21\u8ddf\u8fdb";
            default:
                return "";
        }
    }
}
