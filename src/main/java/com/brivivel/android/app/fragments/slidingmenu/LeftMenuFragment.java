/*
 * Builds the guide's sliding menu and keeps it current through Rx subscriptions that onViewCreated
 * opens and ties to the view's lifetime with addUntilDestroyView. The event's configured features
 * and the app's own entries arrive on separate streams, are stored in mFeatures and mFakeFeatures,
 * and are merged into one adapter list. A row click opens the ticket page, a browser, or a screen
 * from getFeatureFragment. Profile, badge, briefcase and hub-settings streams drive the login
 * entry, the settings link, the leads count and the powered-by line, while two one-minute
 * intervals reload event and chat data. Most screens open through switchToFragment, which clears
 * the marked row and closes the menu first.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.FeaturesAdapter;
import com.brivivel.android.app.adapters.MenuEventAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.PoweredByBrivivelFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.FeatureListFragment;
import com.brivivel.android.app.fragments.guide.MapListFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.fragments.guide.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.FollowBriefcase;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.BuyTicketsFeature;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.list.ListFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The guide's menu: the user's badge or the login entry, search, the event's features and the
 * app's own ones (people, tickets), the leads count, settings, the user's events with a way to
 * leave them, and the powered-by line.
 */
public class LeftMenuFragment extends BaseAppFragment implements AppStageInjectable, MenuEventAdapter.CheckoutListener {

    /**
     * The injected fields are package-private so LeftMenuFragment_MembersInjector in this package
     * can assign them; all of them are null until injectMembers runs, and onViewCreated uses them.
     */
    HoustonProvider houstonProvider;
    ReactiveDataFacade reactiveDataFacade;
    SocialProvider socialProvider;
    HubSettingsReactiveDataset hubSettingsDataset;
    PersonalSchedulesDataset personalSchedulesDataset;
    ProfileReactiveDataset profileDataset;
    BadgeReactiveDataset badgeDataset;
    ChatReactiveDataset chatDataset;
    BriefcaseHelper briefcaseHelper;
    AppMetadataHelper appMetadataHelper;
    KeenHelper keenHelper;
    FlowUtils flowUtils;

    private FeaturesAdapter mFeaturesAdapter;
    private MenuEventAdapter mEventsAdapter;
    /**
     * Both feature lists start empty rather than null, so showFeatures can merge them when only
     * one stream has emitted so far.
     */
    private List<Feature> mFeatures = Collections.emptyList();
    private List<Feature> mFakeFeatures = Collections.emptyList();
    private TextView mProfileName;
    private View mLoginButton;
    private View mPoweredBy;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_left_menu;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProfileName = (TextView) view.findViewById(R.id.menu_profile_name);
        mLoginButton = view.findViewById(R.id.menu_login);
        mPoweredBy = view.findViewById(R.id.menu_powered_by);
        // The tap passes through flowUtils.loginedAction before the attendee screen opens, and the
        // subscription ends when the view is destroyed.
        mProfileName.setOnClickListener(v -> addUntilDestroyView(
                flowUtils.loginedAction(OpenAttendeeAction.create(this), getBaseActivity())));
        mLoginButton.setOnClickListener(LeftMenuViewClickListener.create(this));
        view.findViewById(R.id.menu_search).setOnClickListener(LeftMenuClickListener.create(this));
        view.findViewById(R.id.menu_favorites).setOnClickListener(v -> switchToFragment(
                FavoritesNotesPagerFragment.newInstance(getBaseActivity().getAppId(), getBaseActivity().getEventId())));
        view.findViewById(R.id.menu_timeline).setOnClickListener(v -> switchToFragment(TimeLineFragment.newInstance()));
        view.findViewById(R.id.menu_leads).setOnClickListener(LeftMenuAltClickListener.create(this));
        // This first listener carries no badge id; showBadge replaces it once a badge, or its
        // absence, is known.
        view.findViewById(R.id.menu_settings).setOnClickListener(LeftMenuTagClickListener.create(this, null));
        mPoweredBy.setOnClickListener(v -> switchToFragment(new PoweredByBrivivelFragment()));

