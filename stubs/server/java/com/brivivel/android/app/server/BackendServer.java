package com.brivivel.android.app.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend, on loopback: the JSON-RPC 2.0 social API behind SocialProvider
 * (POST /rpc), the config and event-card API behind HoustonProvider / RestClient (GET
 * /config/{apiKey}[/{eventId}], GET /events/{id}/card, revalidated with ETag / If-None-Match), the
 * event's news feed (GET /events/{id}/news.rss, RSS 2.0 from the seed's "news") and
 * the image upload of ImageUploader (POST /upload, GET /files/{name}) and attendees' barcodes (GET /barcodes/{id}). It starts from seed.json
 * (apps, events with cards, configs and features, attendees, timeline, polls, ads, files) and keeps in
 * memory what the app sends: sign-ups, check-ins, badges, posts, photos, replies, likes, votes, briefcase
 * items (bookmarks, notes, ratings), chat messages and profile settings. A caller is told apart by its
 * X-Device header, the event by X-Event; the devices sharing a profile are its sessions (one a
 * device, named by its User-Agent), and a device signed out of its profile goes on with a new one.
 * Personal schedules are given to attendees by their badge's email; a rating is refused when the
 * event's rating settings do not allow it.
 */
public final class BackendServer {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final int PAGE = 20;

    private final HttpServer http;
    private final JsonNode apps;
    private final Map<String, ObjectNode> events = new LinkedHashMap<>();
    private final Map<String, ObjectNode> devices = new HashMap<>();
    /** Devices that own an email account (signed up there), by lower-case email. */
    private final Map<String, ObjectNode> accounts = new HashMap<>();
    /** Timeline items and replies by id, with the device that wrote them. */
    private final Map<String, ObjectNode> content = new HashMap<>();
    private final Map<String, ObjectNode> contentDevice = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long counter;

    private BackendServer(HttpServer http, JsonNode seed) {
        this.http = http;
        apps = seed.get("apps");
        seed.path("files").fields().forEachRemaining(f -> files.put(f.getKey(), f.getValue().asText().getBytes(StandardCharsets.UTF_8)));
        for (JsonNode event : seed.get("events")) {
            ObjectNode ev = (ObjectNode) event;
            events.put(ev.get("id").asText(), ev);
            for (String list : new String[]{"attendees", "ads", "timeline", "chat", "polls", "notifications"}) {
                if (!ev.has(list)) {
                    ev.putArray(list);
                }
            }
            ev.with("votes");
            ev.get("attendees").forEach(a -> ((ObjectNode) a).put("type", "attendee").put("rev", rev()));
            ev.get("ads").forEach(a -> ((ObjectNode) a).put("rev", rev()));
            ArrayNode timeline = ev.withArray("timeline");
            List<JsonNode> seeded = new ArrayList<>();
            timeline.forEach(seeded::add);
            timeline.removeAll();
            for (JsonNode t : seeded) {
                ObjectNode attrs = t.deepCopy();
                attrs.remove(Arrays.asList("type", "owner", "replies", "likes"));
                ObjectNode item = post(ev, null, find(ev.get("attendees"), "id", t.get("owner").asText()), t.get("type").asText(),
                        attrs, JSON.createArrayNode());
                for (JsonNode reply : t.path("replies")) {
                    reply(item.with("entry"), find(ev.get("attendees"), "id", reply.get("owner").asText()), reply.get("text").asText());
                }
                for (JsonNode liker : t.path("likes")) {
                    like(item.with("entry"), find(ev.get("attendees"), "id", liker.asText()));
                }
            }
        }
    }

    public static BackendServer start(int port) throws IOException {
        JsonNode seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.readTree(in);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, seed);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The organiser sends a notification to the people of an event. */
    public synchronized void notify(String eventId, String text) {
        ArrayNode notifications = event(eventId).withArray("notifications");
        notifications.insert(0, JSON.createObjectNode().put("id", String.format("n%03d", notifications.size() + 1))
                .put("event", eventId).put("text", text).put("createdAt", System.currentTimeMillis()));
    }

