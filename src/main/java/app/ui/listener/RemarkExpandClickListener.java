/*
 * Toggles the remark list in the customer detail header between two heights, chosen by
 * holder.spreadEnabled, and swaps the expand icon to match.
 */
package app.ui.listener;

import app.util.AppUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity$HeaderHolder_ViewBinding;

public class RemarkExpandClickListener extends DebouncingOnClickListener {
    public final CustomerDetailActivity.HeaderHolder holder;

    public RemarkExpandClickListener(CustomerDetailActivity$HeaderHolder_ViewBinding binding, CustomerDetailActivity.HeaderHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void doClick(View focusView) {
        // With no laid-out rows the tap is ignored and spreadEnabled keeps its value, so the next
        // tap tries the same branch again.
        if (holder.layoutManager.getChildCount() != 0) {
            if (holder.spreadEnabled) {
                holder.mRemark_more_btn.setImageResource(R.drawable.ic_contacts_retract);
                // Loading more is turned on only when there are more than two remarks, e.g. three
                // remarks enable it and two do not.
                holder.mRv_remark_list.setLoadingMoreEnabled(holder.activity.mData.getRemarks().size() > 2);
                // Height of the first three remark items
                int height = 0;
                for (int i = 0; i < 3; i++) {
                    View child = holder.layoutManager.getChildAt(i);
                    if (child != null) {
                        // getChildAt returns null past the last laid-out child, so with only two
                        // rows of 80 px and 60 px the height is 140 px.
                        height = child.getMeasuredHeight() + height;
                    }
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height);
                holder.mRv_remark_list.setLayoutParams(params);
                holder.mRv_remark_list.setNestedScrollingEnabled(true);
            } else {
                holder.mRemark_more_btn.setImageResource(R.drawable.ic_contacts_spread);
                // This branch ignores row sizes and uses a fixed 150 dp converted to pixels, turns
                // nested scrolling off and returns to the first row.
                int height = AppUtils.dp2px(150.0F);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, height);
                holder.mRv_remark_list.setLayoutParams(params);
                holder.mRv_remark_list.setNestedScrollingEnabled(false);
                holder.mRv_remark_list.scrollToPosition(0);
            }
            // Flipped only after a branch ran, so each handled tap alternates between the two
            // layouts.
            holder.spreadEnabled = !holder.spreadEnabled;
        }
    }
}
