/*
 * Holds one report's details as ten strings: id, title, creator name, create time, start and end
 * times, summary, experience, next plan and copymail. Each has a getter and no setter. It is
 * Serializable, and because every field is a String, serializing it needs nothing further.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;

public class ReportDetailBean implements Serializable {

    public String copymail;
    public String createByName;
    public String createTime;
    public String endTime;
    public String experience;
    public String id;
    public String nextPlan;
    public String startTime;
    public String summary;
    public String title;

    public String getCopymail() {
        return copymail;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExperience() {
        return experience;
    }

    public String getId() {
        return id;
    }

    public String getNextPlan() {
        return nextPlan;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
