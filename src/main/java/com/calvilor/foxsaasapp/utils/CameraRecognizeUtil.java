package com.calvilor.foxsaasapp.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.BCOCRBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.util.CameraHandler;
import app.util.OcrTask;
import app.util.PopupTimerTask;

/**
 * Business-card recognition: doRecogWork sends the photo at the given path to the OCR service
 * (OcrTask), and the listener given to listen receives the parsed card or the error.
 */
public class CameraRecognizeUtil {

    /**
     * Key the OCR request is signed with.
     */
    public static final String APP_KEY = "";

    public Activity activity;
    /**
     * View the progress popup is shown over.
     */
    public View anchorView;
    public OnRecognizeListener mOnRecognizeListener;

    public PopupWindow loadingPopup;
    public TextView loading_text;
    /**
     * Step of the progress text animation, cycling 1 to 3.
     */
    public int count;
    public Timer timer;
    public Handler popupHandler = new CameraHandler(this);

    public CameraRecognizeUtil(Activity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    /**
     * Starts the recognition of the image at imagePath. The result goes to the listener set with
     * listen, which the caller sets right after this returns.
     */
    public CameraRecognizeUtil doRecogWork(String imagePath) {
        new OcrTask(this, imagePath).execute();
        return this;
    }

    public void listen(OnRecognizeListener listener) {
        this.mOnRecognizeListener = listener;
    }

    /**
     * Shows the recognising popup over the anchor view and animates its text every 500 ms.
     */
    public void popupwindowShowProgress() {
        View root = LayoutInflater.from(activity).inflate(R.layout.cui_view_loadingdialog, null);
        loadingPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        loadingPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        loading_text = (TextView) root.findViewById(R.id.loading_text);
        timer = new Timer();
        timer.schedule(new PopupTimerTask(this), 0, 500);
    }

    /**
     * Signature of the OCR request: the parameters sorted by name, joined as name=urlencoded value
     * with '&', followed by app_key, hashed with MD5 and written in upper-case hex.
     */
    public String signParams(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        try {
            for (String key : keys) {
                String value = params.get(key);
                if (value == null || value.length() == 0) {
                    continue;
                }
                sb.append(key).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
            }
            sb.append("app_key=").append(APP_KEY);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public interface OnRecognizeListener {
        void onSuccess(String imagePath, BCOCRBean bean);

        void onError(String msg);
    }

    /**
     * The same two outcomes, for the callers that name it this way.
     */
    public interface RecognizeCallback extends OnRecognizeListener {
    }
}
