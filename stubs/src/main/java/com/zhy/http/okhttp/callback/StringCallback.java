/*
 * Stand-in for okhttputils (zhy): a callback that receives the answer's body as text. Written from
 * the app's calls; no library code.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
