/*
 * Drop-down filter panel for after-sales records, with three wrapping tag lists (contract status,
 * importance, person in charge), a start date, an end date, a clear button and a confirm button.
 * The tag lists come from one AfterSalesRecordsFilterBean whose item lists are handed to the
 * adapters as they are, so taps change the bean's select flags directly and the confirm handler
 * reads those flags back. Dates are kept only as the text of the two date views, where the
 * placeholder strings mean no date. Showing the popup also posts deferred work to the anchor view,
 * and dismiss plays a 300 ms slide-out animation instead of closing the window itself.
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsFilterBean;
import com.calvilor.foxsaasapp.ui.view.MyFlexboxLayoutManager;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.util.JsonFileUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后记录的筛选
 */
public class AfterSalesFilterPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Each tag list gets its own wrapping flexbox layout manager. When filterBean exists, each
     * list also gets a FilterAdapter over one of the bean's lists.
     */
    public final RecyclerView contractStatusList;
    public final RecyclerView importantList;
    public final RecyclerView leaderList;
    public final TextView startDateView;
    public final TextView endDateView;
    /**
     * Shared with the three adapters. Their item lists are this bean's lists, so the select flags
     * the adapters toggle are the same ones tv_determine collects.
     */
    public AfterSalesRecordsFilterBean filterBean;
    public Activity activity;
    public RelativeLayout root;
    /**
     * Receives the selected items and dates on confirm. It is optional, because confirm still
     * dismisses the popup when it is null.
     */
    public OnFilterCommitListener commitListener;

    @SuppressLint("InflateParams")
    public AfterSalesFilterPopup(Activity activity1) {
        // Full-width window whose height follows its content; showPopup later replaces that height
        // so the window reaches the bottom of the screen.
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        activity = activity1;
        // The root is kept in a field because the slide animations move it and the date picker
        // uses it as its decor view.
        root = (RelativeLayout) LayoutInflater.from(activity1).inflate(R.layout.popup_after_sales_records_filter, null);
        setContentView(root);
        contractStatusList = root.findViewById(R.id.rv_contract_status);
        importantList = root.findViewById(R.id.rv_importance);
        leaderList = root.findViewById(R.id.rv_leader);
        startDateView = root.findViewById(R.id.tv_start_date);
        endDateView = root.findViewById(R.id.tv_end_date);
        TextView clearOptionView = root.findViewById(R.id.tv_clear_option);
        TextView determineView = root.findViewById(R.id.tv_determine);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        clearOptionView.setOnClickListener(this);
        determineView.setOnClickListener(this);

        // When this read yields null, no adapters are attached. The other handlers check
        // filterBean before casting getAdapter() or iterating the bean.
        filterBean = JsonFileUtils.readObject("AFTER_SALES_RECORDS_FILTER_FILE", AfterSalesRecordsFilterBean.class);
        // Each list needs its own layout manager instance, because a RecyclerView cannot share one
        // that is already attached to another.
        contractStatusList.setLayoutManager(createLayoutManager());
        importantList.setLayoutManager(createLayoutManager());
        leaderList.setLayoutManager(createLayoutManager());
        if (filterBean != null) {
            // The title given here is the key FilterAdapter switches on to cast items and pick the
            // name getter. It must match one of its three literals exactly, or the items render
            // with empty text and cannot be toggled or cleared.
            contractStatusList.setAdapter(new FilterAdapter(filterBean.getStatus(), "合同状态"));
            importantList.setAdapter(new FilterAdapter(filterBean.getImportantTypes(), "重要性"));
            leaderList.setAdapter(new FilterAdapter(filterBean.getChargeUsers(), "负责人"));
        }

    }

    /**
     * Lays tags out left to right, wraps them onto new rows and packs each row at its start.
     */
    public final MyFlexboxLayoutManager createLayoutManager() {
        MyFlexboxLayoutManager mLayoutManager = new MyFlexboxLayoutManager(activity);
        mLayoutManager.setFlexDirection(FlexDirection.ROW);
        mLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return mLayoutManager;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
            case R.id.tv_end_date: {
                // Both date views open the same picker; only the select listener differs, chosen
                // by which view was clicked. The picker is attached to the popup root rather than
                // to the activity.
                PickerOptions options = new PickerOptions(2);
                options.context = activity;
                options.timeSelectListener = view.getId() == R.id.tv_start_date ?
                        new StartDateSelectListener(this) : new EndDateSelectListener(this);
                options.decorView = root;
                new TimePickerView(options).show();
            }
            break;
            case R.id.tv_clear_option: {
                // Restoring the placeholder strings matters, because tv_determine treats a date
                // view whose text equals its placeholder as having no date.
                startDateView.setText(R.string.start_date);
                startDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                endDateView.setText(R.string.end_date);
                endDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                startDateView.setBackgroundResource(R.drawable.text_unselect_bg);
                endDateView.setBackgroundResource(R.drawable.text_unselect_bg);
                // The adapters exist only when filterBean was read, so the casts are guarded by
                // the same check.
                if (filterBean != null) {
                    ((FilterAdapter) contractStatusList.getAdapter()).clear();
                    ((FilterAdapter) importantList.getAdapter()).clear();
                    ((FilterAdapter) leaderList.getAdapter()).clear();
                }
            }
            break;
            case R.id.tv_determine: {
                if (commitListener != null) {
                    // Gathers, from each of the bean's three lists, the items whose select flag is
                    // set. With no bean, all three lists are sent empty.
                    List<AfterSalesRecordsFilterBean.StatusBean> status = new ArrayList<>();
                    List<AfterSalesRecordsFilterBean.ImportantTypesBean> importants = new ArrayList<>();
                    List<AfterSalesRecordsFilterBean.ChargeUsersBean> leaders = new ArrayList<>();
                    if (filterBean != null) {
                        for (AfterSalesRecordsFilterBean.StatusBean statusBean : filterBean.getStatus()) {
                            if (statusBean.isSelect()) {
                                status.add(statusBean);
                            }
                        }
                        for (AfterSalesRecordsFilterBean.ImportantTypesBean importantTypesBean : filterBean.getImportantTypes()) {
                            if (importantTypesBean.isSelect()) {
                                importants.add(importantTypesBean);
                            }
                        }
                        for (AfterSalesRecordsFilterBean.ChargeUsersBean chargeUsersBean : filterBean.getChargeUsers()) {
                            if (chargeUsersBean.isSelect()) {
                                leaders.add(chargeUsersBean);
                            }
                        }
                    }
                    // Placeholder text is turned into an empty string, so a cleared or
                    // never-picked date is sent as "" rather than as the label text.
                    String dateStart = startDateView.getText().toString();
                    dateStart = TextUtils.equals(dateStart, activity.getString(R.string.start_date)) ? "" : dateStart;
                    String dateEnd = endDateView.getText().toString();
                    dateEnd = TextUtils.equals(dateEnd, activity.getString(R.string.end_date)) ? "" : dateEnd;
                    commitListener.onCommit(status, importants, leaders, dateStart, dateEnd);
                }
                // Dismisses whether or not a listener is registered, and only after onCommit has
                // returned.
                dismiss();
            }
            break;
        }
    }

    public void setOnCommitListener(OnFilterCommitListener listener) {
        commitListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        // Posted with a 1 ms delay, so the DeferredRunnable runs on a later pass of the main
        // thread, after the show call has returned.
        anchor.postDelayed(new DeferredRunnable(this), 1);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Same deferral as the drop-down variant, but posted on the parent view.
        parent.postDelayed(new DeferredRunnable(this), 1);
    }

    /**
     * Adapter for one tag list. items is the bean's list itself, and title decides which bean type
     * the raw items are cast to.
     */
    class FilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public List items;
        public String title;

        public FilterAdapter(List items, String title) {
            this.items = items;
            this.title = title;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each tag is a single-line, ellipsized view with a fixed height of 24 dp. The 10 dp
            // right and bottom margins form the gaps between tags and between wrapped rows.
            SelectTextTab mTextView = new SelectTextTab(activity);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(24));
            lp.setMargins(0, 0, AppUtils.dp2px(10), AppUtils.dp2px(10));
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setPadding(AppUtils.dp2px(5), 0, AppUtils.dp2px(5), 0);
            mTextView.setMaxLines(1);
            mTextView.setEllipsize(TextUtils.TruncateAt.END);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mTextView.setLayoutParams(lp);
            mTextView.setTextColor(ContextCompat.getColor(activity, R.color._666666));
            return new FilterItemHolder(mTextView);
        }

        /**
         * Unchecks every item of this list and rebinds all rows, so the tags redraw as unselected.
         */
        public void clear() {
            for (int i = 0; i < items.size(); i++) {
                Object object = items.get(i);
                switch (title) {
                    case "合同状态":
                        ((AfterSalesRecordsFilterBean.StatusBean) object).setSelect(false);
                        break;
                    case "重要性":
                        ((AfterSalesRecordsFilterBean.ImportantTypesBean) object).setSelect(false);
                        break;
                    case "负责人":
                        ((AfterSalesRecordsFilterBean.ChargeUsersBean) object).setSelect(false);
                        break;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        @SuppressLint("RecyclerView")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            FilterItemHolder holder = (FilterItemHolder) viewHolder;
            SelectTextTab playerCheckView = (SelectTextTab) holder.itemView;
            // Stores the position as the tag, so the one shared click listener can tell which item
            // was tapped.
            playerCheckView.setTag(i);
            String name = "";
            boolean isSelect = false;
            Object object = items.get(i);
            // Charge users give their label through getChargeUserName, while the other two types
            // use getName. An unknown title leaves the name empty and the tag unselected.
            switch (title) {
                case "合同状态":
                    AfterSalesRecordsFilterBean.StatusBean mStatusBean = (AfterSalesRecordsFilterBean.StatusBean) object;
                    name = mStatusBean.getName();
                    isSelect = mStatusBean.isSelect();
                    break;
                case "重要性":
                    AfterSalesRecordsFilterBean.ImportantTypesBean mImportantTypesBean = (AfterSalesRecordsFilterBean.ImportantTypesBean) object;
                    name = mImportantTypesBean.getName();
                    isSelect = mImportantTypesBean.isSelect();
                    break;
                case "负责人":
                    AfterSalesRecordsFilterBean.ChargeUsersBean mChargeUsersBean = (AfterSalesRecordsFilterBean.ChargeUsersBean) object;
                    name = mChargeUsersBean.getChargeUserName();
                    isSelect = mChargeUsersBean.isSelect();
                    break;
            }
            playerCheckView.setText(name);
            playerCheckView.setSelect(isSelect);
            playerCheckView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onClick(View v) {
            // Single-choice toggle: each item ends up selected only if it is the tapped one and
            // was not already selected. For items A (selected), B and C, tapping B gives A off, B
            // on and C off; tapping B again clears all three. The whole list is rebound because
            // any row may change.
            int index = (int) v.getTag();
            for (int i = 0; i < items.size(); i++) {
                boolean isSelect = false;
                switch (title) {
                    case "合同状态":
                        AfterSalesRecordsFilterBean.StatusBean mStatusBean = (AfterSalesRecordsFilterBean.StatusBean) items.get(i);
                        isSelect = i == index && !mStatusBean.isSelect();
                        mStatusBean.setSelect(isSelect);
                        break;
                    case "重要性":
                        AfterSalesRecordsFilterBean.ImportantTypesBean mImportantTypesBean = (AfterSalesRecordsFilterBean.ImportantTypesBean) items.get(i);
                        isSelect = i == index && !mImportantTypesBean.isSelect();
                        mImportantTypesBean.setSelect(isSelect);
                        break;
                    case "负责人":
                        AfterSalesRecordsFilterBean.ChargeUsersBean mChargeUsersBean = (AfterSalesRecordsFilterBean.ChargeUsersBean) items.get(i);
                        isSelect = i == index && !mChargeUsersBean.isSelect();
                        mChargeUsersBean.setSelect(isSelect);
                        break;
                }
            }
            notifyDataSetChanged();
        }

        class FilterItemHolder extends RecyclerView.ViewHolder {
            public FilterItemHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void dismiss() {
        // Overridden so that closing is animated: the root slides up from its rest position by its
        // own height over 300 ms. The window itself is not closed here; PopupWindow.dismiss is
        // reached only through superDismiss.
        AnimationEndListener animationEndListener = new AnimationEndListener(this);
        int height = root.getHeight();
        // Resetting the translation first makes the slide start from the rest position, even if an
        // earlier animation left the root offset.
        root.setTranslationY(0);
        root.animate().translationY(-height)
                .setListener(new DelegatingAnimatorListener(this, animationEndListener))
                .setDuration(300).start();
    }

    /**
     * Static accessors over the popup's fields.
     */
    public static TextView getStartDateView(AfterSalesFilterPopup popup) {
        return popup.startDateView;
    }

    public static Activity getActivity(AfterSalesFilterPopup popup) {
        return popup.activity;
    }

    public static TextView getEndDateView(AfterSalesFilterPopup popup) {
        return popup.endDateView;
    }

    // Closes the popup without the slide-out animation
    public static void dismissImmediately(AfterSalesFilterPopup popup) {
        popup.superDismiss();
    }

    public static RelativeLayout getRoot(AfterSalesFilterPopup popup) {
        return popup.root;
    }

    public static void slideIn(AfterSalesFilterPopup popup) {
        // Starts the root one full height above its rest position and animates it down to zero
        // over 300 ms. Clearing the listener keeps an earlier slide-out's listener from firing
        // when this slide ends. The root must already be laid out, since a height of 0 gives no
        // movement.
        int height = popup.root.getHeight();
        popup.root.setTranslationY(-height);
        popup.root.animate().translationY(0).setDuration(300).setListener(null).start();
    }

    /**
     * Calls PopupWindow.dismiss directly and skips the animated override above.
     */
    private void superDismiss() {
        super.dismiss();
    }

    public void showPopup(View view) {
        AppUtils.hideSoftInput(activity);
        // The transparent oval background only supplies a drawable and draws nothing visible.
        // Making the popup focusable lets it receive key events.
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(drawable);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(R.style.custom_anim_pop);// 设置pop窗口进入退出的动画
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Sizes the window to run from the anchor down to the bottom of the screen. It measures
        // from the anchor's top on Android 9 and later, and from its bottom before that. With
        // heightPixels 2000 and an anchor at top 200 and bottom 300, that gives 1800 px on Android
        // 9+ and 1700 px on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.top);
        } else {
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        // Goes through the overridden showAsDropDown, so the deferred runnable is posted too.
        showAsDropDown(view, 0, 0);
    }

    /**
     * Receives only the checked items of each list, which may be empty, and each date as its shown
     * text, or "" when unset.
     */
    public interface OnFilterCommitListener {
        void onCommit(List<AfterSalesRecordsFilterBean.StatusBean> status, List<AfterSalesRecordsFilterBean.ImportantTypesBean> importants, List<AfterSalesRecordsFilterBean.ChargeUsersBean> leaders, String dateStart, String dateEnd);
    }
}
