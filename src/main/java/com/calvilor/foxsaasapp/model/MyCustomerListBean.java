/*
 * Holds one page of customer list rows with a lastPage flag and a totalCount. Each ListBean row
 * mixes customer fields with contact fields and a charge user name. The customer fields are id,
 * name, industry and place; the contact fields are contactsId, name, mobile and phone. All are
 * strings read through getters only.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class MyCustomerListBean {

    /**
     * lastPage and totalCount are separate fields; nothing here checks them against the size of
     * list.
     */
    public boolean lastPage;
    public List<ListBean> list;
    /**
     * An int, so it reads 0 when never assigned.
     */
    public int totalCount;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ListBean {

        public String chargeUserName;
        public String city;
        public String contactsId;
        public String customerId;
        public String customerName;
        public String industry;
        public String industryDetail;
        public String mobile;
        public String name;
        public String phone;
        public String province;

        public String getChargeUserName() {
            return chargeUserName;
        }

        public String getCity() {
            return city;
        }

        public String getContactsId() {
            return contactsId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustryDetail() {
            return industryDetail;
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

        public String getProvince() {
            return province;
        }
    }
}
