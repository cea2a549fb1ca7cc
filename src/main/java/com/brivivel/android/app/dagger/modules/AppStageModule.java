/*
 * Builds the objects of one app stage from the application context and the app and event ids given
 * to the constructor, which every provider below reads. The JSON mapper and HTTP client are
 * static, so every module instance returns the same two objects. Objects marked @AppStageScope (a
 * background write handler, the REST and social clients, KeenHelper) are built once per scoped
 * component, while the ids, contexts and preferences come straight from the stored fields.
 */
package com.brivivel.android.app.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.rest.RestClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * What one app stage (an app id, with an event id for an event's guide) provides: its ids, its
 * preferences and the clients of the backend at the configured server address.
 */
@Module
public class AppStageModule {

    /**
     * Static, so one mapper and one HTTP client, with its connection pool, serve every stage and
     * every module instance.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final OkHttpClient OK_CLIENT = new OkHttpClient();

    private final Context context;
    private final String appId;
    /**
     * May be null: provideBriefcaseEventId treats null as an app stage without an event.
     */
    private final String eventId;

    public AppStageModule(Context context, String appId, String eventId) {
        // Keeps the application context rather than the one passed in, so stage-scoped objects
        // built from it do not hold an activity alive.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.eventId = eventId;
    }

    @Provides public @ForApplication Context provideContext() {
        return context;
    }

    @Provides public @AppId String provideAppId() {
        return appId;
    }

    @Provides public @EventId String provideEventId() {
        return eventId;
    }

    /**
     * Briefcase items of the app stage belong to its event, or to the app without one.
     */
    @Provides public @BriefcaseEventId String provideBriefcaseEventId() {
        // With event "e1" briefcase items use "e1"; with a null event they fall back to the app
        // id.
        return eventId != null ? eventId : appId;
    }

    @Provides public @ForApplication SharedPreferences provideApplicationPreferences() {
        // A single "app" file shared by all stages, unlike the per-stage file below.
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    @Provides public SharedPreferences provideStagePreferences() {
        // String concatenation turns a null event id into the text "null", so app "a1" without an
        // event gets "stage_a1_null".
        return context.getSharedPreferences("stage_" + appId + "_" + eventId, Context.MODE_PRIVATE);
    }

    @Provides public ObjectMapper provideObjectMapper() {
        return MAPPER;
    }

    @Provides public OkHttpClient provideOkHttpClient() {
        return OK_CLIENT;
    }

    @Provides public @AppStageScope Handler provideWriteHandler() {
        // A new thread per scoped component, named after the stage; it must be started before
        // getLooper, which returns null for a thread that is not running.
        final HandlerThread thread = new HandlerThread("persistence-" + appId + "-" + eventId);
        thread.start();
        return new Handler(thread.getLooper());
    }

    @Provides public @AppStageScope RestClient provideRestClient(OkHttpClient client) {
        // The server address comes from RestClient's static getServerUrl, so it is the same for
        // every stage.
        return new RestClient(client, RestClient.getServerUrl());
    }

    @Provides public @AppStageScope SocialProvider provideSocialProvider(OkHttpClient client, ObjectMapper mapper,
                                                                  PersistenceManager persistenceManager) {
        // Gets this stage's ids, the shared mapper and the persistence manager along with the
        // server address.
        return new SocialProvider(client, mapper, RestClient.getServerUrl(), appId, eventId, persistenceManager);
    }

    @Provides public @AppStageScope KeenHelper provideKeenHelper() {
        return new KeenHelper(appId, eventId);
    }
}
