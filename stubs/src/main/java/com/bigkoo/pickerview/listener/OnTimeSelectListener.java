/*
 * Stand-in for Android-PickerView: receives the chosen date when the user confirms a
 * TimePickerView. Written from the app's calls; no library code.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
