/*
 * Holds one feedback entry as public String fields, score included, so numeric use needs parsing.
 */
package com.calvilor.foxsaasapp.model;

/**
 * Describe : 客户反馈 bean
 */
public class ContactsFeedbackBean {

    public String customerId;
    public String customerName;

    public String contactsId;
    public String contactsName;
    public String feedbackResult;
    public String score;
    public String userId;

}
