/*
 * Schedule feature whose days each hold sessions. After parsing, postParseValidate turns each
 * session's track ids into Track objects when multi-track is on, or clears them when it is off. It
 * then gives every session the feature's zone, id and name, and sorts the days and the sessions
 * within each day. Sessions are exposed flattened for bookmarking and tagging.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTimeZone;

/**
 * Schedule feature with
 *   collection of sessions bundled in days
 *   tracks assigned to sessions
 */
public class ScheduleFeature extends Feature implements BookmarkableFeature<Session>, HasItems<Day>, HasTaggableItems {

    public static final Comparator<Track> TRACKS_SORT_COMPARATOR = TrackTitleComparator.getInstance();
    public static final Comparator<Session> SESSION_TIME_SORT_COMPARATOR = SessionStartTimeComparator.getInstance();
    public static final Comparator<Day> DAY_DATE_SORT_COMPARATOR = DayDateComparator.getInstance();

    /**
     * Defaults in case parsing leaves these fields unset; postParseValidate also passes them
     * through Utils.emptyIfNull.
     */
    public List<Track> tracks = Collections.emptyList();
    public List<Day> days = Collections.emptyList();
    public Settings settings;

    @Override
    public void postParseValidate() {
        super.postParseValidate();

        tracks = Utils.emptyIfNull(this.tracks);
        days = Utils.emptyIfNull(this.days);

        // Tracks are resolved before sorting; neither step depends on the other's order.
        setupSessionTracks();
        setupSessionsTimezone();
        sortDaysAndSessions();
    }

    private void sortDaysAndSessions() {
        Collections.sort(days, DAY_DATE_SORT_COMPARATOR);
        for (Day d : days) {
            // Sessions are sorted by priority first, then by start time. Collections.sort is
            // stable, so sessions with the same start time keep the order the priority sort gave
            // them.
            Comparator<Session> sessionSorter = new DataUtils.PriorityComparator(this.sorting);
            Collections.sort(d.sessions, sessionSorter);
            Collections.sort(d.sessions, SESSION_TIME_SORT_COMPARATOR);
        }
    }

    private void setupSessionsTimezone() {
        // ScheduleTimeZoneFunc defers the settings lookup to Utils.errorSafeResult, with UTC given
        // as the fallback value.
        final DateTimeZone zoneId = Utils.errorSafeResult(ScheduleTimeZoneFunc.create(this), DateTimeZone.forID("UTC"));

        for (Day day : days) {
            for (Session session : day.sessions) {
                session.zoneId = zoneId;
                session.featureId = this.id;
                session.featureName = this.name;
                if (session.files != null && !session.files.isEmpty()) {
                    // Each session's files are sorted with a PriorityComparator that takes no
                    // sorting key; null or empty file lists are skipped.
                    Collections.sort(session.files, new DataUtils.PriorityComparator());
                }
            }
        }
    }

    public static class Settings {
        public boolean isPersonalized;
        public boolean multiTrack;
        public String timeZone;
    }

    /**
     * Joda's forID returns the default zone for a null id and throws IllegalArgumentException for
     * an id it does not recognise; a null settings object throws NullPointerException.
     */
    DateTimeZone getZoneId() {
        return DateTimeZone.forID(settings.timeZone);
    }

    @Override
    public List<Day> getItems() {
        return days;
    }

    @Override
    public List<Session> getBookmarkableItems() {
        // Hands the days and SessionsFlattenFunc to RxUtils.traverse; that function maps a stream
        // of days to their sessions in day order.
        return RxUtils.traverse(days, SessionsFlattenFunc.getInstance());
    }

    private void setupSessionTracks() {
        // Defaults to false when the settings lookup goes through Utils.nullSafe.
        final boolean multiTrack = Utils.nullSafe(MultiTrackFunc.create(this), false);
        if (multiTrack) {
            Map<String, Track> trackMap = new HashMap<>();
            for (Track t : tracks) {
                trackMap.put(t.id, t);
            }

            for (Day d : days) {
                for (Session s : d.sessions) {
                    if (s.hasTracks()) {
                        // Example: a session with track ids ["t1", "x"], where only t1 is defined,
                        // gets a one-element list holding track t1. If two tracks share an id, the
                        // later one wins.
                        List<Track> filtered = new ArrayList<>(s.track.size());
                        for (String id : s.track) {
                            Track t = trackMap.get(id);
                            if (t != null) {
                                filtered.add(t);
                            }
                        }
                        s.setTrackList(filtered);
                    }
                }
            }
        }
        else {
            for (Day d : days) {
                for (Session s : d.sessions) {
                    if (s.hasTracks()) {
                        // With multi-track off, the raw track ids are replaced by an empty list.
                        s.track = Collections.emptyList();
                    }
                }
            }
        }
    }

    // user settings

    Boolean getMultiTrack() {
        // Unboxed from boolean; throws NullPointerException if settings is null.
        return settings.multiTrack;
    }

    @Override
    public List<Taggable> getTaggableItems() {
        // Collects the sessions in day order; after postParseValidate this follows the sorted
        // order.
        List<Taggable> items = new ArrayList<>();
        for (Day d : days) {
            items.addAll(d.sessions);
        }
        return items;
    }
}
