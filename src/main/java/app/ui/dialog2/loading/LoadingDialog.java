package app.ui.dialog2.loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A "please wait" dialog with a message; dialog is shown and dismissed by the caller.
 */
public class LoadingDialog {

    public ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void show(String message) {
        setMessage(message);
        dialog.show();
    }

    public void showMessage(String message) {
        show(message);
    }
}
