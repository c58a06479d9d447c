/*
 * Read-only trio of code, id and name strings. Fields left unset are null.
 */
package com.calvilor.foxsaasapp.model;

public class FeedbackTypeBean {

    public String code;
    public String id;
    public String name;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
