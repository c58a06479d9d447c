/*
 * Pairs a user id with a user name. It is Serializable, so it can sit inside serialized objects
 * such as SalesOpportunityDetailBean's participants list.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;

public class ParticipantBean implements Serializable {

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
