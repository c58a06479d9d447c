/*
 * Holds one comment on a report with its id, author name, create time and an isCreate flag, all
 * read through getters. The flag's getter is isIsCreate.
 */
package com.calvilor.foxsaasapp.model;

public class ReportCommentBean {

    public String comment;
    public String createTime;
    public String id;
    public boolean isCreate;
    public String userName;

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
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
