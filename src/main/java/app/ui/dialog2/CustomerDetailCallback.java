/*
 * Gives a screen a four-state overlay: loading, content, empty or error. The target view is moved
 * into a StatusLayout frame that also holds the state views, and one call to show makes a single
 * child visible. The loading, empty and error views are created on first use and then kept. The
 * ViewDelegate supplies the empty layout id and receives each new empty or error view once.
 */
package app.ui.dialog2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.dialog2.delegate.ViewDelegate;

import com.calvilor.foxsaasapp.R;

/**
 * The load state of a screen's content: loading, content, empty or error. It wraps the target
 * view in a {@link StatusLayout}; layoutHelper, stateLayout, statusView, statusHelper and view are
 * that one layout.
 */
public class CustomerDetailCallback {

    /**
     * Static, so every instance shares it; changing it affects only loading views inflated
     * afterwards.
     */
    public static int loadingLayoutId = R.layout.view_state_loading;

    /**
     * All five fields point at one frame, so a call through any of them changes the same screen.
     */
    public StatusLayout layoutHelper;
    public StatusLayout stateLayout;
    public StatusLayout statusView;
    public StatusLayout statusHelper;
    public StatusLayout view;

    /**
     * target must be a View; any other object fails the cast with ClassCastException.
     */
    public CustomerDetailCallback(Object target, ViewDelegate delegate) {
        StatusLayout layout = new StatusLayout((View) target, delegate);
        layoutHelper = layout;
        stateLayout = layout;
        statusView = layout;
        statusHelper = layout;
        view = layout;
    }

    /**
     * Takes the target's place in its parent and shows one state over it at a time.
     */
    public static class StatusLayout extends FrameLayout {
        public final View contentView;
        public final ViewDelegate delegate;
        public View loadingView;
        public View emptyView;
        public View errorView;

        public StatusLayout(View target, ViewDelegate delegate) {
            super(target.getContext());
            this.contentView = target;
            this.delegate = delegate;
            // The frame takes the target's place only when the target already has a parent; a
            // detached target is only wrapped.
            ViewGroup parent = (ViewGroup) target.getParent();
            if (parent != null) {
                // Keeping the index and params puts the frame exactly where the target was; a
                // target at index 2 leaves the frame at index 2 with the same params.
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                // The target must leave its old parent before the addView below, because a View
                // that still has a parent cannot be added to another.
                parent.removeView(target);
                parent.addView(this, index, params);
            }
            // Content is the first child and fills the frame; state views added later stack above
            // it.
            addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public void showLoading() {
            // Inflated only on the first call and reused after that.
            if (loadingView == null) {
                loadingView = View.inflate(getContext(), loadingLayoutId, null);
                addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            show(loadingView);
        }

        public void showContent() {
            show(contentView);
        }

        /**
         * The screen's empty layout; a screen without one shows its content.
         */
        public void showEmpty() {
            // An id of 0 means the screen has no empty layout.
            int emptyLayout = delegate.getEmptyLayout();
            if (emptyLayout == 0) {
                showContent();
                return;
            }
            if (emptyView == null) {
                emptyView = View.inflate(getContext(), emptyLayout, null);
                addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // The delegate gets the new view once, right after it is created, so its handling
                // is not attached twice.
                delegate.onEmptyViewClick(emptyView);
            }
            show(emptyView);
        }

        /**
         * A message the screen makes retry on a tap.
         */
        public void showError() {
            if (errorView == null) {
                // The error state is a centered TextView holding net_error, built in code rather
                // than inflated.
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(R.string.net_error);
                errorView = textView;
                addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                delegate.onViewClick(errorView);
            }
            show(errorView);
        }

        /**
         * Walks every child, so views added by other code are hidden too; passing a view that is
         * not in this frame hides all children.
         */
        public void show(View shown) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // With content, loading and error present, show(errorView) makes the error visible
                // and sets content and loading to GONE.
                child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
