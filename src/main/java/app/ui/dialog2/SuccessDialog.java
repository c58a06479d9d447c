/*
 * Shows a full-width success dialog whose text can be replaced through the public message field
 * before show(). Both the OK and close buttons dismiss it, finish the host activity and post an
 * AppRefresh on the default EventBus for subscribers to react to.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;

import app.ui.dialog.CustomDialog;
import app.ui.dialog.DialogBuilder;
import com.calvilor.foxsaasapp.model.AppRefresh;
import org.greenrobot.eventbus.EventBus;

public class SuccessDialog implements View.OnClickListener {

    public final CustomDialog dialog;
    public final View dialogView;
    public Activity activity;
    public String message;
    public final TextView messageView;

    public SuccessDialog(Activity activity) {
        this.activity = activity;
        dialogView = View.inflate(activity, R.layout.successful_dialog, null);
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setView(dialogView);
        builder.setFullWidth();
        DialogBuilder.Params params = builder.params;
        params.backgroundColor = 0;
        params.radius = 0;
        dialog = builder.create();
        dialog.setClickListener(R.id.close_dialog, this);
        dialog.setClickListener(R.id.btn_ok, this);
        messageView = dialogView.findViewById(R.id.join_successful);
    }

    public void show() {
        // A null or empty message keeps the text that comes with the layout.
        if (message != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_ok:
            // The close button falls through to OK, so both have the same effect: dismiss, finish
            // the activity and post the refresh event, in that order.
            case R.id.close_dialog:
                dialog.dismiss();
                activity.finish();
                EventBus.getDefault().post(new AppRefresh());
                break;
        }
    }
}
