/*
 * Builds a bottom sheet in code from three full-width text rows and sends each tap to a branch by
 * which row was hit. The saving step is left entirely to the listener. Leaving without saving
 * closes the sheet and then tells the listener. The last row only closes the sheet.
 * setOnSaveDraftListener both stores the listener and shows the sheet, so it must be called after
 * construction.
 */
package app.main.client.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet shown when a report being written is closed: save it as a draft, leave without
 * saving, or go back to editing. It shows once its listener is set.
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    public OnCloseActionSheetListener listener;
    public TextView saveDraftView;
    public TextView closeView;
    public TextView cancelView;

    public ActionSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Rows are added from top to bottom in the order they appear: save draft, don't save,
        // cancel.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        saveDraftView = addItem(root, "保存草稿");
        closeView = addItem(root, "不保存");
        cancelView = addItem(root, "取消");
        setContentView(root);
        // getWindow can return null. The sheet is moved to the bottom and stretched to full width
        // only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A tap outside the sheet cancels it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    public final TextView addItem(LinearLayout root, String text) {
        TextView item = new TextView(getContext());
        // 50 dp converted to pixels for this screen, for example 150 px at a density of 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics());
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setText(text);
        item.setOnClickListener(this);
        root.addView(item);
        return item;
    }

    public ActionSheetDialog setOnSaveDraftListener(OnCloseActionSheetListener listener) {
        this.listener = listener;
        show();
        return this;
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by identity against the stored views. Any other view, including the
        // cancel row, falls through to the last branch.
        if (v == saveDraftView) {
            // The listener dismisses the sheet once the draft request is sent.
            if (listener != null) {
                listener.onSaveDraftClicked(this);
            }
        } else if (v == closeView) {
            // The sheet is dismissed before the listener runs, so it is already closing when the
            // listener acts.
            dismiss();
            if (listener != null) {
                listener.closeActionSheet();
            }
        } else {
            dismiss();
        }
    }

    public interface OnCloseActionSheetListener {
        void closeActionSheet();

        void onSaveDraftClicked(ActionSheetDialog actionSheetDialog);
    }
}
