/*
 * Work summary page: lastPage marks the end and list holds the rows. Each row has isDraft and
 * isRead as booleans, the times as text, and type beside typeValue, both text; nothing here links
 * type to typeValue or parses the times, and unset fields keep Java defaults.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class WorkSummaryListBean {

    public boolean lastPage;
    public List<ListBean> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String createByName;
        public String endTime;
        public String id;
        public boolean isDraft;
        public boolean isRead;
        public String startTime;
        public String title;
        public String type;
        public String typeValue;

        public String getCreateByName() {
            return createByName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        /**
         * The getters read isIsDraft and isIsRead because the field names already begin with is.
         */
        public boolean isIsDraft() {
            return isDraft;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeValue() {
            return typeValue;
        }
    }
}
