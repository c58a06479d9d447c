/*
 * Flat record of six public string fields, each read through a getter. Dates and status stay as
 * unparsed strings, so callers compare them as text. Unassigned fields stay null.
 */
package com.calvilor.foxsaasapp.model;

public class CustomerAfterSaleBean {

    public String customerName;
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
