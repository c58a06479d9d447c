/*
 * Shows one customer's follow-up records in a list with a vertical connecting line and reloads
 * them on request. Once the view exists, the fragment reads dataId from its parameter map, builds
 * a FollowUpPresenter and asks it to load records for that dataId and type. setFollowUp takes a
 * loaded list and either creates FollowUpAdapter on the RecyclerView or swaps the adapter's list.
 * An EventBus String message refreshFollowUp repeats the load with the stored dataId and type.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.util.StringUtils;

import app.presenter.BasePresenter;
import app.ui.listener2.CustomerFollowUpSubscriber;
import app.ui.listener2.FollowupRecordClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerFollowupBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CustomerFollowUpFragment extends Fragment {
    /**
     * Filled by the generated view binding during ButterKnife.bind; null before onCreateView and
     * again after unbinding.
     */
    public RecyclerView mRvList;
    public Unbinder unbinder;
    /**
     * Used for every inflation and color lookup in this class instead of the fragment's own
     * context.
     */
    public Activity mContext;
    public String mType;
    /**
     * Must be non-null and hold a String under dataId when onViewCreated runs, which the
     * three-argument constructor supplies.
     */
    public Map<String, Object> mParams;
    public FollowUpAdapter mMyAdapter;
    /**
     * Copied from mParams in onViewCreated so refresh can rebuild the same request.
     */
    public String mDataId;
    public FollowUpPresenter mPresenter;

    public CustomerFollowUpFragment(Activity context, String type, Map<String, Object> params) {
        mContext = context;
        mType = type;
        mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public CustomerFollowUpFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound so the generated binding fills mRvList before the
        // view is returned.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_customer_detail_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        // From here on, refresh receives posted String events.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.unbindView(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A fresh String map is built instead of passing mParams on, so only dataId and type reach
        // the presenter.
        Map<String, String> params = new HashMap<>();
        mDataId = (String) mParams.get("dataId");
        params.put("dataId", mDataId);
        params.put("type", mType);
        mPresenter = new FollowUpPresenter();
        mPresenter.loadFollowUps(params);
    }

    public class FollowUpAdapter extends RecyclerView.Adapter<FollowUpAdapter.FollowUpViewHolder> {
        public final CustomerFollowUpFragment fragment = CustomerFollowUpFragment.this;
        /**
         * setFollowUp replaces this reference and then calls notifyDataSetChanged. It must not be
         * null, since getItemCount reads its size.
         */
        public List<CustomerFollowupBean> items;

        public FollowUpAdapter(List<CustomerFollowupBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public FollowUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.follow_up_list_item_view, parent, false);
            FollowUpViewHolder holder = new FollowUpViewHolder(convertView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull FollowUpViewHolder holder, int position) {
            CustomerFollowupBean customerFollowupBean = items.get(position);
            // The connector line is always 1dp wide, full row height and centred; a new params
            // object is set on every bind.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPx(1), ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            if (position == 0) {
                params.topMargin = AppUtils.dpToPx(35);
                holder.processLineView.setLayoutParams(params);
            } else {
                params.topMargin = AppUtils.dpToPx(0);
                holder.processLineView.setLayoutParams(params);
            }
            String commTime = customerFollowupBean.getCommTime();
            // commTime must be a decimal string of milliseconds since the epoch; Long.parseLong
            // throws NumberFormatException on null or non-numeric text.
            String dateStr = AppUtils.formatDate(new Date(Long.parseLong(commTime)), "yyyy-MM-dd");
            String startTime = customerFollowupBean.getStartTime();
            String formatStartTime = AppUtils.formatTime(startTime, "HH:mm:ss.S", "HH:mm");
            String endTime = customerFollowupBean.getEndTime();
            String formatEndTime = AppUtils.formatTime(endTime, "HH:mm:ss.S", "HH:mm");
            String commType, modeStr;
            commType = customerFollowupBean.getCommType();
            // Header text is the date, a space, the start, a dash and the end, e.g. "<date>
            // 09:30-10:00" when the formatted times are 09:30 and 10:00.
            String timespanStr = dateStr + " " + formatStartTime + "-" + formatEndTime;
            holder.datetimeView.setText(timespanStr);
            // A String switch throws NullPointerException on null, so the bean must supply
            // commType. Each of the three matched values gets the same suffix through
            // appendFollowUp and its own color on both dot and label. The dot is set VISIBLE again
            // because a recycled holder may have been hidden by the default branch, which also
            // blanks the label.
            switch (commType) {
                case "电话":
                    commType = StringUtils.appendFollowUp(commType, "跟进");
                    holder.modeDotView.setVisibility(View.VISIBLE);
                    holder.modeDotView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._3594F8)));
                    holder.modeView.setTextColor(ContextCompat.getColor(mContext, R.color._3594F8));
                    break;
                case "邮件":
                    commType = StringUtils.appendFollowUp(commType, "跟进");
                    holder.modeDotView.setVisibility(View.VISIBLE);
                    holder.modeDotView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.ED263F)));
                    holder.modeView.setTextColor(ContextCompat.getColor(mContext, R.color.ED263F));
                    break;
                case "面谈":
                    commType = StringUtils.appendFollowUp(commType, "跟进");
                    holder.modeDotView.setVisibility(View.VISIBLE);
                    holder.modeDotView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._19B883)));
                    holder.modeView.setTextColor(ContextCompat.getColor(mContext, R.color._19B883));
                    break;
                default:
                    holder.modeDotView.setVisibility(View.GONE);
                    commType = "";
                    break;
            }
            holder.modeView.setText(commType);

            // Only 0 and 1 have their own label and tint pair; every other value, negatives
            // included, shows the third label.
            int commStatus = customerFollowupBean.getCommStatus();
            switch (commStatus) {
                case 0:
                    holder.statusView.setText("草稿");
                    holder.statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE)));
                    holder.statusView.setTextColor(ContextCompat.getColor(mContext, R.color._506DFA));
                    break;
                case 1:
                    holder.statusView.setText("未审");
                    holder.statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7)));
                    holder.statusView.setTextColor(ContextCompat.getColor(mContext, R.color.F66A12));
                    break;
                default:
                    holder.statusView.setText("已审");
                    holder.statusView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3)));
                    holder.statusView.setTextColor(ContextCompat.getColor(mContext, R.color._4A4F86));
                    break;
            }
            holder.nameView.setText(customerFollowupBean.getTheme());
            holder.creatorView.setText(customerFollowupBean.getCreateByName());
            holder.customerView.setText(customerFollowupBean.getCustomerName());

            // A new listener is built on every bind, so a recycled row always carries the bean it
            // now shows.
            holder.itemView.setOnClickListener(new FollowupRecordClickListener(this, customerFollowupBean));
        }

        class FollowUpViewHolder extends RecyclerView.ViewHolder {
            public final View processLineView;
            public final TextView datetimeView;
            public final ImageView modeDotView;
            public final TextView modeView;
            public final TextView statusView;
            public final TextView nameView;
            public final TextView creatorView;
            public final TextView customerView;

            public FollowUpViewHolder(View convertView) {
                super(convertView);
                processLineView = convertView.findViewById(R.id.item_process_line);
                datetimeView = convertView.findViewById(R.id.tv_follow_up_datetime);
                modeDotView = convertView.findViewById(R.id.iv_mode_dot);
                modeView = convertView.findViewById(R.id.tv_follow_up_mode);
                statusView = convertView.findViewById(R.id.tv_follow_up_status);
                nameView = convertView.findViewById(R.id.tv_follow_up_name);
                creatorView = convertView.findViewById(R.id.tv_follow_up_creator);
                customerView = convertView.findViewById(R.id.tv_follow_up_customer);
            }
        }
    }

    /**
     * A null or empty list returns early and leaves on screen whatever the adapter showed before.
     * The first non-empty list creates the adapter and layout manager, which needs mRvList already
     * bound. Later lists only swap the list reference and redraw all rows.
     */
    public void setFollowUp(List<CustomerFollowupBean> follows) {
        if (follows == null || follows.size() <= 0) {
            return;
        } else {
            if (mMyAdapter == null) {
                mMyAdapter = new FollowUpAdapter(follows);
                mRvList.setLayoutManager(new LinearLayoutManager(mContext));
                mRvList.setAdapter(mMyAdapter);
            } else {
                mMyAdapter.items = follows;
                mMyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Delivered on the main thread for any posted String. Only refreshFollowUp repeats the load,
     * using the dataId and type saved in onViewCreated, so mPresenter must already exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String message) {
        if (TextUtils.equals(message, "refreshFollowUp")) {
            Map<String, String> params = new HashMap<>();
            params.put("dataId", mDataId);
            params.put("type", mType);
            mPresenter.loadFollowUps(params);
        }
    }

    /**
     * A non-static inner class tied to the fragment instance that created it; the fragment field
     * exposes that instance to code holding the presenter.
     */
    public class FollowUpPresenter extends BasePresenter {
        public final CustomerFollowUpFragment fragment = CustomerFollowUpFragment.this;
        public void loadFollowUps(Map<String, String> map) {
            // StringUtils.putParam receives the incoming map both as the target and as the value
            // for userId; its return value, not map, is what getCustomerFollowup is given.
            Map params = StringUtils.putParam(map, "userId", map);
            // The call from mDataManager is wrapped by prepareRequest and subscribed with a
            // CustomerFollowUpSubscriber that holds this presenter.
            subscribe(StringUtils.prepareRequest(this, mDataManager.getCustomerFollowup(params)), new CustomerFollowUpSubscriber(this));
        }
    }
}
