/*
 * Models a page of contacts: pageInfo holds the entries and a hasNextPage flag, while
 * searchLastOperateTime sits beside it as a string. Each ListBean has setters for memoInfo,
 * select, showDate and showPopup, so entries can be changed after they are filled while the
 * remaining fields are only read through getters.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class ContactListBean {

    public PageInfoBean pageInfo;
    /**
     * Kept as a String, unlike the long lastOperateTime in each entry; no conversion between the
     * two happens here.
     */
    public String searchLastOperateTime;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public String getSearchLastOperateTime() {
        return searchLastOperateTime;
    }

    public static class PageInfoBean {

        /**
         * False when unassigned, which reads the same as having no next page.
         */
        public boolean hasNextPage;
        public List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String companyName;
            public String contactsId;
            public String customerId;
            public String email;
            /**
             * A long, so it reads as zero when unassigned rather than null.
             */
            public long lastOperateTime;
            public String lastOperateTypeName;
            /**
             * An int with a setter; its values have no meaning defined in this type.
             */
            public int memoInfo;
            public String mobile;
            public String name;
            public String position;
            /**
             * select, showDate and showPopup all default to false and change only through their
             * setters or direct writes to the public fields.
             */
            public boolean select;
            public boolean showDate;
            public boolean showPopup;

            public String getCompanyName() {
                return companyName;
            }

            public String getContactsId() {
                return contactsId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public String getEmail() {
                return email;
            }

            public long getLastOperateTime() {
                return lastOperateTime;
            }

            public String getLastOperateTypeName() {
                return lastOperateTypeName;
            }

            public int getMemoInfo() {
                return memoInfo;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public boolean isSelect() {
                return select;
            }

            public boolean isShowDate() {
                return showDate;
            }

            public boolean isShowPopup() {
                return showPopup;
            }

            public void setMemoInfo(int memoInfo) {
                this.memoInfo = memoInfo;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setShowDate(boolean showDate) {
                this.showDate = showDate;
            }

            public void setShowPopup(boolean showPopup) {
                this.showPopup = showPopup;
            }
        }
    }
}
