/*
 * Carries one page of potential-client results: a PageInfoBean with the row list, a hasNextPage
 * flag and a total. Beside it sit a showMobileField flag and an int vipStatus. Each ListBean row
 * holds company, place, industry and contact fields, an optional AdvertBean, and three mutable
 * values with setters: memoInfo, select and showPopup. The other row fields are read through
 * getters. AdvertBean carries a tag, title, type, url and a list of strings.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class PotentialClientListBean {

    public PageInfoBean pageInfo;
    /**
     * One flag for the whole response rather than one per row.
     */
    public boolean showMobileField;
    /**
     * An int read only through getVipStatus or the field, 0 when never assigned.
     */
    public int vipStatus;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public boolean isShowMobileField() {
        return showMobileField;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public static class PageInfoBean {

        public boolean hasNextPage;
        public List<ListBean> list;
        /**
         * total is its own field, separate from list.size(), and nothing here keeps the two
         * consistent.
         */
        public int total;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {

            /**
             * Null unless assigned; getAdvert returns the field as is.
             */
            public AdvertBean advert;
            public String area;
            public String city;
            public String contactsEmail;
            public String contactsMobile;
            public String contactsName;
            public String contactsPosition;
            public String customerName;
            public String industryDetail;
            public String industryType;
            /**
             * Held as a String, not a boolean, so its getter is getIsRecommend and any check on it
             * compares text.
             */
            public String isRecommend;
            /**
             * An int with a setter, so a caller can update it on the row in place without
             * rebuilding the page.
             */
            public int memoInfo;
            public String phone;
            public String province;
            public String resourceCustomerId;
            /**
             * select and showPopup both start false, and their setters let a caller toggle them
             * per row.
             */
            public boolean select;
            public boolean showPopup;
            /**
             * The row's own type string, separate from AdvertBean.type.
             */
            public String type;

            public AdvertBean getAdvert() {
                return advert;
            }

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
            }

            public String getContactsEmail() {
                return contactsEmail;
            }

            public String getContactsMobile() {
                return contactsMobile;
            }

            public String getContactsName() {
                return contactsName;
            }

            public String getContactsPosition() {
                return contactsPosition;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getIndustryDetail() {
                return industryDetail;
            }

            public String getIndustryType() {
                return industryType;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public int getMemoInfo() {
                return memoInfo;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getResourceCustomerId() {
                return resourceCustomerId;
            }

            public boolean isSelect() {
                return select;
            }

            public boolean isShowPopup() {
                return showPopup;
            }

            public String getType() {
                return type;
            }

            public void setMemoInfo(int memoInfo) {
                this.memoInfo = memoInfo;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setShowPopup(boolean showPopup) {
                this.showPopup = showPopup;
            }

            /**
             * A row's advert block; its list field holds plain strings, read through getList.
             */
            public static class AdvertBean {

                public List<String> list;
                public String tag;
                public String title;
                public String type;
                public String url;

                public List<String> getList() {
                    return list;
                }

                public String getTag() {
                    return tag;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
