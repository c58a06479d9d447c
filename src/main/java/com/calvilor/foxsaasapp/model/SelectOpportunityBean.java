/*
 * Holds an opportunity id and name as two public strings with pass-through accessors; both stay
 * null until assigned, and nothing checks them.
 */
package com.calvilor.foxsaasapp.model;

public class SelectOpportunityBean {
    public String opportunityId;
    public String opportunityName;

    public String getOpportunityId() {
        return opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }
}
