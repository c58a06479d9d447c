/*
 * Wraps a list of feedback options, each with an id, a name and a select flag.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class FeedBackBean {

    public List<FeedbackListBean> feedbackList;

    public List<FeedbackListBean> getFeedbackList() {
        return feedbackList;
    }

    public static class FeedbackListBean {

        public String id;
        public String name;
        /**
         * The only field with a setter. It defaults to false, so every entry starts unselected
         * until setSelect(true) is called.
         */
        public boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
