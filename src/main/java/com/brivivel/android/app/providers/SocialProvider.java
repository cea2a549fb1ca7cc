package com.brivivel.android.app.providers;

import android.content.Context;
import android.os.Build;

import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.ads.AdvertisementListResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeActivityItemsResponse;
import com.brivivel.android.app.model.attendee.AttendeeListResponse;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.BriefcaseListResponse;
import com.brivivel.android.app.model.chat.MessageListResponse;
import com.brivivel.android.app.model.events.EventListResponse;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.notifications.NotificationListResponse;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.ProfileSessionListResponse;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.model.timeline.TimelineListResponse;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * JSON-RPC 2.0 client of the social API (POST {server address}/rpc, params by name). Each request says
 * whose it is with the headers X-App, X-Event (the stage's event, if any) and X-Device (this
 * install's device id, made on first use), and names the device in User-Agent (as the profile's
 * sessions list it). Calls run on the io scheduler; an error object becomes
 * a JsonRpcException, HTTP 401/403 a SecurityApiException.
 */
public class SocialProvider {

    /**
     * Content type of every request body; the charset matches the mapper, which writes JSON bytes
     * as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient mClient;
    private final ObjectMapper mMapper;
    private final String mUrl;
    private final String mAppId;
    private final String mEventId;
    private final PersistenceManager mPersistenceManager;
    /**
     * Source of JSON-RPC request ids: unique within this provider, starting at 1, and safe to take
     * from several io threads at once.
     */
    private final AtomicLong mIds = new AtomicLong();

    /**
     * appId and eventId may be null; their headers are then left out of every request.
     */
    public SocialProvider(OkHttpClient client, ObjectMapper mapper, String serverUrl, String appId, String eventId,
                          PersistenceManager persistenceManager) {
        mClient = client;
        mMapper = mapper;
        // Every method posts to this one endpoint. A serverUrl ending in a slash gives a path with
        // "//rpc".
        mUrl = serverUrl + "/rpc";
        mAppId = appId;
        mEventId = eventId;
        mPersistenceManager = persistenceManager;
    }

    public Observable<EventListResponse> eventList() {
        return call(EventListResponse.class, "event.list");
    }

    /** Returns {badgeId, joinedAt}. */
    public Observable<String[]> checkin(String eventId, String badgeId) {
        return call(String[].class, "event.checkin", "event", eventId, "badge", badgeId);
    }

    /** Check-in with an Eventbrite ticket instead of an invitation; returns {badgeId, joinedAt}. */
    public Observable<String[]> eventbriteCheckin(Context context, String badgeId, String email, String orderId,
                                                  String barcode, String eventId) {
        // The ticket fields go as one nested object beside event and badge.
        return call(String[].class, "event.checkin", "event", eventId, "badge", badgeId,
                "eventbrite", params("email", email, "orderId", orderId, "barcode", barcode));
    }

    /** Checks out of the event: the user is no longer its attendee. Returns the event's id. */
    public Observable<String> checkout(String eventId) {
        return call(String.class, "event.checkout", "event", eventId);
    }

    public Observable<HubSettings> hubSettings() {
        return call(HubSettings.class, "hub.settings");
    }

    public Observable<Profile> profileFetch() {
        return call(Profile.class, "profile.fetch");
    }

    public Observable<String> profileSettings(String key, boolean value) {
        // The value goes as the string "true" or "false", not as a JSON boolean.
        return call(String.class, "profile.settings", "key", key, "value", String.valueOf(value));
    }

    public Observable<String> profileDisconnect(SocialNetwork network, String id) {
        return call(String.class, "profile.disconnect", "network", network, "id", id);
    }

    /** Links an account of the network to the profile; metadata is the account's JSON. Returns the new rev. */
    public Observable<String> profileConnect(SocialNetwork network, String id, String metadata) {
        return call(String.class, "profile.connect", "network", network, "id", id, "metadata", metadata);
    }

    /** The devices signed in to the profile. */
    public Observable<ProfileSessionListResponse> profileSessions() {
        return call(ProfileSessionListResponse.class, "profile.sessions");
    }

    /** Signs the device of the session out of the profile; returns the devices still signed in. */
    public Observable<ProfileSessionListResponse> profileRevokeSession(String sessionId) {
        return call(ProfileSessionListResponse.class, "profile.revokeSession", "id", sessionId);
    }

    /** Signs this device out of its profile; the device goes on with a new, empty one. Returns its rev. */
    public Observable<String> profileLogout() {
        return call(String.class, "profile.logout");
    }

    /**
     * Signs this device in to the account of the email, or creates that account on this device's
     * profile when the email is new; emits true when the account was created.
     */
    public Observable<Boolean> profileSignup(String email, String password) {
        return call(Boolean.class, "profile.signup", "email", email, "password", password);
    }

