/*
 * Stand-in for Android-PickerView: the settings of a picker, filled in by the app before it
 * creates an OptionsPickerView (type 1) or a TimePickerView (type 2). Written from the app's
 * calls; no library code.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** Where the real library draws a non-dialog picker; the stand-in always shows a dialog. */
    public ViewGroup decorView;
    public boolean isDialog;
    /** Whether a tap outside the picker closes it. */
    public boolean cancelable = true;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    /** Wheels first selected by an OptionsPickerView. */
    public int option1;
    public int option2;
    public int option3;
    /** Which of year, month, day, hours, minutes and seconds a TimePickerView shows. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    /** buildType: 1 for an OptionsPickerView, 2 for a TimePickerView (both read the same fields). */
    public PickerOptions(int buildType) {
    }
}
