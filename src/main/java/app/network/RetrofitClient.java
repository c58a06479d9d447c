package app.network;

import app.network.rx.GsonConverterFactory;

import com.calvilor.foxsaasapp.app.URLS;
import com.calvilor.foxsaasapp.presenter.api.ResponseAPI;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit client behind every presenter's ResponseAPI. The server address is one
 * setting: the system property {@value #BASE_URL_PROPERTY} (for example
 * {@code -Dapp.baseUrl=http://127.0.0.1:8080/}), and {@link URLS#RELEASE} when it is not set.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    public static ResponseAPI api;
    public static String apiBaseUrl;

    public static String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, URLS.RELEASE);
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * A full URL of the code (the feedback upload, the card OCR) with its scheme, host and port
     * taken from the setting and its path kept. Unchanged when the setting is not given.
     */
    public static String toBaseUrl(String url) {
        if (System.getProperty(BASE_URL_PROPERTY) == null) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(getBaseUrl());
        return HttpUrl.parse(url).newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build()
                .toString();
    }

    /**
     * Built once per base URL, so a changed setting is taken up by the next presenter.
     */
    public static synchronized ResponseAPI getApi() {
        String baseUrl = getBaseUrl();
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(new GsonConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            api = retrofit.create(ResponseAPI.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
