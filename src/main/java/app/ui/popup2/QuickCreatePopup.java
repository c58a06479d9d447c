/*
 * Full-screen popup for choosing which function entries appear as quick-create shortcuts. The
 * constructor inflates the layout, routes close, cancel and save to one click handler, and fills
 * an ordered map from each entry's label to its icon. The selected and spare entry lists, with
 * their grid adapters, are shared through static accessors with AddItemListener and
 * RemoveItemListener, which move labels between the two lists. Save stores the selected labels as
 * JSON and asks the fragment to rebuild its entries; every click then closes the popup.
 */
package app.ui.popup2;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FunctionEntryAdapter;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.util.JsonFileUtils;

public class QuickCreatePopup extends PopupWindow implements View.OnClickListener {

    public CommendFragment fragment;

    public Activity activity;

    /**
     * LinkedHashMap keeps insertion order, so the labels iterate in the order the constructor puts
     * them in.
     */
    public LinkedHashMap<String, Integer> entryIcons;

    public RecyclerView entryView;

    public RecyclerView moreFunctionsView;

    /**
     * Copy of the selected labels taken on save; this copy is what gets written to storage.
     */
    public List<String> savedEntries;

    /**
     * Labels shown as chosen shortcuts. AddItemListener inserts before this list's last element,
     * and RemoveItemListener takes items out by position.
     */
    public List<String> selectedEntries;

    /**
     * Labels offered but not chosen; the two item listeners move labels between this list and
     * selectedEntries.
     */
    public List<String> moreEntries;

    public FunctionEntryAdapter entryAdapter;

    public FunctionEntryAdapter moreAdapter;

    public GridLayoutManager entryLayoutManager;

    public GridLayoutManager moreLayoutManager;

    public QuickCreatePopup(CommendFragment fragment) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.fragment = fragment;
        activity = fragment.getActivity();
        View view = View.inflate(activity, R.layout.quick_create_popup, null);
        setContentView(view);
        setAnimationStyle(R.style.Anim_Dialog_Bottom);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // With clipping off, the window may extend past the screen bounds.
        setClippingEnabled(false);
        // Focusable so the window receives key events, including back.
        setFocusable(true);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_QuickCreatePopup_close);
        ivClose.setOnClickListener(this);
        TextView cancel = (TextView) view.findViewById(R.id.btn_QuickCreatePopup_cancel);
        TextView save = (TextView) view.findViewById(R.id.btn_QuickCreatePopup_save);
        cancel.setOnClickListener(this);
        save.setOnClickListener(this);
        entryView = (RecyclerView) view.findViewById(R.id.gv_function_entry);
        moreFunctionsView = (RecyclerView) view.findViewById(R.id.gv_more_functions);
        entryIcons = new LinkedHashMap<>();
        entryIcons.put(activity.getString(R.string.potential_customers), R.drawable.potential_customers);
        entryIcons.put(activity.getString(R.string.contact), R.drawable.function_contact);
        entryIcons.put(activity.getString(R.string.my_customers), R.drawable.my_customers);
        entryIcons.put(activity.getString(R.string.scan_business_cards), R.drawable.scan_business_cards);
        entryIcons.put(activity.getString(R.string.followup_record), R.drawable.followup_record);
        entryIcons.put(activity.getString(R.string.sales_opportunity), R.drawable.sales_opportunity);
        entryIcons.put(activity.getString(R.string.work_summary), R.drawable.work_summary);
        entryIcons.put(activity.getString(R.string.high_seas_customers), R.drawable.high_seas_customers);
        entryIcons.put(activity.getString(R.string.contract_order), R.drawable.contract_order);
        entryIcons.put(activity.getString(R.string.after_sales_records), R.drawable.after_sales_records);
    }

    // Accessors used by the item click listeners
    public static List<String> getSelectedEntries(QuickCreatePopup popup) {
        return popup.selectedEntries;
    }

    public static List<String> getMoreEntries(QuickCreatePopup popup) {
        return popup.moreEntries;
    }

    public static FunctionEntryAdapter getEntryAdapter(QuickCreatePopup popup) {
        return popup.entryAdapter;
    }

    public static FunctionEntryAdapter getMoreAdapter(QuickCreatePopup popup) {
        return popup.moreAdapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_QuickCreatePopup_save:
                // remove(Object) drops only the first empty label, if any, so it is not saved as
                // an entry.
                selectedEntries.remove("");
                savedEntries = new ArrayList<>(selectedEntries);
                JsonFileUtils.saveJson(activity, savedEntries, "FUNCTIONS_ENTRY");
                // Called only after the new list has been stored.
                fragment.initFunctionEntry();
                break;
            default:
                break;
        }
        // Every click ends by closing the popup; the switch only adds the save work.
        dismiss();
    }
}
