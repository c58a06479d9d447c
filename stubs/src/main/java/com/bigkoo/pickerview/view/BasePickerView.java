/*
 * Stand-in for Android-PickerView: the dialog shared by the pickers, a title bar with cancel and
 * confirm above the wheels, shown at the bottom of the screen. Written from the app's calls; no
 * library code.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A dialog is always built here, anchored at the bottom of the screen; cancelable is read, but
 * isDialog and decorView never are. Android-PickerView, by default, adds its picker to the
 * activity's decor view and uses a dialog only when isDialog is set.
 */
public abstract class BasePickerView {
    public PickerOptions mPickerOptions;
    final Context context;
    final LinearLayout wheelsLayout;
    private final Dialog mDialog;

    BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(pickerOptions.bgColorTitle);
        TextView cancelView = new TextView(context);
        cancelView.setText(pickerOptions.textContentCancel);
        cancelView.setPadding(padding, padding / 2, padding, padding / 2);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.addView(cancelView);
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        TextView confirmView = new TextView(context);
        confirmView.setText(pickerOptions.textContentConfirm);
        confirmView.setPadding(padding, padding / 2, padding, padding / 2);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        titleBar.addView(confirmView);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setBackgroundColor(pickerOptions.bgColorWheel);
        wheelsLayout.setGravity(Gravity.CENTER);
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(pickerOptions.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Hands the chosen values to the app's listener. */
    abstract void returnData(View confirmView);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
