/*
 * Builds a work-summary filter panel in code and runs it as a PopupWindow. The constructor lays
 * out two labelled chip lists and a button row, then fills the lists from filter data read from a
 * JSON file. show sizes the window to the space below an anchor and posts the slide-in work.
 * dismiss slides the content up before the real close, which runs through hideContent and
 * superDismiss. Chip taps change the select flags on the filter elements through FilterAdapter,
 * and the confirm button gathers the flagged elements for the commit listener.
 */
package app.ui.popup2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.calvilor.foxsaasapp.model.WorkSummaryFilterBean;
import com.calvilor.foxsaasapp.ui.view.MyFlexboxLayoutManager;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.util.JsonFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作总结的筛选
 * Filter panel for work summaries, dropped below the filter bar: one type and one source can be
 * picked from the cached filter data, and the confirm button reports them through the commit
 * listener.
 */
public class PopupContentHolder extends PopupWindow implements View.OnClickListener {
    /**
     * Context for every view built here and for dp(); it is assigned before any view is created
     * because dp() reads its resources.
     */
    public final Activity activity;
    /**
     * Vertical container that holds labels, lists and buttons in the order they are added; its
     * height sets the distance of both slide animations.
     */
    public final LinearLayout root;
    public final RecyclerView typeList;
    public final RecyclerView sourceList;
    public final TextView clearView;
    public final TextView determineView;
    /**
     * Null when the filter file could not be read; then no adapters are set, and both clear and
     * confirm skip the lists.
     */
    public WorkSummaryFilterBean filterBean;
    /**
     * Optional; when it is null, confirm only closes the panel.
     */
    public OnCommitListener commitListener;

    @SuppressLint("InflateParams")
    public PopupContentHolder(Activity activity) {
        // The height starts as wrap-content; show replaces it with the space below the anchor.
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(15);
        root.setPadding(padding, padding, padding, 0);
        addLabel("类型");
        typeList = addList();
        addLabel("来源");
        sourceList = addList();
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        clearView = addButton(buttons, "清空", Color.parseColor("#666666"), Color.WHITE);
        determineView = addButton(buttons, "确定", Color.WHITE, ContextCompat.getColor(activity, R.color.colorPrimary));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        setContentView(root);

        // Without the cached filter file no options are listed.
        filterBean = JsonFileUtils.readObject("WORK_SUMMARY_FILTER_FILE", WorkSummaryFilterBean.class);
        if (filterBean != null) {
            typeList.setAdapter(new FilterAdapter(filterBean.getNotesType(), true));
            sourceList.setAdapter(new FilterAdapter(filterBean.getNotesSource(), false));
        }
    }

