/*
 * Task rows with no paging flag, so each instance is read as one whole list. Every row field is
 * text, isFinish and the times included, so a caller compares strings rather than reading a
 * boolean; list is null until assigned.
 */
package com.calvilor.foxsaasapp.model;

import java.util.List;

public class TaskListBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String id;
        public String isFinish;
        public String modularId;
        public String modularName;
        public String startTime;
        public String task;
        public String taskTime;

        public String getId() {
            return id;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public String getModularId() {
            return modularId;
        }

        public String getModularName() {
            return modularName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTask() {
            return task;
        }

        public String getTaskTime() {
            return taskTime;
        }
    }
}
