/*
 * Wraps one page of course summaries in a PageInfoBean with hasNextPage and nextPage. Each summary
 * keeps an id, introduction, name, URL and study user count, a subset of
 * CourseDetailBean.CourseBean's fields. The two are separate types and do not convert into each
 * other.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class FreeCourseBean {

    public PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {

        public boolean hasNextPage;
        public List<ListBean> list;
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

            public String courseId;
            public String courseIntroduce;
            public String courseName;
            public String courseUrl;
            /**
             * Defaults to 0 when unset.
             */
            public int studyUserCount;

            public String getCourseId() {
                return courseId;
            }

            public String getCourseIntroduce() {
                return courseIntroduce;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseUrl() {
                return courseUrl;
            }

            public int getStudyUserCount() {
                return studyUserCount;
            }
        }
    }
}
