/*
 * Wraps the feedbackList field, which stays null until assigned.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class FeedbackListData {
    public List<FeedbackListBean> feedbackList;
}
