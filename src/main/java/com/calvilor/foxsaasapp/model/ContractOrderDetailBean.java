/*
 * Models a contract order with string fields for people, customer, opportunity, sale and dates, a
 * float total, and two lists: goods and participants. The outer type and goodListBean implement
 * Serializable. participants is the only field with a setter, so that list can be replaced after
 * the object is filled while the rest are read through getters.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class ContractOrderDetailBean implements Serializable {

    public String chargeUserName;
    public String contactsId;
    public String contactsName;
    public String createByName;
    /**
     * Times are raw strings; nothing here parses or checks them.
     */
    public String createTime;
    public String customerId;
    public String customerName;
    public String expireTime;
    public List<goodListBean> goodList;
    /**
     * important and progress are strings with no allowed values listed in this type.
     */
    public String important;
    public String opportunityId;
    public String opportunityName;
    public List<ParticipantBean> participants;
    public String progress;
    public String saleId;
    public String saleName;
    public String saleNo;
    public String saleSignedUser;
    public String saleTime;
    /**
     * Stored on its own; it is not computed from the goodList prices and counts here.
     */
    public float totalAmount;

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getContactsId() {
        return contactsId;
    }

    public String getContactsName() {
        return contactsName;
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

    public String getExpireTime() {
        return expireTime;
    }

    public List<goodListBean> getGoodList() {
        return goodList;
    }

    public String getImportant() {
        return important;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public List<ParticipantBean> getParticipants() {
        return participants;
    }

    public String getProgress() {
        return progress;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public String getSaleSignedUser() {
        return saleSignedUser;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    /**
     * Replaces the whole list reference; getParticipants then returns that same reference.
     */
    public void setParticipants(List<ParticipantBean> participants) {
        this.participants = participants;
    }

    /**
     * price is a String while count is an int, so a line total needs the price parsed first; no
     * such computation happens here.
     */
    public static class goodListBean implements Serializable {

        public int count;
        public String goodName;
        public String price;

        public int getCount() {
            return count;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getPrice() {
            return price;
        }
    }
}
