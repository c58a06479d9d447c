/*
 * Handles the reverse-geocoding reply started by LocationHelper. It parses the JSON with Gson,
 * stores the formatted address in LocationHelper.lastAddress, and saves it through AppUtils under
 * the key Location. Because the request is asynchronous, the next getCurrentAddress call reloads
 * this saved value and returns it.
 */
package app.util;

import com.google.gson.Gson;
import com.calvilor.foxsaasapp.model.BaiDuLocationBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public final class GeocodeCallback extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.log("onError == " );
    }

    @Override
    public void onResponse(String res, int id) {
        String json = res;
        try {
            BaiDuLocationBean baiDuLocationBean = new Gson().fromJson(json, BaiDuLocationBean.class);
            if (baiDuLocationBean != null) {
                String address = baiDuLocationBean.getResult().getFormatted_address();
                LocationHelper.lastAddress = address;
                Logger.log("address == " + address);
                AppUtils.putString("Location", address);
            }
        } catch (Exception e) {
            Logger.log("百度地址解析失败 >>>>>" + json);
        }
    }
}
