/*
 * Shows one event's card (venue, address, about text, header and a static map pin) and drives the
 * join and check-in flow for it. onCreate builds a shared stream that pairs the event's tuple,
 * looked up by eventId in each list update, with whether a profile exists. onViewCreated
 * subscribes updateView to that stream; updateView redraws the card and picks the check-in
 * button's text, icon, colour and click handler. A click leads to login, the password screen or
 * the Eventbrite login screen, whose results return through onActivityResult, then to the badge
 * selector and a check-in call. A successful check-in refreshes the event list, reports the
 * check-in and opens the event in MainActivity.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.ActivityUtils;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.HeaderView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.RichTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class EventCardFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the password screen's
     * result (31) from the Eventbrite login's (33) by them, so the two must stay distinct.
     */
    public static final int REQUEST_CODE_EVENT_PASSWORD = 31;
    public static final int REQUEST_CODE_EVENTBRITE = 33;

    @Inject SocialProvider socialProvider;
    @Inject ReactiveDataFacade reactiveDataFacade;
    /**
     * currentEventId is the injected event context handed to the screens this fragment launches;
     * it is kept apart from eventId below.
     */
    @Inject @EventId String currentEventId;
    @Inject @AppId String appId;
    @Inject KeenHelper keenHelper;
    @Inject @ForApplication SharedPreferences sharedPreferences;
    /**
     * The event this card shows, checks into and opens, read from the fragment's "eventId"
     * argument by EventCardFragmentBuilder.injectArguments; the stream built in onCreate reads it
     * each time a list arrives.
     */
    String eventId;

    @BindView(R.id.venue)
    TextView venue;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.description)
    RichTextView description;
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.check_in_button)
    BrivivelButton mCheckInButton;
    @BindView(R.id.buy_tickets_button)
    BrivivelButton mBuyTicketsButton;

    /**
     * Set only by onEventbriteResponse and never cleared in this class, so once set, every later
     * badge selection checks in through checkInWithEventbrite.
     */
    private EventbriteAttendee mEventbriteAttendee;

    /**
     * Pairs the latest tuple for eventId with whether a profile is present; built in onCreate and
     * subscribed per view in onViewCreated.
     */
    private Observable<Pair<ReactiveDataFacade.EventCardTuple, Boolean>> mCardLoginedPair;

    /**
     * Only puts eventId into the arguments; the field itself is filled later from those arguments.
     */
    public static EventCardFragment newInstance(String eventId) {
        return new EventCardFragmentBuilder(eventId).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findEventCardTuple throws when eventId is missing from a list, so a list without this
        // event turns the stream into an error that ends in onEventCardLoadError.
        Observable<ReactiveDataFacade.EventCardTuple> eventTupleUpdateObservable = reactiveDataFacade.getEventTuplesListUpdates()
                .map(tuples -> findEventCardTuple(tuples, eventId));

        // A null profile maps to false; a profile error is also turned into false, after which
        // this source completes and combineLatest keeps using false.
        Observable<Boolean> profileObservable = reactiveDataFacade.getProfileUpdates()
                .map(profile -> profile != null)
                .onErrorReturn(throwable -> false);

        // combineLatest emits only after both sources have emitted once. replay(1).refCount()
        // shares one upstream subscription, and a subscriber that joins while it is connected gets
        // the latest pair at once, delivered on the main thread.
        mCardLoginedPair = Observable.combineLatest(eventTupleUpdateObservable, profileObservable, Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount();
    }

    /**
     * Matches on the Event's id only; the card half of the tuple is ignored.
     */
    static boolean isEqualCard(ReactiveDataFacade.EventCardTuple tuple, String eventId) {
        return tuple.first.id.equals(eventId);
    }

    /**
     * Linear scan where the first match wins if ids repeat; an empty list or no match throws
     * IllegalStateException instead of returning null.
     */
    static ReactiveDataFacade.EventCardTuple findEventCardTuple(List<ReactiveDataFacade.EventCardTuple> tuplesList, String eventId) {
        for (ReactiveDataFacade.EventCardTuple card : tuplesList) {
            if (isEqualCard(card, eventId)) {
                return card;
            }
        }
        throw new IllegalStateException("No such event");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_card;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs the host's lifecycle forwarded by hand: created here with the saved state,
        // then resumed, paused and destroyed in the matching callbacks below.
        mapView.onCreate(savedInstanceState);
        // The spinner stays until the first pair arrives, because updateView switches to CONTENT
        // and onEventCardLoadError leaves the screen.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // One subscription per created view, registered with addUntilDestroyView; an error goes to
        // onEventCardLoadError.
        addUntilDestroyView(
                mCardLoginedPair
                        .subscribe(this::updateView, this::onEventCardLoadError)
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the base class so it stops while the fragment is still in its
        // resumed state.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super.onDestroyView, while the bound mapView is still available.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory can be signalled when no view is bound, so mapView may be null here.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Runs on every emitted pair and fully resets both buttons, so a later emission (such as after
     * login or check-in) can change the button state in place.
     */
    void updateView(Pair<ReactiveDataFacade.EventCardTuple, Boolean> cardLoginedPair) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        final ReactiveDataFacade.EventCardTuple eventCardTuple = cardLoginedPair.first;
        final boolean isLogined = cardLoginedPair.second;

        Timber.d("update for event card, tule %s, isLogined = %b", eventCardTuple, isLogined);

        final Event event = eventCardTuple.first;
        final EventCard eventCard = eventCardTuple.second;

        // Defaults applied first; the branches below override only what differs, so in the
        // logged-in, not-yet-attended case an Eventbrite card keeps the Eventbrite icon and colour
        // with the "join" text.
        mCheckInButton.setText(getString(R.string.join));
        mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_ok));
        mCheckInButton.setBackgroundDrawableColor(getResources().getColor(R.color.brivivel_blue));

        boolean hasEventbrite = eventCard.hasEventbrite();

        // Eventbrite ticketing gets its own icon, a hard-coded colour and a buy-tickets button
        // that opens Eventbrite's page for ticketing.eventId.
        if (hasEventbrite) {
            mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_event_card_eventbrite));
            mCheckInButton.setBackgroundDrawableColor(0xffee6632); //TODO move to resource

            // The buy button shows only when the Eventbrite settings allow selling tickets.
            mBuyTicketsButton.setVisibility(eventCard.ticketing.settingsSellTickets ? View.VISIBLE : View.GONE);
            mBuyTicketsButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_eventbrite_buy_tickets));
            mBuyTicketsButton.setOnClickListener(v -> openEventbriteTickets(eventCard, v));
        } else {
            mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_ok));
            mCheckInButton.setBackgroundDrawableColor(getResources().getColor(R.color.brivivel_blue));

            // Without Eventbrite, the buy button appears only for custom ticketing and uses the
            // card's own title and link.
            mBuyTicketsButton.setVisibility(eventCard.hasCustomTicketing() ? View.VISIBLE : View.GONE);
            mBuyTicketsButton.setText(eventCard.buttonTitle);
            mBuyTicketsButton.setImageDrawable(null);
            mBuyTicketsButton.setOnClickListener(v -> openButtonLink(eventCard, v));
        }

        Timber.d("Setup check in button");
        // Checked in already: the button opens the event, and no date limits are checked.
        if (isLogined && event.attendee != null && event.attendee.checkedIn) {
            Timber.d("isLogined && event.attendee != null && event.attendee.checkedIn");
            mCheckInButton.setText(getString(R.string.goto_event));
            mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_ok));
            mCheckInButton.setBackgroundDrawableColor(getResources().getColor(R.color.brivivel_blue));
            mCheckInButton.setOnClickListener(this::onOpenEventClick);
        } else {
            Timber.d("eventCard.startCheckins: " + eventCard.startCheckins);
            Timber.d("eventCard.startCheckinsDate : " + eventCard.startCheckinsDate);
            /*check can we do checkin now or later*/
            if (eventCard.startCheckins != null
                    && eventCard.startCheckinsDate != null
                    && eventCard.startCheckins.equals("date")
                    && System.currentTimeMillis() < eventCard.startCheckinsDate.getTime()) {
                // Reached when startCheckins is "date" and that date lies ahead; if start date is
                // 2 days away, the label shows the relative span and a click shows the full date.
                Timber.d("checkin is not available yet...");
                mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_checkin_starts_in));
                mCheckInButton.setBackgroundDrawableColor(0xff9bceed);  //TODO move to resource
                mCheckInButton.setText(getString(R.string.you_can_join_in, Utils.getRelativeTimeSpanString(
                        eventCard.startCheckinsDate.getTime(),
                        getActivity()
                )));
                // Gives the date in the dialog; it joins nothing.
                mCheckInButton.setOnClickListener(v -> showCheckinStartsDialog(eventCard, v));
            } else if (eventCard.endCheckins != null
                    && eventCard.endCheckinsDate != null
                    && eventCard.endCheckins.equals("date")
                    && System.currentTimeMillis() > eventCard.endCheckinsDate.getTime()) {  //check is it not too late for checkin
                // Reached when endCheckins is "date" and that date has passed; the start check
                // above takes precedence when both conditions would hold.
                Timber.d("checkin is already closed...");
                mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_checkin_closed));
                mCheckInButton.setBackgroundDrawableColor(0xff9bceed); //TODO move to resource
                mCheckInButton.setText(getString(R.string.event_is_closed));
                mCheckInButton.setOnClickListener(this::showCheckinClosedDialog);
            } else {
                /*can do checkin now */
                if (!isLogined) {
                    // Check-in is open but there is no profile, so the click goes to signup with
                    // this event as the next one.
                    Timber.d("!isLogined");
                    /*do login*/
                    mCheckInButton.setText(getString(R.string.join));
                    mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_ok));
                    mCheckInButton.setBackgroundDrawableColor(getResources().getColor(R.color.brivivel_blue));
                    mCheckInButton.setOnClickListener(this::onLoginClick);
                } else {
                    /*do checkin*/
                    Timber.d("loginned...");
                    // Attended without being checked in: check in again with the badge already
                    // recorded on the attendee.
                    if (event.attended) {
                        Timber.d("event.attended");
                        // Read here rather than on click; this branch relies on event.attendee and
                        // its badge being set whenever attended is true.
                        final String badgeId = event.attendee.badge.id;
                        mCheckInButton.setText(getString(R.string.join));
                        mCheckInButton.setOnClickListener(v -> onBadgeClick(badgeId, v));
                    } else {
                        Timber.d("not attended");
                        // Eventbrite cards that require login go through the password or
                        // Eventbrite login screen before any badge is picked.
                        if (hasEventbrite && eventCard.ticketing.settingsRequireLogin) {
                            Timber.d("eventbrite");
                            mCheckInButton.setOnClickListener(v -> openEventPasswordOrEventbriteLogin(eventCard, v));
                        } else {
                            Timber.d("not eventbrite");
                            // The rest go through the password screen only for protected events,
                            // otherwise straight to the badge selector.
                            mCheckInButton.setOnClickListener(v -> onCheckinClick(eventCard, hasEventbrite, v));
                        }
                    }
                }
            }
        }

        // Utils.setValueOrHide shows or hides each view according to the given value.
        Utils.setValueOrHide(eventCard.venue, venue);
        Utils.setValueOrHide(eventCard.address, location);

        description.setText(eventCard.about);

        // Any exception from the header setup, including getting the app colour, falls back to the
        // placeholder instead of failing the whole update.
        try {
            mHeaderView.setVisibility(View.VISIBLE);
            mHeaderView.setEventCard(eventCard, getBaseActivity().getAppColor());
        } catch (Exception e) {
            mHeaderView.showPlaceholder();
        }

        // show the venue with a pin on the map
        mapView.getMapAsync(googleMap -> {
            // The callback can run once per update, so old markers are cleared before the single
            // venue pin is added.
            googleMap.clear();
            // Gestures are off so the map acts as a static preview.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            LatLng latLng = new LatLng(eventCard.lat, eventCard.lng);
            // newLatLng recentres the camera without changing the zoom level.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_venue)));
        });
    }

    /**
     * The view argument is unused; the signature fits the click listener lambda.
     */
    void openEventbriteTickets(EventCard eventCard, View v) {
        Utils.openEventbriteBuyTicketsPage(getBaseActivity(), eventCard.ticketing.eventId);
    }

    void openButtonLink(EventCard eventCard, View v) {
        IntentUtils.openBrowser(getBaseActivity(), eventCard.buttonLink);
    }

    void onOpenEventClick(View v) {
        openEvent();
    }

    /**
     * Shows the absolute check-in start with the year and abbreviated names, to go with the
     * relative time on the button.
     */
    void showCheckinStartsDialog(EventCard eventCard, View clickedView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.alert);
        builder.setMessage(getString(R.string.you_can_join_event_on_message, DateUtils.formatDateTime(getActivity(),
                eventCard.startCheckinsDate.getTime(),
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL)));
        // A null listener lets OK just dismiss the dialog.
        builder.setPositiveButton(android.R.string.ok, null);

        builder.create().show();
    }

    void showCheckinClosedDialog(View clickedView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.alert);
        builder.setMessage(R.string.event_is_closed_message);
        builder.setPositiveButton(android.R.string.ok, null);

        builder.create().show();
    }

    void onLoginClick(View clickedView) {
        login();
    }

    /**
     * The check-in is reported as not Eventbrite (false), unlike badges chosen in the selector.
     */
    void onBadgeClick(String badgeId, View clickedView) {
        //do simple checkin
        checkInWithBadge(badgeId, false);
    }

    void openEventPasswordOrEventbriteLogin(EventCard eventCard, View clickedView) {
        // Protected cards open the password screen, telling it to continue with the Eventbrite
        // login (true); other cards go straight to Eventbrite login for this eventId. Both results
        // come back to onActivityResult.
        if (Utils.nullSafe(() -> eventCard.visibility.equals("protected"), false)) {
            final EventPasswordFragment eventPasswordFragment = EventPasswordFragment.newInstance(eventCard.eventCode, true);
            // Starting atendify password screen
            startActivityForResult(ActivityUtils.detailsActivityIntent(currentEventId, getBaseActivity(), eventPasswordFragment),
                    REQUEST_CODE_EVENT_PASSWORD);
        } else {
            //starting eventbrite login
            final EventbriteLoginFragment eventPasswordFragment = EventbriteLoginFragment.newInstance(eventId);
            // Launched through ActivityUtils.detailsActivityIntent, while onCheckinClick and
            // onEnterAccessCode use ModalActivity.intent.
            startActivityForResult(ActivityUtils.detailsActivityIntent(currentEventId, getBaseActivity(), eventPasswordFragment), REQUEST_CODE_EVENTBRITE);
        }
    }

    void onCheckinClick(EventCard eventCard, boolean isEventbrite, View clickedView) {
        // Protected means visibility equals "protected"; the check goes through Utils.nullSafe
        // with false as the fallback value.
        boolean hasPassword = Utils.nullSafe(() -> eventCard.visibility.equals("protected"), false);

        if (hasPassword) {
            // The password screen gets the event code and isEventbrite, and hands isEventbrite
            // back in its result so onEnterAccessCode can chain the Eventbrite login.
            final EventPasswordFragment eventPasswordFragment = EventPasswordFragment.newInstance(eventCard.eventCode, isEventbrite);
            // Starting atendify password screen
            startActivityForResult(ModalActivity.intent(getActivity(), appId, currentEventId, eventPasswordFragment), REQUEST_CODE_EVENT_PASSWORD);
        } else {
            // Select badge
            openBadgeSelector(null);
        }
    }

    /**
     * Handles both load failures and the missing-event IllegalStateException: log, alert, then
     * leave the screen.
     */
    void onEventCardLoadError(Throwable error) {
        Timber.e(error, "failed to show eventCard");
        Utils.showAlert(getActivity(), getString(R.string.event_can_not_be_shown));
        getBaseActivity().onBackPressed();
    }

    /**
     * SignupFragment gets this eventId as nextEventId; once a profile exists, the profile stream
     * re-runs updateView with isLogined true.
     */
    private void login() {
        /*start logine screen*/
        final SignupFragment signupFragment = new SignupFragmentBuilder()
                .nextEventId(eventId)
                .build();

        FlowUtils.showCreateProfileFragment(signupFragment, getBaseActivity());
    }

    /**
     * The event is recorded as opened in sharedPreferences first; two back presses follow, and
     * then MainActivity starts with appId and eventId.
     */
    private void openEvent() {
        Utils.eventOpened(eventId, sharedPreferences);
        getBaseActivity().onBackPressed();
        getBaseActivity().onBackPressed();

        final Intent appIntent = new Intent(getActivity(), MainActivity.class);
        BaseAppActivity.putArgs(appIntent, appId, eventId);

        startActivity(appIntent);
    }

    /**
     * Plain check-in by event id and badge id; isEventbrite only affects what onCheckinReported
     * reports.
     */
    private void checkInWithBadge(String badgeId, boolean isEventbrite) {
        final Observable<String[]> checkinObservable = socialProvider.checkin(eventId, badgeId);
        metaCheckin(checkinObservable, isEventbrite);
    }

    /**
     * Sends the Eventbrite attendee's email, order id and barcode with the badge, and always
     * reports the check-in as Eventbrite.
     */
    private void checkInWithEventbrite(String badgeId, EventbriteAttendee eventbriteAttendee) {
        final Observable<String[]> eventbriteCheckinObs
                = socialProvider.eventbriteCheckin(getActivity(), badgeId, eventbriteAttendee.email, eventbriteAttendee.orderId,
                eventbriteAttendee.barcode, eventId);

        metaCheckin(eventbriteCheckinObs, true);
    }

    /**
     * This subscription is not registered with addUntilDestroyView, so results can arrive after
     * the view is gone; the callbacks check getActivity() for that reason. doOnNext refreshes the
     * event list before the subscriber reports and navigates.
     */
    private void metaCheckin(Observable<String[]> obs, boolean isEventbrite) {
        obs
                .compose(RxUtils.explainRpcErrors("Checkin is closed by invitations list",
                        getString(R.string.error_not_in_invite_list)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCheckinDone)
                .subscribe(badgeIdJoinedAt -> onCheckinReported(isEventbrite, badgeIdJoinedAt), this::onCheckinError);
    }

    /**
     * Triggers a fresh list load, so the card stream emits the updated attendee state.
     */
    void onCheckinDone(String[] badgeIdJoinedAt) {
        reactiveDataFacade.updateEventTuplesList();
    }

    /**
     * The check-in is reported even when the fragment has detached; only the navigation is skipped
     * in that case.
     */
    void onCheckinReported(boolean isEventbrite, String[] badgeIdJoinedAt) {
        keenHelper.reportCheckin(eventId, isEventbrite);
        if (getActivity() == null) {
            return;
        }
        openEvent();
    }

    /**
     * No alert once detached, because there is no context to show it in.
     */
    void onCheckinError(Throwable error) {
        if (getActivity() != null) {
            Utils.userError(getActivity(), error, getString(R.string.join_failed_due_to_error), "error while checkin");
        }
    }

    private void openBadgeSelector(EventbriteAttendee eventbriteAttendee) {

        // first() takes one badge and unsubscribes; if the stream completes without emitting,
        // first() signals an error that reaches onBadgeFetchError.
        final Observable<Badge> badgeObs = reactiveDataFacade.getMyBadgeUpdates().first();

        addUntilDestroyView(
                badgeObs
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(badge -> onBadgeChosen(eventbriteAttendee, badge), this::onBadgeFetchError)
        );
    }

    /**
     * A null badge means the user has none yet, so the profile completion screen opens instead of
     * a check-in.
     */
    void onBadgeChosen(EventbriteAttendee eventbriteAttendee, Badge badge) {
        if (badge != null) {
            onBadgeSelected(badge.id);
        } else {
            // Prefills the profile from the Eventbrite attendee when there is one; with a null
            // attendee, Utils.nullSafe handles the failed conversion.
            final ProfileDataBundle dataBundle = Utils.nullSafe(() -> ProfileDataBundle.fromEventbriteAttendee(eventbriteAttendee));

            getBaseActivity().switchContent(EventBadgeSettingsFragment.newInstanceCompleteProfileME(dataBundle));
        }
    }

    void onBadgeFetchError(Throwable error) {
        Utils.userError(getActivity(), error, getString(R.string.error), "badge fetch error");
    }

    /**
     * Chooses Eventbrite check-in whenever an attendee was stored earlier; otherwise a plain
     * check-in reported as Eventbrite (true).
     */
    private void onBadgeSelected(String badgeId) {
        if (mEventbriteAttendee != null) {
            checkInWithEventbrite(badgeId, mEventbriteAttendee);
        } else {
            checkInWithBadge(badgeId, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving the button as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_EVENTBRITE) {
                //value can be null!
                final EventbriteAttendee eventbriteAttendee = data.getParcelableExtra(EventbriteLoginFragment.EXTRA_EVENTBRITE_ATTENDEE);
                // Per the note above, the attendee may be null; the badge selector still opens,
                // and the plain check-in path is used.
                onEventbriteResponse(eventbriteAttendee);
            } else if (requestCode == REQUEST_CODE_EVENT_PASSWORD) {
                // The extra key is the literal string "EventPasswordFragment.PARAM_IS_EVENTBRITE"
                // and must match what the password screen puts in; it defaults to false when
                // missing.
                final boolean isEventbrite = data.getBooleanExtra("EventPasswordFragment.PARAM_IS_EVENTBRITE", false);
                onEnterAccessCode(isEventbrite);
            }
        }
    }

    /**
     * Stores the attendee before opening the selector, because onBadgeSelected reads the field,
     * not the argument.
     */
    public void onEventbriteResponse(EventbriteAttendee eventbriteAttendee) {
        mEventbriteAttendee = eventbriteAttendee;
        openBadgeSelector(mEventbriteAttendee);
    }

    /**
     * After a correct code, Eventbrite events continue to Eventbrite login and then return here
     * with REQUEST_CODE_EVENTBRITE; others go straight to the badge selector.
     */
    public void onEnterAccessCode(boolean isEventbrite) {
        if (isEventbrite) {
            final EventbriteLoginFragment eventPasswordFragment = EventbriteLoginFragment.newInstance(eventId);
            startActivityForResult(ModalActivity.intent(getActivity(), appId, currentEventId, eventPasswordFragment), REQUEST_CODE_EVENTBRITE);
        } else {
            openBadgeSelector(null);
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.about_event);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
