/*
 * Adds a loading dialog to ActivitySubscriber. onStart shows the dialog with the given message and
 * schedules a dismissal after 5000 ms. onCompleted, onError and that scheduled callback all end in
 * onFinished, which closes the dialog only once. Unlike the base class, a network error other than
 * 429 shows the exception's own toString text rather than a localized string.
 */
package app.network.rx;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import app.ui.dialog2.loading.LoadingDialog;
import app.util.Logger;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class DialogSubscriber<T> extends ActivitySubscriber<T> {
  public Handler handler = new Handler();
  /**
   * Holds this subscriber, so the delayed callback can call back into onFinished.
   */
  public Runnable dismissRunnable = new DismissRunnable(this);

  public LoadingDialog loadingDialog;
  public String message;

  public DialogSubscriber(Activity activity, String message) {
    super(activity);
    this.message = message;
    loadingDialog = new LoadingDialog(activity);
  }

  @Override public void onFinished() {
    try {
      // Nulling the dialog turns any later call into a no-op, so a second onFinished, from the
      // timeout or from a late completion, does nothing. Removing the callback cancels the pending
      // 5000 ms dismissal.
      if (loadingDialog != null) {
        loadingDialog.dialog.dismiss();
        loadingDialog = null;
        handler.removeCallbacks(dismissRunnable);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onCompleted() {
    onFinished();
  }

  @Override public void onError(Throwable e) {
    try {
      if ((e instanceof SocketTimeoutException) ||
          (e instanceof ConnectException) ||
          (e instanceof UnknownHostException) ||
          (e instanceof HttpException)) {
        if (TextUtils.equals(e.getMessage(), "HTTP 429 Too Many Requests")) {
          AppUtils.showMessage(activity.getString(R.string.many_request));
        } else {
          Logger.log("DialogSubscriber onError = " + e.toString());
          AppUtils.showMessage(e.toString());
        }
        Logger.log(e.getMessage());
      } else {
        Logger.log(e.toString());
        AppUtils.showMessage(e.getMessage());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      onFinished();
    }
  }

  @Override public void onStart() {
    loadingDialog.show(message);
    //防止网络延时过长一直显示loading
    handler.postDelayed(dismissRunnable, 5000);
  }
}
