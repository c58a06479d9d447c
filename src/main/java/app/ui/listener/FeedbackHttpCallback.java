/*
 * Receives the feedback request's HTTP result through OkHttp. Both outcomes first dismiss the
 * activity's loading dialog. A failure is only logged. A response body is parsed into a BaseBean
 * and logged, then one of two runnables is posted to the UI thread depending on whether the code
 * is "200".
 */
package app.ui.listener;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

import java.io.IOException;

import app.util.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedbackHttpCallback implements Callback {
    public final FeedbackActivity activity;

    public FeedbackHttpCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        activity.mLoadingDialog.dialog.dismiss();
        Log.e("", e.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        activity.mLoadingDialog.dialog.dismiss();
        // string() consumes the whole body, so it cannot be read a second time from this response.
        String result = response.body().string();
        final BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
        Logger.log("" + result);
        // TextUtils.equals tolerates null, so a missing code falls into the else branch.
        if (TextUtils.equals("200", baseBean.code)) {
            activity.runOnUiThread(new FeedbackShowMessageAndFinish(this, baseBean));
        } else {
            activity.runOnUiThread(new FeedbackShowMessageRunnable(this, baseBean));
        }
    }
}
