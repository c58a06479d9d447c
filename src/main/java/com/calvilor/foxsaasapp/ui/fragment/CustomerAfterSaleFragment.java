/*
 * Shows a customer's after-sale service records as a list and opens a record's detail when a row
 * is tapped. Once the view exists, the inner presenter requests the records for the "dataId" taken
 * from the constructor's params together with the given type, and setAfterSale puts a returned
 * list on screen. The same request runs again whenever the string "refreshSalesRecord" is posted
 * on the default EventBus. The adapter is created on the first non-empty result and then reused,
 * with only its items swapped.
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
import app.ui.listener2.AfterSaleSubscriber;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerAfterSaleBean;
import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is silenced because the page gets its context, type and params through a
 * constructor with arguments; a page built by the no-argument constructor has all three null.
 */
@SuppressLint("ValidFragment")
public class CustomerAfterSaleFragment extends Fragment {

    /**
     * Filled by the view binding in onCreateView and set back to null when the binding is
     * released.
     */
    public RecyclerView mRvList;

    public Unbinder unbinder;
    public Activity mContext;
    public String mType;
    /**
     * Must hold a String under "dataId": it is cast to String before each request, so any other
     * type throws ClassCastException.
     */
    public Map<String, Object> mParams;
    public AfterSalePresenter mPresenter;
    /**
     * Stays null until the first non-empty result arrives, which is what tells setAfterSale to
     * build the list rather than refresh it.
     */
    public CustomerAfterSaleAdapter mMyAdapter;

    public CustomerAfterSaleFragment(Activity context, String type, Map<String, Object> params) {
        mContext = context;
        mType = type;
        mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public CustomerAfterSaleFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through mContext and with no parent, so the layout's own root layout attributes
        // are not applied from a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_customer_detail_list, null);
        // Binding fills mRvList; the unbinder is kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.unbindView(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A fresh presenter is made each time the view is created, and refresh later reuses this
        // one.
        mPresenter = new AfterSalePresenter();
        Map<String, String> afterSalesParams = new HashMap<>();
        afterSalesParams.put("dataId", ((String) mParams.get("dataId")));
        afterSalesParams.put("type", mType);
        mPresenter.loadAfterSales(afterSalesParams);

        // Registration comes after the first load is started, so refresh only receives events
        // posted from here on.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted on the bus on the main thread, but only "refreshSalesRecord"
     * reloads; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String action) {
        if (TextUtils.equals(action, "refreshSalesRecord")) {
            Map<String, String> afterSalesParams = new HashMap<>();
            afterSalesParams.put("dataId", ((String) mParams.get("dataId")));
            afterSalesParams.put("type", mType);
            mPresenter.loadAfterSales(afterSalesParams);
        }
    }

    /**
     * A null or empty list changes nothing, so rows already shown stay. For example, a first
     * result of 3 records builds the adapter, a later result of 5 replaces its items and redraws
     * all rows, and a later empty result leaves those 5 on screen.
     */
    public void setAfterSale(List<CustomerAfterSaleBean> afterSales) {
        if (afterSales != null && afterSales.size() > 0) {
            if (mMyAdapter == null) {
                mMyAdapter = new CustomerAfterSaleAdapter(afterSales);
                mRvList.setLayoutManager(new LinearLayoutManager(mContext));
                mRvList.setAdapter(mMyAdapter);
            } else {
                mMyAdapter.items = afterSales;
                mMyAdapter.notifyDataSetChanged();
            }
        }
    }

    public class AfterSalePresenter extends BasePresenter {
        /**
         * Gives code that is handed the presenter a way back to this page.
         */
        public final CustomerAfterSaleFragment fragment = CustomerAfterSaleFragment.this;

        public void loadAfterSales(Map<String, String> params) {
            params = StringUtils.putParam(params, "userId", params);

            addSubscription(StringUtils.prepareRequest(this, apiService.getCustomerAfterSale(params)),
                    new AfterSaleSubscriber(this));
        }
    }

    class CustomerAfterSaleAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        /**
         * Replaced directly by setAfterSale, which then tells the adapter to redraw.
         */
        public List<CustomerAfterSaleBean> items;

        public CustomerAfterSaleAdapter(List<CustomerAfterSaleBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AfterSaleViewHolder itemViewHolder = (AfterSaleViewHolder) holder;

            CustomerAfterSaleBean afterSale = items.get(position);
            // The bind position is kept as the row's tag so the single shared click handler can
            // tell which record was tapped.
            itemViewHolder.itemView.setTag(position);

            itemViewHolder.name.setText(afterSale.getTitle());
            // Java string concatenation turns a null date into the text "null", so only two empty
            // dates make this exactly " 至 ", which hides the time.
            String postDate = afterSale.getPostDate() + " 至 " + afterSale.getFinishDate();
            itemViewHolder.time.setVisibility(TextUtils.equals(" 至 ", postDate) ? View.GONE : View.VISIBLE);
            itemViewHolder.time.setText(postDate);
            itemViewHolder.customer.setText(afterSale.getCustomerName());

            String status = afterSale.getStatus();
            boolean shouldShowProcess = true;
            // These defaults match the first status case, and the default case leaves them
            // unchanged while hiding the label.
            ColorStateList bcol = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
            int tcol = ContextCompat.getColor(mContext, R.color.ED263F);
            // Each of the three known statuses picks its own background tint and text colour; any
            // other value clears the text and hides the label.
            switch (status) {
                case "未服务":
                    status = "未服务";
                    bcol = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
                    tcol = ContextCompat.getColor(mContext, R.color.ED263F);
                    break;
                case "服务中":
                    status = "服务中";
                    bcol = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                    tcol = ContextCompat.getColor(mContext, R.color.F66A12);
                    break;
                case "已服务":
                    status = "已服务";
                    bcol = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3));
                    tcol = ContextCompat.getColor(mContext, R.color._4A4F86);
                    break;
                default:
                    status = "";
                    shouldShowProcess = false;
                    break;
            }
            itemViewHolder.process
                    .setVisibility(shouldShowProcess ? View.VISIBLE : View.GONE);
            itemViewHolder.process.setText(status);
            itemViewHolder.process.setBackgroundTintList(bcol);
            itemViewHolder.process.setTextColor(tcol);

            // The adapter itself is the listener for every row, reading the tag set above.
            itemViewHolder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the position stored by onBindViewHolder and indexes the current items with it.
            int position = (int) v.getTag();
            CustomerAfterSaleBean contact = items.get(position);
            Intent intent = new Intent(mContext, SalesRecordDetailActivity.class);
            intent.putExtra("serviceId", contact.getServiceId());
            // The detail screen receives the record's serviceId; startActivity here is the
            // enclosing fragment's method.
            startActivity(intent);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but not attaching lets the RecyclerView attach the row
            // itself while the parent's layout attributes still apply.
            return new AfterSaleViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.customer_after_sale_list_item_view, parent, false));
        }

        class AfterSaleViewHolder extends RecyclerView.ViewHolder {
            public final TextView name;
            public final TextView time;
            public final TextView customer;
            public final TextView process;

            public AfterSaleViewHolder(View itemView) {
                super(itemView);
                // The four text views are looked up once per holder, so binding a reused row needs
                // no further lookups.
                name = (TextView) itemView.findViewById(R.id.tv_after_sale_name);
                time = (TextView) itemView.findViewById(R.id.tv_after_sale_time);
                customer = (TextView) itemView.findViewById(R.id.tv_after_sale_customer);
                process = (TextView) itemView.findViewById(R.id.tv_after_sale_process);
            }
        }
    }

}
