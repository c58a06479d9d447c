/*
 * A comment on a visit report: text, time, author name and an isCreate flag, all text except the
 * flag, with getters only.
 */
package com.calvilor.foxsaasapp.model;

public class VisitReportCommentBean {

    public String comment;
    public String commentTime;
    public String id;
    public boolean isCreate;
    public String userName;

    public String getComment() {
        return comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getId() {
        return id;
    }

    public boolean isIsCreate() {
        return isCreate;
    }

    public String getUserName() {
        return userName;
    }
}
