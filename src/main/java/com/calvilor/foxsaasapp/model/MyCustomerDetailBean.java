/*
 * Wraps one customer's detail record with a hasRight flag, and both can be replaced through
 * setters. DetailBean holds the customer's fields as strings. It also holds a list of
 * CustomerShareListBean entries, each pairing a user id with a user name. Every class here is
 * Serializable, so the whole tree serializes as long as the List held is serializable.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class MyCustomerDetailBean implements Serializable {

    public DetailBean detail;
    /**
     * A primitive boolean, false until setHasRight or the field assigns it.
     */
    public boolean hasRight;

    public DetailBean getDetail() {
        return detail;
    }

    public boolean isHasRight() {
        return hasRight;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setHasRight(boolean hasRight) {
        this.hasRight = hasRight;
    }

    public static class DetailBean implements Serializable {

        public String address;
        /**
         * Has a setter but no getter, so reading it goes through the public field, unlike
         * chargeUserName, which has both.
         */
        public String chargeUserId;
        public String chargeUserName;
        public String city;
        public String customerId;
        public String customerName;
        /**
         * Has a getter but no setter; replacing the list goes through the public field.
         */
        public List<CustomerShareListBean> customerShareList;
        public String customerType;
        public String description;
        public String employeeNumber;
        public String industry;
        public String industryDetail;
        /**
         * phone, address, description, employeeNumber and website have getters but no setters.
         */
        public String phone;
        public String province;
        public String roleType;
        public String website;

        public String getAddress() {
            return address;
        }

        public String getChargeUserName() {
            return chargeUserName;
        }

        public String getCity() {
            return city;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public List<CustomerShareListBean> getCustomerShareList() {
            return customerShareList;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getDescription() {
            return description;
        }

        public String getEmployeeNumber() {
            return employeeNumber;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustryDetail() {
            return industryDetail;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getWebsite() {
            return website;
        }

        /**
         * The only way in besides the field; there is no matching getChargeUserId.
         */
        public void setChargeUserId(String chargeUserId) {
            this.chargeUserId = chargeUserId;
        }

        public void setChargeUserName(String chargeUserName) {
            this.chargeUserName = chargeUserName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setIndustryDetail(String industryDetail) {
            this.industryDetail = industryDetail;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        /**
         * Exposes getters only; userId and userName are written through the public fields.
         */
        public static class CustomerShareListBean implements Serializable {

            public String userId;
            public String userName;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
