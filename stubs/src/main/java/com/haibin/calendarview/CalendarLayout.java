/*
 * Stand-in for haibin CalendarView: CalendarLayout holds a CalendarView above its content and
 * shrinks it to the week of the selected day or expands it to the whole month. Written from the
 * app's calls; no library code.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        CalendarView calendarView = findCalendarView();
        return calendarView != null && !calendarView.isWeekMode();
    }

    public boolean expand() {
        return setWeekMode(false);
    }

    public boolean shrink() {
        return setWeekMode(true);
    }

    private boolean setWeekMode(boolean weekMode) {
        CalendarView calendarView = findCalendarView();
        if (calendarView == null || calendarView.isWeekMode() == weekMode) {
            return false;
        }
        calendarView.setWeekMode(weekMode);
        return true;
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }
}
