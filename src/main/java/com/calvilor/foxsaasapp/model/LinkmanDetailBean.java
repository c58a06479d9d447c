/*
 * Wraps one contact's detail record together with a hasRight flag. DetailBean carries the
 * contact's fields as strings. It keeps single mobile and phone values next to lists of them, plus
 * a list of ContactsShareListBean entries, each pairing a user id with a user name. All three
 * classes are Serializable, so an instance serializes whole as long as the List objects it holds
 * are serializable too.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class LinkmanDetailBean implements Serializable {

    /**
     * Null until assigned; getDetail returns the field as is, with no default object.
     */
    public DetailBean detail;
    /**
     * A primitive boolean, so it reads false until set through the public field.
     */
    public boolean hasRight;

    public DetailBean getDetail() {
        return detail;
    }

    public boolean isHasRight() {
        return hasRight;
    }

    public static class DetailBean implements Serializable {

        /**
         * Fields without a setter, such as chargeUserName, contactsId, createTime and customerId,
         * can still be written through their public fields.
         */
        public String chargeUserName;
        public String contactsId;
        public List<ContactsShareListBean> contactsShareList;
        public String createByName;
        public String createTime;
        public String customerId;
        public String customerName;
        public String department;
        public String email;
        public String important;
        /**
         * mobile holds one value and mobiles holds a list, each written on its own, so nothing
         * here keeps the two in step.
         */
        public String mobile;
        public List<String> mobiles;
        public String name;
        public String phone;
        /**
         * Like mobile and mobiles, phone and phones are separate fields that nothing here keeps in
         * agreement.
         */
        public List<String> phones;
        public String position;
        public String qq;
        public String remark;
        public String searchValue;
        public String wechat;

        public String getChargeUserName() {
            return chargeUserName;
        }

        public String getContactsId() {
            return contactsId;
        }

        public List<ContactsShareListBean> getContactsShareList() {
            return contactsShareList;
        }

        public String getCreateByName() {
            return createByName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDepartment() {
            return department;
        }

        public String getEmail() {
            return email;
        }

        public String getImportant() {
            return important;
        }

        public String getMobile() {
            return mobile;
        }

        public List<String> getMobiles() {
            return mobiles;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public List<String> getPhones() {
            return phones;
        }

        public String getPosition() {
            return position;
        }

        public String getQq() {
            return qq;
        }

        public String getRemark() {
            return remark;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getWechat() {
            return wechat;
        }

        /**
         * Stores the caller's list reference itself, so later edits to that list show through
         * getContactsShareList.
         */
        public void setContactsShareList(List<ContactsShareListBean> contactsShareList) {
            this.contactsShareList = contactsShareList;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobiles(List<String> mobiles) {
            this.mobiles = mobiles;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhones(List<String> phones) {
            this.phones = phones;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        /**
         * Nested inside DetailBean, so outside code names it DetailBean.ContactsShareListBean; it
         * has to stay Serializable for DetailBean's share list to serialize.
         */
        public static class ContactsShareListBean implements Serializable {

            public String userId;
            public String userName;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
