/*
 * Background task that reads an image file, encodes it as Base64 and posts it with signed form
 * parameters to the OCR endpoint, handing the reply to an OcrCallback. The parameters are an app
 * id, the time in seconds, a 32-character random nonce and the image.
 * CameraRecognizeUtil.signParams signs them, and the sign is added afterwards, so it is not part
 * of its own input. doInBackground returns null once execute has been handed the request and
 * callback.
 */
package app.util;

import app.network.RetrofitClient;
import com.calvilor.foxsaasapp.app.URLS;
import android.os.AsyncTask;
import android.util.Base64;

import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class OcrTask extends AsyncTask<Void, Void, Void> {
    public final CameraRecognizeUtil recognizeUtil;
    public final String imagePath;

    public OcrTask(CameraRecognizeUtil recognizeUtil, String imagePath) {
        this.recognizeUtil = recognizeUtil;
        this.imagePath = imagePath;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... voids) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "");
        // Seconds, not milliseconds: the millisecond clock divided by 1000.
        params.put("time_stamp", String.valueOf((System.currentTimeMillis() / 1000)));
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        Random random = new Random();
        // Nonce of 32 characters, each drawn uniformly from the 62 letters and digits in base.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        params.put("nonce_str", sb.toString());
        // If reading fails, bitmap is still this 1024-byte buffer of zeros, and that buffer is
        // what gets encoded and sent.
        byte[] bitmap = new byte[1024];
        try {
            byte[] result = new byte[1024];
            // Reads the file in 1024-byte chunks and writes only the bytes each read returned, so
            // a last partial chunk adds no padding.
            ByteArrayOutputStream split = new ByteArrayOutputStream();
            FileInputStream stream = new FileInputStream(imagePath);
            int read;
            while ((read = stream.read(result)) != -1) {
                split.write(result, 0, read);
            }
            bitmap = split.toByteArray();
            split.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String base64String;
        if (bitmap == null) {
            base64String = "";
        } else {
            // NO_WRAP keeps the Base64 on one line, with no line breaks inside the form value.
            base64String = Base64.encodeToString(bitmap, Base64.NO_WRAP);
        }
        params.put("image", base64String);
        // Signed before sign is put, so the sign covers only app_id, time_stamp, nonce_str and
        // image.
        String sign = recognizeUtil.signParams(params);
        params.put("sign", sign);
        PostFormBuilder formBuilder = new PostFormBuilder();
        formBuilder
                .url(RetrofitClient.toBaseUrl(URLS.OCR_BCOCR))
                .params(params)
                .build()
                .execute(new OcrCallback(this));
        return null;
    }
}
