/*
 * Holds two public strings, filterNum, held as text rather than a number, and tips, with accessors
 * that pass values through unchanged.
 */
package com.calvilor.foxsaasapp.model;

public class TipsBean {

    public String filterNum;
    public String tips;

    public String getFilterNum() {
        return filterNum;
    }

    public String getTips() {
        return tips;
    }

    public void setFilterNum(String filterNum) {
        this.filterNum = filterNum;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
