/*
 * Bundles a customer info block, a list of remarks and a share URL string. The info block nests a
 * list of ResContactsListBean contacts and two separate phone lists. Most values are read only
 * through getters. Setters exist only for memoInfo and for the nested contact fields, so those are
 * the parts callers can change through methods. Every field is still public and can be written
 * directly.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class CustomerDetailBean {

    public CustomerInfoBean customerInfo;
    /**
     * Null until assigned, so callers that iterate it need a null check first.
     */
    public List<CustomerRemarkBean> remarks;
    public String shareUrl;

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public List<CustomerRemarkBean> getRemarks() {
        return remarks;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public static class CustomerInfoBean {

        /**
         * Defaults to false when never assigned.
         */
        public boolean addToCustomer;
        public String address;
        /**
         * Stored as a float, so large figures lose precision. For example, 123456789 is held as
         * 123456792, because floats at that size step by 8.
         */
        public float capital;
        public String city;
        public String contactsEmail;
        public String contactsMobile;
        public String contactsName;
        public String contactsPosition;
        public String customerId;
        public String customerName;
        public String description;
        public String email;
        /**
         * Kept as a String, so it is not limited to numeric values and does not parse itself.
         */
        public String employeeNumber;
        /**
         * A long that stays 0 when unset. This class does not fix what unit it is in.
         */
        public long establishedTime;
        public String industryDetail;
        public String industryType;
        /**
         * The only int here with a setter, so it can be changed on a bean that has already been
         * filled, without rebuilding it.
         */
        public int memoInfo;
        /**
         * phones and showPhones are two independent lists. Nothing here keeps them the same length
         * or derives one from the other.
         */
        public List<String> phones;
        public String province;
        public List<ResContactsListBean> resContactsList;
        public String resourceCustomerId;
        public List<String> showPhones;
        public String source;
        /**
         * Like establishedTime, a long that defaults to 0 when unset.
         */
        public long updateTime;

        public boolean isAddToCustomer() {
            return addToCustomer;
        }

        public String getAddress() {
            return address;
        }

        public float getCapital() {
            return capital;
        }

        public String getCity() {
            return city;
        }

        public String getContactsEmail() {
            return contactsEmail;
        }

        public String getContactsMobile() {
            return contactsMobile;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsPosition() {
            return contactsPosition;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getEmployeeNumber() {
            return employeeNumber;
        }

        public long getEstablishedTime() {
            return establishedTime;
        }

        public String getIndustryDetail() {
            return industryDetail;
        }

        public String getIndustryType() {
            return industryType;
        }

        public int getMemoInfo() {
            return memoInfo;
        }

        public List<String> getPhones() {
            return phones;
        }

        public String getProvince() {
            return province;
        }

        public List<ResContactsListBean> getResContactsList() {
            return resContactsList;
        }

        public String getResourceCustomerId() {
            return resourceCustomerId;
        }

        public List<String> getShowPhones() {
            return showPhones;
        }

        public String getSource() {
            return source;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Writes the field directly with no checks, so any int, including a negative one, is
         * stored.
         */
        public void setMemoInfo(int memoInfo) {
            this.memoInfo = memoInfo;
        }

        /**
         * Unlike the types around it, every field here has a setter, so entries can be built up
         * one field at a time as well as read.
         */
        public static class ResContactsListBean {

            public String contactsName;
            public String mobilePhone;
            public String phone;
            public String position;

            public String getContactsName() {
                return contactsName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getPhone() {
                return phone;
            }

            public String getPosition() {
                return position;
            }

            public void setContactsName(String contactsName) {
                this.contactsName = contactsName;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }
    }
}
