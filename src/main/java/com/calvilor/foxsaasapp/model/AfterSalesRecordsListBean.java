/*
 * Models one page of records: a list of ListBean entries, each holding six string fields, plus a
 * flag telling whether this page is the last one.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class AfterSalesRecordsListBean {

    public boolean lastPage;
    /**
     * Null when never assigned; getList returns this same reference rather than a copy.
     */
    public List<ListBean> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String customerName;
        /**
         * Dates are held as raw strings, with no parsing or format check in this type.
         */
        public String finishDate;
        public String postDate;
        public String serviceId;
        public String status;
        public String title;

        public String getCustomerName() {
            return customerName;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
