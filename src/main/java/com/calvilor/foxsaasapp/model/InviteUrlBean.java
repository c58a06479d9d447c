/*
 * Holds a single invite URL string, reachable through the public field or its getter.
 */
package com.calvilor.foxsaasapp.model;

public class InviteUrlBean {

    public String inviteUrl;

    public String getInviteUrl() {
        return inviteUrl;
    }
}
