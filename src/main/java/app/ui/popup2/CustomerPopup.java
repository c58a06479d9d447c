/*
 * Shows a full-screen popup for choosing a customer. Unlike the contact and contract popups, it
 * takes no customer id, and its first search sends an empty map. CustomerPresenter sends each
 * search with a CustomerSearchSubscriber, and onCustomersLoaded passes a result to showCustomers,
 * which fills the adapter. Enter runs CustomerSearchKeyListener, which sends only the typed
 * keyword. A tapped row goes through CustomerItemClickListener to
 * CustomerSelectCallback.onCustomerSelected when a callback is set.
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
import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.presenter.BasePresenter;
import app.util.EmojiInputFilter;
import app.util.AppUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Context for inflating rows, colors, the status bar height and each search's subscriber.
     */
    public Activity activity;
    public XRecyclerView recyclerView;
    public EditText searchInput;
    public View emptyView;
    /**
     * Null until setOnItemClickListener is called; CustomerItemClickListener skips the call while
     * it is null.
     */
    public CustomerSelectCallback listener;
    /**
     * Null before the first non-empty result, which lets showCustomers set up the list only once.
     */
    public CustomersAdapter adapter;

    @SuppressLint("InflateParams")
    public CustomerPopup(Activity activity) {
        // Starts at MATCH_PARENT in both directions; showBelow narrows the height on API 28 and
        // later.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        /*加载布局*/
        View view = LayoutInflater.from(activity).inflate(R.layout.select_customer_popup, null);
        //设置PopView
        setContentView(view);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        searchInput = (EditText) view.findViewById(R.id.et_search);
        emptyView = view.findViewById(R.id.empty_view);
        ImageView clearInput = (ImageView) view.findViewById(R.id.iv_clear_input);
        recyclerView = (XRecyclerView) view.findViewById(R.id.rv_list);
        recyclerView.setPullRefreshEnabled(false);
        // With refresh and load-more off, only searches change the rows.
        recyclerView.setLoadingMoreEnabled(false);

        cancel.setOnClickListener(this);
        clearInput.setOnClickListener(this);

        final CustomerPresenter presenter = new CustomerPresenter();

        // This listener searches by keyword alone; no customer id is added.
        searchInput.setOnKeyListener(new CustomerSearchKeyListener(this, presenter));
        searchInput.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // CustomerClearWatcher shows the clear icon only while the field has text.
        searchInput.addTextChangedListener(new CustomerClearWatcher(this, clearInput));
        // The first search sends an empty map with no keyword, which search still passes through
        // withParam.
        presenter.search(new HashMap<String, String>());
    }

    public static Activity getActivity(CustomerPopup popup) {
        return popup.activity;
    }

    public static EditText getSearchInput(CustomerPopup popup) {
        return popup.searchInput;
    }

    /**
     * Read by CustomerItemClickListener at tap time.
     */
    public static CustomerSelectCallback getListener(CustomerPopup popup) {
        return popup.listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.iv_clear_input:
                // This only empties the field and triggers no search, so the last result stays
                // listed.
                searchInput.setText("");
                break;
        }
    }

    public void setOnItemClickListener(CustomerSelectCallback listener) {
        this.listener = listener;
    }

    /**
     * Static entry point that forwards a loaded result to showCustomers.
     */
    public static void onCustomersLoaded(CustomerPopup popup, CustomerSearchBean bean) {
        popup.showCustomers(bean);
    }

    class CustomerPresenter extends BasePresenter {
        /**
         * A public reference to the enclosing popup, for code that holds only the presenter.
         */
        public CustomerPopup outer = CustomerPopup.this;

        public void search(Map<String, String> params) {
            params = StringUtils.withParam(params, "userId", params);
            // applySchedulers wraps the customer request, which is subscribed with a
            // CustomerSearchSubscriber built on this presenter and the popup's activity.
            subscribe(StringUtils.applySchedulers(this, apiService.getCustomerByKeyWord(params)),
                    new CustomerSearchSubscriber(this, activity));
        }
    }

    /**
     * Makes the window focusable for the search field, gives it a transparent background and the
     * popup animation, and anchors it under view with no offset.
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
            // Screen height minus the anchor's bottom edge is the space below the anchor.
            int bottomNavBarHeight = dm.heightPixels - rect.bottom;
            //处理全面式
            int statusBarHeight = AppUtils.getStatusBarHeight(activity);
            // Example: a 1920 px display, anchor bottom at 250 and a 50 px status bar give 1670 +
            // 50 = 1720 px. Below API 28 the height stays MATCH_PARENT.
            this.setHeight(bottomNavBarHeight + statusBarHeight);
        }
        this.showAsDropDown(view, 0, 0);
    }

    /**
     * One TextView row per customer name; showCustomers swaps items on this single adapter.
     */
    class CustomersAdapter extends RecyclerView.Adapter {
        public List<CustomerSearchBean.ListBean> items;

        public CustomersAdapter(List<CustomerSearchBean.ListBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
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
            return new CustomerViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            final CustomerSearchBean.ListBean item = items.get(position);
            view.setText(item.getCustomerName());
            // The listener is rebuilt on each bind, so recycled rows always refer to the customer
            // now at their position.
            view.setOnClickListener(new CustomerItemClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            // items is non-null, because showCustomers assigns only a non-empty list or a new
            // empty list.
            return items.size();
        }

        /**
         * Lets CustomerItemClickListener reach the popup's callback.
         */
        CustomerPopup getOwner() {
            return CustomerPopup.this;
        }

        class CustomerViewHolder extends RecyclerView.ViewHolder {

            public CustomerViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /*Fragment与Popup的回调*/
    public interface CustomerSelectCallback {
        /**
         * Receives the customer chosen in the list.
         */
        void onCustomerSelected(CustomerSearchBean.ListBean item);
    }

    /**
     * A null or empty list shows the empty view and clears earlier rows. The first non-empty result sets up the
     * adapter, divider and layout manager once, and later results only swap the items, so dividers
     * are not added twice.
     */
    public final void showCustomers(CustomerSearchBean bean) {
        // bean itself must be non-null; only its list is tested for null or emptiness.
        if (bean.getList() == null || bean.getList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                // A new empty list replaces the rows, leaving the earlier bean's list unchanged.
                adapter.items = new ArrayList<CustomerSearchBean.ListBean>();
                adapter.notifyDataSetChanged();
            }
        } else {
            emptyView.setVisibility(View.GONE);
            if (adapter == null) {
                // The adapter keeps the bean's list itself, not a copy.
                adapter = new CustomersAdapter(bean.getList());
                recyclerView.addItemDecoration(new DividerItemDecoration(activity,
                        DividerItemDecoration.VERTICAL));
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);
            } else {
                adapter.items = bean.getList();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
