/*
 * Stand-in for Android-PickerView: a dialog of date and time wheels (the fields PickerOptions.type
 * turns on), starting at now; confirm hands the chosen date to the PickerOptions'
 * OnTimeSelectListener. Written from the app's calls; no library code.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * The wheels are Android NumberPickers rather than the library's own WheelView. The year range is
 * fixed at 1900 to 2100, and the wheels always start at the current time, since PickerOptions here
 * carries no start date or date range.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar now = Calendar.getInstance();
        int[] min = {1900, 1, 1, 0, 0, 0};
        int[] max = {2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            if (pickerOptions.type[i]) {
                wheelsLayout.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                wheels[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        wheels[0].setOnValueChangedListener(monthLength);
        wheels[1].setOnValueChangedListener(monthLength);
        monthLength.onValueChange(wheels[1], 0, 0);
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        return calendar;
    }

    @Override
    void returnData(View confirmView) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = selected();
            for (int i = 2; i < FIELDS.length; i++) {
                calendar.set(FIELDS[i], wheels[i].getValue());
            }
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), confirmView);
        }
    }
}