    /** Adds the email ("brivivel" social entry) to the signed-in profile; returns the new rev. */
    public Observable<String> profileAddEmail(String email) {
        return call(String.class, "profile.addEmail", "email", email);
    }

    public Observable<Badge> badgeFetch() {
        return call(Badge.class, "badge.fetch");
    }

    /** Saves my badge's attributes in the current hub or event; returns {id, rev}. */
    public Observable<String[]> badgeSave(BadgeAttributes attrs) {
        return call(String[].class, "badge.save", "attrs", attrs);
    }

    public Observable<List<BadgeTag>> badgeTags() {
        return call(listOf(BadgeTag.class), "badge.tags");
    }

    public Observable<Attendee> attendeeMy() {
        return call(Attendee.class, "attendee.my");
    }

    public Observable<Attendee> attendeeFetch(String attendeeId) {
        return call(Attendee.class, "attendee.fetch", "id", attendeeId);
    }

    /** Attendees changed after lastRev (all when null), oldest change first. */
    public Observable<AttendeeListResponse> attendeeAll(String lastRev) {
        return call(AttendeeListResponse.class, "attendee.all", "rev", lastRev);
    }

    public Observable<AttendeeListResponse> recentAttendees() {
        return call(AttendeeListResponse.class, "attendee.recent");
    }

    public Observable<AttendeeActivityItemsResponse> activityFetch(String cursor, String attendeeId) {
        return call(AttendeeActivityItemsResponse.class, "activity.fetch", "cursor", cursor, "attendee", attendeeId);
    }

    public Observable<PersonalSchedulesResponse> personalSchedules() {
        return call(PersonalSchedulesResponse.class, "schedule.personal");
    }

    public Observable<TimelineListResponse> timelineFetch(String cursor) {
        return call(TimelineListResponse.class, "timeline.fetch", "cursor", cursor);
    }

    /** Returns {id, rev} of the new post. */
    public Observable<String[]> timelineCreatePost(String text, List<Attachment> attachments, Map<String, Boolean> sharedTo) {
        return call(String[].class, "timeline.createPost", "text", text, "attachments", attachments, "sharedTo", sharedTo);
    }

    public Observable<String[]> timelineCreatePhoto(String title, String url, List<Attachment> attachments,
                                                    Map<String, Boolean> sharedTo) {
        return call(String[].class, "timeline.createPhoto", "title", title, "url", url, "attachments", attachments,
                "sharedTo", sharedTo);
    }

    public Observable<String[]> timelineEditPost(String id, String rev, String text, List<Attachment> attachments) {
        return call(String[].class, "timeline.edit", "id", id, "rev", rev, "text", text, "attachments", attachments);
    }

    public Observable<String[]> timelineEditPhoto(String id, String rev, String title, List<Attachment> attachments) {
        return call(String[].class, "timeline.edit", "id", id, "rev", rev, "title", title, "attachments", attachments);
    }

    public Observable<TimelineDetails> fetchTimelinePostThread(String id) {
        return call(TimelineDetails.class, "timeline.thread", "id", id);
    }

    public Observable<TimelineDetails> fetchTimelinePhotoThread(String id) {
        return call(TimelineDetails.class, "timeline.thread", "id", id);
    }

    public Observable<String> like(String id, String attendeeId) {
        return call(String.class, "timeline.like", "id", id, "attendee", attendeeId);
    }

    public Observable<String> unlike(String id) {
        return call(String.class, "timeline.unlike", "id", id);
    }

    /** Returns {id, rev} of the new reply. */
    public Observable<String[]> replyTo(String id, String text, String attendeeId) {
        return call(String[].class, "timeline.reply", "id", id, "text", text, "attendee", attendeeId);
    }

    public Observable<String[]> editReply(String id, String rev, String text) {
        return call(String[].class, "timeline.edit", "id", id, "rev", rev, "text", text);
    }

    public Observable<String> contentHide(String id) {
        return call(String.class, "content.hide", "id", id);
    }

    public Observable<String> contentUnhide(String id) {
        return call(String.class, "content.unhide", "id", id);
    }

    public Observable<String> contentMarkInappropriate(String id) {
        return call(String.class, "content.markInappropriate", "id", id);
    }

    public Observable<List<QuickPollTimeLineItem>> timelinePolls() {
        return call(listOf(QuickPollTimeLineItem.class), "poll.list");
    }

    public Observable<PollsListResponse> sessionPolls(String sessionId) {
        return call(PollsListResponse.class, "poll.list", "session", sessionId);
    }

    /** Returns {id, rev} of the vote. */
    public Observable<String[]> vote(String pollId, int selected) {
        return call(String[].class, "poll.vote", "id", pollId, "selected", selected);
    }

