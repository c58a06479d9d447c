/*
 * Holds one page of course records together with the paging figures that describe it. MyCourseBean
 * wraps a single PageInfoBean, which holds counts, page numbers, flags, an order-by String and two
 * lists, and each list element is a ListBean describing one course. Every field is public and
 * mirrored by plain getters and setters that store and return values unchanged. Nothing computes
 * or checks the paging figures against each other or against the list, so whoever fills the object
 * must keep them consistent. References start null, and numbers and flags start at 0 or false.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class MyCourseBean {

    /**
     * Null until set, so getPageInfo().getList() on a fresh MyCourseBean throws
     * NullPointerException.
     */
    public PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * A static nested class usable on its own. Its figures are independent: setTotal(25) and
     * setPageSize(10) leave pages at 0 until setPages(3) is called, because no accessor derives
     * one field from another.
     */
    public static class PageInfoBean {

        public int total;
        public int pageNum;
        public int pageSize;
        /**
         * Separate from list. Assigning a 5-element List does not change size, which stays 0
         * unless set explicitly.
         */
        public int size;
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        public int nextPage;
        /**
         * The field name already starts with is, so its accessors are isIsFirstPage and
         * setIsFirstPage. isLastPage follows the same pattern, while hasPreviousPage and
         * hasNextPage get isHasPreviousPage and isHasNextPage.
         */
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int firstPage;
        public int lastPage;
        /**
         * Kept as a String, and no accessor here parses or checks it.
         */
        public String orderBy;
        /**
         * Null by default rather than empty, so code that iterates it must check for null first.
         */
        public List<ListBean> list;
        public List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public int getFirstPage() {
            return firstPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Keeps the caller's List object rather than a copy, so adding to that list afterwards
         * also changes what getList returns.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        /**
         * Shares the caller's list the same way setList does. Its Integer elements may be null,
         * and unboxing such an element into an int throws NullPointerException.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }
        /**
         * One course entry. It is static and nested inside PageInfoBean, so new
         * MyCourseBean.PageInfoBean.ListBean() creates it without any outer instance.
         */
        public static class ListBean {

            public String courseId;
            public String courseName;
            public String courseUrl;
            public String courseCore;
            public String courseType;
            public String courseAudience;
            public int freeDay;
            public int viewTicket;
            public String courseStatus;
            /**
             * A single int, not a collection, and nothing ties it to videoCount or to
             * videoTimeLong.
             */
            public int videoList;
            public String courseNo;
            public int videoCount;
            public int videoTimeLong;
            /**
             * Stored apart from studyUserCount and userPayCount, and no accessor adds, compares or
             * copies between them.
             */
            public int initStudyUserCount;
            public String courseIntroduce;
            /**
             * The time fields here are int, like UserInfoBean's, not long like ResourceSetBean's,
             * so values beyond the int range cannot be held.
             */
            public int createTime;
            public String createUserId;
            public int updateTime;
            public String updateUserId;
            /**
             * isDelete and isMain are int rather than boolean, so any integer is accepted, and
             * both read 0 when unset.
             */
            public int isDelete;
            public int isMain;
            public int startStudyTime;
            public int studyUserCount;
            public int userPayCount;

            public String getCourseAudience() {
                return courseAudience;
            }

            public String getCourseCore() {
                return courseCore;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseIntroduce() {
                return courseIntroduce;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseNo() {
                return courseNo;
            }

            public String getCourseStatus() {
                return courseStatus;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getCourseUrl() {
                return courseUrl;
            }

            public int getCreateTime() {
                return createTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public int getFreeDay() {
                return freeDay;
            }

            public int getInitStudyUserCount() {
                return initStudyUserCount;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getIsMain() {
                return isMain;
            }

            public int getStartStudyTime() {
                return startStudyTime;
            }

            public int getStudyUserCount() {
                return studyUserCount;
            }

            public int getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public int getUserPayCount() {
                return userPayCount;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public int getVideoList() {
                return videoList;
            }

            public int getVideoTimeLong() {
                return videoTimeLong;
            }

            public int getViewTicket() {
                return viewTicket;
            }

            public void setCourseAudience(String courseAudience) {
                this.courseAudience = courseAudience;
            }

            public void setCourseCore(String courseCore) {
                this.courseCore = courseCore;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseIntroduce(String courseIntroduce) {
                this.courseIntroduce = courseIntroduce;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseNo(String courseNo) {
                this.courseNo = courseNo;
            }

            public void setCourseStatus(String courseStatus) {
                this.courseStatus = courseStatus;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public void setCourseUrl(String courseUrl) {
                this.courseUrl = courseUrl;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public void setFreeDay(int freeDay) {
                this.freeDay = freeDay;
            }

            public void setInitStudyUserCount(int initStudyUserCount) {
                this.initStudyUserCount = initStudyUserCount;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
            }

            public void setStartStudyTime(int startStudyTime) {
                this.startStudyTime = startStudyTime;
            }

            public void setStudyUserCount(int studyUserCount) {
                this.studyUserCount = studyUserCount;
            }

            public void setUpdateTime(int updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setUserPayCount(int userPayCount) {
                this.userPayCount = userPayCount;
            }

            public void setVideoCount(int videoCount) {
                this.videoCount = videoCount;
            }

            public void setVideoList(int videoList) {
                this.videoList = videoList;
            }

            public void setVideoTimeLong(int videoTimeLong) {
                this.videoTimeLong = videoTimeLong;
            }

            /**
             * Like every setter in ListBean, this stores the int as given, including 0 or negative
             * values.
             */
            public void setViewTicket(int viewTicket) {
                this.viewTicket = viewTicket;
            }
        }
    }
}
