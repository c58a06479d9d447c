/*
 * Drop-down filter for contacts that collects a creation date range and a set of charge users,
 * then hands them to a commit listener as a string map. The charge-user grid is read from a JSON
 * file in the constructor. ChargeUserAdapter binds that grid, and ChargeUserClickListener keeps
 * each bean's flag and chargeUserIds in step. Date taps open a time picker whose listeners write
 * the chosen day into the date views. Showing posts ShowAnimationRunnable to slide the content
 * down. Dismissing slides it up, and the window only closes when DismissAnimationListener calls
 * finishDismiss.
 */
package app.ui.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContactFilterBean;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.util.AppUtils;
import app.listener.ItemClickCallback;
import app.util.JsonFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述： 联系人筛选弹窗
 **/

public class ContactFilterPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Selected charge-user IDs in tap order; they are joined with commas on confirm and emptied by
     * the clear button.
     */
    public List<String> chargeUserIds = new ArrayList<>();
    public Activity activity;
    public TextView startDateView;
    public TextView endDateView;
    public RecyclerView chargeUserList;
    public TextView clearView;
    public TextView confirmView;
    /**
     * Receives the filter map on confirm; it may be null, and then confirm only dismisses.
     */
    public CommitListener commitListener;
    public View contentView;
    /**
     * Stays null when the filter file gives no bean, so code that touches it checks first.
     */
    public ChargeUserAdapter adapter;


    @SuppressLint("InflateParams")
    public ContactFilterPopup(Activity activity) {
        // Full width; show() later replaces this height.
        super(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_contacts_filter, null);
        setContentView(contentView);

        startDateView = contentView.findViewById(R.id.filter_start_date);
        endDateView = contentView.findViewById(R.id.filter_end_date);
        chargeUserList = contentView.findViewById(R.id.rv_principal);
        clearView = contentView.findViewById(R.id.filter_clear_option);
        confirmView = contentView.findViewById(R.id.filter_determine);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // Cached filter data. If the read returns null the grid gets no adapter and shows nothing,
        // while the date filters still work.
        ContactFilterBean bean = JsonFileUtils.readObjectFile(JsonFileUtils.getFile(activity, "CONTACT_FILTER_FILE"), ContactFilterBean.class);
        if (bean != null) {
            final List<ContactFilterBean.ChargeUsersBean> chargeUsers = bean.getChargeUsers();

            // Four columns, and SingleSpanSizeLookup gives every cell one span, so each row holds
            // four users.
            chargeUserList.setLayoutManager(new GridLayoutManager(activity, 4));
            GridLayoutManager layoutManager = (GridLayoutManager) chargeUserList.getLayoutManager();
            layoutManager.setSpanSizeLookup(new SingleSpanSizeLookup(this));
            chargeUserList.setLayoutManager(layoutManager);

            adapter = new ChargeUserAdapter(chargeUsers);
            chargeUserList.setAdapter(adapter);
            // The click listener gets the same list as the adapter, so flag changes it makes show
            // up when cells rebind.
            adapter.setOnItemClickListener(new ChargeUserClickListener(this, chargeUsers));
        }
    }

    /**
     * Static accessors let the helper listeners and runnables in this package reach the popup's
     * state.
     */
    public static List getChargeUserIds(ContactFilterPopup host) {
        return host.chargeUserIds;
    }

    public static Activity getActivity(ContactFilterPopup host) {
        return host.activity;
    }

    public static View getContentView(ContactFilterPopup host) {
        return host.contentView;
    }

    /**
     * The content starts one full height above its place and slides down to rest over 300 ms.
     * Height is read when this runs, which is why it is posted after showing; a height of 0 gives
     * no visible motion. Clearing the listener keeps any leftover dismiss listener from closing
     * the window.
     */
    public static void animateIn(ContactFilterPopup host) {
        int height = host.contentView.getHeight();
        host.contentView.setTranslationY(-height);
        host.contentView.animate()
                .translationY(0)
                .setDuration(300)
                .setListener(null)
                .start();
    }

    /**
     * Closes the window for real, bypassing the animated override below; it is called once the
     * slide-out ends.
     */
    public void finishDismiss() {
        super.dismiss();
    }

    /**
     * Every dismiss animates first, including the one after confirm. The window stays open until
     * the slide-out finishes and the chained listener calls finishDismiss.
     */
    @Override
    public void dismiss() {
        DismissAnimationListener listener = new DismissAnimationListener(this);

        int height = contentView.getHeight();
        contentView.setTranslationY(0);
        // With a 600 px content height, the view moves from 0 to -600 over 300 ms before the
        // window closes.
        contentView.animate()
                .translationY(-height)
                .setListener(new ChainedDismissListener(this, listener))
                .setDuration(300)
                .start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clear resets every filter but leaves the popup open.
            case R.id.filter_clear_option:
                //清空日期筛选
                startDateView.setText(R.string.start_date);
                startDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                endDateView.setText(R.string.end_date);
                endDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                startDateView.setBackgroundResource(R.drawable.text_unselect_bg);
                endDateView.setBackgroundResource(R.drawable.text_unselect_bg);

                // Null when no filter data was loaded from the file.
                if (adapter != null) {
                    adapter.clear();
                }
                //清空责任人选中列表
                chargeUserIds.clear();
                break;
            // The map is built only if a listener exists, but the popup dismisses either way.
            case R.id.filter_determine:
                if (commitListener != null) {
                    Map<String, String> filterMap = new HashMap<>();
                    String startDate = startDateView.getText().toString();
                    String endDate = endDateView.getText().toString();

                    // A date view that still shows its placeholder text means no date was chosen,
                    // and this is sent as an empty string.
                    startDate = TextUtils.equals(startDate, activity.getString(R.string.start_date)) ? "" : startDate;
                    endDate = TextUtils.equals(endDate, activity.getString(R.string.end_date)) ? "" : endDate;

                    filterMap.put("contactCreateStartTime", startDate);
                    filterMap.put("contactCreateEndTime", endDate);

                    // Joins IDs with commas and no trailing separator: IDs a, b, c give "a,b,c",
                    // one ID gives just that ID, and none gives "".
                    StringBuilder sb = new StringBuilder();
                    for (int index = 0; index < chargeUserIds.size(); index ++) {
                        sb.append(chargeUserIds.get(index));
                        if (index != chargeUserIds.size() - 1) {
                            sb.append(",");
                        }
                    }
                    filterMap.put("chargeUsers", sb.toString());
                    // Always sent empty; this popup offers no participant choice.
                    filterMap.put("participant", "");
                    commitListener.commit(filterMap);
                }
                dismiss();
                break;
            // Opens a time picker as a dialog, and StartDateSelectListener writes the picked day
            // into the start date view.
            case R.id.filter_start_date: {
                StartDateSelectListener startListener = new StartDateSelectListener(this);
                com.bigkoo.pickerview.configure.PickerOptions pickerOptions = new com.bigkoo.pickerview.configure.PickerOptions(2);
                pickerOptions.context = activity;
                pickerOptions.timeSelectListener = startListener;
                pickerOptions.isDialog = true;
                new com.bigkoo.pickerview.view.TimePickerView(pickerOptions).show();
                break;
            }
            // Same picker flow as the start date, but the result goes into the end date view.
            case R.id.filter_end_date: {
                EndDateSelectListener endListener = new EndDateSelectListener(this);
                com.bigkoo.pickerview.configure.PickerOptions pickerOptions = new com.bigkoo.pickerview.configure.PickerOptions(2);
                pickerOptions.context = activity;
                pickerOptions.timeSelectListener = endListener;
                pickerOptions.isDialog = true;
                new com.bigkoo.pickerview.view.TimePickerView(pickerOptions).show();
                break;
            }
            default:
                break;
        }
    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    /**
     * Both show paths post the slide-in after a 1 ms delay so it runs after the window is shown
     * and the content has a height.
     */
    @Override
    public void showAsDropDown(final View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        anchor.postDelayed(new ShowAnimationRunnable(this), 1);
    }

    @Override
    public void showAtLocation(final View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        parent.postDelayed(new ShowAnimationRunnable(this), 1);
    }

    /**
     * Opens the filter below an anchor view, after hiding the soft keyboard.
     */
    public void show(View view) {
        AppUtils.hideKeyboard(activity);
        // A transparent drawable as the window background, so only the content's own background
        // shows.
        ShapeDrawable bg = new ShapeDrawable(new OvalShape());
        bg.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(bg);

        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(R.style.custom_anim_pop);

        // Height fills the screen below the anchor. Take a 1920 px screen with the anchor's top at
        // 200 and bottom at 300: the height is 1720 on Android P and later, and 1620 before that.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        //弹窗高度为屏幕高度减去锚点视图的位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.top);
        } else {
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        // Goes through the overridden showAsDropDown, so the slide-in gets posted.
        showAsDropDown(view, 0, 0);
    }

    public interface CommitListener {
        void commit(Map<String, String> map);
    }

    /**
     * Binds charge users into SelectTextTab cells built in code rather than from a layout file.
     */
    class ChargeUserAdapter extends RecyclerView.Adapter<ChargeUserAdapter.ChargeUserViewHolder> {
        /**
         * Shared with ChargeUserClickListener; each bean's select flag decides how its cell looks.
         */
        public List<ContactFilterBean.ChargeUsersBean> chargeUsers;
        /**
         * Called by ItemClickListener when a cell is tapped; it may be null.
         */
        public ItemClickCallback itemClickListener;

        public ChargeUserAdapter(List<ContactFilterBean.ChargeUsersBean> chargeUsers) {
            this.chargeUsers = chargeUsers;
        }

        @Override
        @NonNull
        public ChargeUserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Each cell is 81 by 24 dp with 5 dp vertical margins and 8 dp side padding, one line
            // of 12 sp text cut with an ellipsis at the end.
            SelectTextTab view = new SelectTextTab(getActivity(ContactFilterPopup.this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    AppUtils.dp2px(81), AppUtils.dp2px(24));
            params.setMargins(0, AppUtils.dp2px( 5), 0, AppUtils.dp2px(5));
            view.setGravity(Gravity.CENTER);
            view.setPadding(AppUtils.dp2px(8), 0, AppUtils.dp2px(8), 0);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setLayoutParams(params);
            view.setTextColor(ContextCompat.getColor(getActivity(ContactFilterPopup.this), R.color._666666));
            return new ChargeUserViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull ChargeUserViewHolder chargeUserViewHolder, int position) {
            SelectTextTab view = (SelectTextTab) chargeUserViewHolder.itemView;
            ContactFilterBean.ChargeUsersBean bean = chargeUsers.get(position);
            view.setText(bean.getChargeUserName());
            view.setSelect(bean.isSelect());
            // A new listener on each bind captures this bind's position, so a recycled view
            // reports the item it now shows.
            view.setOnClickListener(new ItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return chargeUsers.size();
        }

        public void setOnItemClickListener(ItemClickCallback itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Unselects every bean and redraws all cells; the caller clears chargeUserIds separately.
         */
        public void clear() {
            for (int index = 0; index < chargeUsers.size(); index ++) {
                chargeUsers.get(index).setSelect(false);
            }
            notifyDataSetChanged();
        }

        class ChargeUserViewHolder extends RecyclerView.ViewHolder {
            public ChargeUserViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
