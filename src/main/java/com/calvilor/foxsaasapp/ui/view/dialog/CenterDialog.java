/*
 * Builds a centred, alert-style dialog whose visible title, message and buttons follow what the
 * caller configured. The constructor keeps the context and default display, and build() inflates
 * the layout, captures the child views and wraps them in a non-cancelable Dialog. build() must run
 * before any setter or show(), because those use the views it assigns. The setters write text and
 * listeners at once and raise the has* flags. show() reads those flags to pick which views become
 * visible, then sizes the window.
 */
package com.calvilor.foxsaasapp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.client.core.ui.view.dialog.DismissClickListener;
import app.client.core.ui.view.dialog.NegativeClickListener;
import app.client.core.ui.view.dialog.PositiveClickListener;

import com.calvilor.foxsaasapp.R;

/**
 * 居中(Alert风格)对话框
 */
public class CenterDialog {
    public TextView mTitle;
    public TextView mMsg;
    public Button mNegative;
    public View mVerticalLine;
    public Button mPositive;
    public boolean hasTitle    = false;
    public boolean hasMessage  = false;
    public boolean hasPositiveButton   = false;
    public boolean hasNegativeButton   = false;
    public Display display;
    public Dialog dialog;
    public Context context;

    public CenterDialog(Context c) {
        context = c;
        WindowManager windowManager = (WindowManager)c.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CenterDialog build() {
        View root = LayoutInflater.from(context).inflate(R.layout.center_dialog, null);
        RelativeLayout rootLayout = (RelativeLayout) root.findViewById(R.id.center_dialog_root);
        mPositive = (Button) root.findViewById(R.id.center_dialog_positive);
        mVerticalLine = root.findViewById(R.id.center_dialog_vertical_line);
        mNegative = (Button) root.findViewById(R.id.center_dialog_negative);
        mMsg = (TextView) root.findViewById(R.id.center_dialog_msg);
        mTitle = (TextView) root.findViewById(R.id.center_dialog_title);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(root);
        // Back presses and outside touches will not close the dialog, so a visible button is the
        // only way out.
        dialog.setCancelable(false);
        return this;
    }

    public CenterDialog setPositiveButton(@StringRes int id, View.OnClickListener listener) {
        hasPositiveButton = true;
        // An empty resolved string falls back to the built-in label; otherwise the resource text
        // is used as-is.
        if ("".equals(context.getString(id))) {
            mPositive.setText("确定");
        } else {
            mPositive.setText(context.getString(id));
        }
        // The wrapper gets both this dialog and the caller's listener.
        mPositive.setOnClickListener(new PositiveClickListener(this, listener));
        return this;
    }

    public void show() {
        /*
            有类型的标题
            有消息的内容为正常样式
         */
        if (!hasTitle && !hasMessage) {
            mTitle.setText("提示");
            mTitle.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            mTitle.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            mMsg.setVisibility(View.VISIBLE);
        }
        /*
            样式类型分类及操作
            1. 有确定按钮，无取消按钮
            2. 有确定按钮，有取消按钮
            3. 无确定按钮，有取消按钮
            4. 无确定按钮，无取消按钮，此时采用默认的样式（与1样式相同）
         */
        if (!hasPositiveButton && !hasNegativeButton) {
            mPositive.setText("确定");
            mPositive.setVisibility(View.VISIBLE);
            mPositive.setOnClickListener(new DismissClickListener(this));
        }

        // With both buttons, the vertical divider is shown between them.
        if (hasPositiveButton && hasNegativeButton) {
            mPositive.setVisibility(View.VISIBLE);
            mNegative.setVisibility(View.VISIBLE);
            mVerticalLine.setVisibility(View.VISIBLE);
        }
        if (hasPositiveButton && !hasNegativeButton) {
            mPositive.setVisibility(View.VISIBLE);
        }
        if (!hasPositiveButton && hasNegativeButton) {
            mNegative.setVisibility(View.VISIBLE);
        }

        // The window exists once the dialog is shown, and the width is written after that. For a
        // 1080-pixel-wide display, the dialog is (int)(1080 × 0.7) = 756 pixels wide.
        dialog.show();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.7); //设置宽度
        dialog.getWindow().setAttributes(lp);
    }

    public CenterDialog setMessage(String msg) {
        // show() reads this flag to make the message view visible.
        hasMessage = true;
        mMsg.setText(msg);
        return this;
    }

    public CenterDialog setNegativeButton(@StringRes int id, View.OnClickListener listener) {
        // As with the positive button, an empty resolved string falls back to the built-in label.
        hasNegativeButton = true;
        if ("".equals(context.getString(id))) {
            mNegative.setText("取消");
        } else {
            mNegative.setText(context.getString(id));
        }
        mNegative.setOnClickListener(new NegativeClickListener(this, listener));
        return this;
    }
}
