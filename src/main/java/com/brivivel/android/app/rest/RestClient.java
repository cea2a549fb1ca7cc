package com.brivivel.android.app.rest;

import com.brivivel.android.app.providers.SecurityApiException;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Plain HTTP GET client of the config and event-card API. The server address is a setting: the
 * system property "brivivel.server", else DEFAULT_SERVER_URL (loopback); setServerUrl changes it.
 */
public class RestClient {

    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8765";

    /**
     * This is read once, when the class loads. A later setServerUrl applies to every request built
     * after it, including uploads and feed reads.
     */
    private static String sServerUrl = System.getProperty("brivivel.server", DEFAULT_SERVER_URL);

    private final OkHttpClient mClient;
    private final String mBaseUrl;

    public RestClient(OkHttpClient client, String baseUrl) {
        mClient = client;
        mBaseUrl = baseUrl;
    }

    public static String getServerUrl() {
        return sServerUrl;
    }

    public static void setServerUrl(String serverUrl) {
        sServerUrl = serverUrl;
    }

    /**
     * Emits the response whatever its status; the caller reads or closes its body. Null header
     * values are left out.
     */
    public Observable<Response> get(String path, Map<String, String> headers) {
        return Observable.fromCallable(() -> {
            Request.Builder request = new Request.Builder().url(mBaseUrl + path);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            // The response is not closed here; ownership passes to the subscriber.
            return mClient.newCall(request.build()).execute();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The body of a successful response; HTTP 401/403 throw SecurityApiException, other failures
     * IOException.
     */
    public static ResponseBody checkedBody(Response response) throws IOException {
        // Checked before isSuccessful so that refused access is told apart from other HTTP
        // failures.
        if (response.code() == 401 || response.code() == 403) {
            throw new SecurityApiException("access refused: HTTP " + response.code() + " " + response.request().url());
        }
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.request().url());
        }
        // The response still owns this body, so the caller must read it before closing the
        // response.
        return response.body();
    }
}
