/*
 * Shows a loading placeholder inside any ViewGroup by inserting an inflated view, tagged
 * LoadingView, at index 0 and hiding every other child. Removal takes that child out and makes
 * every remaining child visible. Both methods recognize the placeholder only by the tag on the
 * first child, so calling showLoading twice still leaves one placeholder.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calvilor.foxsaasapp.app.MyApplication;

import app.ui.dialog2.CustomerDetailCallback;

public class LoadingViewHelper {
    /**
     * One instance shared by every insertion. It fills the parent in both directions.
     */
    public static RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

    public static void removeLoading(ViewGroup parent) {
        if (parent.getChildCount() < 1) {
            return;
        }
        View childAt = parent.getChildAt(0);
        Object tag = childAt.getTag();
        if (tag != null && TextUtils.equals("LoadingView", tag.toString())) {
            parent.removeViewAt(0);
            // Sets every remaining child to VISIBLE, including children that were already hidden
            // before showLoading ran.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View temp = parent.getChildAt(i);
                temp.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showLoading(final ViewGroup parent) {
        // Inflated on each call, even when a placeholder is already present, in which case the new
        // view is never added.
        View loadingView = View.inflate(MyApplication.mContext, CustomerDetailCallback.loadingLayoutId, null);
        loadingView.setTag("LoadingView");
        if (parent.getChildCount() > 0) {
            if (parent.getChildAt(0).getTag() != null) {
                if (!TextUtils.equals(parent.getChildAt(0).getTag().toString(), "LoadingView")) {
                    parent.addView(loadingView, 0, layoutParams);
                }
            } else {
                parent.addView(loadingView, 0, layoutParams);
            }
        } else if (parent.getChildCount() == 0) {
            parent.addView(loadingView, 0, layoutParams);
        }
        // Hides every child after index 0. After the insert above, index 0 is the placeholder and
        // the original content follows it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (i > 0) {
                View childAt = parent.getChildAt(i);
                childAt.setVisibility(View.GONE);
            }
        }
    }
}
