/*
 * Holds one page of contract order rows: a list of nested ListBean entries plus a lastPage flag.
 * Every field is public and has a plain getter. There is no constructor and there are no setters,
 * so any field left unassigned keeps its Java default of null, false or 0.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class ContractOrderListBean {

    /**
     * Stays false if never assigned. Nothing here works it out from the size of the list.
     */
    public boolean lastPage;
    public List<ListBean> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String customerName;
        public String progress;
        public String saleId;
        public String saleName;
        public String saleNo;
        public String saleSignedUser;
        public String saleTime;
        /**
         * A float keeps only about seven significant digits, so an amount such as 12345678.9 is
         * already stored as 12345679.0.
         */
        public float totalAmount;

        public String getCustomerName() {
            return customerName;
        }

        public String getProgress() {
            return progress;
        }

        public String getSaleId() {
            return saleId;
        }

        public String getSaleName() {
            return saleName;
        }

        public String getSaleNo() {
            return saleNo;
        }

        public String getSaleSignedUser() {
            return saleSignedUser;
        }

        public String getSaleTime() {
            return saleTime;
        }

        public float getTotalAmount() {
            return totalAmount;
        }
    }
}
