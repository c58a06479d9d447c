/*
 * Shows a menu panel anchored to the bottom centre of the host activity's window. While it is
 * showing, the activity's window alpha is dimmed to 0.7, and dismiss() restores it to 1. The
 * one-argument constructor configures the window completely, and its login and feedback views
 * forward clicks to an OnMenuClickListener. The layout-id constructor only inflates the layout, so
 * reset() must apply the content view, size, focus and animation before show(). Chainable helpers
 * reach into contentView to hide views or attach plain click listeners.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calvilor.foxsaasapp.R;

public class BottomMenuPopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public View contentView;
    public OnMenuClickListener listener;

    public BottomMenuPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        // The layout is inflated with no parent, so its root layout params are dropped and the
        // popup's own width and height decide the size.
        contentView = LayoutInflater.from(activity).inflate(R.layout.industries_bottom_menu, null);
        contentView.findViewById(R.id.bottom_menu_login).setOnClickListener(this);
        contentView.findViewById(R.id.bottom_menu_feedback).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.BottomDialogAnimation);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
    }

    /**
     * Unlike the other constructor, this one registers no click targets and sets no content view,
     * size or background until reset() runs.
     */
    public BottomMenuPopup(Activity activity, @LayoutRes int layoutId) {
        this.activity = activity;
        contentView = View.inflate(this.activity, layoutId, null);
    }

    /**
     * This applies the same window setup as the one-argument constructor but with a different
     * background colour, and returns this so a call to show() can follow.
     */
    public BottomMenuPopup reset() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.BottomDialogAnimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        return this;
    }

    public BottomMenuPopup show() {
        // The decor view is used only as a token for the window; the gravity with zero offsets
        // places the panel at the bottom, centred.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return this;
    }

    @Override
    public void dismiss() {
        // The window closes first and then the activity is undimmed, so every dismissal path
        // restores alpha to 1.
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // show() routes through this override, so any caller of showAtLocation also dims the host
        // window.
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // This is reached only from the two views wired in the one-argument constructor; the click
        // is dropped when no listener has been set.
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setOnClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * The return type is inferred at the call site, so a wrong target type fails with a
     * ClassCastException there.
     */
    public <T extends View> T findView(@IdRes int id) {
        return contentView.findViewById(id);
    }

    /**
     * @param visible true(VISIBLE) or false(GONE)
     */
    public BottomMenuPopup setVisible(@IdRes int id, boolean visible) {
        // The id must exist inside contentView, because the lookup result is used without a check.
        contentView.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Only children of the root that are themselves ViewGroups are descended into. For example, a
     * root holding a TextView and a nested layout with two buttons binds just the two buttons.
     */
    public BottomMenuPopup bindClickListeners(View.OnClickListener onMenuClickListeners) {
        if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    bindClickRecursive(childAt, onMenuClickListeners);
                }
            }
        }
        return this;
    }

    /**
     * Leaf views at any depth receive the listener; container views themselves never do.
     */
    public final void bindClickRecursive(View view, View.OnClickListener onMenuClickListeners) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    bindClickRecursive(childAt, onMenuClickListeners);
                } else {
                    childAt.setOnClickListener(onMenuClickListeners);
                }
            }
        }

    }

    /**
     * This sets a plain View.OnClickListener on one view, so that view's clicks bypass
     * OnMenuClickListener.
     */
    public BottomMenuPopup setOnClickListener2(@IdRes int id, View.OnClickListener onClickListener) {
        contentView.findViewById(id).setOnClickListener(onClickListener);
        return this;
    }

    public interface OnMenuClickListener {
        void onClick(View v);
    }
}
