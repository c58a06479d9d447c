/*
 * Holds one nested contact record plus one flag as public fields, read back through plain getters
 * that do no computation or checks.
 */
package com.calvilor.foxsaasapp.model;

public class AddLinkmanBean {

    public ContactsBean contacts;
    /**
     * Defaults to false and stays false unless something outside assigns it, since no setter or
     * constructor sets it here.
     */
    public boolean needPerfectCustomer;

    public ContactsBean getContacts() {
        return contacts;
    }

    public boolean isNeedPerfectCustomer() {
        return needPerfectCustomer;
    }

    public static class ContactsBean {

        public String chargeUserId;
        public String chargeUserName;
        public String customerId;
        public String customerName;

        public String getChargeUserId() {
            return chargeUserId;
        }

        public String getChargeUserName() {
            return chargeUserName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }
    }
}
