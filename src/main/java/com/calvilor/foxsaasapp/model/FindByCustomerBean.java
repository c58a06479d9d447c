/*
 * Serializable contact record with eight public fields. Getters cover all of them, but setters
 * exist only for contactsId, name and select. customerName, mobile, phone, position and remark can
 * therefore be changed only by writing the fields directly.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;

public class FindByCustomerBean implements Serializable {

    public String contactsId;
    public String customerName;
    public String mobile;
    public String name;
    public String phone;
    public String position;
    public String remark;
    /**
     * Defaults to false. As a non-transient field, it is written out along with the data when the
     * object is serialized.
     */
    public boolean select;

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

    public String getPosition() {
        return position;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
