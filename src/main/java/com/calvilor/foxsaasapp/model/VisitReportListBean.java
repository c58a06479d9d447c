/*
 * Visit report listing, nested like the course list: pageInfo holds hasNextPage, nextPage and the
 * rows, so a caller walks getPageInfo().getList() and must allow for null at each step until
 * assigned. Each row is a summary with id, theme, customer, creator, time and an int commStatus, a
 * subset of the detail's fields.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class VisitReportListBean {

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

            /**
             * An int status code defaulting to 0 when unset; no label mapping lives here.
             */
            public int commStatus;
            public String commTime;
            public String createByName;
            public String customerName;
            public String id;
            public String theme;

            public int getCommStatus() {
                return commStatus;
            }

            public String getCommTime() {
                return commTime;
            }

            public String getCreateByName() {
                return createByName;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getId() {
                return id;
            }

            public String getTheme() {
                return theme;
            }
        }
    }
}
