/*
 * Builds the request parameter maps sent to the server. Each builder seeds the map with the device
 * id, the current time in milliseconds under the key timestemp and, in some variants, the login
 * token. It then merges the caller's data and puts a sign over the whole map, computed with the
 * stored secret or, in some variants, an empty string. Because sign is put last, it covers every
 * other entry, so any entry added after a builder returns is not signed. objectToParams and
 * buildUserParams turn a plain object's declared fields into such a map by reflection, and each
 * result is logged as JSON before it is returned.
 */
package app.util;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvilor.foxsaasapp.app.MyApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiParams {

    /**
     * Shared Gson with HTML escaping off, so characters such as < and = appear literally in logged
     * JSON and in list fields turned to JSON.
     */
    public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Takes alternating key and value strings: even indexes are keys and odd indexes are their
     * values, so ("page","1","size","20") adds page=1 and size=20. A trailing key with no value is
     * dropped. A repeated key keeps its last value and can overwrite deviceId, timestemp or token.
     */
    public static Map<String, String> buildParams(String... entity) {

        Map<String, String> params = new HashMap<>();
        Context mContext = MyApplication.mContext;

        params.put("deviceId", DeviceIdProvider.getDeviceId());
        // The key spelling timestemp is what goes into the request, so changing it changes the
        // parameter name the server receives.
        params.put("timestemp", "" + System.currentTimeMillis());
        // Concatenating with an empty string turns a null token into the text "null" rather than
        // leaving the value null.
        params.put("token", AppUtils.getToken() + "");

        String key = "";
        if (entity != null) {
            for (int i = 0; i < entity.length; i++) {
                if (i % 2 == 0) {
                    key = entity[i];
                } else {
                    params.put(key, entity[i]);

                }

            }
        }
        // Signed after all other entries are in, so the sign covers them all; a null or empty
        // secret is passed as an empty string.
        params.put("sign", AppUtils.getSign(params,
                TextUtils.isEmpty(AppUtils.getSecret()) ? "" : AppUtils.getSecret()));
        Logger.log(-1, "request params-->> " + gson.toJson(params));
        return params;
    }

    /**
     * Same pairing rules as buildParams, but with no token entry, and the sign is computed with an
     * empty string instead of the secret.
     */
    public static Map<String, String> buildParamsNoToken(String... entity) {

        Map<String, String> params = new HashMap<>();
        Context mContext = MyApplication.mContext;

        params.put("deviceId", DeviceIdProvider.getDeviceId());
        params.put("timestemp", System.currentTimeMillis() + "");



        String key = "";
        if (entity != null) {
            for (int i = 0; i < entity.length; i++) {
                if (i % 2 == 0) {
                    key = entity[i];
                } else {
                    params.put(key, entity[i]);
                }
            }
        }
        String token = "";

        params.put("sign", AppUtils.getSign(params, token));
        Logger.log(-1, "request params-->> " + gson.toJson(params));
        return params;
    }

    /**
     * Copies every entry of data over the device id and timestamp, so a data key of the same name
     * wins. It adds no token and signs with an empty string. HashMap.putAll throws on a null data.
     */
    public static Map<String, String> buildParamsFromMap(Map<String, String> data) {
        Map<String, String> params = new HashMap<>();
        Context mContext = MyApplication.mContext;
        params.put("deviceId", DeviceIdProvider.getDeviceId());
        params.put("timestemp", System.currentTimeMillis() + "");
        params.putAll(data);

        String token = "";
        params.put("sign", AppUtils.getSign(params, token));

        Logger.log(-1, "request params-->> " + gson.toJson(params));

        return params;

    }

    /**
     * Like buildAuthParams, but it also sets version to 1.1 before merging data, so a version
     * entry in data overrides it.
     */
    public static Map<String, String> buildVersionedParams(Map<String, String> data) {

        Map<String, String> params = new HashMap<>();
        Context mContext = MyApplication.mContext;

        params.put("deviceId", DeviceIdProvider.getDeviceId());
        params.put("timestemp", System.currentTimeMillis() + "");
        params.put("token", AppUtils.getToken() + "");


        params.put("version", "1.1");
        params.putAll(data);


        params.put("sign", AppUtils.getSign(params,
                TextUtils.isEmpty(AppUtils.getSecret()) ? "" : AppUtils.getSecret()));
        Logger.log(-1, "request params-->> " + gson.toJson(params));
        return params;
    }

    /**
     * Token-carrying variant that objectToParams finishes with. Data is merged after the defaults
     * and can replace them, and data must not be null.
     */
    public static Map<String, String> buildAuthParams(Map<String, String> data) {
        Map<String, String> params = new HashMap<>();
        Context mContext = MyApplication.mContext;
        params.put("deviceId", DeviceIdProvider.getDeviceId());
        params.put("timestemp", System.currentTimeMillis() + "");
        params.put("token", AppUtils.getToken() + "");
        params.putAll(data);

        params.put("sign", AppUtils.getSign(params,
                TextUtils.isEmpty(AppUtils.getSecret()) ? "" : AppUtils.getSecret()));
        Logger.log(-1, "request params-->> " + gson.toJson(params));
        return params;
    }

    /**
     * Puts userId first, then the device id, time and token. Unlike the other map builders it
     * accepts a null data and filters its entries, yet a kept entry can still replace any default.
     */
    public static Map<String, String> buildParamsWithUserId(Map<String, String> data) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppUtils.getUserId());
        Context mContext = MyApplication.mContext;
        params.put("deviceId", DeviceIdProvider.getDeviceId());
        params.put("timestemp", System.currentTimeMillis() + "");
        params.put("token", AppUtils.getToken() + "");

        // skip entries with an empty key or a null value
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }

        params.put("sign", AppUtils.getSign(params,
                TextUtils.isEmpty(AppUtils.getSecret()) ? "" : AppUtils.getSecret()));
        Logger.log(-1, "request params-->> " + gson.toJson(params));
        return params;
    }

    /**
     * Reads the fields declared directly on result's class, not its superclasses, and skips names
     * containing $, such as an inner class's outer reference. Null fields are left out, List
     * values become JSON arrays and every other value becomes its toString. Static fields such as
     * serialVersionUID are included here. A null result throws at getClass.
     */
    public static Map<String, String> objectToParams(Object result) {
        Map<String, String> map = new ArrayMap<>();
        Field[] fields = result.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                String name = field.getName();
                if (name != null && !name.contains("$")) {
                    // Needed to read private fields; an access failure only skips that field after
                    // printing the stack trace.
                    field.setAccessible(true);

                    Object object = field.get(result);

                    if (object != null) {
                        if (object instanceof List) {
                            map.put(name, gson.toJson(object));
                        } else {
                            map.put(name, object.toString());

                        }
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return buildAuthParams(map);
    }

    /**
     * A null or Map argument is passed to buildParamsWithUserId as is. Any other object is
     * flattened as in objectToParams, except that serialVersionUID is skipped and values stay
     * objects. That map is then signed here with no token or userId.
     */
    public static Map buildUserParams(Object result) {
        if (result == null || result instanceof Map) {
            return buildParamsWithUserId((Map<String, String>) result);
        }
        Map<String, Object> map = new ArrayMap<>();
        Field[] fields = result.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                String name = field.getName();
                if (name != null && !name.contains("$") && !name.equals("serialVersionUID")) {
                    field.setAccessible(true);

                    Object object = field.get(result);

                    if (object != null) {
                        map.put(name, object);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }


        Map<String, Object> params = new HashMap<>();
        Context mContext = MyApplication.mContext;
        params.put("deviceId", DeviceIdProvider.getDeviceId());
        params.put("timestemp", System.currentTimeMillis() + "");

        params.putAll(map);


        // Named token, but it holds the secret, or an empty string when none is stored.
        String token = TextUtils.isEmpty(AppUtils.getSecret()) ? "" : AppUtils.getSecret();
        String signString = null;
        try {
            // Sign input joins the keys in ascending order as key=value pairs separated by &, then
            // appends the secret; {b=2, a=1} with secret s gives a=1&b=2s, whose digest is
            // hex-encoded. The map always holds deviceId and timestemp, so a trailing & exists to
            // delete.
            StringBuilder sb = new StringBuilder();
            List<String> keys = new ArrayList<>(params.size());
            keys.addAll(params.keySet());
            Collections.sort(keys);
            for (String key : keys) {
                sb.append(key);
                sb.append("=");
                sb.append(params.get(key));
                sb.append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append(token);

            signString = AppUtils.toHex(AppUtils.digest(sb.toString()));

        } catch (IOException e) {
            e.printStackTrace();
        }

        // If digest threw an IOException, sign is stored as null.
        params.put("sign", signString);

        Logger.debug("request params-->> " + gson.toJson(params));
        return params;
    }
}
