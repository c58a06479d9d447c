/*
 * Drop-down filter panel for sales opportunities. The constructor inflates the layout, loads a
 * saved SalesOpportunityFilterBean from JSON storage and, when one exists, gives each of four
 * wrapping chip lists a FilterAdapter over one of the bean's lists, tagged with a category
 * constant. Tapping a chip toggles its bean's select flag, a date field opens a time picker whose
 * listener fills it in, clear resets everything, and confirm passes the selected beans and date
 * strings to the CommitListener. Showing posts a SlideInRunnable that drops the content in from
 * above; dismiss slides it back up and closes the window only when that animation ends.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SalesOpportunityFilterBean;
import com.calvilor.foxsaasapp.ui.view.MyFlexboxLayoutManager;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.JsonFileUtils;

public class SalesOpportunityFilterPopup extends PopupWindow implements View.OnClickListener {
    // 筛选分类，同时作为适配器的类型
    private static final String progress = "\u8fdb\u5ea6";
    private static final String importance = "\u91cd\u8981\u6027";
    private static final String leader = "\u8d1f\u8d23\u4eba";
    private static final String participate = "\u53c2\u4e0e\u4eba";

    /**
     * Root of the inflated layout; the slide animations move this view, and the time pickers use
     * it as their decor view.
     */
    public RelativeLayout contentView;
    public final RecyclerView progressRecyclerView;
    public final RecyclerView importanceRecyclerView;
    public final RecyclerView leaderRecyclerView;
    public final RecyclerView participateRecyclerView;
    public final TextView startDateView;
    public final TextView endDateView;
    /**
     * Null when nothing is stored; then no adapters are set, and both clear and confirm skip the
     * chip lists.
     */
    public SalesOpportunityFilterBean filterBean;
    /**
     * When null, confirm only dismisses.
     */
    public CommitListener commitListener;
    public Activity activity;

    @SuppressLint("InflateParams")
    public SalesOpportunityFilterPopup(Activity activity) {
        // Height starts as wrap-content; showPopup replaces it with a computed height before
        // showing.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        contentView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.popup_sales_opportunity_filter, null);
        setContentView(contentView);
        progressRecyclerView = contentView.findViewById(R.id.rv_progress);
        importanceRecyclerView = contentView.findViewById(R.id.rv_importance);
        leaderRecyclerView = contentView.findViewById(R.id.rv_leader);
        participateRecyclerView = contentView.findViewById(R.id.rv_participate);
        startDateView = contentView.findViewById(R.id.tv_start_date);
        endDateView = contentView.findViewById(R.id.tv_end_date);
        TextView clearOptionView = contentView.findViewById(R.id.tv_clear_option);
        TextView determineView = contentView.findViewById(R.id.tv_determine);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        clearOptionView.setOnClickListener(this);
        determineView.setOnClickListener(this);
        filterBean = JsonFileUtils.readObject("SALES_OPPORTUNITY_FILTER_FILE",
                SalesOpportunityFilterBean.class);
        // Each list gets its own manager instance, because a layout manager can be attached to
        // only one RecyclerView.
        progressRecyclerView.setLayoutManager(createLayoutManager());
        importanceRecyclerView.setLayoutManager(createLayoutManager());
        leaderRecyclerView.setLayoutManager(createLayoutManager());
        participateRecyclerView.setLayoutManager(createLayoutManager());
        // The adapters are given the bean's lists, so chip taps change select flags that confirm
        // later reads through the same getters.
        if (filterBean != null) {
            progressRecyclerView.setAdapter(new FilterAdapter(filterBean.getProgresses(),
                    progress));
            importanceRecyclerView.setAdapter(new FilterAdapter(filterBean.getImportantTypes(),
                    importance));
            leaderRecyclerView.setAdapter(new FilterAdapter(filterBean.getPersonCharge(), leader));
            participateRecyclerView.setAdapter(new FilterAdapter(filterBean.getParticipant(),
                    participate));
        }
    }

    /**
     * Static accessors let the listener classes in this package reach the popup's views and
     * activity.
     */
    public static TextView getStartDateView(SalesOpportunityFilterPopup popup) {
        return popup.startDateView;
    }

    public static Activity getActivity(SalesOpportunityFilterPopup popup) {
        return popup.activity;
    }

    public static TextView getEndDateView(SalesOpportunityFilterPopup popup) {
        return popup.endDateView;
    }

    /**
     * Route for DismissEndListener into the private close that bypasses the animated dismiss
     * override.
     */
    public static void dismissAfterAnimation(SalesOpportunityFilterPopup popup) {
        popup.dismissAfterAnimation();
    }

    public static RelativeLayout getContentView(SalesOpportunityFilterPopup popup) {
        return popup.contentView;
    }

    /**
     * Calls PopupWindow.dismiss directly and skips this class's override, so the window really
     * closes instead of starting another slide-out.
     */
    private void dismissAfterAnimation() {
        super.dismiss();
    }

    /**
     * Places the content one full height above its resting place, then animates it down to 0 over
     * 300 ms; a 900 px panel starts at -900. Clearing the listener keeps a listener left over from
     * an earlier dismiss from firing when the slide-in ends.
     */
    public static void slideIn(SalesOpportunityFilterPopup popup) {
        int height = popup.contentView.getHeight();
        popup.contentView.setTranslationY(-height);
        popup.contentView.animate().translationY(0).setDuration(300).setListener(null).start();
    }

    @Override
    public void dismiss() {
        DismissEndListener endListener = new DismissEndListener(this);
        int height = contentView.getHeight();
        // Resets to the resting offset so the slide always covers exactly one height.
        contentView.setTranslationY(0);
        contentView.animate().translationY(-height)
                .setListener(new DismissAnimatorListener(this, endListener))
                .setDuration(300)
                .start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_date: {
                // 起始时间
                SalesOpportunityFilterStartDateSelectListener listener = new SalesOpportunityFilterStartDateSelectListener(this);
                // 时间选择器
                com.bigkoo.pickerview.configure.PickerOptions options = new com.bigkoo.pickerview.configure.PickerOptions(2);
                // A new picker is built on each tap and attached to contentView as its decor view,
                // so it appears inside this popup; its listener writes the chosen date into the
                // start field.
                options.context = activity;
                options.timeSelectListener = listener;
                options.decorView = contentView;
                new com.bigkoo.pickerview.view.TimePickerView(options).show();
                break;
            }
            case R.id.tv_end_date: {
                // 结束时间
                SalesOpportunityFilterEndDateSelectListener listener = new SalesOpportunityFilterEndDateSelectListener(this);
                // 时间选择器
                com.bigkoo.pickerview.configure.PickerOptions options = new com.bigkoo.pickerview.configure.PickerOptions(2);
                // Same picker setup as for the start date, but the listener fills the end field.
                options.context = activity;
                options.timeSelectListener = listener;
                options.decorView = contentView;
                new com.bigkoo.pickerview.view.TimePickerView(options).show();
                break;
            }
            case R.id.tv_clear_option:
                // 清除所有选项
                startDateView.setText(R.string.start_date);
                startDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                endDateView.setText(R.string.end_date);
                endDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                startDateView.setBackgroundResource(R.drawable.text_unselect_bg);
                endDateView.setBackgroundResource(R.drawable.text_unselect_bg);
                // Adapters exist only when filterBean was loaded, so the casts run only then; each
                // clear unsets every chip and refreshes its list.
                if (filterBean != null) {
                    ((FilterAdapter) progressRecyclerView.getAdapter()).clear();
                    ((FilterAdapter) importanceRecyclerView.getAdapter()).clear();
                    ((FilterAdapter) leaderRecyclerView.getAdapter()).clear();
                    ((FilterAdapter) participateRecyclerView.getAdapter()).clear();
                }
                break;
            case R.id.tv_determine:
                // 确定
                if (commitListener != null) {
                    List<SalesOpportunityFilterBean.ProgressesBean> progresses = new ArrayList<>();
                    List<SalesOpportunityFilterBean.ImportantTypesBean> importantTypes = new ArrayList<>();
                    List<SalesOpportunityFilterBean.PersonChargeBean> leaders = new ArrayList<>();
                    List<SalesOpportunityFilterBean.ParticipantBean> participates = new ArrayList<>();
                    // Keeps only beans whose select flag is set; after a chip tap in a list, at
                    // most one bean in that list is selected.
                    if (filterBean != null) {
                        for (SalesOpportunityFilterBean.ProgressesBean bean : filterBean.getProgresses()) {
                            if (bean.isSelect()) progresses.add(bean);
                        }
                        for (SalesOpportunityFilterBean.ImportantTypesBean bean : filterBean.getImportantTypes()) {
                            if (bean.isSelect()) importantTypes.add(bean);
                        }
                        for (SalesOpportunityFilterBean.PersonChargeBean bean : filterBean.getPersonCharge()) {
                            if (bean.isSelect()) leaders.add(bean);
                        }
                        for (SalesOpportunityFilterBean.ParticipantBean bean : filterBean.getParticipant()) {
                            if (bean.isSelect()) participates.add(bean);
                        }
                    }
                    String startStr = startDateView.getText().toString();
                    // A field that still shows its placeholder is sent as an empty string; a
                    // picked date arrives as the year-month-day text the picker listener wrote.
                    startStr = TextUtils.equals(startStr, activity.getString(R.string.start_date)) ? "" : startStr;
                    String endStr = endDateView.getText().toString();
                    endStr = TextUtils.equals(endStr, activity.getString(R.string.end_date)) ? "" : endStr;
                    commitListener.onCommit(progresses, importantTypes, leaders, participates, startStr, endStr);
                }
                // This is the animated override, so the panel slides up before closing.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setOnCommitListener(CommitListener listener) {
        this.commitListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // Posting defers the slide-in to a later message on the anchor's queue, after this show
        // call has returned.
        anchor.postDelayed(new SlideInRunnable(this), 1L);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Same deferral as in showAsDropDown, posted on the parent view.
        parent.postDelayed(new SlideInRunnable(this), 1L);
    }

    /**
     * Chips flow left to right, wrap onto new lines and are packed at the start of each line.
     */
    public final MyFlexboxLayoutManager createLayoutManager() {
        MyFlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    /**
     * Hides the keyboard, sets the window's background, focus and animation, computes its height
     * from the anchor's position, then shows it below the anchor.
     */
    public void showPopup(View parent) {
        AppUtils.hideKeyboard(activity);
        // 窗口背景
        ShapeDrawable dw = new ShapeDrawable(new OvalShape());
        dw.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(dw);
        setOutsideTouchable(false);
        setFocusable(true);
        // 设置popWindow的显示和消失动画
        setAnimationStyle(R.style.custom_anim_pop);
        Rect outRect = new Rect();
        parent.getGlobalVisibleRect(outRect);
        // 弹窗高度：屏幕高度减去锚点位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setHeight(parent.getResources().getDisplayMetrics().heightPixels - outRect.top);
        } else {
            setHeight(parent.getResources().getDisplayMetrics().heightPixels - outRect.bottom);
        }
        // Goes through the overridden showAsDropDown, which also posts the slide-in.
        showAsDropDown(parent, 0, 0);
    }

    /**
     * One adapter class serves all four categories. The type decides which bean class the items
     * are cast to and which name field is shown, so the items must match that class or the casts
     * throw ClassCastException.
     */
    class FilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public List items;
        public String type;

        class FilterViewHolder extends RecyclerView.ViewHolder {

            public FilterViewHolder(View itemView) {
                super(itemView);
            }
        }

        public FilterAdapter(List items, String type) {
            this.items = items;
            this.type = type;
        }

        /**
         * Unsets the select flag of every item, then rebinds the whole list; an unknown type
         * leaves the items untouched.
         */
        public void clear() {
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                switch (type) {
                    case progress:
                        ((SalesOpportunityFilterBean.ProgressesBean) o).setSelect(false);
                        break;
                    case importance:
                        ((SalesOpportunityFilterBean.ImportantTypesBean) o).setSelect(false);
                        break;
                    case leader:
                        ((SalesOpportunityFilterBean.PersonChargeBean) o).setSelect(false);
                        break;
                    case participate:
                        ((SalesOpportunityFilterBean.ParticipantBean) o).setSelect(false);
                        break;
                    default:
                        break;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // The views come from onCreateViewHolder, so each item view is a SelectTextTab.
            SelectTextTab view = (SelectTextTab) ((FilterViewHolder) viewHolder).itemView;
            // onClick reads this tag to know which chip was tapped. It is rewritten on every bind,
            // and each click rebinds the whole list, so the tags stay current.
            view.setTag(position);
            Object o = items.get(position);
            // Under an unknown type the chip binds empty and unselected.
            String teg = "";
            boolean isSelect = false;
            switch (type) {
                case progress:
                    SalesOpportunityFilterBean.ProgressesBean progressesBean = (SalesOpportunityFilterBean.ProgressesBean) o;
                    teg = progressesBean.getName();
                    isSelect = progressesBean.isSelect();
                    break;
                case importance:
                    SalesOpportunityFilterBean.ImportantTypesBean importantTypesBean = (SalesOpportunityFilterBean.ImportantTypesBean) o;
                    teg = importantTypesBean.getName();
                    isSelect = importantTypesBean.isSelect();
                    break;
                case leader:
                    SalesOpportunityFilterBean.PersonChargeBean personChargeBean = (SalesOpportunityFilterBean.PersonChargeBean) o;
                    teg = personChargeBean.getChargeUserName();
                    isSelect = personChargeBean.isSelect();
                    break;
                case participate:
                    SalesOpportunityFilterBean.ParticipantBean participantBean = (SalesOpportunityFilterBean.ParticipantBean) o;
                    teg = participantBean.getUserName();
                    isSelect = participantBean.isSelect();
                    break;
                default:
                    break;
            }
            view.setText(teg);
            view.setSelect(isSelect);
            // The adapter itself handles clicks for every chip.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int p = (int) v.getTag();
            for (int i = 0; i < items.size(); i++) {
                switch (type) {
                    case progress:
                        SalesOpportunityFilterBean.ProgressesBean progressesBean = (SalesOpportunityFilterBean.ProgressesBean) items.get(i);
                        progressesBean.setSelect(i == p && !progressesBean.isSelect());
                        break;
                    case importance:
                        SalesOpportunityFilterBean.ImportantTypesBean importantTypesBean = (SalesOpportunityFilterBean.ImportantTypesBean) items.get(i);
                        importantTypesBean.setSelect(i == p && !importantTypesBean.isSelect());
                        break;
                    case leader:
                        SalesOpportunityFilterBean.PersonChargeBean personChargeBean = (SalesOpportunityFilterBean.PersonChargeBean) items.get(i);
                        personChargeBean.setSelect(i == p && !personChargeBean.isSelect());
                        break;
                    case participate:
                        SalesOpportunityFilterBean.ParticipantBean participantBean = (SalesOpportunityFilterBean.ParticipantBean) items.get(i);
                        participantBean.setSelect(i == p && !participantBean.isSelect());
                        break;
                    default:
                        break;
                }
            }
            // Whole-list refresh, since any chip in the list may have changed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            SelectTextTab teg = new SelectTextTab(getActivity(SalesOpportunityFilterPopup.this));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.
                    LayoutParams.WRAP_CONTENT, AppUtils.dp2px(24));
            layoutParams.setMargins(0, 0, AppUtils.dp2px(10), AppUtils.dp2px(10));
            teg.setGravity(Gravity.CENTER);
            teg.setPadding(AppUtils.dp2px(5), 0, AppUtils.dp2px(5), 0);
            teg.setMaxLines(1);
            teg.setEllipsize(TextUtils.TruncateAt.END);
            teg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            teg.setLayoutParams(layoutParams);
            teg.setTextColor(ContextCompat.getColor(getActivity(SalesOpportunityFilterPopup.this), R.color._666666));
            return new FilterAdapter.FilterViewHolder(teg);
        }
    }

    /**
     * Receives the confirmed filter: the selected beans of each category, possibly as empty lists,
     * and the two date strings, each empty when no date was picked.
     */
    public interface CommitListener {
        void onCommit(List<SalesOpportunityFilterBean.ProgressesBean> progresses,
                      List<SalesOpportunityFilterBean.ImportantTypesBean> importantTypes,
                      List<SalesOpportunityFilterBean.PersonChargeBean> personChargeBeans,
                      List<SalesOpportunityFilterBean.ParticipantBean> participantBeans,
                      String startStr, String endStr);
    }
}
