/*
 * Holds one sales opportunity with its customer, contact, charge user, times, amount and progress
 * as strings. It also holds a list of goodListBean line items and a list of package-level
 * ParticipantBean users. Both element classes are Serializable, so an instance serializes whole
 * when its List objects do. Only participants has a setter; every other field is written through
 * its public field.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class SalesOpportunityDetailBean implements Serializable {

    public String chargeUserName;
    public String closingTime;
    public String competitor;
    public String contactsId;
    public String contactsName;
    public String createByUser;
    public String createTime;
    public String customerId;
    public String customerName;
    public List<goodListBean> goodList;
    public String importance;
    public String opportunityId;
    public String opportunityName;
    /**
     * Refers to the top-level ParticipantBean of this package, not the nested ones in the filter
     * beans, so it carries no select flag.
     */
    public List<ParticipantBean> participants;
    public String progress;
    /**
     * Kept as a String, as goodListBean.price is, so any arithmetic on it needs a parse first.
     */
    public String transactionAmount;

    public String getChargeUserName() {
        return chargeUserName;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getCompetitor() {
        return competitor;
    }

    public String getContactsId() {
        return contactsId;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getCreateByUser() {
        return createByUser;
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

    public List<goodListBean> getGoodList() {
        return goodList;
    }

    public String getImportance() {
        return importance;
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

    public String getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * Stores the given list reference itself, so the caller's later edits to it show through
     * getParticipants.
     */
    public void setParticipants(List<ParticipantBean> participants) {
        this.participants = participants;
    }

    /**
     * Each line item pairs an int count with a String price and a name, all read through getters.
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
