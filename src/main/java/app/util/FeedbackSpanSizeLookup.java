/*
 * Gives the popup's two-column GridLayoutManager a span size for each option. It reads the
 * option's name, but it returns 1 for every position, so each option fills exactly one column.
 */
package app.util;

import android.support.v7.widget.GridLayoutManager;

import com.calvilor.foxsaasapp.model.FeedBackBean;

public class FeedbackSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    public final FeedbackPopup feedbackPopup;

    public FeedbackSpanSizeLookup(FeedbackPopup feedbackPopup) {
        this.feedbackPopup = feedbackPopup;
    }

    @Override
    public int getSpanSize(int position) {

        FeedBackBean.FeedbackListBean feedbackListBean =
                (FeedBackBean.FeedbackListBean) FeedbackPopup.getFeedbackList(feedbackPopup).get(position);
        String name = feedbackListBean.getName();
        name.length();
        return 1;
    }
}
