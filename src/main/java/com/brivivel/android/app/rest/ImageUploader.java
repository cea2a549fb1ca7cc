package com.brivivel.android.app.rest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Uploads an image to the server (POST /upload at RestClient's server address); the server
 * answers with the url of the stored image.
 */
public final class ImageUploader {

    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    private ImageUploader() {
    }

    public static Observable<String> upload(byte[] bytes, OkHttpClient client) {
        // Nothing is sent until subscription. The blocking execute then runs on the io scheduler,
        // and the server address is read at that moment.
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder()
                    .url(RestClient.getServerUrl() + "/upload")
                    .post(RequestBody.create(JPEG, bytes))
                    .build();
            // string() reads the whole body before try-with-resources closes the response. A 401
            // or 403 reaches the subscriber as SecurityApiException, and any other non-2xx status
            // as IOException.
            try (Response response = client.newCall(request).execute()) {
                return RestClient.checkedBody(response).string();
            }
        }).subscribeOn(Schedulers.io());
    }
}
