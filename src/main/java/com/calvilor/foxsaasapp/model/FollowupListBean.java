/*
 * One page of rows plus a lastPage flag, the same paging style as ContractOrderListBean rather
 * than the hasNextPage style used elsewhere. Rows are read-only through getters, and lastPage
 * stays false when unset.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class FollowupListBean {

    public boolean lastPage;
    public List<ListBean> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String commEndTime;
        /**
         * The only int in each row, so it defaults to 0 when unset, while the other fields default
         * to null.
         */
        public int commStatus;
        public String commTime;
        public String commType;
        /**
         * Spelled commstartTime with a lowercase s, unlike commEndTime. Its getter is
         * getCommstartTime.
         */
        public String commstartTime;
        public String createByName;
        public String customerName;
        public String id;
        public String theme;

        public String getCommEndTime() {
            return commEndTime;
        }

        public int getCommStatus() {
            return commStatus;
        }

        public String getCommTime() {
            return commTime;
        }

        public String getCommType() {
            return commType;
        }

        public String getCommstartTime() {
            return commstartTime;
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
