/*
 * Handles the reply to a contact tag update. It toasts the server message on the UI thread and
 * copies the tag into the list item for three accepted values. It then tells the view to close the
 * tag window for that contact.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.ContactListBean;

import app.network.rx.DialogSubscriber;

public class OperateTypeSubscriber extends DialogSubscriber<BaseBean> {

    public final ContactsPresenter presenter;
    public final int operateType;
    public final ContactListBean.PageInfoBean.ListBean bean;
    public final String contactsId;

    public OperateTypeSubscriber(ContactsPresenter presenter, Activity activity, int operateType, ContactListBean.PageInfoBean.ListBean bean, String contactsId) {
        super(activity, "");
        this.presenter = presenter;
        this.operateType = operateType;
        this.bean = bean;
        this.contactsId = contactsId;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // The toast is posted through runOnUiThread rather than shown directly, and it appears
        // whatever the response code.
        presenter.activity.runOnUiThread(new MessageToastRunnable(this, baseBean.message));
        // The response code is not checked, so the item is updated on any reply. For example,
        // operateType 530 sets memoInfo to 530, while 12 leaves it unchanged.
        switch (operateType) {
            case 529:
            case 530:
            case 531:
                bean.setMemoInfo(operateType);
                break;

            default:
                break;
        }
        // Runs for every value, using the id captured when the request was built.
        presenter.view.closeTagWindow(contactsId);
    }
}
