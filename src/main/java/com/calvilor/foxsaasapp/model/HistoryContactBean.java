/*
 * Pairs a vipStatus int with a PageInfoBean that holds one page of entries and a hasNextPage flag.
 * Unlike the other page wrappers, it keeps no nextPage field. Each entry carries customer and
 * contact details. Of its fields, only memoInfo, select and showPopup have setters.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class HistoryContactBean {

    public PageInfoBean pageInfo;
    /**
     * Defaults to 0 when unset, and no method here maps it to named states.
     */
    public int vipStatus;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public static class PageInfoBean {

        public boolean hasNextPage;
        public List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Changeable through setMemoInfo, like memoInfo in
             * CustomerDetailBean.CustomerInfoBean.
             */
            public int memoInfo;
            public String resCustomerId;
            public String resCustomerName;
            /**
             * select and showPopup both default to false and are independent: setting one never
             * changes the other.
             */
            public boolean select;
            public String contactsName;
            public String contactsMobile;
            public String contactsPosition;
            public String contactsEmail;
            /**
             * Only a single phone string sits beside contactsMobile. There is no phone list like
             * the one in CustomerDetailBean.
             */
            public String phone;
            public String province;
            public String city;
            public String industryType;
            public String industryDetail;
            public boolean showPopup;

            public String getContactsName() {
                return contactsName;
            }

            public String getContactsMobile() {
                return contactsMobile;
            }

            public String getContactsPosition() {
                return contactsPosition;
            }

            public String getContactsEmail() {
                return contactsEmail;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getIndustryType() {
                return industryType;
            }

            public String getIndustryDetail() {
                return industryDetail;
            }

            public boolean isShowPopup() {
                return showPopup;
            }

            public void setShowPopup(boolean showPopup) {
                this.showPopup = showPopup;
            }

            public int getMemoInfo() {
                return memoInfo;
            }

            public String getResCustomerId() {
                return resCustomerId;
            }

            public String getResCustomerName() {
                return resCustomerName;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Stores any int without checks.
             */
            public void setMemoInfo(int memoInfo) {
                this.memoInfo = memoInfo;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
