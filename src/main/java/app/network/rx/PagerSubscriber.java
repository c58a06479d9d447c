/*
 * Subscriber for paged screens that reports loading through the view of a CustomerDetailCallback:
 * onStart calls showLoading on it. onError turns network and HTTP failures into localized
 * messages, with a separate one for HTTP 429, and shows the own message of any other error. This
 * onError does not call onFinished; onCompleted is inherited and still does.
 */
package app.network.rx;

import android.app.Activity;
import android.text.TextUtils;

import app.ui.dialog2.CustomerDetailCallback;
import app.util.Logger;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class PagerSubscriber<T> extends ActivitySubscriber<T> {

  public CustomerDetailCallback pagerPresenter;

  public PagerSubscriber(Activity activity, CustomerDetailCallback pagerPresenter) {
    super(activity);
    this.pagerPresenter = pagerPresenter;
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
          Logger.log("PagerSubscriber onError = " + e.toString());
          AppUtils.showMessage(activity.getString(R.string.net_error));
        }
        // Logged for all four network types, the 429 case included.
        Logger.log(e.getMessage());
      } else {
        Logger.log(e.toString());
        AppUtils.showMessage(e.getMessage());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onStart() {
    pagerPresenter.view.showLoading();
  }
}
