/*
 * Handles the server reply after a contact's memo status is changed from the contact detail
 * header. It writes the status into the loaded contact, then refreshes the header's memo icons and
 * shows a toast for the known codes. Finally it posts RefreshContactList on the default EventBus
 * so contact lists reload.
 */
package app.ui.listener;

import android.app.Activity;

import app.network.rx.DialogSubscriber;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.model.RefreshContactList;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity.HeaderHolder;

import org.greenrobot.eventbus.EventBus;

public class RemarkStatusCallback extends DialogSubscriber {
    public final HeaderHolder holder;
    public final String memoStatus;

    public RemarkStatusCallback(HeaderHolder headerHolder, Activity activity, String str) {
        // An empty string is passed to DialogSubscriber as the dialog text.
        super(activity, "");
        this.holder = headerHolder;
        this.memoStatus = str;
    }

    @Override
    public void onNext(Object obj) {
        String response = (String) obj;
        ContactsBean contacts = this.holder.activity.mData.contactsInfo.contacts;
        String status = this.memoStatus;
        // The status is stored before the switch, so even an unknown code ends up in memoInfo.
        contacts.memoInfo = status;
        int index;
        // "529" maps to 0, "530" to 1, "531" to 2 and anything else to -1. For example, "530"
        // leads to the 已标记为无意向 toast. A null status would throw here, because a String switch
        // dereferences its value.
        switch (status) {
            case "529":
                index = 0;
                break;
            case "530":
                index = 1;
                break;
            case "531":
                index = 2;
                break;
            default:
                index = -1;
                break;
        }
        // Unknown codes (-1) skip both the icon update and the toast but still reach the event
        // post.
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    this.holder.updateMemoIcons(this.memoStatus);
                    ToastUtil.showToast("已标记为下次跟进，前往［联系人］可查看", 0);
                }
            } else {
                this.holder.updateMemoIcons(this.memoStatus);
                ToastUtil.showToast("已标记为无意向，前往［联系人］可查看", 0);
            }
        } else {
            this.holder.updateMemoIcons(this.memoStatus);
            ToastUtil.showToast("已标记为有意向，前往［联系人］可查看", 0);
        }
        EventBus.getDefault().post(new RefreshContactList());
    }
}
