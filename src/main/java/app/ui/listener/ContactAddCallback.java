package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.google.gson.Gson;

import java.io.IOException;

import app.util.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply to adding a contact. On code "200" the message is shown and the screen closes; otherwise
 * only the message is shown. Both run on the main thread.
 */
public class ContactAddCallback implements Callback {
    public final Activity activity;

    public ContactAddCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.log("ContactAddCallback onFailure = " + e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();
        BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
        if (TextUtils.equals("200", baseBean.code)) {
            activity.runOnUiThread(new ShowMessageAndFinish(this, baseBean));
        } else {
            activity.runOnUiThread(new ShowMessageRunnable(this, baseBean));
        }
    }
}
