/*
 * Flat contact record of five public strings with getters only. Nothing here checks the format of
 * mobile or phone, or requires either one to be present.
 */
package com.calvilor.foxsaasapp.model;

public class CustomerContactsBean {

    public String contactsId;
    public String customerName;
    public String mobile;
    public String name;
    public String phone;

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
}
