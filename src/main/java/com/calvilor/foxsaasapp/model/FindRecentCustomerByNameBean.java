/*
 * Serializable id and name pair with getters only. It differs from CustomerSearchBean.ListBean by
 * having no setters and by being Serializable.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;

public class FindRecentCustomerByNameBean implements Serializable {

    public String customerId;
    public String customerName;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }
}
