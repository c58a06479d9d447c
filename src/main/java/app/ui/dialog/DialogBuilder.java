/*
 * Collects dialog settings in a Params object, and create turns them into a configured
 * CustomDialog. The content is wrapped in a ViewFinder, given a rounded coloured background and
 * sized against the screen width. It is then filled with the stored texts and click listeners. The
 * builder makes one dialog when it is constructed, so every create call reconfigures and returns
 * that same instance.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.ui.popup.ViewFinder;

import com.calvilor.foxsaasapp.R;

public class DialogBuilder {
    public CustomDialog dialog;
    public Params params;

    public DialogBuilder(Context context) {
        dialog = new CustomDialog(context, R.style.Theme_Dialog);
        params = new Params(context);
    }

    /**
     * Clears layoutRes so that an earlier layout id no longer applies; create would prefer the
     * view anyway, because it checks the view second.
     */
    public DialogBuilder setView(View view) {
        params.view = view;
        params.layoutRes = 0;
        return this;
    }

    /**
     * Uses the full screen width instead of the default 85 percent.
     */
    public DialogBuilder setFullWidth() {
        params.widthPercent = 1.0f;
        return this;
    }


    public CustomDialog create() {
        CustomDialog dialog = this.dialog;
        Params p = this.params;
        dialog.holder = null;

        if (p.layoutRes != 0) {
            dialog.holder = new ViewFinder(dialog.getContext(), p.layoutRes);
        }

        // When both a layout id and a view are set, the view wins because it is assigned last.
        if (p.view != null) {
            dialog.holder = new ViewFinder(p.view);
        }

        if (dialog.holder == null) {
            throw new IllegalArgumentException("请调用setContentView方法设置布局");
        }

        final GradientDrawable gd = new GradientDrawable();
        if (p.radius > 0) {
            // The radius is in dp and is converted to pixels for the current density; all eight
            // x/y corner values get the same radius, and a radius of 0 leaves square corners.
            final int radiusPixed = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, p.radius, dialog.getContext().getResources().getDisplayMetrics());
            gd.setCornerRadii(new float[]{radiusPixed, radiusPixed, radiusPixed, radiusPixed, radiusPixed, radiusPixed, radiusPixed, radiusPixed});
        }
        gd.setColor(p.backgroundColor);

        final View rootView = dialog.holder.rootView;
        dialog.setContentView(rootView);
        rootView.setBackgroundDrawable(gd);

        dialog.setCancelable(p.cancelable);

        if (p.cancelListener != null) {
            dialog.setOnCancelListener(p.cancelListener);
        }

        if (p.dismissListener != null) {
            dialog.setOnDismissListener(p.dismissListener);
        }

        if (p.keyListener != null) {
            dialog.setOnKeyListener(p.keyListener);
        }

        final Window window = dialog.getWindow();
        window.setGravity(p.gravity);

        if (p.animations != 0) {
            window.setWindowAnimations(p.animations);
        }
        final WindowManager.LayoutParams windowParams = window.getAttributes();
        // The width is the screen pixels times the percentage, e.g. 1080 × 0.85 = 918 px. A
        // WRAP_CONTENT width must be restored afterwards: -2 × 0.85 would truncate to -1, which is
        // MATCH_PARENT.
        windowParams.width = (int) (p.width * p.widthPercent);
        if (ViewGroup.LayoutParams.WRAP_CONTENT == p.width) {
            windowParams.width = -2;
        }
        windowParams.height = p.height;
        window.setAttributes(windowParams);
        // When dimAmount is false, the darkening behind the dialog is removed by setting the dim
        // to 0.
        if (!p.dimAmount) {        //去背景遮盖
            window.setDimAmount(0.0f);
        }

        // Texts and listeners are applied by view id after the content is set; ids that are not in
        // the layout are skipped by ViewFinder.
        for (int i = 0, j = p.texts.size(); i < j; i++) {
            dialog.holder.setText(p.texts.keyAt(i), p.texts.valueAt(i));
        }

        for (int i = 0, j = p.clickListeners.size(); i < j; i++) {
            dialog.holder.setClickListener(p.clickListeners.keyAt(i), p.clickListeners.valueAt(i));
        }

        return this.dialog;
    }

    /**
     * Mutable settings read by create. The defaults give a centred, cancelable, white dialog with
     * 5 dp corners at 85 percent of the screen width.
     */
    public static class Params {

        public View view;
        public int layoutRes;

        public boolean cancelable = true;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnKeyListener keyListener;

        public SparseArray<CharSequence> texts = new SparseArray<>();
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

        public int width;        //宽、高
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public int gravity = Gravity.CENTER;        //对齐方式
        public int animations;    //出现或隐藏的过渡动画

        public float widthPercent = 0.85f;        //窗口宽度的百分比
        public int radius = 5;        //圆角矩形 0=直角
        public int backgroundColor = Color.parseColor("#ffffffff");        //背景色
        public boolean dimAmount = true;        //背景遮盖

        /**
         * Width starts as the screen width in pixels, which is the base that widthPercent scales.
         */
        public Params(Context context) {
            this.width = context.getResources().getDisplayMetrics().widthPixels;
        }

    }
}
