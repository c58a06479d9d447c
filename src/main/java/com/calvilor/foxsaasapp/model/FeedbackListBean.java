/*
 * Holds code, id, name and pid strings plus a selection flag defaulting to false.
 */
package com.calvilor.foxsaasapp.model;

public class FeedbackListBean {

    public String code;
    public String id;
    public String name;
    public String pid;
    public boolean isSelected;
}
