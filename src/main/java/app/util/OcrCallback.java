/*
 * Receives the OCR server's reply for an OcrTask as a string and reports it to the task's
 * recognize listener. It calls onSuccess with the image path and parsed bean when the JSON parses
 * and ret is 0. Otherwise it shows a toast and calls onError with the raw response. A network
 * failure also shows the toast and reports the exception's text.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.BCOCRBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OcrCallback extends StringCallback {
    public final OcrTask task;

    public OcrCallback(OcrTask task) {
        this.task = task;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.showToast(R.string.identification_error);
        task.recognizeUtil.mOnRecognizeListener.onError(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        String bcResultString = response;
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

        BCOCRBean bcocrBean;
        try {
            bcocrBean = gson.fromJson(bcResultString, BCOCRBean.class);
        } catch (JsonSyntaxException e) {
            // not the OCR's JSON, such as an error page: reported as a failed recognition
            bcocrBean = null;
        }
        // ret 0 marks success; a null bean from an empty body or a parse failure takes the error
        // path.
        if (bcocrBean != null && bcocrBean.getRet() == 0) {
            //成功
            task.recognizeUtil.mOnRecognizeListener.onSuccess(task.imagePath, bcocrBean);
        } else {
            AppUtils.showToast(R.string.identification_error);
            task.recognizeUtil.mOnRecognizeListener.onError(bcResultString);
        }
    }
}
