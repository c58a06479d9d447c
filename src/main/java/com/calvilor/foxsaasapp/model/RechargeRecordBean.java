/*
 * Wraps one page of recharge records. PageInfoBean holds the rows, a hasNextPage flag and the
 * nextPage number. Each ListBean row has a createTime string, a type string and an int usedTicket.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class RechargeRecordBean {

    public PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {

        public boolean hasNextPage;
        public List<ListBean> list;
        /**
         * An int, 0 when never assigned; it is kept apart from hasNextPage, and nothing here links
         * the two.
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

            public String createTime;
            public String type;
            public int usedTicket;

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }

            public int getUsedTicket() {
                return usedTicket;
            }
        }
    }
}
