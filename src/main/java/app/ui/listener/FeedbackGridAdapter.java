/*
 * Binds each feedback tag in the contacts-score grid to a text cell with a rounded, outlined
 * background and highlights selected tags. It also attaches a click listener to each cell; the
 * owner observer is held on the adapter, and the adapter is passed to each cell's
 * TagSelectClickListener.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;
import app.util.SelectorDrawableBuilder;
import app.util.AppUtils;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FeedbackListBean;

import java.util.List;

public class FeedbackGridAdapter extends BaseListAdapter {
    public final ContactsScoreObserver owner;

    public FeedbackGridAdapter(ContactsScoreObserver contactsScoreObserver, Context appActivity, List dataList, int NormalTipLayoutId) {
        super(appActivity, dataList, NormalTipLayoutId);
        this.owner = contactsScoreObserver;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, Object item, int position) {
        FeedbackListBean feedbackListBean = (FeedbackListBean) item;
        TextView nameView = (TextView) viewHolder.findView(R.id.tv_name);
        nameView.setText(feedbackListBean.name);
        SelectorDrawableBuilder builder = new SelectorDrawableBuilder(null);
        // The corner radius is converted from 3 dp to pixels, while the stroke width is set as 1
        // without conversion.
        builder.cornerRadius = AppUtils.dp2px(3);
        builder.strokeWidth = 1;
        // A grey stroke and dark text are set first as defaults and then overridden in orange for
        // a selected tag, so a reused cell never keeps an earlier highlight.
        builder.setStrokeColor(Color.parseColor("#DDDDDD"));
        nameView.setTextColor(Color.parseColor("#333333"));
        if (feedbackListBean.isSelected) {
            builder.setStrokeColor(Color.parseColor("#F66A12"));
            nameView.setTextColor(Color.parseColor("#F66A12"));
        }
        // The drawable is built only after the stroke colour is final, so a selected cell gets the
        // orange outline.
        nameView.setBackgroundDrawable(builder.build());
        // A new listener is made on every bind, so it refers to the bean now shown in this cell
        // rather than the one shown before the cell was reused.
        nameView.setOnClickListener(new TagSelectClickListener(this, feedbackListBean));
    }
}
