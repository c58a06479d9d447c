/*
 * Wraps a list of customer id and name pairs. The outer list is read-only through its getter,
 * while each entry has setters for both of its fields.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class CustomerSearchBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String customerId;
        public String customerName;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        /**
         * No check rejects a null or empty id. The value is stored exactly as given.
         */
        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }
    }
}
