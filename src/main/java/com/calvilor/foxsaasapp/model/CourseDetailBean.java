/*
 * Holds a course record and a separate first-video record, and the course nests its own list of
 * VideoListBean entries. Every nested type implements Serializable, so the whole object graph can
 * go through Java serialization. Fields are public and are read back through getters only. Nothing
 * here links firstVideo to an entry in videoList or checks that videoCount matches the size of
 * that list.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable {

    public CourseBean course;
    public FirstVideoBean firstVideo;

    public CourseBean getCourse() {
        return course;
    }

    public FirstVideoBean getFirstVideo() {
        return firstVideo;
    }

    /**
     * Each nested class implements Serializable itself. Without that, serializing a
     * CourseDetailBean that held one would throw NotSerializableException.
     */
    public static class CourseBean implements Serializable {

        public String courseAudience;
        public String courseId;
        public String courseIntroduce;
        public String courseName;
        public String courseStatus;
        public String courseType;
        public String courseUrl;
        /**
         * The int counts default to 0 when never assigned, so a missing value looks the same as a
         * real zero.
         */
        public int studyUserCount;
        public int videoCount;
        /**
         * The duration is kept as text, so it cannot be summed or compared without parsing it
         * first.
         */
        public String videoTimeLong;
        public int viewTicket;
        /**
         * Serializes only if the assigned List implementation is itself serializable. A null list
         * is written as null.
         */
        public List<VideoListBean> videoList;

        public String getCourseAudience() {
            return courseAudience;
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

        public String getCourseStatus() {
            return courseStatus;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public int getStudyUserCount() {
            return studyUserCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public String getVideoTimeLong() {
            return videoTimeLong;
        }

        public int getViewTicket() {
            return viewTicket;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public static class VideoListBean implements Serializable {

            public String videoId;
            public String videoTimeLong;
            public String videoTitle;
            public String videoUrl;

            public String getVideoId() {
                return videoId;
            }

            public String getVideoTimeLong() {
                return videoTimeLong;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }

    /**
     * Shares videoId, videoTitle and videoUrl with VideoListBean but has no duration field. It is
     * a separate type, so one cannot be assigned where the other is expected.
     */
    public static class FirstVideoBean implements Serializable {

        public String videoId;
        public String videoTitle;
        public String videoUrl;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
