/*
 * Full-screen popup that lets the user search one customer's opportunities and pick one.
 * Construction inflates the layout, wires the cancel and clear buttons, the Enter-key search and
 * the text watcher, then sends a first search with an empty keyword. Each search runs through
 * OpportunitySearcher, whose OpportunitySubscriber feeds results back to showOpportunities, which
 * builds the adapter on the first data and swaps its items afterwards. A tapped row reaches the
 * listener set through setOnItemClickListener via OpportunityItemClickListener. showAtAnchor sets
 * the window options and drops the popup below an anchor view.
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
import com.calvilor.foxsaasapp.model.SelectOpportunityBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter.BasePresenter;
import app.util.AppUtils;
import app.util.EmojiInputFilter;

/**
 * 选择商机选择器
 */
public class OpportunitySelectPopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public EditText searchEdit;
    /**
     * Null until setOnItemClickListener is called; row clicks are ignored while it is null.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Sent as customerId with every search, both the first one and each Enter-key search.
     */
    public String customerId;
    public View emptyView;
    public XRecyclerView recyclerView;
    /**
     * Created by showOpportunities on the first non-empty result; null before that.
     */
    public OpportunityAdapter adapter;

    @SuppressLint("InflateParams")
    public OpportunitySelectPopup(Activity activity, String customerId) {
        // The window fills its parent both ways; showAtAnchor may later reduce the height on
        // Android P and up.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.customerId = customerId;
        // Inflated with a null root, which is why the InflateParams lint check is suppressed.
        View view = LayoutInflater.from(activity).inflate(R.layout.select_customer_popup, null);
        setContentView(view);

        TextView cancelView = view.findViewById(R.id.tv_cancel);
        searchEdit = view.findViewById(R.id.et_search);
        emptyView = view.findViewById(R.id.empty_view);
        ImageView clearButton = view.findViewById(R.id.iv_clear_input);
        recyclerView = view.findViewById(R.id.rv_list);
        // Pull-refresh and load-more are turned off, so the list changes only through
        // showOpportunities.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        cancelView.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // 按enter查询商机
        final OpportunitySearcher searchPresenter = new OpportunitySearcher();
        // One searcher instance serves both the Enter-key listener and the first search below.
        searchEdit.setOnKeyListener(new SearchKeyListener(this, searchPresenter));

        // setFilters replaces any filters the layout gave the field with this one.
        searchEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});

        // 监听EditText输入
        searchEdit.addTextChangedListener(new SearchTextWatcher(this, clearButton));

        // Initial load for this customer, sent from the constructor before the popup is shown.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("keyword", "");
        searchPresenter.searchOpportunities(params);
    }

    /**
     * Static accessors through which the helper classes in this package read the popup's fields.
     */
    public static Activity getActivity(OpportunitySelectPopup popup) {
        return popup.activity;
    }

    public static EditText getSearchEdit(OpportunitySelectPopup popup) {
        return popup.searchEdit;
    }

    public static String getCustomerId(OpportunitySelectPopup popup) {
        return popup.customerId;
    }

    public static OnItemClickListener getItemClickListener(OpportunitySelectPopup popup) {
        return popup.itemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.iv_clear_input:
                // Clearing the text also hides the clear button through SearchTextWatcher; no new
                // search is sent.
                searchEdit.setText("");
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Declares no methods; OpportunityItemClickListener casts it to AddEditContractOrderListener
     * to reach the handler.
     */
    public interface OnItemClickListener {
    }

    /**
     * Unchecked cast of the raw list; element types are only checked when rows are bound.
     */
    public static void refreshOpportunities(OpportunitySelectPopup popup, List opportunities) {
        popup.showOpportunities((List<SelectOpportunityBean>) opportunities);
    }

    public void showAtAnchor(View anchor) {
        // An oval shape painted transparent serves as the window background.
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        background.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(background);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(R.style.custom_anim_pop);
        // 计算弹窗高度
        Rect r = new Rect();
        // r receives the anchor's visible bounds in screen coordinates.
        anchor.getGlobalVisibleRect(r);
        // Only on Android P and up, the height becomes the space below the anchor plus the status
        // bar height, e.g. screen 2000px, anchor bottom 400px, status bar 60px gives 1600 + 60 =
        // 1660; below P it stays MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            int bottom = r.bottom;
            int blankHeight = screenHeight - bottom;
            int statusBarHeight = AppUtils.getStatusBarHeight(activity);
            setHeight(statusBarHeight + blankHeight);
        }
        // The popup is placed directly under the anchor with no offset.
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * Null or empty data shows the empty view and clears the adapter's earlier items.
     */
    public final void showOpportunities(List<SelectOpportunityBean> data) {
        // 处理数据是否有内容,确定提示语显示
        if (data == null || data.size() == 0) {
            // Earlier items are replaced by a new empty list rather than cleared in place, so the
            // list passed before is left unchanged.
            emptyView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.items = new ArrayList<SelectOpportunityBean>();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        emptyView.setVisibility(View.GONE);
        // 处理recycleView
        if (adapter == null) {
            // The adapter keeps the data reference, not a copy; the divider and layout manager are
            // added only here so later results do not stack extra dividers.
            adapter = new OpportunityAdapter(data);
            recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
        } else {
            // Later data replaces the list reference and redraws every row.
            adapter.items = data;
            // 通知recycleView更新
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Presenter that runs opportunity searches through BasePresenter's api and subscribe.
     */
    class OpportunitySearcher extends BasePresenter {
        // enclosing popup, read by OpportunitySubscriber
        final OpportunitySelectPopup outer = OpportunitySelectPopup.this;

        public OpportunitySearcher() {
        }

        /**
         * params gets the user id put in and is what is sent. Each search gets a
         * new subscriber bound to the popup's activity.
         */
        public void searchOpportunities(Map<String, String> params) {
            // This overwrites any userId already in the map.
            params.put("userId", AppUtils.getUserId());
            Map userParams = params;
            // The response passes through BaseBeanDataMapper before OpportunitySubscriber receives
            // it.
            subscribe(api.getOpportunityByKeyword(userParams).map(new BaseBeanDataMapper<>()), new OpportunitySubscriber(this, getActivity(OpportunitySelectPopup.this)));
        }
    }

    /**
     * Adapter showing one TextView row per opportunity name.
     */
    class OpportunityAdapter extends RecyclerView.Adapter {
        // enclosing popup, read by OpportunityItemClickListener
        final OpportunitySelectPopup outer = OpportunitySelectPopup.this;

        public List<SelectOpportunityBean> items;

        public OpportunityAdapter(List<SelectOpportunityBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // items is never null here: showOpportunities builds or refreshes the adapter only
            // with non-empty data and otherwise stores a new empty list.
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OpportunityViewHolder vh = (OpportunityViewHolder) holder;
            TextView tv = (TextView) vh.itemView;
            final SelectOpportunityBean data = items.get(position);
            tv.setText(data.getOpportunityName());
            // A fresh click listener is bound on every bind, so a recycled row always reports the
            // bean at its current position.
            tv.setOnClickListener(new OpportunityItemClickListener(this, data));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Rows are built in code: full width, 40dp tall, 25dp left margin, text centered
            // vertically.
            TextView textView = new TextView(getActivity(OpportunitySelectPopup.this));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dp2px(40));
            layoutParams.leftMargin = AppUtils.dp2px(25);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getActivity(OpportunitySelectPopup.this), R.color._161411));
            return new OpportunityViewHolder(textView);
        }

        /**
         * Plain holder; onBindViewHolder reads the row's TextView back through itemView.
         */
        class OpportunityViewHolder extends RecyclerView.ViewHolder {

            public OpportunityViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
