/*
 * PopupWindow configured from a PopupParams. setupFromParams inflates or wraps the content in a
 * ViewFinder, measures it, and applies size, touch, animation, texts and listeners. It can also
 * dim the host activity by lowering that activity's window alpha, and dismiss restores the alpha.
 * setupFromParams must run before findView, setClickListener or the size getters, since all of
 * them use holder.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class ConfigurablePopup extends PopupWindow {

    public final Context context;
    public ViewFinder holder = null;

    public ConfigurablePopup(Context context) {
        super(context);
        this.context = context;
    }

    public void setupFromParams(PopupParams params) {
        // Resetting holder makes a call with neither a layout nor a view fail instead of reusing
        // the previous content; a contentView takes precedence over layoutRes.
        holder = null;
        if (params.layoutRes != 0) {
            holder = new ViewFinder(context, params.layoutRes);
        }
        if (params.contentView != null) {
            holder = new ViewFinder(params.contentView);
        }
        if (holder == null) {
            throw new IllegalArgumentException("请调用setContentView方法设置布局");
        }
        View view = holder.rootView;
        // Measuring with UNSPECIFIED specs gives the content's natural size, which getContentWidth
        // and getContentHeight report before the popup is shown.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setContentView(view);
        // Zero or negative sizes fall back to WRAP_CONTENT, so MATCH_PARENT (-1) can be requested
        // only through fullWidth.
        if (params.width > 0) {
            setWidth(params.width);
        } else {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params.height > 0) {
            setHeight(params.height);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params.fullWidth) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(params.outsideTouchable);
        // Focus follows outsideTouchable, so one flag controls both tap-outside dismissal and
        // whether the popup takes key input.
        setFocusable(params.outsideTouchable);

        if (params.animationStyle != 0) {
            setAnimationStyle(params.animationStyle);
        }

        for (int i = 0, j = params.texts.size(); i < j; i++) {
            holder.setText(params.texts.keyAt(i), params.texts.valueAt(i));
        }
        for (int i = 0, j = params.clickListeners.size(); i < j; i++) {
            holder.setClickListener(params.clickListeners.keyAt(i), params.clickListeners.valueAt(i));
        }
        if (params.focusable) {
            // widthScale is used as the activity window alpha. With the default 0.7 the screen
            // behind the popup is drawn at 70 percent opacity; values outside (0, 1] leave the
            // alpha unchanged.
            if (0 < params.widthScale && params.widthScale <= 1) {
                setBackgroundAlpha(params.widthScale);
            }
        }
    }

    /**
     * This has an effect only when the popup was created with an Activity context, since other
     * contexts give no window to change.
     */
    public final void setBackgroundAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public int getContentWidth() {
        return holder.rootView.getMeasuredWidth();
    }

    public int getContentHeight() {
        return holder.rootView.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        // Full opacity is restored before closing so the host activity is not left dimmed.
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        holder.rootView.setOnClickListener(listener);
    }

    public void setClickListener(@IdRes int id, View.OnClickListener listener) {
        View view = holder.findView(id);
        if (view != null && listener != null) {
            view.setOnClickListener(listener);
        }
    }

    public <T extends View> T findView(@IdRes int id) {
        return holder.findView(id);
    }

}
