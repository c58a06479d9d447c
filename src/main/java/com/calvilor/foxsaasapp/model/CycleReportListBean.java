/*
 * Wraps a single PageInfoBean that carries one page of entries, a hasNextPage flag and a nextPage
 * number. All values are public fields with getters. Nothing here derives hasNextPage from
 * nextPage or from the list, so the two can disagree if they are filled inconsistently.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class CycleReportListBean {

    public PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {

        public boolean hasNextPage;
        public List<ListBean> list;
        /**
         * Defaults to 0 when unset, the same value an unassigned page number would show.
         */
        public int nextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNextPage() {
            return nextPage;
        }

        public static class ListBean {

            public String createByName;
            public String endTime;
            public String id;
            /**
             * The getter is named isIsDraft because the field name already starts with "is".
             * Callers must use isIsDraft(), since no isDraft() method exists.
             */
            public boolean isDraft;
            public String startTime;
            public String title;

            public String getCreateByName() {
                return createByName;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }

            public boolean isIsDraft() {
                return isDraft;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
