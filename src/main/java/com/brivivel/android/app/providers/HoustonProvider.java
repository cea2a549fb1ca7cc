package com.brivivel.android.app.providers;

import android.content.Context;
import android.util.Base64;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.events.EventCardResponse;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * Client of the config API: the configuration of the app stage (GET /config/{apiKey}) or of an
 * event stage (GET /config/{apiKey}/{eventId}), and the event cards (GET /events/{id}/card). Both
 * are revalidated with ETag / If-None-Match, the last config is kept in PersistenceManager.
 * Fields are filled by HoustonProvider_MembersInjector.
 */
public class HoustonProvider {

    Context context;
    String mApiKey;
    String mEventId;
    ObjectMapper mMapper;
    RestClient apiClient;
    AccessManager mAccessManager;
    PersistenceManager preferences;
    AppMetadataHelper mAppMetadataHelper;

    private final BehaviorSubject<AppStageConfig> mConfig = BehaviorSubject.create();
    /**
     * Loading the saved config and the first refresh happen once per instance, even with
     * concurrent first callers.
     */
    private final AtomicBoolean mStarted = new AtomicBoolean();

    /**
     * The saved config at once (if any), then each config a refresh brings, on the main thread.
     * The first call starts a refresh.
     */
    public Observable<AppStageConfig> getApplicationConfig() {
        if (mStarted.compareAndSet(false, true)) {
            String saved = preferences.getAppConfig();
            if (saved != null) {
                try {
                    // The saved config is the raw response body in Base64, with NO_WRAP matching
                    // how storeConfig writes it.
                    mConfig.onNext(mMapper.readValue(Base64.decode(saved, Base64.NO_WRAP), AppStageConfig.class));
                } catch (IOException e) {
                    // An unreadable saved config is skipped; subscribers then wait for the
                    // refresh.
                    Timber.e(e, "saved config unreadable");
                }
            }
            // Subscribed only to start it; new configs arrive through mConfig.
            refresh().subscribe(refreshing -> { });
        }
        // BehaviorSubject replays the latest config to each new subscriber.
        return mConfig.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reloads the config: emits true when it starts and false when it ends, on the main thread.
     * A failure is logged and ends the refresh like a success.
     */
    public Observable<Boolean> refresh() {
        // Example: apiKey "k" and eventId "e" give "/config/k/e"; with no event, "/config/k".
        String path = "/config/" + mApiKey + (mEventId != null ? "/" + mEventId : "");
        // Sends the cached version only when a config is held. Otherwise 0 omits If-None-Match, so
        // a 304 cannot leave the app with no config.
        int version = mConfig.hasValue() ? preferences.getCurrentApplicationVersion() : 0;
        Observable<Boolean> load = apiClient.get(path, headers(version))
                .concatMap(this::storeConfig)
                .onErrorResumeNext(t -> {
                    Timber.e(t, "config refresh failed");
                    return Observable.empty();
                });
        // Emits true, then nothing from load, since storeConfig always returns empty, then false.
        return Observable.concat(Observable.just(true), load, Observable.just(false))
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<Boolean> storeConfig(Response response) {
        try {
            // 304 means the cached config is current; nothing is stored or emitted.
            if (response.code() != 304) {
                byte[] body = RestClient.checkedBody(response).bytes();
                AppStageConfig config = mMapper.readValue(body, AppStageConfig.class);
                // Saved before emitting, so the next start can replay the same body.
                preferences.saveApplicationConfig(Base64.encodeToString(body, Base64.NO_WRAP),
                        etagVersion(response), null);
                mConfig.onNext(config);
            }
            return Observable.empty();
        } catch (IOException e) {
            return Observable.error(e);
        } finally {
            // Closes the response on every path, including 304 and failures.
            response.close();
        }
    }

    /**
     * For each event id the card response: code 304 when the given version (0 = none cached) is
     * still current, else 200 with the card.
     */
    public Observable<Map<String, EventCardResponse>> eventCards(Map<String, Integer> idVersions) {
        // Requests run one after another; toMap emits once after all. One failure fails the whole
        // map, and an empty input emits an empty map.
        return Observable.from(idVersions.entrySet())
                .concatMap(entry -> apiClient.get("/events/" + entry.getKey() + "/card", headers(entry.getValue()))
                        .map(response -> new AbstractMap.SimpleEntry<>(entry.getKey(), toCardResponse(response))))
                .toMap(Map.Entry::getKey, Map.Entry::getValue);
    }

    EventCardResponse toCardResponse(Response response) {
        EventCardResponse cardResponse = new EventCardResponse();
        cardResponse.code = response.code();
        try {
            if (response.code() != 304) {
                cardResponse.data = mMapper.readValue(RestClient.checkedBody(response).bytes(), EventCard.class);
            }
            return cardResponse;
        } catch (IOException e) {
            // Rethrown unchecked, which fails the eventCards stream.
            throw Exceptions.propagate(e);
        } finally {
            response.close();
        }
    }

    private Map<String, String> headers(int version) {
        Map<String, String> headers = new HashMap<>();
        // Null when no access code was entered.
        headers.put("Authorization", mAccessManager.getAuthorization());
        // Null for version 0. Example: version 12 is sent as "\"12\"", quoted as ETags are.
        headers.put("If-None-Match", version != 0 ? "\"" + version + "\"" : null);
        return headers;
    }

    private static int etagVersion(Response response) {
        String etag = response.header("ETag");
        // Strips the quotes, so "\"12\"" gives 12. No ETag gives 0, and a non-numeric ETag throws
        // NumberFormatException.
        return etag != null ? Integer.parseInt(etag.replace("\"", "")) : 0;
    }
}
