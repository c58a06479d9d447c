/*
 * Shows one customer's sales opportunities as a scrolling list inside a detail screen. After the
 * view is built, onViewCreated makes a presenter and requests opportunities using the "dataId"
 * from mParams and the stored type. The same request runs again whenever a
 * "refreshSalesOpportunity" string is posted on the default EventBus. setSalesOpportunity takes
 * the results: it builds the adapter on the first non-empty list and swaps the list in afterwards.
 * Tapping a row opens SalesOpportunityDetailActivity for that row's opportunity. mRvList is bound
 * in onCreateView, so results must not arrive before the view exists.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.StringUtils;

import app.presenter.BasePresenter;
import app.ui.listener2.CustomerSalesOpportunityListSubscriber;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerSalesOpportunityBean;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The argument constructor keeps the host activity and request values in plain fields, not in
 * fragment arguments, so an instance made through the empty constructor has all of them null.
 */
@SuppressLint("ValidFragment")
public class CustomerSalesOpportunityFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared to null again when the binding is
     * released.
     */
    public RecyclerView mRvList;
    /**
     * Built lazily on the first non-empty result and reused for every later one.
     */
    public SalesOpportunityAdapter mMyAdapter;
    public Activity mContext;
    public SalesOpportunityPresenter mPresenter;
    public Unbinder unbinder;
    public String mType;
    /**
     * Must map "dataId" to a String (or null), because onViewCreated and refresh cast it; any
     * other type throws ClassCastException.
     */
    public Map<String, Object> mParams;

    public CustomerSalesOpportunityFragment(Activity context, String type, Map<String, Object> params) {
        mContext = context;
        mType = type;
        mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public CustomerSalesOpportunityFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the stored activity with no parent, so the supplied inflater and
        // container are not used and the root's layout attributes are not resolved against a
        // container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_customer_detail_list, null);
        // The Unbinder is kept so onDestroyView can hand it to StringUtils.release together with
        // this fragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = new SalesOpportunityPresenter();
        Map<String, String> params = new HashMap<>();
        // The request carries only two keys; loadSalesOpportunity adds "userId" before sending.
        params.put("dataId", (String) mParams.get("dataId"));
        params.put("type", mType);
        mPresenter.loadSalesOpportunity(params);
        // Registration comes after mPresenter is assigned, so refresh never runs while the
        // presenter is still null.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for every posted String; any action other than
     * "refreshSalesOpportunity" is ignored, and a match repeats the onViewCreated request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String action) {
        if (TextUtils.equals(action, "refreshSalesOpportunity")) {
            Map<String, String> params = new HashMap<>();
            params.put("dataId", (String) mParams.get("dataId"));
            params.put("type", mType);
            mPresenter.loadSalesOpportunity(params);
        }
    }

    public void setSalesOpportunity(List<CustomerSalesOpportunityBean> opportunityList) {
        // A null or empty result returns early, so whatever list is already shown stays on screen.
        if (opportunityList == null || opportunityList.size() <= 0) {
            return;
        }
        // The first result also installs a vertical LinearLayoutManager; later results only
        // replace items and call notifyDataSetChanged, which redraws every row.
        if (mMyAdapter == null) {
            mMyAdapter = new SalesOpportunityAdapter(opportunityList);
            mRvList.setLayoutManager(new LinearLayoutManager(mContext));
            mRvList.setAdapter(mMyAdapter);
        } else {
            mMyAdapter.items = opportunityList;
            mMyAdapter.notifyDataSetChanged();
        }
    }

    class SalesOpportunityAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        public List<CustomerSalesOpportunityBean> items;

        public SalesOpportunityAdapter(List<CustomerSalesOpportunityBean> opportunityList) {
            items = opportunityList;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SalesOpportunityViewHolder viewHolder = (SalesOpportunityViewHolder) holder;
            CustomerSalesOpportunityBean item = items.get(position);
            // The row's position is stored as its tag so the shared onClick can find the item; a
            // click on the row bound at position 2 opens items.get(2).
            viewHolder.itemView.setTag(position);
            viewHolder.nameView.setText(item.getOpportunityName());
            viewHolder.creatorView.setText(item.getCreateByUser());
            viewHolder.customerView.setText(item.getCustomerName());
            viewHolder.dateView.setText(item.getCreateTime());
            // The amount is shown after a yen sign and a space, so an amount of 1500 displays as
            // "¥ 1500".
            String amount = "¥ " + item.getTransactionAmount();
            viewHolder.amountView.setText(amount);
            // A null progress becomes empty; only the five labels in the switch get their own
            // colour pair, and any other value is blanked by the default branch.
            String process = item.getProgress() == null ? "" : item.getProgress();
            ColorStateList bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
            int textColor = ContextCompat.getColor(mContext, R.color._506DFA);
            switch (process) {
                case "洽谈":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
                    textColor = ContextCompat.getColor(mContext, R.color._506DFA);
                    break;
                case "方案/报价":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                    textColor = ContextCompat.getColor(mContext, R.color.F66A12);
                    break;
                case "招投标":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EAF4FE));
                    textColor = ContextCompat.getColor(mContext, R.color._3594F8);
                    break;
                case "赢单/合同":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.E9F8F2));
                    textColor = ContextCompat.getColor(mContext, R.color._28B783);
                    break;
                case "输单":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
                    textColor = ContextCompat.getColor(mContext, R.color.ED263F);
                    break;
                default:
                    process = "";
                    break;
            }
            // An empty label hides the badge, so a null or unrecognised progress shows no badge
            // while one of the five labels is shown in its colours.
            int visibility = process.isEmpty() ? View.GONE : View.VISIBLE;
            viewHolder.processView.setVisibility(visibility);
            viewHolder.processView.setText(process);
            viewHolder.processView.setBackgroundTintList(bgColor);
            viewHolder.processView.setTextColor(textColor);
            // Every row shares this adapter as its click listener; the tag set above tells rows
            // apart.
            viewHolder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            CustomerSalesOpportunityBean item = items.get(position);
            Intent intent = new Intent(mContext, SalesOpportunityDetailActivity.class);
            intent.putExtra("opportunityId", item.getOpportunityId());
            // Started through the fragment, not mContext, so the launch goes through the
            // fragment's host.
            startActivity(intent);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the RecyclerView with attachToRoot false, so the row gets the
            // parent's layout params and the RecyclerView adds it later.
            return new SalesOpportunityViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.customer_opportunity_list_item_view, parent, false));
        }

        class SalesOpportunityViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView, creatorView, customerView, dateView, amountView, processView;

            public SalesOpportunityViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_opportunity_name);
                creatorView = itemView.findViewById(R.id.tv_opportunity_creator);
                customerView = itemView.findViewById(R.id.tv_opportunity_customer);
                dateView = itemView.findViewById(R.id.tv_opportunity_date);
                amountView = itemView.findViewById(R.id.tv_opportunity_amount);
                processView = itemView.findViewById(R.id.tv_opportunity_process);
            }
        }
    }

    /**
     * An inner class, so each presenter is tied to the fragment that created it.
     */
    public class SalesOpportunityPresenter extends BasePresenter {
        /**
         * Exposes the owning fragment to anything holding the presenter, such as the subscriber
         * built in loadSalesOpportunity.
         */
        public final CustomerSalesOpportunityFragment fragment = CustomerSalesOpportunityFragment.this;
        public void loadSalesOpportunity(Map<String, String> params) {
            // The request map passes through StringUtils.putParam with the "userId" key before the
            // call; its return value replaces the map.
            params = StringUtils.putParam(params, "userId", params);
            // The API call is wrapped by StringUtils.wrapRequest with this presenter and handed to
            // subscribe together with a CustomerSalesOpportunityListSubscriber that holds this
            // presenter.
            subscribe(StringUtils.wrapRequest(this, apiService.getCustomerSalesOpportunity(params)),
                    new CustomerSalesOpportunityListSubscriber(this));
        }
    }
}