    public Observable<Rating> rating(String targetId) {
        return call(Rating.class, "rating.fetch", "target", targetId);
    }

    public Observable<NotificationListResponse> notifyFetch(String cursor) {
        return call(NotificationListResponse.class, "notify.fetch", "cursor", cursor);
    }

    public Observable<AdvertisementListResponse> adsAll(String lastRev) {
        return call(AdvertisementListResponse.class, "ads.all", "rev", lastRev);
    }

    /** Saves (creates or replaces by id) a briefcase item; returns {id, rev}. */
    public Observable<String[]> briefcaseSave(Briefcase briefcase) {
        return call(String[].class, "briefcase.save", "item", briefcase);
    }

    /** Briefcase items changed after rev (all when null). */
    public Observable<BriefcaseListResponse> briefcaseSync(String rev) {
        return call(BriefcaseListResponse.class, "briefcase.sync", "rev", rev);
    }

    public Observable<MessageListResponse> chatFetch(String cursor) {
        return call(MessageListResponse.class, "chat.fetch", "cursor", cursor);
    }

    /** Returns {id, rev} of the sent message. */
    public Observable<String[]> chatSend(String toBadgeId, String text) {
        return call(String[].class, "chat.send", "to", toBadgeId, "text", text);
    }

    /**
     * A batch of calls. The server applies each call whole and on its own, so the batch is sent
     * as it is.
     */
    public <T> Observable<T> inTransaction(Observable<T> calls) {
        return calls;
    }

    /**
     * A Class cannot carry a list's element type, so list results need a JavaType built from the
     * item class.
     */
    private JavaType listOf(Class<?> itemClass) {
        return mMapper.getTypeFactory().constructCollectionType(List.class, itemClass);
    }

    /**
     * Names and values alternate. An odd count throws ArrayIndexOutOfBoundsException, and a name
     * that is not a String throws ClassCastException. Insertion order is kept, and a repeated name
     * keeps its last value.
     */
    private static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    private <T> Observable<T> call(Class<T> resultClass, String method, Object... namesAndValues) {
        // Wraps the class in a JavaType so both overloads share one path.
        return call(mMapper.getTypeFactory().constructType(resultClass), method, namesAndValues);
    }

    private <T> Observable<T> call(JavaType resultType, String method, Object... namesAndValues) {
        // fromCallable defers the HTTP call to subscription time. Nothing is sent until something
        // subscribes, and each subscription, including a retry, sends its own request with a new
        // id. subscribeOn keeps the blocking call off the caller's thread, and a thrown exception
        // arrives as onError.
        return Observable.fromCallable(() -> this.<T>execute(resultType, method, params(namesAndValues)))
                .subscribeOn(Schedulers.io());
    }

    private <T> T execute(JavaType resultType, String method, Map<String, Object> params) throws IOException {
        ObjectNode request = mMapper.createObjectNode();
        request.put("jsonrpc", "2.0");
        request.put("id", mIds.incrementAndGet());
        request.put("method", method);
        request.set("params", mMapper.valueToTree(params));
        // X-Device and User-Agent go on every request. User-Agent is the manufacturer and model
        // joined by one space.
        Request.Builder http = new Request.Builder().url(mUrl)
                .header("X-Device", deviceId())
                .header("User-Agent", Build.MANUFACTURER + " " + Build.MODEL)
                .post(RequestBody.create(JSON, mMapper.writeValueAsBytes(request)));
        // X-App and X-Event are left out rather than sent empty when there is no app or event.
        if (mAppId != null) {
            http.header("X-App", mAppId);
        }
        if (mEventId != null) {
            http.header("X-Event", mEventId);
        }
        // try-with-resources closes the response on every path, including the throws below, so the
        // connection is released.
        try (Response response = mClient.newCall(http.build()).execute()) {
            JsonNode reply = mMapper.readTree(RestClient.checkedBody(response).byteStream());
            // hasNonNull treats "error": null as no error, so such a reply is read as a result.
            if (reply.hasNonNull("error")) {
                // The server's error object becomes an exception here, so callers get it through
                // onError and never as a result.
                throw new JsonRpcException(mMapper.treeToValue(reply.get("error"), JsonRpcException.RpcError.class));
            }
            // The result node is converted to the requested type without reading the body again.
            return mMapper.readValue(mMapper.treeAsTokens(reply.get("result")), resultType);
        }
    }

    /**
     * synchronized so two first requests on different io threads cannot each make and save a
     * different id. Once an id is saved, later calls read it back.
     */
    private synchronized String deviceId() {
        String deviceId = mPersistenceManager.getDeviceId();
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            mPersistenceManager.saveDeviceId(deviceId);
        }
        return deviceId;
    }
}
