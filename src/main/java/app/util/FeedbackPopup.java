/*
 * Shows feedback options as a two-column grid inside a FilterPopupWindow and lets the user toggle
 * several before committing. Selection is kept in two places that must stay in step: each bean's
 * select flag drives how the adapter draws it, and selectedBeans holds the chosen beans handed to
 * OnCommitListener. A tap on an item reaches this class twice: onItemClick stores the position,
 * and onClick toggles the bean at the position last stored. The first option starts selected, and
 * each later show resets the selection to that state.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;
import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.utils.RecycleViewItemSpacing;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog2.FilterPopupWindow;

public class FeedbackPopup implements View.OnClickListener, RecyclerItemClickListener.OnItemClickListener {

    public View contentView;
    public final RecyclerView recyclerView;
    /**
     * Position last reported by onItemClick. The feedback_item branch of onClick toggles the bean
     * at this index.
     */
    public int selectedPosition;
    /**
     * Created by the first show call and null until then. Commit handling dismisses it, so commit
     * relies on show having run.
     */
    public FilterPopupWindow popupWindow;
    public List<FeedBackBean.FeedbackListBean> feedbackList;
    /**
     * The listener receives this same list object, and it is cleared right after the callback
     * returns, so a listener that keeps the beans should copy them.
     */
    public List<FeedBackBean.FeedbackListBean> selectedBeans = new ArrayList<>();
    public OnCommitListener commitListener;
    public Activity activity;
    /**
     * Stays null when the constructor got a null or empty list. In that case show skips its
     * selection reset.
     */
    public FeedbackAdapter adapter ;
    public final Button commitButton;

    public FeedbackPopup(Activity activity, List<FeedBackBean.FeedbackListBean> feedbackList) {
        this.activity = activity;
        this.feedbackList = feedbackList;
        contentView = LayoutInflater.from(activity).inflate(R.layout.commend_item_popup, null);
        TextView textView = contentView.findViewById(R.id.commend_item_popup_title);
        recyclerView = contentView.findViewById(R.id.commend_item_popup_recyclerView);
        commitButton = contentView.findViewById(R.id.commend_item_popup_commit);
        commitButton.setOnClickListener(this);
        // With no options the inflated views stay in place but get no adapter, layout manager or
        // item listeners. The commit button keeps its layout-defined state.
        if (feedbackList == null || feedbackList.size() == 0) {
            return;
        }
        // Starts with the first option marked, listed in selectedBeans, and the commit button
        // enabled.
        FeedBackBean.FeedbackListBean feedbackListBean = feedbackList.get(0);
        feedbackListBean.setSelect(true);
        selectedBeans.add(feedbackListBean);
        commitButton.setEnabled(true);
        adapter = new FeedbackAdapter();
        recyclerView.setAdapter(adapter);
        // Item touches only record the position through onItemClick. The toggle happens in onClick
        // when the item's TextView reports its click.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        // Two spans per row, and FeedbackSpanSizeLookup gives each item one span, so each row
        // holds two options.
        gridLayoutManager.setSpanSizeLookup(new FeedbackSpanSizeLookup(this));
        recyclerView.addItemDecoration(new RecycleViewItemSpacing(10,14,2));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Static accessor used by the adapter and FeedbackSpanSizeLookup. It returns a raw List, so
     * callers cast each element to FeedbackListBean.
     */
    public static List getFeedbackList(FeedbackPopup popup) {
        return popup.feedbackList;
    }

    public static Activity getActivity(FeedbackPopup popup) {
        return popup.activity;
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        // One handler serves the commit button and every item TextView. The adapter binds each
        // TextView with this popup as its click listener, and its id is feedback_item.
        switch (v.getId()) {
            case R.id.commend_item_popup_commit:
                if (commitListener != null) {
                    commitListener.onFeedback(selectedBeans);
                }
                // Clears the selection and every bean's flag after commit so the drawn grid
                // matches. The next show then reselects the first option.
                selectedBeans.clear();
                for (int i = 0; i < feedbackList.size(); i++) {
                    feedbackList.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                break;
            case R.id.feedback_item:
                // Toggles the bean: one already chosen is unmarked and removed, otherwise it is
                // marked and added. List contains and remove compare with the bean's equals.
                FeedBackBean.FeedbackListBean feedbackListBean = feedbackList.get(selectedPosition);
                if (selectedBeans.contains(feedbackListBean)) {
                    feedbackListBean.setSelect(false);
                    selectedBeans.remove(feedbackListBean);
                } else {
                    feedbackListBean.setSelect(true);
                    selectedBeans.add(feedbackListBean);
                }
                adapter.notifyItemChanged(selectedPosition);
                // The commit button is enabled only while at least one option is chosen. For
                // example, deselecting the sole chosen bean disables it.
                if (selectedBeans.size() < 1) {
                    commitButton.setEnabled(false);
                } else {
                    commitButton.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Draws each option from the popup's feedbackList, with highlight colors when the bean's
     * select flag is set and gray colors otherwise.
     */
    class FeedbackAdapter extends RecyclerView.Adapter {

        public FeedbackAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FeedbackViewHolder(LayoutInflater.from(getActivity(FeedbackPopup.this)).inflate(R.layout.feedback_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
            FeedBackBean.FeedbackListBean feedbackListBean = (FeedBackBean.FeedbackListBean) getFeedbackList(FeedbackPopup.this).get(position);
            feedbackViewHolder.titleView.setText(feedbackListBean.getName());
            if (feedbackListBean.isSelect()) {
                feedbackViewHolder.titleView.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorPrimary));
                feedbackViewHolder.titleView.setBackgroundDrawable(ContextCompat.getDrawable(MyApplication.mContext, R.drawable.rectangle_text_bg_orange));
            } else {
                feedbackViewHolder.titleView.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.rectangle_text_font_black));
                feedbackViewHolder.titleView.setBackgroundDrawable(ContextCompat.getDrawable(MyApplication.mContext, R.drawable.rectangle_text_bg_gray));
            }
            // Each bound item sends its clicks back to the popup, where the item branch reads the
            // position that onItemClick stored.
            feedbackViewHolder.titleView.setOnClickListener(FeedbackPopup.this);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            if (getFeedbackList(FeedbackPopup.this) != null) {
                return getFeedbackList(FeedbackPopup.this).size();
            }
            return 0;
        }

        class FeedbackViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            FeedbackViewHolder(View inflate) {
                super(inflate);
                titleView = inflate.findViewById(R.id.feedback_item);
            }
        }
    }

    public void setOnCommitListener(OnCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
    }

    /**
     * The first call builds the window at that width and attaches the content under anchor. Later
     * calls, when an adapter exists, reset the selection to only the first option before showing.
     * Returns the inflated content view.
     */
    public View show(View anchor) {
        if (popupWindow == null) {
            // screen width minus 20dp
            popupWindow = new FilterPopupWindow(activity,
                    AppUtils.getScreenWidth(activity) - (int) (20.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContent(contentView, anchor);
        } else if (adapter != null) {
            selectedBeans.clear();
            selectedBeans.add(feedbackList.get(0));
            commitButton.setEnabled(true);
            // Rewrites every flag so only index 0 is set, dropping any uncommitted choices left
            // from the last showing.
            for (int i = 0; i < feedbackList.size(); i++) {
                boolean select = false;
                if (i == 0) {
                    select = true;
                }
                feedbackList.get(i).setSelect(select);
            }
            adapter.notifyDataSetChanged();
        }
        popupWindow.show();
        return contentView;
    }

    /**
     * Called with the chosen beans on commit. If no listener is set the callback is skipped, but
     * the reset and dismiss still run.
     */
    public interface OnCommitListener {
        void onFeedback(List<FeedBackBean.FeedbackListBean> selectedBeans);
    }
}
