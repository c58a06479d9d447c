/*
 * Base RxJava subscriber that ties a request to an Activity and turns failures into messages for
 * the user. onCompleted and onError both end in onFinished, an empty hook that subclasses override
 * for cleanup. onError turns network and HTTP errors into localized text from the activity's
 * resources, and shows any other error's own message.
 */
package app.network.rx;

import android.app.Activity;
import android.text.TextUtils;

import app.util.Logger;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ActivitySubscriber<T> extends Subscriber<T> {

  public Activity activity;

  public ActivitySubscriber(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    onFinished();
  }

  @Override
  public void onError(Throwable e) {
    try {
      if ((e instanceof SocketTimeoutException) ||
          (e instanceof ConnectException) ||
          (e instanceof UnknownHostException) ||
          (e instanceof HttpException)) {
        // An exact match on the exception message. The early return still runs onFinished through
        // the finally block.
        if (TextUtils.equals(e.getMessage(), "HTTP 429 Too Many Requests")) {
          AppUtils.showMessage(activity.getString(R.string.many_request));
          return;
        }
        Logger.log("CommentSubscriber onError = " + e.toString());
        AppUtils.showMessage(activity.getString(R.string.net_error));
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

  public void onFinished() {
  }
}
