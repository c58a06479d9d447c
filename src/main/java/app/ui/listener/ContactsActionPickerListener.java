/*
 * Acts on an option picked from the contact-detail action picker. The picked text is looked up in
 * items by the first-column index and matched against three fixed labels to get an action code.
 * Code 0 opens the contact editor with the current detail. Code 1 opens a member picker limited to
 * one person and waits for its result. Code 2 asks the presenter to delete the contact. Any other
 * text does nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class ContactsActionPickerListener implements OnOptionsSelectListener {
    public final MyContactsDetailActivity activity;
    public final ArrayList items;

    public ContactsActionPickerListener(MyContactsDetailActivity myContactsDetailActivity, ArrayList options1Items) {
        activity = myContactsDetailActivity;
        items = options1Items;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // items must hold Strings, otherwise the cast throws ClassCastException. options1 must
        // also be a valid index into items.
        String tx = (String) items.get(options1);
        // The hash comparison picks which single label to test, and equals then confirms the exact
        // text, because different strings can share a hash. A mismatch at either step gives -1.
        int hashCode = tx.hashCode();
        int action;
        if (hashCode != -879194705) {
            if (hashCode != 511124996) {
                if (hashCode == 1108552536 && tx.equals("编辑联系人")) {
                    action = 0;
                } else {
                    action = -1;
                }
            } else if (tx.equals("转移联系人")) {
                action = 1;
            } else {
                action = -1;
            }
        } else if (tx.equals("删除联系人")) {
            action = 2;
        } else {
            action = -1;
        }
        switch (action) {
            case 0:
                Intent intent = new Intent(activity.mContext, EditLinkmanActivity.class);
                intent.setAction("EditLinkmanActivity_EDIT");
                // The editor receives the current detail bean under LINKMAN_DETAIL, along with the
                // action string set just above.
                intent.putExtra("LINKMAN_DETAIL", activity.mDetailBean);
                activity.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(activity.mContext, AddMemberActivity.class);
                ArrayList mList = new ArrayList<>();
                intent2.putExtra("title", "选择人员");
                intent2.putExtra("maxSelect", 1);
                intent2.putExtra("SELECT_PARTICIPANT", mList);
                // maxSelect 1 limits the choice to one person, and the list starts empty. The
                // picker's result returns to the activity under request code 1.
                activity.startActivityForResult(intent2, 1);
                break;
            case 2:
                Map<String, String> params = new HashMap<>();
                // Sends a single id under contactsIds. mDetailBean and its detail must be non-null
                // by this point.
                params.put("contactsIds", activity.mDetailBean.getDetail().getContactsId());
                activity.mPresenter.deleteContacts(params);
                break;
        }
    }
}
