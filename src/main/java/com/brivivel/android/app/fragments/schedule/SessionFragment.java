/*
 * Shows one session's screen. The session handed in by the builder is drawn at once in
 * onViewCreated. Each application config then emitted is searched for the session with the same
 * id, which redraws the details and the speaker list. showSession stores the session in mSession,
 * which bindButtons and bindRatingPanel read, so neither may run before a session is shown. The
 * rating panel is bound only while resumed, from showSession or onResume, and its subscription is
 * dropped in onDestroyView. The polls are a child SessionPollsFragment, added only on a first
 * creation.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Texts;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * A session: its time, place, tracks, speakers and description, the buttons that add it to my
 * schedule and set its reminder, its rating panel and its polls.
 */
public class SessionFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Set from the "sessionId" argument by SessionFragmentBuilder.injectArguments. showConfig
     * matches it against Session.id, and it is passed on to the polls fragment.
     */
    String sessionId;
    /** Shown until the session is found in the config; set by SessionFragmentBuilder. */
    Session initialSession;

    /**
     * Both controllers are assigned by SessionFragment_MembersInjector during injectMembers, so
     * they are null until the component has injected this fragment.
     */
    SessionReminderController sessionReminderController;
    RatingPanelController ratingPanelController;

    /**
     * The session last passed to showSession. It is null until then, which is why onResume checks
     * it before binding the rating panel.
     */
    private Session mSession;
    /**
     * Read in showConfig from the schedule feature that holds the session, with false as the
     * fallback; it hides the favorite star.
     */
    private boolean mPersonalized;
    /**
     * The live rating panel binding, unsubscribed before each rebinding and when the view is
     * destroyed.
     */
    private Subscription mRatingPanel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_session;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called before showSession binds the bookmark buttons through the same controller.
        sessionReminderController.updateSessions();
        // Without an initial session the screen stays empty until a config holds the session.
        if (initialSession != null) {
            showSession(initialSession);
        }
        // On recreation the fragment manager restores the child polls fragment itself, so adding
        // it again would put a second one in the container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.session_polls, SessionPollsFragment.newInstance(sessionId))
                    .commit();
        }
        // Each emitted config is searched again, so an updated config redraws the screen. The
        // subscription ends with the view.
        addUntilDestroyView(getBaseActivity().getHoustonProvider().getApplicationConfig()
                .subscribe(this::showConfig));
    }

    /**
     * Scans every schedule feature's bookmarkable items. A match takes the personalized flag from
     * that feature and redraws the details and speakers. The loop does not stop at a match, so if
     * several features hold the same id, each match redraws and the last one is what remains
     * shown.
     */
    void showConfig(AppStageConfig config) {
        for (ScheduleFeature feature : config.data.getFeaturesByClass(ScheduleFeature.class)) {
            for (Session session : feature.getBookmarkableItems()) {
                if (session.id.equals(sessionId)) {
                    mPersonalized = Utils.nullSafe(ScheduleFeatureSupplier.create(feature), false);
                    showSession(session);
                    showSpeakers(config, session);
                }
            }
        }
    }

    void showSession(Session session) {
        mSession = session;
        final View view = getView();
        ((TextView) view.findViewById(R.id.name)).setText(session.title);
        ((TextView) view.findViewById(R.id.session_time)).setText(getString(R.string.session_time,
                session.startTime.toString(DateTimeFormat.forPattern("EEEE d MMMM")),
                Utils.formatLocalTime(getActivity(), session.startTime),
                Utils.formatLocalTime(getActivity(), session.endTime)));
        Utils.setValueOrHide(session.location, (TextView) view.findViewById(R.id.session_place));
        // Track titles are joined with commas, so two tracks Mobile and Web give "Mobile, Web". An
        // empty list passes null, so the track line is hidden.
        final List<String> tracks = new ArrayList<>();
        for (Track track : session.getTrackList()) {
            tracks.add(track.title);
        }
        Utils.setValueOrHide(tracks.isEmpty() ? null : TextUtils.join(", ", tracks),
                (TextView) view.findViewById(R.id.session_track));
        Utils.setValueOrHide(session.description, (TextView) view.findViewById(R.id.description));
        // Buttons are rebound on every redraw, so they follow the new session and the personalized
        // flag.
        bindButtons();
        // Before the fragment is resumed, onResume does the binding; binding here as well covers a
        // config that arrives while the fragment is resumed.
        if (isResumed()) {
            bindRatingPanel();
        }
    }

    /**
     * The star adds the session to my schedule (not shown for a personalized schedule, whose
     * sessions are the user's anyway); the bell sets its reminder.
     */
    void bindButtons() {
        final ImageView favorite = (ImageView) getView().findViewById(R.id.session_favorite);
        final ImageView reminder = (ImageView) getView().findViewById(R.id.session_reminder);
        // The two calls differ only in the last flag: false for the star and true for the bell.
        // Each passes bindButtons back as the callback, so a change redraws both icons.
        sessionReminderController.bindBookmarkButton(mSession, favorite, this::bindButtons, false, false);
        favorite.setVisibility(mPersonalized ? View.GONE : View.VISIBLE);
        sessionReminderController.bindBookmarkButton(mSession, reminder, this::bindButtons, false, true);
    }

    /**
     * The session is both the rated target and the context whose rating settings apply. Bound
     * again on each resume, so the average and the user's rating are current after rating.
     */
    void bindRatingPanel() {
        // Unsubscribing the previous binding first keeps a single live panel subscription across
        // resumes and redraws.
        if (mRatingPanel != null) {
            mRatingPanel.unsubscribe();
        }
        mRatingPanel = ratingPanelController.bind(getView().findViewById(R.id.rate_panel),
                mSession.id, mSession.type, mSession.id, mSession.type, getBaseActivity());
    }

    /**
     * The session's speakers from the speakers features; a tap opens the speaker's details.
     */
    void showSpeakers(AppStageConfig config, Session session) {
        // Rows are rebuilt from scratch on each call, so a new config does not duplicate them.
        // They follow the order of session.speakers, and an id found in several speakers features
        // gets one row for each.
        final ViewGroup list = (ViewGroup) getView().findViewById(R.id.session_speakers);
        list.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (String speakerId : session.speakers) {
            for (SpeakersFeature feature : config.data.getFeaturesByClass(SpeakersFeature.class)) {
                for (Speaker speaker : feature.getItems()) {
                    if (speaker.id.equals(speakerId)) {
                        final View row = inflater.inflate(R.layout.adapter_item_session_speaker, list, false);
                        ((TextView) row.findViewById(R.id.name)).setText(speaker.name);
                        Utils.setValueOrHide(Texts.join(speaker.position, speaker.company),
                                (TextView) row.findViewById(R.id.subtitle));
                        // The click opens the detail fragment of the feature that listed this
                        // speaker, captured per row.
                        row.setOnClickListener(v -> getBaseActivity().switchContent(
                                Utils.getItemDetailsFragment(feature.name, speaker)));
                        list.addView(row);
                    }
                }
            }
        }
        // The heading is hidden when no speaker id matched, which includes a session with no
        // speakers.
        getView().findViewById(R.id.speakers_title).setVisibility(list.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is nothing to rate before a session is shown; showSession binds the panel then, if
        // the fragment is resumed.
        if (mSession != null) {
            bindRatingPanel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the next view starts without a stale binding.
        if (mRatingPanel != null) {
            mRatingPanel.unsubscribe();
            mRatingPanel = null;
        }
    }

    @Override
    public String getTitle(Context context) {
        // The title is the initial session's feature name; without an initial session it is null.
        return initialSession != null ? initialSession.featureName : null;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // The component fills the reminder and rating panel controllers.
        appStageComponent.inject(this);
    }
}
