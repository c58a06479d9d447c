/*
 * Wraps one page of customer rows in a PageInfoBean alongside hasNextPage and nextPage. Each row
 * has five strings, all exposed through getters only.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class FindMyCustomersBean {

    public PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {

        public boolean hasNextPage;
        public List<ListBean> list;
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

            public String chargeUserName;
            public String customerId;
            public String customerName;
            /**
             * customerType and roleType are plain text, so any check against them is a string
             * comparison. Unset values are null.
             */
            public String customerType;
            public String roleType;

            public String getChargeUserName() {
                return chargeUserName;
            }

            public String getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerType() {
                return customerType;
            }

            public String getRoleType() {
                return roleType;
            }
        }
    }
}
