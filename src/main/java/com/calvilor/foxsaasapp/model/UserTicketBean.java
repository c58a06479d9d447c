/*
 * Serializable holder of a user id and two integer ticket counts. The accessors read and assign
 * the public fields directly, so nothing keeps the counts non-negative or tied to each other.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;

public class UserTicketBean implements Serializable {

    public int usedTicket;
    public int usefulTicket;
    public String userId;

    public int getUsedTicket() {
        return usedTicket;
    }

    public int getUsefulTicket() {
        return usefulTicket;
    }

    public String getUserId() {
        return userId;
    }

    public void setUsedTicket(int usedTicket) {
        this.usedTicket = usedTicket;
    }

    public void setUsefulTicket(int usefulTicket) {
        this.usefulTicket = usefulTicket;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
