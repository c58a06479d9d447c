/*
 * Drops down a follow-up filter panel with three flexbox chip lists (creator, follow-up method,
 * review status), two date fields filled by time pickers, and clear and confirm buttons. The chip
 * options come from a FollowupFilterBean read from local JSON storage. Selection lives in the
 * beans' own select flags: FilterAdapter clicks mutate filterBean, and confirm collects the
 * flagged beans plus the date texts for OnCommitListener. Showing posts a PanelUpdater after the
 * window appears. dismiss() only starts a slide-up animation whose listener chain must finish the
 * close through dismissSuper.
 */
package app.ui.dialog2;

import app.util.AppUtils;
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
import com.calvilor.foxsaasapp.model.FollowupFilterBean;
import com.calvilor.foxsaasapp.ui.view.MyFlexboxLayoutManager;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.util.JsonFileUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowupFilterPopup extends PopupWindow implements View.OnClickListener {
    public final RecyclerView founderList;
    public final RecyclerView followupTypeList;
    public final RecyclerView reviewStatusList;
    public final TextView startDateView;
    public final TextView endDateView;
    public RelativeLayout contentView;
    public Activity activity;
    public OnCommitListener onCommitListener;
    /**
     * The lists are read once per popup instance and their flags are edited in place, so
     * selections persist across shows of the same instance.
     */
    public FollowupFilterBean filterBean;

    @SuppressLint("InflateParams")
    public FollowupFilterPopup(Activity activity) {
        // The height set here is provisional, because show() replaces it with the space below the
        // anchor.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        // The layout root must be a RelativeLayout, or this cast throws.
        contentView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.popup_followup_filter, null);
        setContentView(contentView);

        founderList = contentView.findViewById(R.id.rv_founder);
        followupTypeList = contentView.findViewById(R.id.rv_followup_type);
        reviewStatusList = contentView.findViewById(R.id.rv_review_status);

        startDateView = contentView.findViewById(R.id.tv_start_date);
        endDateView = contentView.findViewById(R.id.tv_end_date);
        TextView clearOptionView = contentView.findViewById(R.id.tv_clear_option);
        TextView determineView = contentView.findViewById(R.id.tv_determine);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        clearOptionView.setOnClickListener(this);
        determineView.setOnClickListener(this);

        // When this is null the three lists get no adapter. The clear and confirm actions below
        // skip the lists in that case.
        filterBean = JsonFileUtils.readObject("FOLLOWUP_FILTER_FILE", FollowupFilterBean.class);

        // Layout managers are attached even when filterBean is null, so the lists still measure
        // without adapters.
        founderList.setLayoutManager(createLayoutManager());
        followupTypeList.setLayoutManager(createLayoutManager());
        reviewStatusList.setLayoutManager(createLayoutManager());
        if (filterBean != null) {
            // The title string picks the bean type FilterAdapter casts items to, and it must match
            // its case labels exactly.
            founderList.setAdapter(new FilterAdapter(filterBean.getCreateUsers(), "创建人"));
            followupTypeList.setAdapter(new FilterAdapter(filterBean.getCommType(), "跟进方式"));
            reviewStatusList.setAdapter(new FilterAdapter(filterBean.getStatus(), "审阅状态"));
        }
    }

    /**
     * Each list gets a fresh instance, because a RecyclerView layout manager can belong to only
     * one RecyclerView. The chips flow left to right and wrap to new rows.
     */
    public final MyFlexboxLayoutManager createLayoutManager() {
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return flexboxLayoutManager;
    }

    public void show(View parent) {
        AppUtils.hideKeyboard(activity);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // The paint is transparent, so the oval never draws; the drawable only gives the window a
        // background object.
        shapeDrawable.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(shapeDrawable);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(R.style.custom_anim_pop);
        Rect drawnRect = new Rect();
        parent.getGlobalVisibleRect(drawnRect);
        // The height fills the screen below the anchor. With heightPixels 1920 and an anchor rect
        // from 200 to 300, it becomes 1720 on P and later, or 1620 on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setHeight(parent.getResources().getDisplayMetrics().heightPixels - drawnRect.top);
        } else {
            setHeight(parent.getResources().getDisplayMetrics().heightPixels - drawnRect.bottom);
        }
        showAsDropDown(parent, 0, 0);
    }

    /**
     * 从上到下的位移动画
     *
     * @param popup popup
     */
    public static void animateShow(FollowupFilterPopup popup) {
        // The content starts shifted up by its own height and slides to 0 over 300 ms; with a
        // height of 600 it starts at -600. A height of 0 produces no visible motion. Clearing the
        // listener stops a leftover dismiss listener from firing.
        int contentHeight = getContentView(popup).getHeight();
        getContentView(popup).setTranslationY(-contentHeight);
        float translationY = 0;
        getContentView(popup).animate()
                .translationY(translationY)
                .setDuration(300)
                .setListener(null)
                .start();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        // PanelUpdater runs on the anchor's message queue after this call returns, not during it.
        anchor.postDelayed(new PanelUpdater(this), 1);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        parent.postDelayed(new PanelUpdater(this), 1);
    }

    @Override
    public void dismiss() {
        // PopupWindow.dismiss is not called here; the window stays open until the listener chain
        // ends the 300 ms slide-up.
        PanelAnimationEndListener endListener = new PanelAnimationEndListener(this);
        int contentHeight = contentView.getHeight();
        // Translation is reset to 0 first, so the slide always starts from the fully visible
        // position, even after an interrupted show animation.
        contentView.setTranslationY(0);
        contentView.animate()
                .translationY(-contentHeight)
                .setListener(new PanelAnimatorListener(this, endListener))
                .setDuration(300)
                .start();
    }

    public static TextView getStartDateView(FollowupFilterPopup popup) {
        return popup.startDateView;
    }

    public static TextView getEndDateView(FollowupFilterPopup popup) {
        return popup.endDateView;
    }

    public static RelativeLayout getContentView(FollowupFilterPopup popup) {
        return popup.contentView;
    }

    public static Activity getActivity(FollowupFilterPopup popup) {
        return popup.activity;
    }

    /**
     * This gives helper classes the real PopupWindow.dismiss; calling dismiss() on the popup would
     * restart the slide-up instead of closing it.
     */
    public static void dismissSuper(FollowupFilterPopup popup) {
        popup.superDismiss();
    }

    private void superDismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_date:
                com.bigkoo.pickerview.configure.PickerOptions selectStartDate = new com.bigkoo.pickerview.configure.PickerOptions(2);
                selectStartDate.context = activity;
                selectStartDate.timeSelectListener = new StartDateListener(this);
                // The picker uses this panel's content view as its decorView, and
                // StartDateListener receives the chosen time together with this popup.
                selectStartDate.decorView = contentView;
                com.bigkoo.pickerview.view.TimePickerView startDatePickerDialog = new com.bigkoo.pickerview.view.TimePickerView(selectStartDate);
                startDatePickerDialog.show();
                break;
            case R.id.tv_end_date:
                com.bigkoo.pickerview.configure.PickerOptions endStartDate = new com.bigkoo.pickerview.configure.PickerOptions(2);
                endStartDate.context = activity;
                endStartDate.timeSelectListener = new EndDateListener(this);
                endStartDate.decorView = contentView;
                com.bigkoo.pickerview.view.TimePickerView endDatePickerDialog = new com.bigkoo.pickerview.view.TimePickerView(endStartDate);
                endDatePickerDialog.show();
                break;
            case R.id.tv_clear_option:
                // The dates go back to the placeholder strings, which confirm later treats as no
                // date, so these resources must stay the same as the ones compared there.
                startDateView.setText(R.string.start_date);
                startDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                endDateView.setText(R.string.end_date);
                endDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                startDateView.setBackgroundResource(R.drawable.text_unselect_bg);
                endDateView.setBackgroundResource(R.drawable.text_unselect_bg);
                // Adapters exist only when filterBean loaded, so without this guard the casts
                // would hit null adapters.
                if (filterBean != null) {
                    ((FilterAdapter) founderList.getAdapter()).clear();
                    ((FilterAdapter) followupTypeList.getAdapter()).clear();
                    ((FilterAdapter) reviewStatusList.getAdapter()).clear();
                }
                break;
            case R.id.tv_determine:
                if (onCommitListener != null) {
                    // Selections are gathered only when someone listens, but the panel is
                    // dismissed either way.
                    List<FollowupFilterBean.CreateUsersBean> createUsers = new ArrayList<>();
                    List<FollowupFilterBean.CommTypeBean> commTypes = new ArrayList<>();
                    List<FollowupFilterBean.StatusBean> status = new ArrayList<>();
                    if (filterBean != null) {
                        // These loops scan filterBean directly, because the adapters hold these
                        // same lists and set their flags on click.
                        for (FollowupFilterBean.CreateUsersBean usersBean : filterBean.getCreateUsers()) {
                            if (usersBean.isSelect()) {
                                createUsers.add(usersBean);
                            }
                        }
                        for (FollowupFilterBean.CommTypeBean typeBean : filterBean.getCommType()) {
                            if (typeBean.isSelect()) {
                                commTypes.add(typeBean);
                            }
                        }
                        for (FollowupFilterBean.StatusBean statusBean : filterBean.getStatus()) {
                            if (statusBean.isSelect()) {
                                status.add(statusBean);
                            }
                        }
                    }
                    String startText = startDateView.getText().toString();
                    // A field still showing its placeholder is reported as an empty string.
                    startText = TextUtils.equals(startText, activity.getString(R.string.start_date)) ? "" : startText;
                    String endText = endDateView.getText().toString();
                    endText = TextUtils.equals(endText, activity.getString(R.string.end_date)) ? "" : endText;
                    onCommitListener.onCommit(createUsers, commTypes, status, startText, endText);
                }
                dismiss();
                break;
        }
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public interface OnCommitListener {
        void onCommit(List<FollowupFilterBean.CreateUsersBean> createUsers,
                      List<FollowupFilterBean.CommTypeBean> commTypes,
                      List<FollowupFilterBean.StatusBean> status,
                      String startDate,
                      String endDate);
    }

    /**
     * This is an inner class so it can reach the outer popup's activity. A single adapter type
     * serves all three lists, switching on title.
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
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Chips are built in code: 24 dp high, 10 dp right and bottom margins, 5 dp side
            // padding, one ellipsized line at 12 sp.
            SelectTextTab tab = new SelectTextTab(FollowupFilterPopup.getActivity(FollowupFilterPopup.this));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(24));
            params.setMargins(0, 0, AppUtils.dp2px(10), AppUtils.dp2px(10));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(AppUtils.dp2px(5), 0, AppUtils.dp2px(5), 0);
            tab.setMaxLines(1);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setLayoutParams(params);
            tab.setTextColor(ContextCompat.getColor(FollowupFilterPopup.getActivity(FollowupFilterPopup.this), R.color._666666));
            return new FilterViewHolder(tab);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectTextTab itemView = (SelectTextTab) holder.itemView;
            // The tag is rewritten on every bind, so onClick reads the position this view
            // currently shows.
            itemView.setTag(position);
            boolean select = false;
            String name = "";
            Object filterBean = items.get(position);
            // For a title matching no case, the chip shows an empty name and stays unselected.
            switch (title) {
                case "创建人":
                    FollowupFilterBean.CreateUsersBean createUsersBean = (FollowupFilterBean.CreateUsersBean) filterBean;
                    name = createUsersBean.getCreateByName();
                    select = createUsersBean.isSelect();
                    break;
                case "跟进方式":
                    FollowupFilterBean.CommTypeBean commTypeBean = (FollowupFilterBean.CommTypeBean) filterBean;
                    name = commTypeBean.getName();
                    select = commTypeBean.isSelect();
                    break;
                case "审阅状态":
                    FollowupFilterBean.StatusBean statusBean = (FollowupFilterBean.StatusBean) filterBean;
                    name = statusBean.getName();
                    select = statusBean.isSelect();
                    break;
            }
            itemView.setText(name);
            itemView.setSelect(select);
            itemView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            // The list from filterBean must be non-null, because its size is read directly.
            return items.size();
        }

        /**
         * Every item in this list is unselected and the chips are redrawn; the date fields are
         * left alone.
         */
        public void clear() {
            for (int i = 0; i < items.size(); i++) {
                Object filterBean = items.get(i);
                switch (title) {
                    case "创建人":
                        FollowupFilterBean.CreateUsersBean createUsersBean = (FollowupFilterBean.CreateUsersBean) filterBean;
                        createUsersBean.setSelect(false);
                        break;
                    case "跟进方式":
                        FollowupFilterBean.CommTypeBean commTypeBean = (FollowupFilterBean.CommTypeBean) filterBean;
                        commTypeBean.setSelect(false);
                        break;
                    case "审阅状态":
                        FollowupFilterBean.StatusBean statusBean = (FollowupFilterBean.StatusBean) filterBean;
                        statusBean.setSelect(false);
                        break;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            // Selection is single-choice with toggle-off. With A selected and B not, clicking B
            // leaves A off and B on; clicking B again leaves none selected.
            int position = (int) v.getTag();
            for (int i = 0; i < items.size(); i++) {
                Object filterBean = items.get(i);
                switch (title) {
                    case "创建人":
                        FollowupFilterBean.CreateUsersBean createUsersBean = (FollowupFilterBean.CreateUsersBean) filterBean;
                        createUsersBean.setSelect(i == position && !createUsersBean.isSelect());
                        break;
                    case "跟进方式":
                        FollowupFilterBean.CommTypeBean commTypeBean = (FollowupFilterBean.CommTypeBean) filterBean;
                        commTypeBean.setSelect(i == position && !commTypeBean.isSelect());
                        break;
                    case "审阅状态":
                        FollowupFilterBean.StatusBean statusBean = (FollowupFilterBean.StatusBean) filterBean;
                        statusBean.setSelect(i == position && !statusBean.isSelect());
                        break;
                }
            }
            notifyDataSetChanged();
        }


        class FilterViewHolder extends RecyclerView.ViewHolder {

            public FilterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
