/*
 * Stand-in for Android-PickerView: receives the chosen index of each wheel when the user confirms
 * an OptionsPickerView. Written from the app's calls; no library code.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