    /**
     * The owner of a profile signs in to it on another device (named by the given text), as
     * profile.signup does there.
     */
    public synchronized void signInElsewhere(String profileId, String deviceName) {
        for (ObjectNode dev : new ArrayList<>(devices.values())) {
            if (dev.get("profile").get("id").asText().equals(profileId)) {
                ObjectNode other = newDevice("elsewhere-" + (++counter));
                for (String field : new String[]{"profile", "badge", "briefcase", "notifications"}) {
                    other.set(field, dev.get(field));
                }
                devices.put(deviceId(other), other.put("agent", deviceName).put("lastActiveAt", now()));
                return;
            }
        }
        throw new IllegalArgumentException("No such profile " + profileId);
    }

    /** The organiser's side of an event's config: its data, features included, to edit. */
    public synchronized ObjectNode config(String eventId) {
        return event(eventId).with("config").with("data");
    }

    /** The organiser publishes the edited config: the card's version goes up, so the app loads it anew. */
    public synchronized void publish(String eventId) {
        ObjectNode card = event(eventId).with("card");
        card.put("version", card.get("version").asInt() + 1);
    }

    /** The organiser's side of an event's attendees (badges and profiles), to edit. */
    public synchronized ArrayNode attendees(String eventId) {
        return event(eventId).withArray("attendees");
    }

    /** The organiser's side of an event's hub settings (rating settings included), to edit. */
    public synchronized ObjectNode hubSettings(String eventId) {
        return event(eventId).with("hubSettings");
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in listening at " + server.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        try {
            if (path.length == 2 && path[1].equals("rpc")) {
                send(ex, 200, "application/json", JSON.writeValueAsBytes(rpc(JSON.readTree(ex.getRequestBody()), ex)));
            } else if (path.length >= 3 && path[1].equals("config")) {
                JsonNode app = apps.get(path[2]);
                ObjectNode ev = path.length > 3 ? events.get(path[3]) : null;
                if (app == null || path.length > 3 && ev == null) {
                    send(ex, 404, null, null);
                } else if (ev == null) {
                    versioned(ex, app.get("config"), app.get("version").asInt());
                } else if (ev.has("accessCode") && !ev.get("accessCode").asText().equals(password(ex))) {
                    send(ex, 403, null, null);
                } else {
                    ObjectNode config = ev.get("config").deepCopy();
                    config.with("data").put("type", "event").put("event", ev.get("id").asText())
                            .set("card", ev.get("card"));
                    versioned(ex, config, ev.get("card").get("version").asInt());
                }
            } else if (path.length == 4 && path[1].equals("events") && path[3].equals("card") && events.containsKey(path[2])) {
                JsonNode card = events.get(path[2]).get("card");
                versioned(ex, card, card.get("version").asInt());
            } else if (path.length == 4 && path[1].equals("events") && path[3].equals("news.rss")
                    && events.containsKey(path[2]) && events.get(path[2]).has("news")) {
                send(ex, 200, "application/rss+xml; charset=utf-8", rss(events.get(path[2]).get("news")));
            } else if (path.length == 2 && path[1].equals("upload")) {
                String name = "f" + (++counter) + ".jpg";
                files.put(name, readAll(ex.getRequestBody()));
                send(ex, 200, "text/plain", (url() + "/files/" + name).getBytes(StandardCharsets.UTF_8));
            } else if (path.length == 3 && path[1].equals("barcodes")) {
                send(ex, 200, "image/png", barcode(path[2]));
            } else if (path.length == 3 && path[1].equals("files") && files.containsKey(path[2])) {
                send(ex, 200, "image/jpeg", files.get(path[2]));
            } else {
                send(ex, 404, null, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, null, null);
        }
    }

