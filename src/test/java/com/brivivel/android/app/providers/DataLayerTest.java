package com.brivivel.android.app.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Base64;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerAppStageComponent;
import com.brivivel.android.app.dagger.modules.AppStageModule;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.FollowBriefcase;
import com.brivivel.android.app.model.config.AppStageType;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.rpc.JsonRpcException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The data jobs through the app's own component, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();

    /**
     * A null eventId is used for calls outside an event, such as the event list and the app
     * config.
     */
    static AppStageComponent stage(String eventId) {
        return BrivivelApplication.getApp(RuntimeEnvironment.getApplication()).getOrCreateAppStageComponent("demo", eventId);
    }

    /**
     * The first value or error of the observable, running the main looper while it is awaited.
     */
    static <T> T await(Observable<T> observable) {
        // The result holds either a Throwable or an Object[] wrapping the value. The wrapping
        // tells a null value apart from no answer yet.
        final AtomicReference<Object> result = new AtomicReference<>();
        // first() takes only the first emission. An error is stored unwrapped.
        observable.first().subscribe(value -> result.set(new Object[]{value}), result::set);
        // The main looper is idled for up to 20 seconds so that work posted to it runs on this
        // thread.
        final long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // An error becomes an AssertionError with the error as its cause, which awaitError
        // unwraps.
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        // A null result here means the 20 seconds ran out.
        assertNotNull("no answer in time", result.get());
        @SuppressWarnings("unchecked") final T value = (T) ((Object[]) result.get())[0];
        return value;
    }

    /**
     * This returns the error the observable ended with. After a timeout it returns null, because
     * the AssertionError from that case has no cause.
     */
    static Throwable awaitError(Observable<?> observable) {
        try {
            await(observable);
        } catch (AssertionError e) {
            return e.getCause();
        }
        throw new AssertionError("no error");
    }

    static ReactiveDataFacade.EventCardTuple tupleOf(List<ReactiveDataFacade.EventCardTuple> tuples, String eventId) {
        for (ReactiveDataFacade.EventCardTuple tuple : tuples) {
            if (tuple.first.id.equals(eventId)) {
                return tuple;
            }
        }
        throw new AssertionError("no event " + eventId);
    }

    @Test
    public void eventListWithCardsKeepsTheCachedCardOnNotModified() {
        final ReactiveDataFacade facade = stage(null).reactiveDataFacade();

        final List<ReactiveDataFacade.EventCardTuple> tuples = await(facade.updateEventTuplesList());
        assertEquals(2, tuples.size());
        final ReactiveDataFacade.EventCardTuple devcon = tupleOf(tuples, "devcon27");
        assertEquals("DevCon 2027", devcon.second.name);

        // The card's version is unchanged on the server, so its answer is 304 and the cached card stays.
        devcon.second.name = "cached";
        assertEquals("cached", tupleOf(await(facade.updateEventTuplesList()), "devcon27").second.name);
    }

    @Test
    public void attendeesAreMergedByRevision() {
        final AppStageComponent stage = stage("devcon27");
        final ReactiveDataFacade facade = stage.reactiveDataFacade();
        final List<Attendee> first = await(facade.updateAttendeeAll());
        assertEquals(2, first.size());

        // Only attendees newer than the cached ones are asked for: a cached copy survives the merge.
        first.get(0).badge.attrs.firstName = "cached";
        // The check-in adds an attendee on the server, which takes the count from 2 to 3.
        await(stage.socialProvider().checkin("devcon27", null));
        final List<Attendee> merged = await(facade.updateAttendeeAll());
        assertEquals(3, merged.size());
        // An attendee still carrying the changed name shows that cached entries were kept, not
        // fetched again.
        boolean cachedKept = false;
        for (Attendee attendee : merged) {
            cachedKept |= "cached".equals(attendee.badge.attrs.firstName);
        }
        assertTrue(cachedKept);
    }

    @Test
    public void briefcaseItemIsSavedAndSyncedBack() throws Exception {
        final BriefcaseHelper briefcaseHelper = stage("devcon27").briefcaseHelper();
        briefcaseHelper.saveLocal(new FollowBriefcase("devcon27", "a1", true));
        final long end = System.currentTimeMillis() + 20000;
        // This polls until the saved item has a revision from the server. get(0) assumes the item
        // is already in the list.
        while (briefcaseHelper.getBriefcases().get(0).rev == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        // Without the local copy, the sync brings the saved item back from the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit().remove("local_briefcases").commit();
        final List<Briefcase> synced = await(briefcaseHelper.sync());
        assertEquals(1, synced.size());
        assertEquals("a1", ((FollowBriefcase) synced.get(0)).attrs.targetId);
        assertNotNull(synced.get(0).rev);
    }

    @Test
    public void timelineIsFetchedAcrossPages() {
        final AppStageComponent stage = stage("devcon27");
        final SocialProvider socialProvider = stage.socialProvider();
        // Posting requires a check-in first, as the next test shows.
        await(socialProvider.checkin("devcon27", null));
        // Twenty-five posts is more than one page of 20.
        for (int i = 0; i < 25; i++) {
            await(socialProvider.timelineCreatePost("post " + i, Collections.emptyList(), Collections.emptyMap()));
        }

        // The server answers 20 items a page; 25 items take the second page too.
        final List<AbstractTimeLineContentItem> items = await(stage.reactiveDataFacade().updateTimeline(null, null, 25));
        assertEquals(25, items.size());
        // Ids must be strictly descending, with no repeats where the two pages join.
        for (int i = 1; i < items.size(); i++) {
            assertTrue(items.get(i - 1).getId().compareTo(items.get(i).getId()) > 0);
        }
    }

    @Test
    public void rpcErrorsAndRefusalsReachTheCaller() {
        // Posting without a check-in is answered with a JSON-RPC error.
        final Throwable rpcError = awaitError(stage("devcon27").socialProvider()
                .timelineCreatePost("hello", Collections.emptyList(), Collections.emptyMap()));
        assertTrue(rpcError instanceof JsonRpcException);
        assertEquals(-32001, ((JsonRpcException) rpcError).mRpcError.code);

        // With no server, attendees with nothing cached come back empty, while a cached list
        // is not replaced and the error reaches the caller.
        final ReactiveDataFacade facade = stage("devcon27").reactiveDataFacade();
        // This fills the cache before the server stops.
        await(facade.updateAttendeeAll());
        standIn.server.stop();
        assertTrue(awaitError(facade.updateAttendeeAll()) instanceof Exception);
        // The other event has nothing cached, so it gets an empty list instead of an error.
        assertEquals(0, await(stage("workshop27").reactiveDataFacade().updateAttendeeAll()).size());
    }

    @Test
    public void unreadableSavedConfigIsLoadedAnew() {
        // Loading the config once stores it along with its current version.
        await(stage(null).houstonProvider().getApplicationConfig());

        // An app update changed the config's model: the saved config no longer reads, its version is still current.
        final String saved = Base64.encodeToString("{\"data\": {\"type\": \"app\", \"features\": []}}".getBytes(), Base64.NO_WRAP);
        // This overwrites the saved config of the demo stage with no event.
        RuntimeEnvironment.getApplication().getSharedPreferences("stage_demo_null", 0).edit().putString("app_config", saved).commit();

        // The app starts again with a new component for the stage.
        final AppStageComponent restarted = DaggerAppStageComponent.builder()
                .appStageModule(new AppStageModule(RuntimeEnvironment.getApplication(), "demo", null)).build();
        // A newly built component must fail to read the saved config, load it again and return an
        // application-type config.
        assertEquals(AppStageType.application, await(restarted.houstonProvider().getApplicationConfig()).data.getType());
    }
}
