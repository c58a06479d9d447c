/*
 * Turns the server's reply to a customer tag change into a toast, then saves the VIP status,
 * closes the tag window for tagId and posts a RefreshContactList event on the default EventBus.
 * tagType picks the tag label, the reply's status picks the message, and presenter supplies the
 * activity and view. Tag types "4" and "5" skip all of this.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.RefreshContactList;
import com.calvilor.foxsaasapp.model.SetCustomerTagBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

// 设置标签
public class TagCustomerSubscriber extends DialogSubscriber {

    public final CustomerListPresenter presenter;
    public final String tagType;
    public final String tagId;

    public TagCustomerSubscriber(CustomerListPresenter customerListPresenter, Activity activity, String tagType, String tagId) {
        super(activity, "");
        this.presenter = customerListPresenter;
        this.tagType = tagType;
        this.tagId = tagId;
    }

    @Override
    public void onNext(Object o) {
        SetCustomerTagBean bean = (SetCustomerTagBean) o;
        Activity activity = presenter.activity;
        // TextUtils.equals handles null, but a null tagType still reaches the switch below and
        // throws NullPointerException.
        if (!TextUtils.equals(tagType, "4") && !TextUtils.equals(tagType, "5")) {
            // "1", "2" and "3" map to 0, 1 and 2. Any other value keeps -1, so tag stays empty and
            // the toast gets an empty label.
            int type = -1;
            switch (tagType) {
                case "1":
                    type = 0;
                    break;
                case "2":
                    type = 1;
                    break;
                case "3":
                    type = 2;
                    break;
            }

            String tag = "";
            switch (type) {
                case 0:
                    tag = MyApplication.mContext.getString(R.string.client_popup_hasIntent);
                    break;
                case 1:
                    tag = MyApplication.mContext.getString(R.string.client_popup_noIntent);
                    break;
                case 2:
                    tag = MyApplication.mContext.getString(R.string.client_popup_followUp);
                    break;
            }

            String createRes = MyApplication.mContext.getString(R.string.client_popup_setTag_success);
            String errorRes = MyApplication.mContext.getString(R.string.client_popup_setTag_error);
            int status = -1;
            // Any status other than CREATE, REPEAT or MODIFY leaves status at -1 and shows no
            // toast, but the VIP save, window close and event below still run. A null status
            // throws NullPointerException here.
            switch (bean.getStatus()) {
                case "CREATE":
                    status = 0;
                    break;
                case "REPEAT":
                    status = 1;
                    break;
                case "MODIFY":
                    status = 2;
                    break;
            }

            switch (status) {
                case 0:
                    // Example: tagType "2" with status CREATE puts the client_popup_noIntent text
                    // in place of xxx.
                    createRes = createRes.replace("xxx", tag);
                    if (!presenter.activity.isFinishing()) {
                        // runOnUiThread runs the toast on the UI thread, and runs it at once if
                        // the caller is already there.
                        activity.runOnUiThread(new CreateTagToastRunnable(this, createRes));
                    }

                    break;
                case 1:
                    // For REPEAT, the error text is used and the label is wrapped in double
                    // quotes.
                    errorRes = errorRes.replace("xxx", "\"" + tag + "\"");
                    if (!presenter.activity.isFinishing()) {
                        activity.runOnUiThread(new RepeatTagToastRunnable(this, errorRes));
                    }

                    break;
                case 2:
                    // MODIFY shows the same success text as CREATE.
                    createRes = createRes.replace("xxx", tag);
                    if (!presenter.activity.isFinishing()) {
                        activity.runOnUiThread(new ModifyTagToastRunnable(this, createRes));
                    }

                    break;
            }

            AppUtils.saveVipStatus(MyApplication.mContext, bean.getVipStatus());

            presenter.view.closeTagWindow(tagId);

            EventBus.getDefault().post(new RefreshContactList());
        }
    }

    /**
     * This override does nothing, so a failed request shows no toast and never calls
     * closeTagWindow.
     */
    @Override
    public void onError(Throwable e) {
    }
}
