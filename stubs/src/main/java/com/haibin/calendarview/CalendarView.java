/*
 * Stand-in for haibin CalendarView: a month of days (or, inside a shrunk CalendarLayout, the week
 * of the selected day) with the scheme days marked, and a year view of twelve months. A tap on a
 * day selects it; a horizontal fling turns to the next or previous month (week); a tap on a month
 * of the year view opens that month. The listeners hear of each selection, year change and
 * opening or closing of the year view. Written from the app's calls; no library code.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final int SELECTED_COLOR = 0xFF3594F8;
    private static final int TEXT_COLOR = 0xFF333333;

    private final LinearLayout mMonthView;
    private final LinearLayout mYearView;
    private final GestureDetector mGestureDetector;
    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private java.util.Calendar mSelected = (java.util.Calendar) mToday.clone();
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private int mYearViewYear;
    private boolean mWeekMode;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private OnYearViewChangeListener mYearViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMonthView = new LinearLayout(context);
        mMonthView.setOrientation(LinearLayout.VERTICAL);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mYearView = new LinearLayout(context);
        mYearView.setOrientation(LinearLayout.VERTICAL);
        mYearView.setVisibility(View.GONE);
        addView(mYearView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Months turn only on a horizontal fling, at once and without animation, and a drag in
        // between moves nothing. The library pages its months and weeks in a ViewPager that
        // follows the finger.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int step = velocityX < 0 ? 1 : -1;
                if (isYearSelectLayoutVisible()) {
                    showYearSelectLayout(mYearViewYear + step);
                } else {
                    java.util.Calendar target = (java.util.Calendar) mSelected.clone();
                    target.add(mWeekMode ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, step);
                    select(target, false);
                }
                return true;
            }
        });
        showMonth();
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no minimum or maximum date, so it never calls onCalendarOutOfRange. The
         * library calls it when a day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        /** isClose: true when the year view closes and the month shows again. */
        void onYearViewChange(boolean isClose);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        mYearViewChangeListener = listener;
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return mToday.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Turns to today and selects it. */
    public void scrollToCurrent() {
        select((java.util.Calendar) mToday.clone(), false);
    }

    /** Marks the days of the map, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates;
        showMonth();
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearView.getVisibility() == View.VISIBLE;
    }

    public void showYearSelectLayout(int year) {
        boolean opening = !isYearSelectLayoutVisible();
        if (year != mYearViewYear && !opening && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        mYearViewYear = year;
        mYearView.removeAllViews();
        for (int row = 0; row < 4; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            for (int column = 0; column < 3; column++) {
                final int month = row * 3 + column + 1;
                TextView monthCell = cell(month + "月", TEXT_COLOR);
                monthCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        java.util.Calendar target = java.util.Calendar.getInstance();
                        target.clear();
                        target.set(mYearViewYear, month - 1, 1);
                        closeYearSelectLayout();
                        select(target, false);
                    }
                });
                rowLayout.addView(monthCell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            mYearView.addView(rowLayout);
        }
        mYearView.setVisibility(View.VISIBLE);
        mMonthView.setVisibility(View.GONE);
        if (opening && mYearViewChangeListener != null) {
            mYearViewChangeListener.onYearViewChange(false);
        }
    }

    public void closeYearSelectLayout() {
        if (!isYearSelectLayoutVisible()) {
            return;
        }
        mYearView.setVisibility(View.GONE);
        mMonthView.setVisibility(View.VISIBLE);
        if (mYearViewChangeListener != null) {
            mYearViewChangeListener.onYearViewChange(true);
        }
    }

    /** Called by CalendarLayout: true shows only the week of the selected day. */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        showMonth();
    }

    boolean isWeekMode() {
        return mWeekMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mGestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void select(java.util.Calendar target, boolean isClick) {
        int oldYear = mSelected.get(java.util.Calendar.YEAR);
        mSelected = target;
        showMonth();
        if (target.get(java.util.Calendar.YEAR) != oldYear && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(target.get(java.util.Calendar.YEAR));
        }
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(toDay(target), isClick);
        }
    }

    private static Calendar toDay(java.util.Calendar date) {
        Calendar day = new Calendar();
        day.setYear(date.get(java.util.Calendar.YEAR));
        day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    private void showMonth() {
        mMonthView.removeAllViews();
        LinearLayout header = new LinearLayout(getContext());
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        for (String weekDay : weekDays) {
            header.addView(cell(weekDay, Color.GRAY), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        mMonthView.addView(header);

        java.util.Calendar first = (java.util.Calendar) mSelected.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int selectedRow = (offset + mSelected.get(java.util.Calendar.DAY_OF_MONTH) - 1) / 7;
        for (int row = 0; row * 7 < offset + days; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            for (int column = 0; column < 7; column++) {
                int day = row * 7 + column - offset + 1;
                TextView dayCell;
                if (day < 1 || day > days) {
                    dayCell = cell("", TEXT_COLOR);
                } else {
                    dayCell = dayCell(first, day);
                }
                rowLayout.addView(dayCell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            if (!mWeekMode || row == selectedRow) {
                mMonthView.addView(rowLayout);
            }
        }
    }

    private TextView dayCell(java.util.Calendar month, int day) {
        final java.util.Calendar date = (java.util.Calendar) month.clone();
        date.set(java.util.Calendar.DAY_OF_MONTH, day);
        Calendar scheme = mSchemeDates.get(toDay(date).toString());
        boolean selected = date.get(java.util.Calendar.DAY_OF_YEAR) == mSelected.get(java.util.Calendar.DAY_OF_YEAR)
                && date.get(java.util.Calendar.YEAR) == mSelected.get(java.util.Calendar.YEAR);
        // A scheme shows only as a dot in the scheme colour, and the scheme text is never read.
        // The library's default month view draws the scheme text for such a day.
        SpannableString text = new SpannableString(scheme == null ? String.valueOf(day) : day + "\n●");
        if (scheme != null) {
            text.setSpan(new ForegroundColorSpan(scheme.getSchemeColor()), text.length() - 1, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView dayCell = cell("", selected ? Color.WHITE : TEXT_COLOR);
        dayCell.setText(text);
        if (selected) {
            dayCell.setBackgroundColor(SELECTED_COLOR);
        }
        dayCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(date, true);
            }
        });
        return dayCell;
    }

    private TextView cell(String text, int color) {
        TextView cell = new TextView(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTextColor(color);
        return cell;
    }
}
