/*
 * Lists a customer's remarks in the order of the given list and groups them under day headers. A
 * row shows its header only when its updateTime, formatted as yyyy-MM-dd, differs from the
 * previous row's, and the first row always shows one. A header reads as the "today" label for the
 * current day and as a day and month otherwise. onItemClick opens a RemarkOptionsPopup for the
 * tapped remark and gives it a RemarkDeleteCallback built on this adapter.
 */
package com.calvilor.foxsaasapp.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtils;
import app.crm.listener.RemarkDeleteCallback;
import app.ui.popup2.RemarkOptionsPopup;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.RemarkViewHolder> {

    /**
     * The reference is final, but the caller still owns the list and may change its contents.
     */
    public final List<CustomerRemarkBean> mRemarksList;
    public final CustomerDetailActivity mActivity;

    /**
     * A day-level pattern used both to compare neighboring rows and to detect today;
     * SimpleDateFormat is not thread-safe, so this shared instance should be used only from the UI
     * thread.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public RemarkAdapter(List<CustomerRemarkBean> remarksList, CustomerDetailActivity activity) {
        mRemarksList = remarksList;
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mRemarksList != null && mRemarksList.size() > 0 ? mRemarksList.size() : 0;
    }

    public void onItemClick(View view, int position) {
        CustomerRemarkBean bean = null;
        // Any lookup failure, such as a null list or an out-of-range position, returns without
        // showing the popup.
        try {
            bean = mRemarksList.get(position);
        } catch (Exception e) {
            return;
        }
        RemarkOptionsPopup optionsPopup = new RemarkOptionsPopup(view, mActivity, bean);
        optionsPopup.setOnDeleteListener(new RemarkDeleteCallback(this));
        optionsPopup.showPopup();
    }

    public void onItemLongClick(View view, int position) {

    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(RemarkViewHolder holder, int position) {
        CustomerRemarkBean bean = mRemarksList.get(position);
        if (bean==null) {
            return;
        }
        // Two remarks updated on the same day format to the same string, so the second row hides
        // its header and sits under the first row's date.
        if (position > 0) {
            CustomerRemarkBean beanPre = mRemarksList.get(position - 1);
            Date datePre = new Date(beanPre.getUpdateTime());
            Date dateCur = new Date(bean.getUpdateTime());
            String timePre = mDateFormat.format(datePre);
            String timeCur = mDateFormat.format(dateCur);
            if (!TextUtils.equals(timePre, timeCur)) {
                RemarkViewHolder.getDateLayout(holder).setVisibility(View.VISIBLE);
            } else {
                RemarkViewHolder.getDateLayout(holder).setVisibility(View.GONE);
            }
        } else {
            // 第一条总是显示日期，防止复用的视图仍被隐藏
            RemarkViewHolder.getDateLayout(holder).setVisibility(View.VISIBLE);
        }
        // Header text is filled in only when the header is visible.
        if (RemarkViewHolder.getDateLayout(holder).getVisibility() == View.VISIBLE) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(bean.getUpdateTime());
            Date date = new Date(bean.getUpdateTime());
            String time = mDateFormat.format(date);
            String TodayDate = mDateFormat.format(new Date());
            // For today's date the label goes into the month view and the day view is hidden.
            if (TextUtils.equals(TodayDate, time)) {
                RemarkViewHolder.getMonthText(holder).setText(MyApplication.mContext.getString(R.string.contact_today));
                RemarkViewHolder.getDayText(holder).setVisibility(View.GONE);
            } else {
                RemarkViewHolder.getDayText(holder).setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                // Calendar.MONTH counts from zero, so a March date gives 2 + 1 = 3.
                RemarkViewHolder.getMonthText(holder).setText(StringUtils.newBuilder("")
                        .append(calendar.get(Calendar.MONTH) + 1)
                        .append("").toString());
                // The day view is shown again because a recycled holder may have hidden it for an
                // earlier "today" row.
                RemarkViewHolder.getDayText(holder).setVisibility(View.VISIBLE);
            }
        }
        RemarkViewHolder.getContentText(holder).setText(bean.getContent());
        RemarkViewHolder.getContentTimeText(holder).setText(new SimpleDateFormat("").format(new Date(bean.getUpdateTime())));
    }

    @Override
    public RemarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemarkViewHolder(LayoutInflater.from(MyApplication.mContext)
                .inflate(R.layout.remark_item_view, parent, false));
    }

    static class RemarkViewHolder extends RecyclerView.ViewHolder {

        public final TextView contentText;
        public final RelativeLayout dateLayout;
        public final TextView monthText;
        public final TextView dayText;
        public final TextView contentTimeText;

        public RemarkViewHolder(View view) {
            super(view);
            dateLayout = view.findViewById(R.id.remark_date_layout);
            dayText = view.findViewById(R.id.remark_date_day);
            monthText = view.findViewById(R.id.remark_date_month);
            contentText = view.findViewById(R.id.remark_content);
            contentTimeText = view.findViewById(R.id.remark_content_time);
        }

        public static RelativeLayout getDateLayout(RemarkViewHolder holder) {
            return holder.dateLayout;
        }

        public static TextView getMonthText(RemarkViewHolder holder) {
            return holder.monthText;
        }

        public static TextView getDayText(RemarkViewHolder holder) {
            return holder.dayText;
        }

        public static TextView getContentText(RemarkViewHolder holder) {
            return holder.contentText;
        }

        public static TextView getContentTimeText(RemarkViewHolder holder) {
            return holder.contentTimeText;
        }

    }
}
