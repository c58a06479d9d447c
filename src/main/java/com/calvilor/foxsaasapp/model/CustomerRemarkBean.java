/*
 * Keeps one customer remark and turns its updateTime, a millisecond timestamp, into a short
 * display label. isToday and the public getTime() both format timestamps with SimpleDateFormat in
 * the default time zone, then compare or return the text.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerRemarkBean implements Serializable {

    public int state = 2;

    public long updateTime;

    public String userId;

    public String remarksId;

    public String customerId;

    public String content;

    /**
     * Formats a timestamp as a year-month-day string in the default time zone. It builds a new
     * formatter on each call and returns an empty string if an exception occurs.
     */
    private String getTime(long timestamp){
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String d = formatter.format(new Date(timestamp));
            return d;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /** 如果是今天 **/
    public boolean isToday(){
        // Returns true when now and updateTime fall on the same calendar day, by comparing their
        // formatted date strings. An updateTime of 0 formats to an epoch-era day, so the result is
        // false.
        return getTime(System.currentTimeMillis()).equals(getTime(updateTime));
    }

    private String getTime(long timestamp,String format){
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            String d = formatter.format(new Date(timestamp));
            return d;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public String getTime(){
        if(isToday()){
            return "今天";
        } else {
            // Days other than today use the pattern dd/MM followed by a literal 月; for example,
            // day 5 of month 3 gives 05/03月.
            return getTime(updateTime,"dd/MM月");
        }
    }

    public String getContent() {
        return content;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getRemarksId() {
        return remarksId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setRemarksId(String remarksId) {
        this.remarksId = remarksId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
