/*
 * Shows the contracts linked to one record as a list and keeps it current. onViewCreated creates
 * the presenter, sends the first load and registers with EventBus; a "refreshContractOrder" event
 * repeats the same load. setContract builds the adapter on the first non-empty result and swaps
 * its list on later ones. Tapping a row reads its position from the row's tag and opens
 * ContractOrderDetailActivity for that contract. mType and mParams must be set through the
 * three-argument constructor before the view is created, because loadContract reads them.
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
import app.ui.listener2.CustomerContractSubscriber;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerContractBean;
import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同订单tab：客户、联系人、商机、售后详情下关联的合同。
 * The activity, type and params come in through this constructor instead of an arguments Bundle;
 * params must hold the related record's id under "dataId".
 */
@SuppressLint("ValidFragment")
public class CustomerContractFragment extends Fragment {

    public RecyclerView mRvList;
    public ContractAdapter mMyAdapter;
    public Activity mContext;
    public ContractPresenter mPresenter;
    public Unbinder unbinder;
    public String mType;
    public Map<String, Object> mParams;

    public CustomerContractFragment(Activity context, String type, Map<String, Object> params) {
        mContext = context;
        mType = type;
        mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public CustomerContractFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the activity handed to the constructor rather than the inflater passed in;
        // the framework attaches the returned view to the container itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_customer_detail_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so a fragment whose view is gone no longer
        // receives refresh events that would reload into a released list.
        EventBus.getDefault().unregister(this);
        StringUtils.release(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A new presenter on every view creation, so a recreated view gets its own request chain.
        mPresenter = new ContractPresenter();
        loadContract();
        // Registered after the first load is sent; a refresh posted before this point is not
        // received.
        EventBus.getDefault().register(this);
    }

    public void loadContract() {
        Map<String, String> params = new HashMap<>();
        // The cast expects a String; any other type stored under "dataId" throws
        // ClassCastException here.
        params.put("dataId", (String) mParams.get("dataId"));
        params.put("type", mType);
        mPresenter.loadContract(params);
    }

    /**
     * A contract added or changed elsewhere posts "refreshContractOrder"; other strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String action) {
        // TextUtils.equals also accepts a null action without throwing, and simply reports no
        // match.
        if (TextUtils.equals(action, "refreshContractOrder")) {
            loadContract();
        }
    }

    /**
     * A null or empty result leaves the rows already shown in place.
     */
    public void setContract(List<CustomerContractBean> contracts) {
        if (contracts == null || contracts.size() <= 0) {
            return;
        }
        // The layout manager is set only here, together with the first adapter; later results
        // reuse both.
        if (mMyAdapter == null) {
            mMyAdapter = new ContractAdapter(contracts);
            mRvList.setLayoutManager(new LinearLayoutManager(mContext));
            mRvList.setAdapter(mMyAdapter);
        } else {
            // The adapter keeps the list object it is given, and notifyDataSetChanged rebinds
            // every visible row.
            mMyAdapter.items = contracts;
            mMyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so it can use the fragment's mContext and startActivity.
     */
    class ContractAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        public List<CustomerContractBean> items;

        public ContractAdapter(List<CustomerContractBean> contracts) {
            items = contracts;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContractViewHolder viewHolder = (ContractViewHolder) holder;
            CustomerContractBean item = items.get(position);
            // The tag records the bound position so onClick can find the item; a reused row gets
            // its tag overwritten on each bind.
            viewHolder.itemView.setTag(position);
            // Concatenating with "" yields a String whatever the getter returns, so the
            // CharSequence overload of setText is used.
            viewHolder.numberView.setText("" + item.getSaleNo());
            viewHolder.dateView.setText("" + item.getSaleTime());
            viewHolder.nameView.setText(item.getSaleName());
            viewHolder.creatorView.setText(item.getSaleSignedUser());
            viewHolder.customerView.setText(item.getCustomerName());
            // Whole amounts drop the ".0", so 1200.0 shows as "1200".
            float amount = item.getTotalAmount();
            if (amount % 1.0 == 0) {
                viewHolder.amountView.setText(String.valueOf((int) amount));
            } else {
                // A fractional amount keeps float formatting, so 1200.5 shows as "1200.5".
                viewHolder.amountView.setText(String.valueOf(amount));
            }
            String process = item.getProgress() == null ? "" : item.getProgress();
            // The defaults match the "签约" colours; they only matter for the default branch, which
            // hides the label anyway.
            ColorStateList bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.E9F8F2));
            int textColor = ContextCompat.getColor(mContext, R.color._28B783);
            switch (process) {
                case "签约":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.E9F8F2));
                    textColor = ContextCompat.getColor(mContext, R.color._28B783);
                    break;
                case "执行中":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                    textColor = ContextCompat.getColor(mContext, R.color.F66A12);
                    break;
                case "完毕":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3));
                    textColor = ContextCompat.getColor(mContext, R.color._4A4F86);
                    break;
                case "终止":
                    bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
                    textColor = ContextCompat.getColor(mContext, R.color.ED263F);
                    break;
                default:
                    // An unknown or missing stage is blanked so the label below is hidden.
                    process = "";
                    break;
            }
            // INVISIBLE rather than GONE, so rows without a stage keep the same layout as rows
            // with one.
            viewHolder.processView.setVisibility(process.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            viewHolder.processView.setText(process);
            viewHolder.processView.setBackgroundTintList(bgColor);
            viewHolder.processView.setTextColor(textColor);
            // One listener, the adapter itself, serves every row; it tells rows apart by their
            // tags.
            viewHolder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Intent intent = new Intent(mContext, ContractOrderDetailActivity.class);
            intent.putExtra("saleId", items.get(position).getSaleId());
            startActivity(intent);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent for correct layout params, with attachToRoot false
            // because RecyclerView attaches rows itself.
            return new ContractViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.customer_contract_list_item_view, parent, false));
        }

        /**
         * Looks each child view up once per holder, so binding only sets text and colours.
         */
        class ContractViewHolder extends RecyclerView.ViewHolder {
            public final TextView numberView, dateView, nameView, creatorView, customerView, amountView, processView;

            public ContractViewHolder(View itemView) {
                super(itemView);
                numberView = itemView.findViewById(R.id.tv_contract_number);
                dateView = itemView.findViewById(R.id.tv_contract_date);
                nameView = itemView.findViewById(R.id.tv_contract_name);
                creatorView = itemView.findViewById(R.id.tv_contract_creator);
                customerView = itemView.findViewById(R.id.tv_contract_customer);
                amountView = itemView.findViewById(R.id.tv_contract_amount);
                processView = itemView.findViewById(R.id.tv_contract_process);
            }
        }
    }

    public class ContractPresenter extends BasePresenter {
        /**
         * Exposes the enclosing fragment to code that holds only the presenter, such as the
         * subscriber it is passed to.
         */
        public CustomerContractFragment fragment = CustomerContractFragment.this;

        // 关联的合同订单
        public void loadContract(Map<String, String> params) {
            params = StringUtils.putParam(params, "userId", params);
            // The subscriber is given this presenter and the activity context; the result of
            // getCustomerContract goes to it.
            subscribe(StringUtils.wrapRequest(this, apiService.getCustomerContract(params)),
                    new CustomerContractSubscriber(this, mContext));
        }
    }
}
