/*
 * One page of sales-opportunity rows: lastPage marks the end of the listing and list holds the
 * rows, each a set of text fields including the amount and progress. No constructor or setter
 * fills anything, so the fields keep Java defaults until assigned directly: lastPage is false and
 * list is null, which a caller must check before iterating. Getters return the fields as they are.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class SalesOpportunityListBean {

    public boolean lastPage;
    public List<ListBean> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String createByUser;
        public String createTime;
        public String customerName;
        public String opportunityId;
        public String opportunityName;
        public String progress;
        public String transactionAmount;

        public String getCreateByUser() {
            return createByUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getOpportunityId() {
            return opportunityId;
        }

        public String getOpportunityName() {
            return opportunityName;
        }

        public String getProgress() {
            return progress;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }
    }
}
