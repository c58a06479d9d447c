/*
 * Drop-down of filter tabs for intent, calling, copying and saving, where each group has at most
 * one tab selected. Each tap updates the tab looks and that group's string value, and an empty
 * string means no choice. Confirm passes the four strings to FilterCommitListener and dismisses.
 * Views are looked up in show, so show must run before any tap or reset.
 */
package app.ui.dialog2;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

public class MoreFilterPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * 有无意向
     */
    public String intentValue = "";
    /**
     * 拨打、未拨打
     */
    public String callValue = "";
    /**
     * 复制、未复制
     */
    public String copyValue = "";
    /**
     * 添加、未添加
     */
    public String saveValue = "";
    /**
     * Receives the four values on confirm; if it is null, confirm only dismisses.
     */
    public FilterCommitListener listener;
    public SelectTextTab hasIntentTab;
    public SelectTextTab noIntentTab;
    public SelectTextTab followUpTab;
    public SelectTextTab noTab;
    public SelectTextTab isCallTab;
    public SelectTextTab noCallTab;
    public SelectTextTab isCopyTab;
    public SelectTextTab noCopyTab;
    public SelectTextTab isSaveTab;
    public SelectTextTab noSaveTab;
    /**
     * Inflated once in the constructor, so tab states and values carry over between shows.
     */
    public View contentView;
    public MoreFilterPopup (MainActivity activity) {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        contentView = View.inflate(activity, R.layout.contact_filter_popup, null);
        setContentView(contentView);
        setOutsideTouchable(true);
    }

    /**
     * Shows the popup, then finds the views and wires their clicks; each call binds the same views
     * again.
     */
    public void show(View view){
        ShapeDrawable bg = new ShapeDrawable(new OvalShape());
        bg.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(bg);
        setOutsideTouchable(true);
        setFocusable(true);
        // The negative y offset equal to the anchor's measured height puts the popup's top at the
        // anchor's top instead of below it.
        showAsDropDown(view,0, -view.getMeasuredHeight());
        TextView clearView = contentView.findViewById(R.id.filter_clear_option);
        TextView determineView = contentView.findViewById(R.id.filter_determine);
        hasIntentTab = contentView.findViewById(R.id.filter_more_hasIntent);
        noIntentTab = contentView.findViewById(R.id.filter_more_noIntent);
        followUpTab = contentView.findViewById(R.id.filter_more_followUp);
        noTab = contentView.findViewById(R.id.filter_more_no);
        isCallTab = contentView.findViewById(R.id.filter_more_isCall);
        noCallTab = contentView.findViewById(R.id.filter_more_noCall);
        isCopyTab = contentView.findViewById(R.id.filter_more_isCopy);
        noCopyTab = contentView.findViewById(R.id.filter_more_noCopy);
        isSaveTab = contentView.findViewById(R.id.filter_more_isSave);
        noSaveTab = contentView.findViewById(R.id.filter_more_noSave);
        clearView.setOnClickListener(this);
        determineView.setOnClickListener(this);
        hasIntentTab.setOnClickListener(this);
        noIntentTab.setOnClickListener(this);
        followUpTab.setOnClickListener(this);
        noTab.setOnClickListener(this);
        isCallTab.setOnClickListener(this);
        noCallTab.setOnClickListener(this);
        isCopyTab.setOnClickListener(this);
        noCopyTab.setOnClickListener(this);
        isSaveTab.setOnClickListener(this);
        noSaveTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.filter_clear_option:
                reset();
                break;
            // Intent group: four tabs share one value. Tapping the selected tab clears
            // intentValue; tapping another tab sets that tab's code and unselects the rest. For
            // example, with hasIntent selected, tapping noIntent gives "530" with only noIntent
            // selected.
            case R.id.filter_more_hasIntent:
                if (hasIntentTab.isSelect()) {
                    intentValue = "";
                    hasIntentTab.setSelect(false);
                } else {
                    intentValue = "529";
                    hasIntentTab.setSelect(true);
                }
                noIntentTab.setSelect(false);
                followUpTab.setSelect(false);
                noTab.setSelect(false);
                break;
            case R.id.filter_more_noIntent:
                if (noIntentTab.isSelect()) {
                    intentValue = "";
                    noIntentTab.setSelect(false);
                } else {
                    intentValue = "530";
                    noIntentTab.setSelect(true);
                }
                hasIntentTab.setSelect(false);
                followUpTab.setSelect(false);
                noTab.setSelect(false);
                break;
            case R.id.filter_more_followUp:
                if (followUpTab.isSelect()) {
                    intentValue = "";
                    followUpTab.setSelect(false);
                } else {
                    intentValue = "531";
                    followUpTab.setSelect(true);
                }
                hasIntentTab.setSelect(false);
                noIntentTab.setSelect(false);
                noTab.setSelect(false);
                break;
            // This tab sends the string "false" rather than a numeric code like the other intent
            // tabs.
            case R.id.filter_more_no:
                if (noTab.isSelect()) {
                    intentValue = "";
                    noTab.setSelect(false);
                } else {
                    intentValue = "false";
                    noTab.setSelect(true);
                }
                hasIntentTab.setSelect(false);
                followUpTab.setSelect(false);
                noIntentTab.setSelect(false);
                break;
            // Call, copy and save are pairs: the yes tab sends "true" and the no tab sends
            // "false". Tapping the selected tab sends "", and every tap unselects its partner. For
            // example, tapping isCall then noCall leaves callValue as "false".
            case R.id.filter_more_isCall:
                if (isCallTab.isSelect()) {
                    callValue = "";
                    isCallTab.setSelect(false);
                } else {
                    callValue = "true";
                    isCallTab.setSelect(true);
                }
                noCallTab.setSelect(false);
                break;
            case R.id.filter_more_noCall:
                if (noCallTab.isSelect()) {
                    callValue = "";
                    noCallTab.setSelect(false);
                } else {
                    callValue = "false";
                    noCallTab.setSelect(true);
                }
                isCallTab.setSelect(false);
                break;
            case R.id.filter_more_isCopy:
                if (isCopyTab.isSelect()) {
                    copyValue = "";
                    isCopyTab.setSelect(false);
                } else {
                    copyValue = "true";
                    isCopyTab.setSelect(true);
                }
                noCopyTab.setSelect(false);
                break;
            case R.id.filter_more_noCopy:
                if (noCopyTab.isSelect()) {
                    copyValue = "";
                    noCopyTab.setSelect(false);
                } else {
                    copyValue = "false";
                    noCopyTab.setSelect(true);
                }
                isCopyTab.setSelect(false);
                break;
            case R.id.filter_more_isSave:
                if (isSaveTab.isSelect()) {
                    saveValue = "";
                    isSaveTab.setSelect(false);
                } else {
                    saveValue = "true";
                    isSaveTab.setSelect(true);
                }
                noSaveTab.setSelect(false);
                break;
            case R.id.filter_more_noSave:
                if (noSaveTab.isSelect()) {
                    saveValue = "";
                    noSaveTab.setSelect(false);
                } else {
                    saveValue = "false";
                    noSaveTab.setSelect(true);
                }
                isSaveTab.setSelect(false);
                break;
            // Values are sent as they are, empty ones included, and dismiss follows whether or not
            // a listener is set.
            case R.id.filter_determine:
                if (listener != null) {
                    listener.commit(intentValue, callValue, copyValue, saveValue);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Sets every group back to no choice, in both the values and the tab looks, and leaves the
     * popup open.
     */
    public void reset() {
        intentValue = "";
        callValue = "";
        copyValue = "";
        saveValue = "";
        hasIntentTab.setSelect(false);
        noIntentTab.setSelect(false);
        followUpTab.setSelect(false);
        noTab.setSelect(false);
        isCallTab.setSelect(false);
        noCallTab.setSelect(false);
        isCopyTab.setSelect(false);
        noCopyTab.setSelect(false);
        isSaveTab.setSelect(false);
        noSaveTab.setSelect(false);
    }

    /**
     * Arguments follow the group order: intent, call, copy, save.
     */
    public interface FilterCommitListener {
        void commit(String intentStatus, String isCall, String isCopy, String isSave);
    }
}
