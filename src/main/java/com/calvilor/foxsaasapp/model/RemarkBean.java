/*
 * Holds one remark with its text, ids, a state code and an update time in milliseconds, and turns
 * that time into a short display label.
 */
package com.calvilor.foxsaasapp.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One remark on a contact. Same shape as CustomerRemarkBean, which holds the remarks on a
 * customer.
 */
public class RemarkBean implements Serializable {

    /**
     * Starts at 2 on every new instance unless reassigned.
     */
    public int state = 2;

    public long updateTime;

    public String userId;

    public String remarksId;

    public String content;

    /**
     * Formats a millisecond timestamp with the given pattern in the default locale and time zone;
     * on any exception it prints the stack trace and falls back to an empty string.
     */
    private String getTime(long timestamp, String format) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 如果是今天 **/
    private boolean isToday() {
        // Comparing the two yyyy-MM-dd strings matches on calendar day only, so any time earlier
        // the same day counts as today.
        return getTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(getTime(updateTime, "yyyy-MM-dd"));
    }

    public String getTime() {
        if (isToday()) {
            return "今天";
        } else {
            // Example: an updateTime on 5 March of an earlier day formats as 05/03月.
            return getTime(updateTime, "dd/MM月");
        }
    }
}
