/*
 * Wraps one page of contacts in a PageInfoBean, with a hasNextPage flag and a nextPage number
 * beside the entry list. Each entry holds seven contact strings, read-only through getters. Unlike
 * FindByCustomerBean, entries are not Serializable and have no select flag.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class FindMyContactsBean {

    public PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {

        public boolean hasNextPage;
        /**
         * Null until assigned, so an absent page and an empty page need separate handling.
         */
        public List<ListBean> list;
        /**
         * Defaults to 0 when unset, and nothing checks it against hasNextPage.
         */
        public int nextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNextPage() {
            return nextPage;
        }

        public static class ListBean {

            public String contactsId;
            public String customerName;
            public String mobile;
            public String name;
            public String phone;
            public String position;
            public String remark;

            public String getContactsId() {
                return contactsId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPosition() {
                return position;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
