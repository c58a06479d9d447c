/*
 * Holds five public string fields about a plan and its assistant, with no methods.
 */
package com.calvilor.foxsaasapp.model;

public class PlanBean {

    public String assistantId;
    public String assistantName;
    public String nextPlan;
    public String nextPlanTime;
    public String planId;
}
