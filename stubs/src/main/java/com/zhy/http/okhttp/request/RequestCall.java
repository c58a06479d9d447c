/*
 * Stand-in for okhttputils (zhy): a built request, sent by execute. Written from the app's calls;
 * no library code.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

public class RequestCall {
    private final String mUrl;
    private final Request.Builder mRequest;

    public RequestCall(String url, Request.Builder request) {
        mUrl = url;
        mRequest = request;
    }

    /** Sends the request; the callback's id is always 0. */
    public <T> void execute(Callback<T> callback) {
        OkHttpUtils.getInstance().execute(mUrl, mRequest, callback, 0);
    }
}