    /** A barcode of the text: a bar of each bit of its bytes, black for a 1. */
    private static byte[] barcode(String text) throws IOException {
        byte[] bits = text.getBytes(StandardCharsets.UTF_8);
        BufferedImage image = new BufferedImage(bits.length * 16 + 16, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            int bit = x / 2 - 4;
            boolean black = bit >= 0 && bit < bits.length * 8 && (bits[bit / 8] >> (7 - bit % 8) & 1) == 1;
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, black ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private void versioned(HttpExchange ex, JsonNode body, int version) throws IOException {
        String etag = "\"" + version + "\"";
        ex.getResponseHeaders().set("ETag", etag);
        if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
            send(ex, 304, null, null);
        } else {
            send(ex, 200, "application/json", JSON.writeValueAsBytes(body));
        }
    }

    /** The event's news as an RSS 2.0 feed. */
    private static byte[] rss(JsonNode news) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                .append(element("title", news.get("title"))).append(element("link", news.get("link")));
        for (JsonNode item : news.get("items")) {
            xml.append("<item>").append(element("title", item.get("title"))).append(element("link", item.get("link")))
                    .append(element("description", item.get("description"))).append(element("pubDate", item.get("pubDate")))
                    .append("</item>");
        }
        return xml.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String element(String name, JsonNode value) {
        return value == null ? "" : "<" + name + ">" + value.asText().replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;") + "</" + name + ">";
    }

    private static String password(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        String credentials = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8);
        return credentials.substring(credentials.indexOf(':') + 1);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** An RPC error answer. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private JsonNode rpc(JsonNode request, HttpExchange ex) {
        ObjectNode response = JSON.createObjectNode().put("jsonrpc", "2.0");
        response.set("id", request.get("id"));
        try {
            ObjectNode device = devices.computeIfAbsent(ex.getRequestHeaders().getFirst("X-Device"), this::newDevice);
            String agent = ex.getRequestHeaders().getFirst("User-Agent");
            device.put("agent", agent != null ? agent : "unknown device").put("lastActiveAt", now());
            String eventId = ex.getRequestHeaders().getFirst("X-Event");
            response.set("result", call(request.get("method").asText(), request.path("params"), device,
                    eventId != null ? event(eventId) : null));
        } catch (RuntimeException e) {
            response.putObject("error").put("code", e instanceof Fail ? ((Fail) e).code : -32603)
                    .put("message", String.valueOf(e.getMessage()));
        }
        return response;
    }

    private ObjectNode newDevice(String id) {
        ObjectNode device = JSON.createObjectNode().put("id", id).put("session", "s" + (++counter));
        device.putObject("profile").put("id", "p" + (++counter)).put("isBanned", false).putObject("social");
        device.with("profile").putObject("settings");
        device.putObject("badge").put("id", "b" + (++counter)).put("rev", rev()).putObject("attrs");
        device.putArray("briefcase");
        device.putArray("notifications");
        return device;
    }

    private JsonNode call(String method, JsonNode p, ObjectNode dev, ObjectNode ev) {
        String id = p.path("id").asText(null);
        switch (method) {
            case "event.list": {
                ArrayNode items = JSON.createArrayNode();
                for (ObjectNode e : events.values()) {
                    ObjectNode attendee = myAttendee(dev, e);
                    items.addObject().put("id", e.get("id").asText())
                            .put("access", attendee != null || !e.has("accessCode"))
                            .put("attended", attendee != null).set("attendee", attendee);
                }
                return list(items);
            }
            case "event.checkin": {
                ObjectNode e = event(p.get("event").asText());
                String email = p.path("eventbrite").path("email").asText(dev.get("badge").path("attrs").path("email").asText());
                if (e.has("invitations") && !contains(e.get("invitations"), email)) {
                    throw new Fail(-32000, "Checkin is closed by invitations list");
                }
                ObjectNode attendee = myAttendee(dev, e);
                if (attendee == null) {
                    attendee = e.withArray("attendees").addObject().put("id", "a" + (++counter)).put("type", "attendee");
                    attendee.put("checkedIn", true).put("rev", rev());
                    attendee.put("barcodeUrl", url() + "/barcodes/" + attendee.get("id").asText());
                    attendee.set("badge", dev.get("badge"));
                    attendee.set("profile", dev.get("profile"));
                }
                return JSON.createArrayNode().add(dev.get("badge").get("id").asText()).add(String.valueOf(now()));
            }
            case "event.checkout": {
                ObjectNode e = event(p.get("event").asText());
                ArrayNode attendees = e.withArray("attendees");
                for (int i = attendees.size() - 1; i >= 0; i--) {
                    if (attendees.get(i) == myAttendee(dev, e)) {
                        attendees.remove(i);
                    }
                }
                return text(e.get("id").asText());
            }
            case "hub.settings":
                return ev.path("hubSettings");
            case "profile.fetch":
                return dev.get("profile");
            case "profile.settings":
                dev.with("profile").with("settings").put(p.get("key").asText(), p.get("value").asText());
                return text(rev());
            case "profile.disconnect": {
                ObjectNode social = dev.with("profile").with("social");
                if (social.size() <= 1) {
                    throw new Fail(-32001, "Permission denied: the last social network stays connected");
                }
                social.remove(p.get("network").asText());
                return text(rev());
            }
            case "profile.connect":
                dev.with("profile").with("social").put(p.get("network").asText(), p.get("id").asText());
                dev.with("profile").with("settings").put(p.get("network").asText() + "_metadata", p.path("metadata").asText());
                return text(rev());
            case "profile.sessions":
                return sessions(dev);
            case "profile.revokeSession": {
                for (ObjectNode other : devices.values()) {
                    if (other.get("session").asText().equals(id) && sameProfile(other, dev)) {
                        signOut(other);
                        return sessions(dev);
                    }
                }
                throw new Fail(-32602, "No such session " + id);
            }
            case "profile.logout":
                signOut(dev);
                return text(rev());
            case "profile.signup": {
                String email = p.get("email").asText().toLowerCase();
                ObjectNode owner = accounts.get(email);
                if (owner == null) {
                    if (dev.get("profile").get("social").hasNonNull("brivivel")) {
                        signOut(dev);
                    }
                    dev.with("profile").with("social").put("brivivel", email);
                    dev.put("password", p.get("password").asText());
                    accounts.put(email, dev);
                    return JSON.getNodeFactory().booleanNode(true);
                }
                if (!p.get("password").asText().equals(owner.path("password").asText(null))) {
                    throw new Fail(-32002, "Wrong email or password");
                }
                if (dev.get("profile").get("social").hasNonNull("brivivel") && !sameProfile(dev, owner)) {
                    signOut(dev);
                }
                for (String field : new String[]{"profile", "badge", "briefcase", "notifications"}) {
                    dev.set(field, owner.get(field));
                }
                return JSON.getNodeFactory().booleanNode(false);
            }
            case "profile.addEmail": {
                String email = p.get("email").asText().toLowerCase();
                ObjectNode owner = accounts.get(email);
                if (owner != null && owner.get("profile") != dev.get("profile")) {
                    throw new Fail(-32003, "Email is used by another account");
                }
                dev.with("profile").with("social").put("brivivel", email);
                accounts.put(email, dev);
                return text(rev());
            }
            case "badge.save": {
                ObjectNode badge = dev.with("badge");
                for (JsonNode tag : p.path("attrs").path("tags")) {
                    // a tag keeps the time it was first put on the badge
                    JsonNode before = find(badge.path("attrs").path("tags"), "id", tag.path("id").asText());
                    ((ObjectNode) tag).put("addedAt", before != null && before.hasNonNull("addedAt") ? before.get("addedAt").asLong() : now());
                }
                badge.set("attrs", p.get("attrs"));
                badge.put("rev", rev());
                for (ObjectNode e : events.values()) {
                    // the attendees showing the badge changed with it
                    ObjectNode attendee = myAttendee(dev, e);
                    if (attendee != null) {
                        attendee.put("rev", rev());
                    }
                }
                return idRev(badge);
            }
            case "badge.fetch":
                return dev.get("badge");
            case "badge.tags":
                return ev.has("badgeTags") ? ev.get("badgeTags") : JSON.createArrayNode();
            case "attendee.my":
                return myAttendee(dev, ev);
            case "attendee.fetch": {
                JsonNode attendee = find(ev.get("attendees"), "id", id);
                if (attendee == null) {
                    throw new Fail(-32602, "No such attendee " + id);
                }
                return attendee;
            }
            case "attendee.all":
                return list(sinceRev(ev.get("attendees"), p.path("rev").asText("")));
            case "attendee.recent": {
                List<JsonNode> attendees = sinceRev(ev.get("attendees"), "");
                ArrayNode items = JSON.createArrayNode();
                for (int i = attendees.size() - 1; i >= 0 && items.size() < 10; i--) {
                    items.add(attendees.get(i));
                }
                return list(items);
            }
            case "activity.fetch": {
                String owner = p.get("attendee").asText();
                return page(ev.get("timeline"), p, t -> owner.equals(t.path("entry").path("owner").path("id").asText()), dev, ev);
            }
            case "schedule.personal": {
                // the sessions the organiser gave the caller, by schedule, keyed by attendee email
                String email = dev.get("badge").path("attrs").path("email").asText();
                ObjectNode mine = JSON.createObjectNode();
                ev.with("personalSchedules").fields().forEachRemaining(schedule -> {
                    if (schedule.getValue().has(email)) {
                        mine.set(schedule.getKey(), schedule.getValue().get(email));
                    }
                });
                return mine;
            }
            case "timeline.fetch": {
                ObjectNode page = page(ev.get("timeline"), p, t -> true, dev, ev);
                ArrayNode items = page.withArray("items");
                for (int i = 0; i < items.size(); i++) {
                    // the timeline shows each photo in a display group ("photos") of its own, under the photo's id
                    if (items.get(i).get("type").asText().equals("photo")) {
                        ObjectNode group = JSON.createObjectNode().put("type", "photos").put("id", items.get(i).get("id").asText())
                                .put("rev", items.get(i).get("rev").asText());
                        group.putArray("entry").add(items.get(i));
                        items.set(i, group);
                    }
                }
                return page;
            }
            case "timeline.createPost":
            case "timeline.createPhoto": {
                ObjectNode attrs = JSON.createObjectNode();
                for (String field : new String[]{"text", "title", "url"}) {
                    if (p.hasNonNull(field)) {
                        attrs.put(field, p.get(field).asText());
                    }
                }
                ObjectNode item = post(ev, dev, attendeeOrFail(dev, ev), method.endsWith("Post") ? "post" : "photo",
                        attrs, p.path("attachments"));
                return idRev(item);
            }
            case "timeline.edit": {
                ObjectNode item = contentOf(id);
                ObjectNode entry = item.has("entry") ? item.with("entry") : item;
                for (String field : new String[]{"text", "title"}) {
                    if (p.hasNonNull(field)) {
                        (item.has("entry") ? entry.with("attrs") : entry).put(field, p.get(field).asText());
                    }
                }
                if (p.has("attachments")) {
                    entry.set("attachments", p.get("attachments"));
                }
                String rev = rev();
                item.put("rev", rev);
                entry.put("rev", rev).put("updatedAt", now());
                return idRev(item);
            }
            case "timeline.thread": {
                ObjectNode entry = contentOf(id).with("entry");
                ObjectNode details = JSON.createObjectNode().put("id", id).put("rev", entry.get("rev").asText())
                        .put("createdAt", entry.get("createdAt").asLong())
                        .put("isLiked", isLiked(entry, myAttendee(dev, ev)));
                for (String field : new String[]{"owner", "attrs", "attachments", "likesList", "repliesList"}) {
                    details.set(field.replace("List", ""), entry.get(field));
                }
                return details;
            }
            case "timeline.like": {
                ObjectNode entry = contentOf(id).with("entry");
                ObjectNode attendee = attendeeOrFail(dev, ev);
                if (!isLiked(entry, attendee)) {
                    like(entry, attendee);
                    notify(id, ev, "Your post got a like");
                }
                return text(touch(id));
            }
            case "timeline.unlike": {
                ObjectNode entry = contentOf(id).with("entry");
                ArrayNode likes = entry.withArray("likesList");
                String me = attendeeOrFail(dev, ev).get("id").asText();
                for (int i = likes.size() - 1; i >= 0; i--) {
                    if (likes.get(i).get("ownerId").asText().equals(me)) {
                        likes.remove(i);
                    }
                }
                return text(touch(id));
            }
            case "timeline.reply": {
                ObjectNode reply = reply(contentOf(id).with("entry"), attendeeOrFail(dev, ev), p.get("text").asText());
                touch(id);
                notify(id, ev, "Your post got a reply");
                return idRev(reply);
            }
            case "content.hide":
            case "content.unhide":
                contentOf(id).with("entry").putObject("hidden").put("status", method.equals("content.hide")).put("by", "owner");
                return text(touch(id));
            case "content.markInappropriate":
                contentOf(id).withArray("reports").add(deviceId(dev));
                return text(id);
            case "poll.list": {
                // the polls of a session when one is asked for, else those of the timeline
                String session = p.path("session").asText(null);
                ArrayNode items = JSON.createArrayNode();
                for (JsonNode poll : ev.get("polls")) {
                    if (!poll.path("session").asText("").equals(session == null ? "" : session)) {
                        continue;
                    }
                    ObjectNode entry = poll.deepCopy();
                    ObjectNode stat = entry.putObject("stat");
                    JsonNode votes = ev.with("votes").path(entry.get("id").asText());
                    votes.fields().forEachRemaining(v -> stat.put(v.getValue().asText(), stat.path(v.getValue().asText()).asInt() + 1));
                    entry.put("votes", votes.size()).put("voted", votes.path(deviceId(dev)).asInt(0));
                    items.addObject().set("entry", entry);
                }
                return session == null ? items : list(items);
            }
            case "poll.vote":
                ev.with("votes").with(id).put(deviceId(dev), p.get("selected").asInt() + 1);
                return JSON.createArrayNode().add(id).add(rev());
            case "rating.fetch": {
                int count = 0;
                double sum = 0;
                for (ObjectNode d : devices.values()) {
                    for (JsonNode b : d.get("briefcase")) {
                        if (b.path("type").asText().equals("rating") && !b.path("hidden").path("status").asBoolean()
                                && b.path("attrs").path("targetId").asText().equals(p.get("target").asText())
                                && b.path("attrs").hasNonNull("rate")) {
                            count++;
                            sum += b.path("attrs").path("rate").asInt();
                        }
                    }
                }
                return JSON.createObjectNode().put("average", count == 0 ? 0 : sum / count).put("ratesCount", count);
            }
            case "notify.fetch": {
                ArrayNode items = JSON.createArrayNode();
                for (JsonNode n : dev.get("notifications")) {
                    if (n.get("event").asText().equals(ev.get("id").asText())) {
                        items.add(n);
                    }
                }
                items.addAll(ev.withArray("notifications"));
                return page(items, p, n -> true, dev, ev);
            }
            case "ads.all":
                return list(sinceRev(ev.get("ads"), p.path("rev").asText("")));
            case "briefcase.save": {
                ObjectNode item = (ObjectNode) p.get("item");
                if (item.path("type").asText().equals("rating") && ev != null) {
                    checkRatingAllowed(ev.path("hubSettings").path("ratings"), item.get("attrs"));
                }
                ArrayNode briefcase = dev.withArray("briefcase");
                for (int i = briefcase.size() - 1; i >= 0; i--) {
                    if (briefcase.get(i).get("id").asText().equals(item.get("id").asText())) {
                        briefcase.remove(i);
                    }
                }
                briefcase.add(item.put("rev", rev()));
                return idRev(item);
            }
            case "briefcase.sync":
                return list(sinceRev(dev.get("briefcase"), p.path("rev").asText("")));
            case "chat.fetch": {
                String badge = dev.get("badge").get("id").asText();
                return page(ev.withArray("chat"), p, m -> badge.equals(m.get("entry").get("fromBadge").get("id").asText())
                        || badge.equals(m.get("entry").get("toBadge").get("id").asText()), dev, ev);
            }
            case "chat.send": {
                JsonNode to = null;
                for (JsonNode a : ev.get("attendees")) {
                    if (a.get("badge").get("id").asText().equals(p.get("to").asText())) {
                        to = a.get("badge");
                    }
                }
                if (to == null) {
                    throw new Fail(-32602, "No such badge " + p.get("to").asText());
                }
                ObjectNode message = JSON.createObjectNode().put("id", String.format("m%010d", ++counter)).put("rev", rev());
                ObjectNode entry = message.putObject("entry").put("createdAt", now()).put("text", p.get("text").asText())
                        .put("event", ev.get("id").asText());
                entry.set("fromBadge", dev.get("badge"));
                entry.set("toBadge", to);
                ev.withArray("chat").insert(0, message);
                return idRev(message);
            }
            default:
                throw new Fail(-32601, "Method not found: " + method);
        }
    }

    /** The device leaves its profile (its account keeps it) and goes on with a new, empty one. */
    private void signOut(ObjectNode dev) {
        ObjectNode account = JSON.createObjectNode();
        for (String field : new String[]{"profile", "badge", "briefcase", "notifications", "password"}) {
            account.set(field, dev.get(field));
        }
        accounts.replaceAll((email, owner) -> owner == dev ? account : owner);
        dev.setAll(newDevice(deviceId(dev)));
        dev.remove("password");
    }

    /** The devices signed in to the caller's profile, this one marked current. */
    private ObjectNode sessions(ObjectNode dev) {
        List<JsonNode> items = new ArrayList<>();
        for (ObjectNode other : devices.values()) {
            if (sameProfile(other, dev)) {
                items.add(JSON.createObjectNode().put("id", other.get("session").asText()).put("device", other.path("agent").asText())
                        .put("lastActiveAt", other.path("lastActiveAt").asLong()).put("current", other == dev));
            }
        }
        return list(items);
    }

    private static boolean sameProfile(ObjectNode dev, ObjectNode other) {
        return dev.get("profile").get("id").equals(other.get("profile").get("id"));
    }

    /**
     * A rating's stars and its review each need the event's rating settings of the target (or of
     * its type) to allow them.
     */
    private static void checkRatingAllowed(JsonNode ratings, JsonNode attrs) {
        JsonNode settings = ratings.has(attrs.path("targetId").asText())
                ? ratings.get(attrs.path("targetId").asText()) : ratings.path(attrs.path("targetType").asText());
        if (attrs.hasNonNull("rate") && !settings.path("stars").asBoolean()
                || attrs.hasNonNull("review") && !settings.path("review").asBoolean()) {
            throw new Fail(-32001, "Permission denied: ratings of this are closed");
        }
    }

    private ObjectNode reply(ObjectNode entry, JsonNode owner, String text) {
        ObjectNode reply = entry.withArray("repliesList").addObject()
                .put("id", "r" + (++counter)).put("rev", rev()).put("ownerId", owner.get("id").asText())
                .put("text", text).put("createdAt", now());
        reply.set("owner", owner);
        content.put(reply.get("id").asText(), reply);
        return reply;
    }

    private static void like(ObjectNode entry, JsonNode owner) {
        ObjectNode like = entry.withArray("likesList").addObject().put("ownerId", owner.get("id").asText());
        like.set("owner", owner);
        like.putObject("hidden").put("status", false);
    }

    /**
     * A new timeline item of the given owner, newest first in the event's timeline. Ids grow with
     * time in their text, so a later item's id sorts above an earlier one's, as the app pages by.
     */
    private ObjectNode post(ObjectNode ev, ObjectNode dev, JsonNode owner, String type, ObjectNode attrs, JsonNode attachments) {
        String id = String.format("t%010d", ++counter);
        String rev = rev();
        ObjectNode item = JSON.createObjectNode().put("type", type).put("id", id).put("rev", rev);
        ObjectNode entry = item.putObject("entry").put("id", id).put("rev", rev).put("createdAt", now()).put("updatedAt", now());
        entry.set("owner", owner);
        entry.putObject("hidden").put("status", false);
        entry.set("attrs", attrs);
        entry.set("attachments", attachments.isArray() ? attachments : JSON.createArrayNode());
        entry.putArray("likesList");
        entry.putArray("repliesList");
        ev.withArray("timeline").insert(0, item);
        content.put(id, item);
        contentDevice.put(id, dev);
        return item;
    }

    /** One page of the items passing the filter, from the cursor's item on; the next cursor is "0" on the last page. */
    private ObjectNode page(JsonNode all, JsonNode p, Predicate<JsonNode> filter, ObjectNode dev, ObjectNode ev) {
        String cursor = p.path("cursor").asText(null);
        ArrayNode items = JSON.createArrayNode();
        String next = "0";
        boolean started = cursor == null;
        for (JsonNode item : all) {
            started |= item.get("id").asText().equals(cursor);
            if (started && filter.test(item)) {
                if (items.size() == PAGE) {
                    next = item.get("id").asText();
                    break;
                }
                items.add(view(item, dev, ev));
            }
        }
        return list(items).put("cursor", next);
    }

    /** A timeline item as one caller sees it: counts and isLiked instead of the lists. */
    private JsonNode view(JsonNode item, ObjectNode dev, ObjectNode ev) {
        if (!item.has("entry") || !item.get("entry").has("likesList")) {
            return item;
        }
        ObjectNode copy = item.deepCopy();
        ObjectNode entry = copy.with("entry");
        entry.put("likes", entry.remove("likesList").size()).put("replies", entry.remove("repliesList").size());
        entry.put("isLiked", isLiked((ObjectNode) item.get("entry"), myAttendee(dev, ev)));
        if (contains(copy.path("reports"), deviceId(dev))) {
            // what a caller reported is hidden from that caller
            entry.putObject("hidden").put("status", true).put("by", "report");
        }
        copy.remove("reports");
        return copy;
    }

    private void notify(String contentId, ObjectNode ev, String text) {
        ObjectNode owner = contentDevice.get(contentId);
        if (owner != null) {
            owner.withArray("notifications").insertObject(0).put("id", "n" + (++counter))
                    .put("event", ev.get("id").asText()).put("text", text).put("createdAt", now());
        }
    }

    private static boolean isLiked(ObjectNode entry, JsonNode attendee) {
        return attendee != null && find(entry.withArray("likesList"), "ownerId", attendee.get("id").asText()) != null;
    }

    private String touch(String id) {
        String rev = rev();
        contentOf(id).put("rev", rev).with("entry").put("rev", rev);
        return rev;
    }

    private ObjectNode contentOf(String id) {
        ObjectNode item = content.get(id);
        if (item == null) {
            throw new Fail(-32602, "No such content " + id);
        }
        return item;
    }

    private ObjectNode event(String id) {
        ObjectNode ev = events.get(id);
        if (ev == null) {
            throw new Fail(-32602, "No such event " + id);
        }
        return ev;
    }

    private ObjectNode myAttendee(ObjectNode dev, ObjectNode ev) {
        if (ev != null) {
            for (JsonNode attendee : ev.get("attendees")) {
                if (attendee.path("profile").path("id").equals(dev.get("profile").get("id"))) {
                    return (ObjectNode) attendee;
                }
            }
        }
        return null;
    }

    private ObjectNode attendeeOrFail(ObjectNode dev, ObjectNode ev) {
        ObjectNode attendee = myAttendee(dev, ev);
        if (attendee == null) {
            throw new Fail(-32001, "Permission denied: not checked in to this event");
        }
        return attendee;
    }

    private static String deviceId(ObjectNode dev) {
        return dev.get("id").asText();
    }

    private static JsonNode find(JsonNode array, String field, String value) {
        for (JsonNode item : array) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static boolean contains(JsonNode array, String value) {
        for (JsonNode item : array) {
            if (item.asText().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonNode> sinceRev(JsonNode array, String rev) {
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode item : array) {
            if (item.get("rev").asText().compareTo(rev) > 0) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparing(item -> item.get("rev").asText()));
        return items;
    }

    private static ObjectNode list(Iterable<JsonNode> items) {
        ObjectNode list = JSON.createObjectNode();
        ArrayNode array = list.putArray("items");
        items.forEach(array::add);
        return list;
    }

    private static JsonNode idRev(JsonNode item) {
        return JSON.createArrayNode().add(item.get("id").asText()).add(item.get("rev").asText());
    }

    private static JsonNode text(String value) {
        return JSON.getNodeFactory().textNode(value);
    }

    private String rev() {
        return String.format("%010d", ++counter);
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