    public final int dp(int dp) {
        // applyDimension multiplies by the display density and the cast truncates: at density
        // 2.75, dp(15) is 41.25, which gives 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public final void addLabel(String text) {
        TextView label = new TextView(activity);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(ContextCompat.getColor(activity, R.color._161411));
        label.setText(text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Space between a label and its chip list.
        lp.bottomMargin = dp(10);
        root.addView(label, lp);
    }

    /**
     * Chips flow left to right and wrap onto new rows.
     */
    public final RecyclerView addList() {
        RecyclerView list = new RecyclerView(activity);
        MyFlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        list.setLayoutManager(layoutManager);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return list;
    }

    public final TextView addButton(LinearLayout parent, String text, int textColor, int backgroundColor) {
        TextView button = new TextView(activity);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(textColor);
        button.setBackgroundColor(backgroundColor);
        button.setText(text);
        // This class handles both buttons and tells them apart by identity in onClick.
        button.setOnClickListener(this);
        // Zero width with weight 1 makes the buttons share the row equally, so with two buttons
        // each takes half.
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    public void setOnCommitListener(OnCommitListener listener) {
        commitListener = listener;
    }

    /**
     * Drops the panel below the filter bar, filling the screen down from it, and slides it in.
     */
    public void show(LinearLayout anchor) {
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setFocusable(true);
        Rect rect = new Rect();
        // The anchor's visible bounds in global coordinates; their top or bottom gives the point
        // the panel hangs from.
        anchor.getGlobalVisibleRect(rect);
        // From P on, the height is measured from the anchor's top, and before P from its bottom:
        // on a screen 1920 px high with the anchor spanning 200 to 300, that gives 1720 px or 1620
        // px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.top);
        } else {
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        showAsDropDown(anchor, 0, 0);
        // Posted with a 1 ms delay, so the slide-in work runs on a later pass of the UI thread's
        // queue and not inside this call.
        anchor.postDelayed(new DelayedRunnable(this), 1);
    }

    @Override
    public void onClick(View view) {
        if (view == clearView) {
            // Without filter data no adapters were set, and getAdapter() would return null here.
            if (filterBean != null) {
                ((FilterAdapter) typeList.getAdapter()).clear();
                ((FilterAdapter) sourceList.getAdapter()).clear();
            }
        } else if (view == determineView) {
            if (commitListener != null) {
                List<WorkSummaryFilterBean.NotesTypeBean> types = new ArrayList<>();
                List<WorkSummaryFilterBean.NotesSourceBean> sources = new ArrayList<>();
                if (filterBean != null) {
                    // A null list counts as empty, so a missing type or source list gives the
                    // listener an empty list, not an exception.
                    for (WorkSummaryFilterBean.NotesTypeBean type : filterBean.getNotesType() == null
                            ? new ArrayList<WorkSummaryFilterBean.NotesTypeBean>() : filterBean.getNotesType()) {
                        if (type.isSelect()) {
                            types.add(type);
                        }
                    }
                    for (WorkSummaryFilterBean.NotesSourceBean source : filterBean.getNotesSource() == null
                            ? new ArrayList<WorkSummaryFilterBean.NotesSourceBean>() : filterBean.getNotesSource()) {
                        if (source.isSelect()) {
                            sources.add(source);
                        }
                    }
                }
                // Called with empty lists when nothing is selected or no filter data was read.
                commitListener.onCommit(types, sources);
            }
            // Confirm closes the panel whether or not a listener is set; clear leaves it open.
            dismiss();
        }
    }

    /**
     * Slides the panel up by its height over 300 ms; the window closes when the slide ends.
     */
    @Override
    public void dismiss() {
        // Read before the animation starts, so the slide covers exactly the panel's current
        // height.
        int height = root.getHeight();
        // Resets any leftover offset, so the slide always starts from the resting place.
        root.setTranslationY(0);
        root.animate().translationY(-height)
                .setListener(new AnimatorEndAdapter(this, new HostAnimationEndListener(this)))
                .setDuration(300).start();
    }

    /**
     * These static accessors let helper classes in this package reach the panel's content, its
     * slide-in and its plain close.
     */
    public static View getView(PopupContentHolder holder) {
        return holder.root;
    }

    /**
     * Starts the panel one height above its place and slides it down.
     */
    public static void runDelayed(PopupContentHolder holder) {
        // This needs the laid-out height: while it is still 0 the content starts at offset 0, and
        // no slide is visible.
        int height = holder.root.getHeight();
        holder.root.setTranslationY(-height);
        // Clears the listener that dismiss left on the root's animator, so the end of this slide
        // does not run the close.
        holder.root.animate().translationY(0).setDuration(300).setListener(null).start();
    }

    /**
     * Closes the window without the slide.
     */
    public static void hideContent(PopupContentHolder holder) {
        holder.superDismiss();
    }

    private void superDismiss() {
        // Calls PopupWindow's own dismiss; calling dismiss() here would start another slide,
        // because that method is overridden.
        super.dismiss();
    }

    /**
     * One option list as chips; at most one chip per list is selected.
     */
    class FilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        /**
         * Raw list of NotesTypeBean or NotesSourceBean elements; isType decides which cast
         * getName, isSelect and setSelect use.
         */
        public List items;
        public boolean isType;

        public FilterAdapter(List items, boolean isType) {
            // A null list becomes empty, so getItemCount and the loops never see null.
            this.items = items == null ? new ArrayList() : items;
            this.isType = isType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            SelectTextTab textView = new SelectTextTab(activity);
            // Fixed 24 dp height; the right and bottom margins of 10 dp leave the gaps between
            // chips and between wrapped rows.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(24));
            lp.setMargins(0, 0, dp(10), dp(10));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(dp(5), 0, dp(5), 0);
            // One line, ellipsized at the end, so a long name does not make a chip taller.
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setLayoutParams(lp);
            textView.setTextColor(ContextCompat.getColor(activity, R.color._666666));
            return new FilterItemHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            SelectTextTab textView = (SelectTextTab) viewHolder.itemView;
            // The position is stored at every bind because holders are recycled; the shared click
            // listener reads it back.
            textView.setTag(i);
            textView.setText(getName(i));
            // A chip's look comes from its element's select flag, so the notifyDataSetChanged
            // after each flag change redraws every chip.
            textView.setSelect(isSelect(i));
            textView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public String getName(int i) {
            return isType ? ((WorkSummaryFilterBean.NotesTypeBean) items.get(i)).getName()
                    : ((WorkSummaryFilterBean.NotesSourceBean) items.get(i)).getName();
        }

        public boolean isSelect(int i) {
            return isType ? ((WorkSummaryFilterBean.NotesTypeBean) items.get(i)).isSelect()
                    : ((WorkSummaryFilterBean.NotesSourceBean) items.get(i)).isSelect();
        }

        public void setSelect(int i, boolean select) {
            if (isType) {
                ((WorkSummaryFilterBean.NotesTypeBean) items.get(i)).setSelect(select);
            } else {
                ((WorkSummaryFilterBean.NotesSourceBean) items.get(i)).setSelect(select);
            }
        }

        public void clear() {
            for (int i = 0; i < items.size(); i++) {
                // Clears the flags of this list only; the other list is cleared by its own
                // adapter.
                setSelect(i, false);
            }
            notifyDataSetChanged();
        }

        /**
         * The tapped chip flips and every other chip in the list goes off.
         */
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            // Example with three chips and chip 1 on: tapping chip 1 turns every chip off, and
            // tapping chip 2 leaves only chip 2 on.
            for (int i = 0; i < items.size(); i++) {
                setSelect(i, i == index && !isSelect(i));
            }
            notifyDataSetChanged();
        }

        class FilterItemHolder extends RecyclerView.ViewHolder {
            public FilterItemHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public interface OnCommitListener {
        /**
         * Receives the elements whose select flag was set at confirm; either list may be empty.
         */
        void onCommit(List<WorkSummaryFilterBean.NotesTypeBean> noteType, List<WorkSummaryFilterBean.NotesSourceBean> noteSource);
    }
}
