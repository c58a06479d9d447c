package app.ui.popup2;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;
import app.util.ActivityNavigator;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;

/**
 * Menu of a contact's detail page, shown under its menu icon. Editing opens the contact editor
 * with the contact; the delete row shows only when showDelete is set, and the detail page passes
 * false.
 */
public class ContactsMenuPopup implements View.OnClickListener {

    public final Activity activity;
    public final View anchorView;
    public final ContactsBean contacts;
    public final boolean showDelete;
    public final ConfigurablePopup popupWindow;

    public ContactsMenuPopup(Activity activity, View anchor, ContactsBean contacts, boolean showDelete) {
        this.activity = activity;
        this.anchorView = anchor;
        this.contacts = contacts;
        this.showDelete = showDelete;
        ConfigurablePopup p = new ConfigurablePopup(activity);
        PopupParams params = new PopupParams();
        params.layoutRes = R.layout.popup_editor_contacts;
        p.setupFromParams(params);
        popupWindow = p;
        popupWindow.setClickListener(R.id.tv_editor, this);
        View deleteView = popupWindow.findView(R.id.tv_delete);
        if (deleteView != null && !showDelete) {
            deleteView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_editor) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ContactsBean", contacts);
            ActivityNavigator.startActivity(activity, ContactsEditorActivity.class, bundle);
        }
        popupWindow.dismiss();
    }

    /**
     * Shown at the right edge, just under the anchor.
     */
    public void show() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        int xOffset = metrics.widthPixels - popupWindow.getContentWidth() - margin;
        popupWindow.showAsDropDown(anchorView, xOffset, 0);
    }
}
