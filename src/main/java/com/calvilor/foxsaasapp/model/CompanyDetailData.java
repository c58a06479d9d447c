/*
 * Holds customer company details as public String fields only, with no accessors or logic; every
 * field starts null.
 */
package com.calvilor.foxsaasapp.model;

/**
 * 客户详情bean
 */

public class CompanyDetailData {

    public String chargeUserId;
    public String chargeUserName;
    public String customerId;
    public String customerName;
    public String industry;
    public String industryDetail;
    public String source;
    public String employeeNumber;
    /**
     * capital and establishedTime are text, so numeric or date use needs parsing first.
     */
    public String capital;
    public String establishedTime;
    public String description;
    public String province;
    public String city;
    public String area;
    public String phone;
    public String address;
    public String website;


}