        mFeaturesAdapter = new FeaturesAdapter(getBaseActivity());
        // no feature is marked while the dashboard shows
        mFeaturesAdapter.setSelectedIndex(-1);
        final ListView features = (ListView) view.findViewById(R.id.menu_features);
        features.setAdapter(mFeaturesAdapter);
        features.setOnItemClickListener((parent, row, position, id) -> onFeatureClick(position));
        mEventsAdapter = new MenuEventAdapter(getActivity(), this);
        final ListView events = (ListView) view.findViewById(R.id.menu_events);
        events.setAdapter(mEventsAdapter);
        // Tapping an event row opens it only when it differs from the open event; see openEvent.
        events.setOnItemClickListener((parent, row, position, id) -> openEvent(mEventsAdapter.getItem(position)));

        // the event's features, personalized schedules only for those who have one
        addUntilDestroyView(houstonProvider.getApplicationConfig()
                .switchMap(LeftMenuStageFunc.create(this))
                .map(LeftMenuListFunc.instance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LeftMenuListAction.create(this), LeftMenuErrorAction.instance()));

        // the app's own entries: the people of the event and the ticket shop
        final Observable<Pair<AppStageConfig, HubSettings>> settings = Observable.combineLatest(
                houstonProvider.getApplicationConfig(), hubSettingsDataset.getUpdates(), Pair::create);
        // Attendee errors become an empty list, so a failed attendee load still lets the ticket
        // entry through and does not end the combined stream. combineLatest waits until the
        // settings pair and the attendees have each emitted once.
        addUntilDestroyView(Observable.combineLatest(settings, reactiveDataFacade.getAttendeeAllUpdates()
                        .onErrorReturn(error -> Collections.<Attendee>emptyList()),
                (pair, attendees) -> Triple.create(pair.first, pair.second, attendees))
                .map(LeftMenuTripleFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LeftMenuDisplayAction.create(this), LeftMenuErrorAction.instance()));
        // The powered-by line follows each new settings pair, which needs both the app config and
        // the hub settings to have emitted.
        addUntilDestroyView(settings.map(LeftMenuPairFunc.instance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PoweredByVisibilityAction.create(this), LeftMenuErrorAction.instance()));
        // A link in the launching intent is handled once per view creation, because
        // settings.first() takes the first pair and then completes.
        final Uri uri = getActivity().getIntent().getData();
        if (uri != null) {
            addUntilDestroyView(settings.first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LeftMenuUriAction.create(this, uri), ShowErrorAction.create(this)));
        }

        // the badge of the signed-in user, or the login entry
        addUntilDestroyView(profileDataset.getUpdates()
                .switchMap(BadgeProfileFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(badge -> showBadge((Badge) badge), LeftMenuErrorAction.instance()));

        // leads: the contacts the user collected
        addUntilDestroyView(hubSettingsDataset.getUpdates()
                .switchMap(LeftMenuSettingsFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LeftMenuCountAction.create((TextView) view.findViewById(R.id.menu_leads_count)),
                        LoadErrorAction.instance()));
        // what was kept offline goes to the server
        addUntilDestroyView(briefcaseHelper.getBriefcaseObservable().first()
                .flatMap(BriefcaseListFunc.create(briefcaseHelper))
                .subscribe(RxUtils.nop()));

        // the user's events, and chats, kept fresh while the menu is there
        addUntilDestroyView(reactiveDataFacade.getEventTuplesListUpdates()
                .map(LeftMenuFragment::attendedEvents)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mEventsAdapter::setItems, LeftMenuErrorAction.instance()));
        // interval(0, 1, MINUTES) fires at once and then every minute, and switchMap drops a
        // reload that is still running when the next tick arrives. The result is discarded here,
        // and a failure is only reported through ErrorReportAction.
        addUntilDestroyView(Observable.interval(0, 1, TimeUnit.MINUTES)
                .switchMap(LeftMenuLookupFunc.create(reactiveDataFacade))
                .subscribe(tuples -> { }, ErrorReportAction.instance()));
        // The chat reload follows the same schedule. It also runs off the main thread because its
        // subscriber touches no view.
        addUntilDestroyView(Observable.interval(0, 1, TimeUnit.MINUTES)
                .switchMap(ChatDatasetFunc.create(chatDataset))
                .subscribe(messages -> { }, ErrorReportAction.instance()));
    }

    // region features

    Observable<List<Feature>> featuresForConfig(AppStageConfig config) {
        // A failed schedule lookup is replaced by a fresh response, so the feature list still
        // loads. switchMap rebuilds the list for each new schedules response.
        return personalSchedulesDataset.getUpdates()
                .onErrorReturn(error -> new PersonalSchedulesResponse())
                .switchMap(FeaturesResponseFunc.create(config));
    }

    /**
     * The config's features; a personalized schedule stays only when the user has a schedule in
     * it.
     */
    static Observable<List<Feature>> featuresFromResponse(AppStageConfig config, PersonalSchedulesResponse response) {
        // A null feature list in the config is treated as empty. Each feature goes through
        // scheduleForFeature, the nulls it returns are filtered out, and toList emits one list in
        // config order.
        return Observable.from(Utils.emptyIfNull(config.data.features))
                .map(ScheduleFeatureFunc.create(response))
                .filter(RxUtils.notNull)
                .toList();
    }

    static Feature scheduleForFeature(PersonalSchedulesResponse response, Feature feature) {
        // A feature counts as personalized only when it is a ScheduleFeature whose settings say
        // so. The settings lookup is null-guarded, with false as the fallback.
        final boolean personalized = feature instanceof ScheduleFeature
                && Utils.nullSafe(() -> ((ScheduleFeature) feature).settings.isPersonalized, false);
        // A feature is kept when it is not personalized, or when the response holds its id. For
        // example, a personalized schedule with id s1 survives only if the response contains s1;
        // otherwise this returns null and the caller drops it.
        return !personalized || (response != null && response.containsKey(feature.id)) ? feature : null;
    }

    static List<Feature> toListItems(List<Feature> features) {
        // The input is copied and the copy is sorted by PriorityComparator, so the caller's list
        // keeps its order.
        final List<Feature> sorted = new ArrayList<>(features);
        Collections.sort(sorted, new DataUtils.PriorityComparator());
        return sorted;
    }

    /**
     * The people of the event, for a social app, and the ticket shop when the app sells tickets.
     */
    List<Feature> buildFeatureList(Triple<AppStageConfig, HubSettings, List<Attendee>> triple) {
        final List<Feature> features = new ArrayList<>();
        // The people entry appears only for a social app, and it always appears there, even when
        // no attendee passes the filter.
        if (appMetadataHelper.isSocial()) {
            final List<Attendee> people = new ArrayList<>();
            for (Attendee attendee : triple.third) {
                // A banned attendee is always left out. Any other attendee is listed when the hub
                // settings show precreated profiles, or when the attendee is itself showable as
                // precreated.
                if ((triple.second.showPrecreatedProfiles || attendee.isPrecreatedShowable())
                        && !attendee.isBanned()) {
                    people.add(attendee);
                }
            }
            features.add(new FakeAttnedeeFeature(people, getActivity()));
        }
        // Only an AppConfigDetails config can carry ticketing. Any other config gives null, and
        // the guarded check below then treats the shop as off.
        final AppConfigDetails app = triple.first.data instanceof AppConfigDetails
                ? (AppConfigDetails) triple.first.data : null;
        if (Utils.nullSafe(() -> app.ticketing.settingsSellTickets, false)) {
            features.add(new BuyTicketsFeature(app.ticketing.eventId, getActivity()));
        }
        return features;
    }

    void swapFeatures(List<Feature> features) {
        mFeatures = features;
        showFeatures();
    }

    void swapFakeFeatures(List<Feature> features) {
        mFakeFeatures = features;
        showFeatures();
    }

    private void showFeatures() {
        // Each swap rebuilds the whole adapter list, with the configured features first and the
        // app's own entries after them, so one stream never erases the other's rows.
        final List<Feature> all = new ArrayList<>(mFeatures);
        all.addAll(mFakeFeatures);
        mFeaturesAdapter.setItems(all);
    }

    /**
     * The address a feature opens outside the app; throws for an external web view without one.
     */
    static String featureItem(Feature feature) {
        // Returns the web view's url only for a WebViewFeature marked to open externally; every
        // other feature gives null.
        return feature instanceof WebViewFeature && ((WebViewFeature) feature).webview.openExternal
                ? ((WebViewFeature) feature).webview.url : null;
    }

    void onFeatureClick(int position) {
        final Feature feature = mFeaturesAdapter.getItem(position);
        final String externalUrl = (String) Utils.nullSafe(LeftMenuFeatureFunc.create(feature));
        // Tickets are checked first, then an external url; in both cases the app leaves the menu's
        // screens and no row is marked.
        if (feature instanceof BuyTicketsFeature) {
            Utils.openEventbriteBuyTicketsPage(getActivity(), ((BuyTicketsFeature) feature).mEventbriteEventId);
        } else if (externalUrl != null) {
            IntentUtils.openBrowser(getActivity(), externalUrl);
        } else {
            try {
                // getFeatureFragment throws IllegalArgumentException for a feature with no screen;
                // that exception and any other RuntimeException are shown to the user instead of
                // crashing.
                switchToFragment(getFeatureFragment(appMetadataHelper, keenHelper, feature, getBaseActivity()));
                // This must come after switchToFragment, which resets the selection to -1; the
                // other order would leave no row marked.
                mFeaturesAdapter.setSelectedIndex(position);
            } catch (RuntimeException e) {
                showErrorMessage(e);
            }
        }
    }

    /**
     * The screen of a feature. Throws for a feature that has no screen in the app.
     */
    public static BaseAppFragment getFeatureFragment(AppMetadataHelper appMetadataHelper, KeenHelper keenHelper,
                                                     Feature feature, BaseAppActivity activity) {
        // The instanceof checks run in this order and the first match wins, so moving a check
        // changes the screen for any feature that matches more than one type.
        if (feature instanceof NewsFeature) {
            return NewsQueryFragment.newInstance((NewsFeature) feature);
        }
        if (feature instanceof WebViewFeature) {
            return WebViewFeatureFragment.newInstance((WebViewFeature) feature);
        }
        if (feature instanceof ListFeature) {
            return AbstractFeatureFragment.create((ListFeature) feature, FeatureListFragment.class, activity);
        }
        if (feature instanceof MapFeature) {
            return MapListFragment.newInstance(feature.id);
        }
        if (feature instanceof ScheduleFeature) {
            return SchedulePagerFragment.newInstance((ScheduleFeature) feature);
        }
        if (feature instanceof FakeAttnedeeFeature) {
            return AttendeeFragment.newInstance();
        }
        // The message names the feature, and the exception reaches the user through
        // onFeatureClick's catch.
        throw new IllegalArgumentException(activity.getString(R.string.feature_has_no_screen, feature.name));
    }

    /**
     * Opens the feature that a link to the guide names by its id.
     */
    void handleUri(Uri uri, Pair<AppStageConfig, HubSettings> settings) {
        // The link's last path segment is taken as the feature id; for example, a path ending in
        // /abc looks up feature abc. An unknown id does nothing.
        final Feature feature = settings.first.data.getFeatureById(uri.getLastPathSegment());
        if (feature != null) {
            switchToFragment(getFeatureFragment(appMetadataHelper, keenHelper, feature, getBaseActivity()));
        }
    }

    static HubSettings extractPairValue(Pair<AppStageConfig, HubSettings> pair) {
        return pair.second;
    }

    // endregion

    // region profile and leads

    Observable<Badge> badgeUpdatesForProfile(Profile profile) {
        // With no profile this emits a single null badge, so showBadge hides the name and shows
        // the login entry; otherwise badge updates follow the dataset.
        return profile == null ? Observable.just((Badge) null) : badgeDataset.getUpdates();
    }

    void showBadge(Badge badge) {
        // A null badge or missing attrs gives a null name instead of a crash.
        final String name = Utils.nullSafe(() -> badge.attrs.name);
        mProfileName.setText(name);
        // An empty or null name shows the login entry in place of the profile name, so exactly one
        // of the two is visible.
        mProfileName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        mLoginButton.setVisibility(TextUtils.isEmpty(name) ? View.VISIBLE : View.GONE);
        // the settings of the user with this badge
        getView().findViewById(R.id.menu_settings).setOnClickListener(
                LeftMenuTagClickListener.create(this, Utils.nullSafe(() -> badge.id)));
    }

    void onLoginClick(View view) {
        // The resulting fragment is shown on the main thread; a failure goes to ShowErrorAction.
        addUntilDestroyView(flowUtils.loginOrCompleteProfileFragment()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment -> FlowUtils.showCreateProfileFragment(fragment, getBaseActivity()),
                        ShowErrorAction.create(this)));
    }

    void openAttendeeProfile(Attendee attendee) {
        // The screen view is reported before the profile opens.
        keenHelper.reportViewActivityScreenOf((String) AttendeeIdFunc.instance().call(attendee));
        switchToFragment(AttendeeProfileFragmentBuilder.newAttendeeProfileFragment(attendee.id));
    }

    static String attendeeIdOf(Attendee attendee) {
        return attendee.id;
    }

    /**
     * The number of contacts the user keeps: the people of the event the user follows.
     */
    Observable<Integer> leadsUpdates(HubSettings settings) {
        // The count is recomputed whenever the briefcases or the attendees change. A failed
        // attendee load counts against an empty list, which yields 0.
        return Observable.combineLatest(briefcaseHelper.getBriefcaseObservable(),
                reactiveDataFacade.getAttendeeAllUpdates().onErrorReturn(error -> Collections.<Attendee>emptyList()),
                LeftMenuFragment::countContacts);
    }

    static Integer countContacts(List<Briefcase> briefcases, List<Attendee> attendees) {
        // Attendee ids go into a set, so duplicate attendees count once, and each lookup below is
        // constant time.
        final Set<String> people = new HashSet<>();
        for (Attendee attendee : attendees) {
            people.add(attendee.id);
        }
        int count = 0;
        for (Briefcase briefcase : briefcases) {
            // Only visible follow entries whose target is a current attendee are counted. For
            // attendees {a, b} and briefcases follow a, hidden follow a, and follow c, the count
            // is 1; two visible follows of a would count 2.
            if (briefcase instanceof FollowBriefcase && !briefcase.hidden.status
                    && people.contains(((FollowBriefcase) briefcase).attrs.targetId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Opens the leads screen, the code others scan to keep the user as a contact, and syncs the
     * contacts the user keeps.
     */
    void refreshLeads(View view) {
        // The sync starts from the first profile value and runs in the background; the leads
        // screen opens at once without waiting for it.
        addUntilDestroyView(profileDataset.getUpdates().first()
                .flatMap(ProfileBriefcaseFunc.create(briefcaseHelper))
                .subscribe(RxUtils.nop()));
        switchToFragment(ContactScanFragment.newInstance());
    }

    static Observable<List<Briefcase>> briefcaseForProfile(BriefcaseHelper helper, Profile profile) {
        // Without a profile nothing is synced and the stream completes empty. Sync errors are
        // reported and then swallowed, so the caller never sees them.
        return profile == null ? Observable.<List<Briefcase>>empty()
                : helper.sync().doOnError(ErrorReportAction.instance()).onErrorResumeNext(Observable.empty());
    }

    /**
     * Syncs the briefcase when an entry was kept offline without reaching the server.
     */
    static Observable<List<Briefcase>> uploadBriefcases(BriefcaseHelper helper, List<Briefcase> briefcases) {
        // One entry with an empty or null rev is enough to trigger a single sync. An empty list,
        // or one where every entry has a rev, passes through unchanged.
        for (Briefcase briefcase : briefcases) {
            if (TextUtils.isEmpty(briefcase.rev)) {
                return helper.sync().doOnError(ErrorReportAction.instance()).onErrorResumeNext(Observable.empty());
            }
        }
        return Observable.just(briefcases);
    }

    static void setCount(TextView textView, Integer count) {
        // Null clears the text and hides the view, 0 sets "0" but hides it, and 3 shows "3".
        textView.setText(count == null ? null : String.valueOf(count));
        textView.setVisibility(count == null || count == 0 ? View.GONE : View.VISIBLE);
    }

    // endregion

    // region events

    static List<ReactiveDataFacade.EventCardTuple> attendedEvents(List<ReactiveDataFacade.EventCardTuple> tuples) {
        // A new list holds the attended tuples in their original order; the input is left
        // untouched.
        final List<ReactiveDataFacade.EventCardTuple> attended = new ArrayList<>();
        for (ReactiveDataFacade.EventCardTuple tuple : tuples) {
            if (tuple.first.attended) {
                attended.add(tuple);
            }
        }
        return attended;
    }

    static Observable<List<ReactiveDataFacade.EventCardTuple>> loadEvent(ReactiveDataFacade dataFacade, Long tick) {
        // Each call starts a fresh reload of the event list; the tick value plays no part in it.
        return dataFacade.updateEventTuplesList();
    }

    static Observable chatForId(ChatReactiveDataset dataset, Long tick) {
        return dataset.update();
    }

    void openEvent(ReactiveDataFacade.EventCardTuple tuple) {
        // Tapping the open event does nothing. Another event starts a GuideActivity for it and
        // finishes this one.
        if (!tuple.first.id.equals(getBaseActivity().getEventId())) {
            startActivity(GuideActivity.intent(getActivity(), getBaseActivity().getAppId(), tuple.first.id));
            getActivity().finish();
        }
    }

    @Override
    public void checkout(ReactiveDataFacade.EventCardTuple item) {
        // Cancel only closes the dialog. Confirming starts the checkout chain, and defer means
        // nothing runs until the subscription is made.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.leave_event_confirm, item.second.name))
                .setPositiveButton(R.string.leave_event, (dialog, which) -> addUntilDestroyView(
                        Observable.defer(ConfirmLeaveAction.create(item))
                                .map(EventIdFunc.instance())
                                .flatMap(eventId -> socialProvider.checkout((String) eventId))
                                .flatMap(eventId -> reactiveDataFacade.updateEventTuplesList().map(tuples -> eventId))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(eventId -> leaveEvent((String) eventId), ShowErrorAction.create(this))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    static Observable<ReactiveDataFacade.EventCardTuple> confirmLeaveEvent(ReactiveDataFacade.EventCardTuple tuple) {
        // Wraps the tuple in a one-item stream that starts the leave chain.
        return Observable.just(tuple);
    }

    static String eventIdOf(ReactiveDataFacade.EventCardTuple tuple) {
        return tuple.first.id;
    }

    /**
     * Once checked out, leaving the open event takes the user back to the app's list of events.
     */
    void leaveEvent(String eventId) {
        // Leaving another event changes nothing here. Leaving the open event clears the stack back
        // to MainActivity, with no event id in its arguments.
        if (eventId.equals(getBaseActivity().getEventId())) {
            final android.content.Intent intent = new android.content.Intent(getActivity(), MainActivity.class)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseAppActivity.putArgs(intent, getBaseActivity().getAppId(), null);
            startActivity(intent);
            getActivity().finish();
        }
    }

    // endregion

    // region entries

    void onSearchClick(View view) {
        switchToFragment(new SearchFragment());
    }

    void onGeneralSettingsClick(String badgeId, View view) {
        switchToFragment(GeneralSettingsFragment.newInstance(badgeId));
    }

    void updatePoweredByVisibility(HubSettings hubSettings) {
        // The powered-by line shows only when hub settings are present.
        mPoweredBy.setVisibility(hubSettings != null ? View.VISIBLE : View.GONE);
    }

    /**
     * The feature row marked as on show, none for -1.
     */
    public void markFeature(int position) {
        // The adapter marks the row at position, and -1 marks none.
        mFeaturesAdapter.setSelectedIndex(position);
    }

    void switchToFragment(BaseAppFragment fragment) {
        // The order matters: the marked row is cleared and the menu closed before the new content
        // is shown. The cast requires the host activity to be a GuideActivity.
        markFeature(-1);
        ((GuideActivity) getBaseActivity()).closeMenu();
        getBaseActivity().switchContent(fragment, true);
    }

    void showErrorMessage(Throwable error) {
        // The localized message is shown to the user, together with a fixed log text.
        Utils.userError(getActivity(), error, error.getLocalizedMessage(), "menu action failed");
    }

    static void logError(Throwable error) {
        // Logged at warning level; reportError and showLoadError below log at error level with
        // their own texts.
        Timber.w(error, "menu data failed");
    }

    static void reportError(Throwable error) {
        Timber.e(error, "menu refresh failed");
    }

    static void showLoadError(Throwable error) {
        Timber.e(error, "menu counts failed");
    }

    // endregion

    @Override
    public void injectMembers(AppStageComponent component) {
        // The component assigns the injected fields, and onViewCreated reads them, so this has to
        // run first.
        component.inject(this);
    }
}
