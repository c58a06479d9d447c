/*
 * Nests contact details: a ContactsInfoBean with the main contact, a remark list and other
 * contacts, plus status and share fields.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

/**
 * 联系人详情的bean
 */

public class ContactsDetailBean {

    public ContactsInfoBean contactsInfo;
    public String vipStatus;
    public String isVip;
    /**
     * Its type declares no fields, so it holds no data beyond whether it is set.
     */
    public ShareContactsInfoBean shareContactsInfo;
    public String vipExpirationDate;
    public String shareUrl;

    //联系人信息
    public static class ContactsInfoBean {

        public String area;
        public ContactsBean contacts;
        public String industry;
        public String industryDetail;
        public List<RemarkBean> marksList;
        public List<ContactsBean> otherContactsList;

    }

    //分享的联系人信息
    public static class ShareContactsInfoBean {

    }
}
