/*
 * Shows a full-screen popup listing one customer's contracts for an after-sales record. The
 * constructor inflates the shared search layout, attaches the key listener, emoji filter and
 * ClearButtonWatcher, and requests contracts with an empty keyword. ContractPresenter sends each
 * search with a ContractListSubscriber, which calls onContractsLoaded and so showContracts on this
 * popup. Pressing Enter reruns the search with the typed keyword and the stored customerId, and
 * tapping a row goes to ContractItemClickListener. showBelow must be called to display the window.
 */
package app.ui.popup2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContractSearchBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.presenter.BasePresenter;
import app.util.EmojiInputFilter;
import app.util.AppUtils;
import app.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 售后合同弹出框Popup
 */

public class ContractSelectPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Context for rows, colors, the status bar height and each search's subscriber.
     */
    public Activity activity;
    public XRecyclerView recyclerView;
    public EditText searchInput;
    public View emptyView;
    /**
     * Typed as the empty AfterSalesCallback; ContractItemClickListener casts it to reach the
     * fragment and does nothing while it is null.
     */
    public AfterSalesCallback listener;
    /**
     * Null until the first non-empty result; showContracts relies on that to attach the divider
     * only once.
     */
    public ContractsAdapter adapter;
    public String customerId;  //查询的条件

    @SuppressLint("InflateParams")
    public ContractSelectPopup(Activity activity, final String customerId) {
        // MATCH_PARENT for both sizes; showBelow narrows the height on API 28 and later.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.customerId = customerId;
        /*加载布局*/
        View view = LayoutInflater.from(activity).inflate(R.layout.select_customer_popup, null);
        //设置PopView
        setContentView(view);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        searchInput = (EditText) view.findViewById(R.id.et_search);
        emptyView = view.findViewById(R.id.empty_view);
        ImageView clearButton = (ImageView) view.findViewById(R.id.iv_clear_input);
        recyclerView = (XRecyclerView) view.findViewById(R.id.rv_list);
        // Refresh and load-more are disabled, so searches are the only way the list changes.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        cancel.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        final ContractPresenter presenter = new ContractPresenter();

        // ContractSelectSearchKeyListener shares this presenter and adds customerId to each
        // keyword search, so typed searches stay within the same customer.
        searchInput.setOnKeyListener(new ContractSelectSearchKeyListener(this, presenter));
        searchInput.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // ClearButtonWatcher shows the clear icon only while the field holds text.
        searchInput.addTextChangedListener(new ClearButtonWatcher(this, clearButton));

        // The initial request is an empty keyword plus the customer id, sent before the popup is
        // shown.
        Map<String, String> params = new HashMap<>();
        params.put("customerId",this.customerId);
        params.put("keyword", "");
        presenter.search(params);
    }

    /**
     * Static accessors read by ContractSelectSearchKeyListener, ClearButtonWatcher and
     * ContractItemClickListener.
     */
    public static Activity getActivity(ContractSelectPopup popup) {
        return popup.activity;
    }

    public static EditText getSearchInput(ContractSelectPopup popup) {
        return popup.searchInput;
    }

    public static String getCustomerId(ContractSelectPopup popup) {
        return popup.customerId;
    }

    public static AfterSalesCallback getListener(ContractSelectPopup popup) {
        return popup.listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_input:
                // This only empties the field; the list keeps its last result until Enter starts a
                // new search.
                searchInput.setText("");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Row clicks cast this value to AfterSalesRecordCallback, so it must be one for taps to take
     * effect.
     */
    public void setOnItemClickListener(AfterSalesCallback listener) {
        this.listener = listener;
    }

    /**
     * The raw List is passed to showContracts without checking its elements.
     */
    public static void onContractsLoaded(ContractSelectPopup popup, List list) {
        popup.showContracts(list);
    }

    /**
     * An inner class, so search can reach the outer activity and getOwner can return the outer
     * popup to ContractListSubscriber.
     */
    class ContractPresenter extends BasePresenter {
        public void search(Map<String, String> params) {
            params = StringUtils.withParam(params, "userId", params);
            // applySchedulers wraps the contract request; the result reaches
            // ContractListSubscriber.onNext and then showContracts.
            subscribe(StringUtils.applySchedulers(this, apiService.getContractByKeyword(params)),
                    new ContractListSubscriber(this, activity));
        }

        ContractSelectPopup getOwner() {
            return ContractSelectPopup.this;
        }
    }

    /*Fragment与Popup的回调*/
    public interface AfterSalesCallback {
    }

    /**
     * @function 售后合同传入显示
     */
    public final void showContracts(List<ContractSearchBean> list) {
        // A null or empty result shows the empty view and empties any existing adapter. The first non-empty result creates the
        // adapter, divider and layout manager, and later results only replace the items, so
        // dividers are never added twice.
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                // Collections.emptyList is immutable, which works here because the adapter only
                // reads items.
                adapter.items = Collections.emptyList();
                adapter.notifyDataSetChanged();
            }
        } else {
            emptyView.setVisibility(View.GONE);
            if (adapter == null) {
                // The adapter holds the caller's list, not a copy.
                adapter = new ContractsAdapter(list);
                recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);
            } else {
                adapter.items = list;
                // The whole list was swapped, so every row is rebound.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Makes the window focusable for keyboard input, gives it a transparent background and the
     * popup animation, and shows it under view with no offset.
     */
    public void showBelow(View view) {
        ShapeDrawable dw = new ShapeDrawable(new OvalShape());
        dw.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.custom_anim_pop);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            // Screen height minus the anchor's bottom edge is the room under the anchor.
            int bottomNavBarHeight = dm.heightPixels - rect.bottom;
            //处理全面式
            int statusBarHeight = AppUtils.getStatusBarHeight(activity);
            // Example: a 2340 px display, anchor bottom at 400 and an 80 px status bar give 1940 +
            // 80 = 2020 px. Older versions keep MATCH_PARENT.
            this.setHeight(bottomNavBarHeight + statusBarHeight);
        }
        this.showAsDropDown(view, 0, 0);
    }

    /**
     * Renders each contract's sale name as a plain TextView row; showContracts replaces items
     * instead of creating a new adapter.
     */
    class ContractsAdapter extends RecyclerView.Adapter {
        public List<ContractSearchBean> items;

        public ContractsAdapter(List<ContractSearchBean> items) {
            this.items = items;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code: full width, 40 dp high, 25 dp left margin, text centered
            // vertically.
            TextView item = new TextView(activity);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(40));
            lp.leftMargin = AppUtils.dp2px(25);
            item.setLayoutParams(lp);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setTextColor(ContextCompat.getColor(activity, R.color._161411));
            return new ContractViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            final ContractSearchBean item = items.get(position);
            view.setText(item.getSaleName());
            // A new listener is attached on each bind, so a recycled row points at the contract
            // now at its position.
            view.setOnClickListener(new ContractItemClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            // items stays non-null, because showContracts assigns only a non-empty list or the
            // empty list.
            return items.size();
        }

        /**
         * Gives ContractItemClickListener the popup so it can read the listener.
         */
        ContractSelectPopup getOwner() {
            return ContractSelectPopup.this;
        }

        class ContractViewHolder extends RecyclerView.ViewHolder {

            public ContractViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
