/*
 * Single record of five strings with getters only. createTime stays as text, so sorting records by
 * it depends on the string format.
 */
package com.calvilor.foxsaasapp.model;

public class FollowUpBean {

    public String content;
    public String createByName;
    public String createTime;
    public String id;
    public String theme;

    public String getContent() {
        return content;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getTheme() {
        return theme;
    }
}
