/*
 * Shows a full-screen popup for picking one of a customer's contacts. The constructor inflates the
 * shared search layout, wires the cancel, clear, key and text listeners, and starts a search with
 * an empty keyword and the given customerId. ContactPresenter sends each request with a
 * ContactsSearchSubscriber, which reaches back through getOwner and onContactsLoaded to
 * showContacts, where the list is filled. showBelow must be called to display the window under an
 * anchor view, and setOnItemClickListener supplies the receiver for picked rows.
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
import com.calvilor.foxsaasapp.model.ContactsSearchBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.presenter.BasePresenter;
import app.util.EmojiInputFilter;
import app.util.AppUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 联系人列表POPUP
 */

public class ContactPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Context for inflating rows, reading colors and the status bar height, and for each search's
     * subscriber.
     */
    public Activity activity;
    public XRecyclerView recyclerView;
    public EditText searchInput;
    public View emptyView;
    /**
     * Stays null until setOnItemClickListener is called; other classes read it through
     * getListener.
     */
    public ContactSelectListener listener;
    /**
     * Null until the first non-empty result arrives; showContacts uses that to set up the list
     * only once.
     */
    public ContactsAdapter adapter;
    public String customerId;  //查询的条件

    @SuppressLint("InflateParams")
    public ContactPopup(Activity activity, final String customerId) {
        // Both sizes start as MATCH_PARENT; on API 28 and later showBelow replaces the height.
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
        ImageView clearInput = (ImageView) view.findViewById(R.id.iv_clear_input);
        recyclerView = (XRecyclerView) view.findViewById(R.id.rv_list);
        // Pull-to-refresh and load-more are off, so the rows change only through searches.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        cancel.setOnClickListener(this);
        clearInput.setOnClickListener(this);

        final ContactPresenter presenter = new ContactPresenter();

        // The key listener gets the same presenter as the initial load, so every search in this
        // popup goes through one presenter instance.
        searchInput.setOnKeyListener(new ContactPopupSearchKeyListener(this, presenter));
        // setFilters replaces any filters set in the layout, leaving only the emoji filter on the
        // field.
        searchInput.setFilters(new InputFilter[]{new EmojiInputFilter()});
        searchInput.addTextChangedListener(new ContactPopupSearchTextWatcher(this, clearInput));

        //加载默认的联系人列表
        Map<String, String> params = new HashMap<>();
        // The first request pairs the customer id with an empty keyword, so a list is requested
        // before the user types anything.
        params.put("customerId", this.customerId);
        params.put("keyword", "");
        presenter.search(params);
    }

    /**
     * Static accessors let the top-level listener classes in this package read the popup's fields.
     */
    public static Activity getActivity(ContactPopup popup) {
        return popup.activity;
    }

    public static EditText getSearchInput(ContactPopup popup) {
        return popup.searchInput;
    }

    public static String getCustomerId(ContactPopup popup) {
        return popup.customerId;
    }

    public static ContactSelectListener getListener(ContactPopup popup) {
        return popup.listener;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel text and the clear icon register this listener; other ids fall through
        // with no effect.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.iv_clear_input:
                // This only empties the field and starts no search, so the list keeps its last
                // result.
                searchInput.setText("");
                break;
        }
    }

    public void setOnItemClickListener(ContactSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Entry point for ContactsSearchSubscriber, which holds only the presenter and reaches the
     * popup through getOwner.
     */
    public static void onContactsLoaded(ContactPopup popup, ContactsSearchBean bean) {
        popup.showContacts(bean);
    }

    /**
     * An inner class, so search can pass the enclosing activity to the subscriber and getOwner can
     * return the enclosing popup.
     */
    class ContactPresenter extends BasePresenter {
        public void search(Map<String, String> params) {
            params = StringUtils.withParam(params, "userId", params);
            // applySchedulers wraps the contacts request; the result reaches
            // ContactsSearchSubscriber.onNext and from there showContacts.
            subscribe(StringUtils.applySchedulers(this, apiService.getContactsByKeyWord(params)),
                    new ContactsSearchSubscriber(this, activity));
        }

        ContactPopup getOwner() {
            return ContactPopup.this;
        }
    }

    /**
     * The window is made focusable so the search field can take keyboard input, and it gets a
     * transparent background and the popup animation before it is anchored under view with no
     * offset.
     */
    public void showBelow(View view) {
        ShapeDrawable dw = new ShapeDrawable(new OvalShape());
        dw.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.custom_anim_pop);
        Rect rect = new Rect();
        // The anchor's visible rectangle supplies its bottom edge for the height calculation
        // below.
        view.getGlobalVisibleRect(rect);
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            // Screen height minus the anchor's bottom edge is the space left under the anchor.
            int bottomNavBarHeight = dm.heightPixels - rect.bottom;
            //处理全面式
            int statusBarHeight = AppUtils.getStatusBarHeight(activity);
            // Example: a 2000 px display, anchor bottom at 300 and a 60 px status bar give 1700 +
            // 60 = 1760 px. Below API 28 the height stays MATCH_PARENT.
            this.setHeight(bottomNavBarHeight + statusBarHeight);
        }
        this.showAsDropDown(view, 0, 0);
    }

    /**
     * Renders one plain TextView row per contact name; showContacts swaps items in place rather
     * than building a new adapter.
     */
    class ContactsAdapter extends RecyclerView.Adapter {
        public final ContactPopup contactPopup = ContactPopup.this;
        public List<ContactsSearchBean.ListBean> items;

        public ContactsAdapter(List<ContactsSearchBean.ListBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code, not inflated: full width, 40 dp high, 25 dp left margin,
            // text centered vertically.
            TextView item = new TextView(activity);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(40));
            lp.leftMargin = AppUtils.dp2px(25);
            item.setLayoutParams(lp);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setTextColor(ContextCompat.getColor(activity, R.color._161411));
            return new ContactViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            final ContactsSearchBean.ListBean item = items.get(position);
            view.setText(item.getName());
            // A fresh listener is attached on each bind, so a recycled row always refers to the
            // contact now at its position.
            view.setOnClickListener(new ContactItemClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            // items is never null here, because showContacts assigns only a non-empty list or a
            // new empty list.
            return items.size();
        }

        class ContactViewHolder extends RecyclerView.ViewHolder {

            public ContactViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Receiver for the contact picked in the list, set through setOnItemClickListener.
     */
    public interface ContactSelectListener {
        void onContactSelected(ContactsSearchBean.ListBean item);
    }

    /**
     * A null or empty list shows the empty view and clears any earlier rows. The adapter, divider and layout manager are
     * created once, on the first non-empty result, so later searches don't stack extra dividers.
     * After that only the item list is swapped.
     */
    public final void showContacts(ContactsSearchBean bean) {
        // bean itself must be non-null; only its list is checked for null or emptiness.
        if (bean.getList() == null || bean.getList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                // A new empty list replaces the old rows, leaving the earlier bean's list
                // untouched.
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
            }
        } else {
            emptyView.setVisibility(View.GONE);
            if (adapter == null) {
                // The adapter keeps the bean's list itself, not a copy.
                adapter = new ContactsAdapter(bean.getList());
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
