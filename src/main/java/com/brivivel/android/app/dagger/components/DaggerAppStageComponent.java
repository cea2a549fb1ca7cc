/*
 * Builds the object graph for one app stage from a single AppStageModule and hands it out through
 * injection methods and accessor methods. initialize wires every binding once, in dependency
 * order. Module methods become providers, and shared services are wrapped in ScopedProvider so
 * each component instance builds them at most once. Per-type members injectors are then assembled
 * from those providers. Each inject method passes its argument to the matching members injector,
 * and each accessor calls get on a stored provider. Callers obtain the component through
 * builder(), set the module, then call build(), which runs initialize before any inject or
 * accessor call is possible.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.GuideActivity_MembersInjector;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter_MembersInjector;
import com.brivivel.android.app.dagger.modules.AppStageModule;
import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.fragments.AccessCodeFragment_MembersInjector;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.ChatFragment_MembersInjector;
import com.brivivel.android.app.fragments.SocialButtonsFragment;
import com.brivivel.android.app.fragments.SocialButtonsFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.SocialPanelFragment;
import com.brivivel.android.app.fragments.settings.SocialPanelFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventCardFragment;
import com.brivivel.android.app.fragments.EventCardFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventCodeFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.EventsListFragment_MembersInjector;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.LikesListFragment_MembersInjector;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.TimeLineFragment_MembersInjector;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.AttendeeFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment_MembersInjector;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment_MembersInjector;
import com.brivivel.android.app.fragments.profiles.ProfileInformationFragment;
import com.brivivel.android.app.fragments.profiles.ProfileInformationFragment_MembersInjector;
import com.brivivel.android.app.fragments.profiles.ProfileContactsFragment;
import com.brivivel.android.app.fragments.profiles.ProfileContactsFragment_MembersInjector;
import com.brivivel.android.app.fragments.profiles.ProfileTagsFragment;
import com.brivivel.android.app.fragments.profiles.ProfileTagsFragment_MembersInjector;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ContactScanFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.settings.BadgePanelFragment;
import com.brivivel.android.app.fragments.settings.BadgePanelFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.FeatureListFragment;
import com.brivivel.android.app.fragments.guide.MapListFragment;
import com.brivivel.android.app.fragments.guide.MapListFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.RatingFragment;
import com.brivivel.android.app.fragments.RatingFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.DayFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.MyScheduleFragment;
import com.brivivel.android.app.fragments.schedule.MyScheduleFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment_MembersInjector;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.RatingPanelController_Factory;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment_MembersInjector;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment_MembersInjector;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.note.NotesFragment_MembersInjector;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.GuideActionFabController_Factory;
import com.brivivel.android.app.widget.controller.GuideActionFabController_MembersInjector;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.ReminderHelper_Factory;
import com.brivivel.android.app.providers.ReminderHelper_MembersInjector;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper_Factory;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.persistance.PersistenceManager_Factory;
import com.brivivel.android.app.providers.AccessManager;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.HoustonProvider_MembersInjector;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.ReactiveDataFacade_Factory;
import com.brivivel.android.app.providers.ReactiveDataFacade_MembersInjector;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.ReactivePersistenceEngine_Factory;
import com.brivivel.android.app.providers.ReactivePersistenceEngine_MembersInjector;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.ChatController;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager_Factory;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager_MembersInjector;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator_Factory;
import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import okhttp3.OkHttpClient;

/**
 * The app stage component in the form Dagger 2.0 generates it: each binding is a provider built from
 * the module and the classes' own factories and members injectors, scoped bindings once per stage.
 */
public final class DaggerAppStageComponent implements AppStageComponent {
  /**
   * The seven providers from here through provideOkHttpClientProvider are backed directly by
   * module methods without ScopedProvider, so each get asks the module again and this component
   * adds no caching of its own.
   */
  private Provider<Context> provideContextProvider;
  private Provider<String> provideAppIdProvider;
  private Provider<String> provideEventIdProvider;
  private Provider<SharedPreferences> provideApplicationPreferencesProvider;
  private Provider<SharedPreferences> provideStagePreferencesProvider;
  private Provider<ObjectMapper> provideObjectMapperProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  /**
   * Wrapped in ScopedProvider: the first get calls module.provideWriteHandler and later gets
   * return that same Handler. The ReactivePersistenceEngine injector receives this provider.
   */
  private Provider<Handler> provideWriteHandlerProvider;
  /**
   * Unscoped: every get constructs a new AppMetadataHelper, so two objects injected through this
   * provider never share one helper instance.
   */
  private Provider<AppMetadataHelper> appMetadataHelperProvider;
  private Provider<PersistenceManager> persistenceManagerProvider;
  private Provider<AccessManager> accessManagerProvider;
  private Provider<RestClient> provideRestClientProvider;
  private Provider<SocialProvider> provideSocialProvider;
  private Provider<KeenHelper> provideKeenHelperProvider;
  /**
   * Injector and provider form a pair for a class created with a no-argument constructor and then
   * filled by field injection. The provider below creates the instance and runs this injector on
   * it.
   */
  private MembersInjector<HoustonProvider> houstonProviderMembersInjector;
  private Provider<HoustonProvider> houstonProvider;
  /**
   * Same pairing for ReactivePersistenceEngine, except that the creation step is delegated to
   * ReactivePersistenceEngine_Factory, which receives this injector.
   */
  private MembersInjector<ReactivePersistenceEngine> reactivePersistenceEngineMembersInjector;
  private Provider<ReactivePersistenceEngine> reactivePersistenceEngineProvider;
  private Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
  private Provider<BadgeReactiveDataset> badgeReactiveDatasetProvider;
  private Provider<ProfileReactiveDataset> profileReactiveDatasetProvider;
  private MembersInjector<ReactiveDataFacade> reactiveDataFacadeMembersInjector;
  private Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private Provider<BriefcaseHelper> briefcaseHelperProvider;
  private Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider;
  /**
   * The members injectors from here on back the inject methods. Each is built once in initialize
   * and reused for every object passed in.
   */
  private MembersInjector<GuideActivity> guideActivityMembersInjector;
  private MembersInjector<EventsListFragment> eventsListFragmentMembersInjector;
  private MembersInjector<EventCardFragment> eventCardFragmentMembersInjector;
  private MembersInjector<EventCodeFragment> eventCodeFragmentMembersInjector;
  private MembersInjector<AccessCodeFragment> accessCodeFragmentMembersInjector;
  private Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;
  private Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider;
  private Provider<FlowUtils> flowUtilsProvider;
  private MembersInjector<BaseLoginFragment> baseLoginFragmentMembersInjector;
  private MembersInjector<BadgePanelFragment> badgePanelFragmentMembersInjector;
  private MembersInjector<EventBadgeSettingsFragment> eventBadgeSettingsFragmentMembersInjector;
  private Provider<ChatReactiveDataset> chatReactiveDatasetProvider;
  private Provider<ReminderHelper> reminderHelperProvider;
  /**
   * These two controllers are unscoped, so each get builds a fresh controller. The BriefcaseHelper
   * and ReminderHelper they receive are still the shared scoped instances.
   */
  private Provider<BookmarkController> bookmarkControllerProvider;
  private Provider<SessionReminderController> sessionReminderControllerProvider;
  private MembersInjector<GuideDashboardFragment> guideDashboardFragmentMembersInjector;
  private MembersInjector<GuideDashboardGridFragment> guideDashboardGridFragmentMembersInjector;
  private MembersInjector<GuideDashboardListFragment> guideDashboardListFragmentMembersInjector;
  private MembersInjector<LeftMenuFragment> leftMenuFragmentMembersInjector;
  private MembersInjector<NotificationCenterFragment> notificationCenterFragmentMembersInjector;
  private MembersInjector<SearchFragment> searchFragmentMembersInjector;
  private MembersInjector<BaseDetailsFragment> baseDetailsFragmentMembersInjector;
  private MembersInjector<NewsQueryFragment> newsQueryFragmentMembersInjector;
  private MembersInjector<MapListFragment> mapListFragmentMembersInjector;
  /**
   * Typed to AbstractFeatureFragment parameterized by ListFeature, not to FeatureListFragment.
   * inject(FeatureListFragment) hands its argument to this injector, which Java accepts only
   * because FeatureListFragment is a subtype of that parameterized type.
   */
  private MembersInjector<AbstractFeatureFragment<com.brivivel.android.app.model.features.guide.list.ListFeature>> featureListFragmentMembersInjector;
  private MembersInjector<InteractiveMapFeatureFragment> interactiveMapFeatureFragmentMembersInjector;
  /**
   * Not wrapped in ScopedProvider, so any reuse of RatingPanelController depends on
   * RatingPanelController_Factory itself and not on this component.
   */
  private Provider<RatingPanelController> ratingPanelControllerProvider;
  private MembersInjector<DayFragment> dayFragmentMembersInjector;
  private MembersInjector<MyScheduleFragment> myScheduleFragmentMembersInjector;
  private MembersInjector<SessionFragment> sessionFragmentMembersInjector;
  private MembersInjector<RatingFragment> ratingFragmentMembersInjector;
  /**
   * Also unscoped here. guideActionFabController() and the AttendeeProfileFragment injector both
   * call get on this provider.
   */
  private Provider<GuideActionFabController> guideActionFabControllerProvider;
  private MembersInjector<FavoritesNotesPagerFragment> favoritesNotesPagerFragmentMembersInjector;
  private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;
  private MembersInjector<NotesFragment> notesFragmentMembersInjector;
  private MembersInjector<NewNoteFragment> newNoteFragmentMembersInjector;
  private MembersInjector<FavoritesNotesByEventFragment> favoritesNotesByEventFragmentMembersInjector;
  private Provider<LocalTimelineManager> localTimelineManagerProvider;
  private Provider<TimelinePollsReactiveDataset> timelinePollsReactiveDatasetProvider;
  /**
   * Consumed only by TimeLineAgregator_Factory.
   */
  private Provider<TimeLineCustomItemsProvider> timeLineCustomItemsProvider;
  private Provider<TimeLineAgregator> timeLineAgregatorProvider;
  private MembersInjector<TimeLineFragment> timeLineFragmentMembersInjector;
  private MembersInjector<PostDetailsFragment> postDetailsFragmentMembersInjector;
  private MembersInjector<LikesListFragment> likesListFragmentMembersInjector;
  private MembersInjector<BaseSocialContentAdapter> baseSocialContentAdapterMembersInjector;
  /**
   * Unscoped: each get builds a ChatController from the shared SocialProvider and the shared
   * ChatReactiveDataset.
   */
  private Provider<ChatController> chatControllerProvider;
  private MembersInjector<ChatFragment> chatFragmentMembersInjector;
  private MembersInjector<BaseLogoutFragment> baseLogoutFragmentMembersInjector;
  private MembersInjector<DevicesManageFragment> devicesManageFragmentMembersInjector;
  private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;
  private MembersInjector<SocialPanelFragment> socialPanelFragmentMembersInjector;
  private MembersInjector<SocialButtonsFragment> socialButtonsFragmentMembersInjector;
  private MembersInjector<AttendeeFragment> attendeeFragmentMembersInjector;
  private MembersInjector<AttendeeFilteredListFragment> attendeeFilteredListFragmentMembersInjector;
  private MembersInjector<AttendeeProfileFragment> attendeeProfileFragmentMembersInjector;
  private MembersInjector<ProfileInformationFragment> profileInformationFragmentMembersInjector;
  private MembersInjector<ProfileContactsFragment> profileContactsFragmentMembersInjector;
  private MembersInjector<ProfileTagsFragment> profileTagsFragmentMembersInjector;
  private MembersInjector<ContactScanFragment> contactScanFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that the module is set, so
   * initialize always receives a Builder carrying a non-null module. The assert only runs when the
   * JVM has assertions enabled.
   */
  private DaggerAppStageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder has no module yet. build() throws until appStageModule(...) has been
   * called with a non-null value.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field exactly once. Order matters wherever a provider field is passed as an
   * argument, as in PersistenceManager_Factory.create(...) or the *_MembersInjector.create(...)
   * calls, because the field is read at that moment. A field assigned further down would be passed
   * as null. Lambdas such as the one for accessManagerProvider read fields only when get runs,
   * after initialize has finished, so they do not depend on assignment order.
   */
  private void initialize(final Builder builder) {
    // Kept in a local so the lambdas and method references below capture the module object itself.
    // Every module call made later, at get time, goes to this same instance.
    final AppStageModule module = builder.appStageModule;
    // Provider has a single get method, so a method reference such as module::provideContext
    // becomes a provider whose get calls provideContext on every call.
    this.provideContextProvider = module::provideContext;
    this.provideAppIdProvider = module::provideAppId;
    this.provideEventIdProvider = module::provideEventId;
    this.provideApplicationPreferencesProvider = module::provideApplicationPreferences;
    this.provideStagePreferencesProvider = module::provideStagePreferences;
    this.provideObjectMapperProvider = module::provideObjectMapper;
    this.provideOkHttpClientProvider = module::provideOkHttpClient;
    // The cast gives the method reference a Factory target type, which ScopedProvider.create
    // requires. The result caches the first Handler, so all consumers share one write handler per
    // component.
    this.provideWriteHandlerProvider = ScopedProvider.create((Factory<Handler>) module::provideWriteHandler);
    // provideContextProvider is read only when get runs, so each call builds its helper from
    // whatever context the module returns at that moment.
    this.appMetadataHelperProvider = () -> new AppMetadataHelper(provideContextProvider.get());
    // Both SharedPreferences providers are taken as objects right now, which is why the two
    // preference fields are assigned above. ScopedProvider then keeps the first PersistenceManager
    // for the life of this component.
    this.persistenceManagerProvider = ScopedProvider.create(PersistenceManager_Factory.create(provideApplicationPreferencesProvider, provideStagePreferencesProvider));
    // AccessManager is built from the scoped PersistenceManager, so it holds the same
    // PersistenceManager as every other consumer of persistenceManagerProvider.
    this.accessManagerProvider = ScopedProvider.create((Factory<AccessManager>) () -> new AccessManager(persistenceManagerProvider.get()));
    // The RestClient is built once, from the OkHttpClient the module returns at that first get.
    // Later gets return the cached RestClient, even though provideOkHttpClient itself is not
    // cached.
    this.provideRestClientProvider = ScopedProvider.create((Factory<RestClient>) () -> module.provideRestClient(provideOkHttpClientProvider.get()));
    // SocialProvider is created on first use from an OkHttpClient, an ObjectMapper and the shared
    // PersistenceManager. It is then reused by the datasets, controllers and injectors below.
    this.provideSocialProvider = ScopedProvider.create((Factory<SocialProvider>) () -> module.provideSocialProvider(provideOkHttpClientProvider.get(), provideObjectMapperProvider.get(), persistenceManagerProvider.get()));
    // Scoped through a method reference, so provideKeenHelper on the module runs at most once per
    // component.
    this.provideKeenHelperProvider = ScopedProvider.create((Factory<KeenHelper>) module::provideKeenHelper);
    // Providers are passed rather than instances, so building this injector here does not itself
    // construct HoustonProvider's dependencies in this code.
    this.houstonProviderMembersInjector = HoustonProvider_MembersInjector.create(provideContextProvider, provideAppIdProvider, provideEventIdProvider, provideObjectMapperProvider, provideRestClientProvider, accessManagerProvider, persistenceManagerProvider, appMetadataHelperProvider);
    // The instance is created empty and then field-injected. Because the whole step is scoped, it
    // runs once, on the first get from any consumer, and that consumer could be an accessor or an
    // injector.
    this.houstonProvider = ScopedProvider.create((Factory<HoustonProvider>) () -> {
      HoustonProvider instance = new HoustonProvider();
      houstonProviderMembersInjector.injectMembers(instance);
      return instance;
    });
    // Both preference providers, the ObjectMapper and the scoped write Handler are handed to the
    // engine's injector. The factory below receives that injector.
    this.reactivePersistenceEngineMembersInjector = ReactivePersistenceEngine_MembersInjector.create(provideStagePreferencesProvider, provideApplicationPreferencesProvider, provideObjectMapperProvider, provideWriteHandlerProvider);
    // Scoping makes the engine a single instance per component, so the datasets below all share
    // one persistence engine.
    this.reactivePersistenceEngineProvider = ScopedProvider.create(ReactivePersistenceEngine_Factory.create(reactivePersistenceEngineMembersInjector));
    // The datasets built from here on take the same three arguments in the same order: the shared
    // engine, an ObjectMapper from the module and the shared SocialProvider. Each is scoped, so
    // two fragments that both inject MyAttendeeDataset receive the same object.
    this.myAttendeeDatasetProvider = ScopedProvider.create((Factory<MyAttendeeDataset>) () -> new MyAttendeeDataset(reactivePersistenceEngineProvider.get(), provideObjectMapperProvider.get(), provideSocialProvider.get()));
    this.badgeReactiveDatasetProvider = ScopedProvider.create((Factory<BadgeReactiveDataset>) () -> new BadgeReactiveDataset(reactivePersistenceEngineProvider.get(), provideObjectMapperProvider.get(), provideSocialProvider.get()));
    this.profileReactiveDatasetProvider = ScopedProvider.create((Factory<ProfileReactiveDataset>) () -> new ProfileReactiveDataset(reactivePersistenceEngineProvider.get(), provideObjectMapperProvider.get(), provideSocialProvider.get()));
    // Lists the facade's field dependencies, including three scoped datasets. The facade factory
    // below takes this injector together with its own constructor providers.
    this.reactiveDataFacadeMembersInjector = ReactiveDataFacade_MembersInjector.create(provideApplicationPreferencesProvider, provideStagePreferencesProvider, myAttendeeDatasetProvider, badgeReactiveDatasetProvider, profileReactiveDatasetProvider);
    // HoustonProvider, SocialProvider, the ObjectMapper and the engine reach the facade through
    // the factory. Scoping means every consumer of reactiveDataFacadeProvider sees one facade.
    this.reactiveDataFacadeProvider = ScopedProvider.create(ReactiveDataFacade_Factory.create(reactiveDataFacadeMembersInjector, provideSocialProvider, houstonProvider, provideObjectMapperProvider, reactivePersistenceEngineProvider));
    // BriefcaseHelper is given the application preferences, not the stage preferences, and is
    // scoped like the other shared services.
    this.briefcaseHelperProvider = ScopedProvider.create(BriefcaseHelper_Factory.create(provideApplicationPreferencesProvider, provideObjectMapperProvider, provideSocialProvider));
    this.hubSettingsReactiveDatasetProvider = ScopedProvider.create((Factory<HubSettingsReactiveDataset>) () -> new HubSettingsReactiveDataset(reactivePersistenceEngineProvider.get(), provideObjectMapperProvider.get(), provideSocialProvider.get()));
    // The first argument to each members-injector factory from here on is MembersInjectors.noOp(),
    // which injects nothing. The remaining arguments are the providers that type's injector is
    // given.
    this.guideActivityMembersInjector = GuideActivity_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider);
    this.eventsListFragmentMembersInjector = EventsListFragment_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider);
    // EventCardFragment receives both id providers, KeenHelper and the application preferences.
    // The id providers are unscoped, so the module is asked for the ids on each get.
    this.eventCardFragmentMembersInjector = EventCardFragment_MembersInjector.create(MembersInjectors.noOp(), provideSocialProvider, reactiveDataFacadeProvider, provideAppIdProvider, provideEventIdProvider, provideKeenHelperProvider, provideApplicationPreferencesProvider);
    this.eventCodeFragmentMembersInjector = EventCodeFragment_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider);
    // Combines the scoped PersistenceManager with the hub settings dataset, both of which are
    // shared with the rest of the stage.
    this.accessCodeFragmentMembersInjector = AccessCodeFragment_MembersInjector.create(MembersInjectors.noOp(), persistenceManagerProvider, hubSettingsReactiveDatasetProvider);
    this.personalSchedulesDatasetProvider = ScopedProvider.create((Factory<PersonalSchedulesDataset>) () -> new PersonalSchedulesDataset(reactivePersistenceEngineProvider.get(), provideObjectMapperProvider.get(), provideSocialProvider.get()));
    this.badgeTagsReactiveDatasetProvider = ScopedProvider.create((Factory<BadgeTagsReactiveDataset>) () -> new BadgeTagsReactiveDataset(reactivePersistenceEngineProvider.get(), provideObjectMapperProvider.get(), provideSocialProvider.get()));
    // Unscoped: each get yields a new FlowUtils, all wrapping the one scoped facade. Many
    // injectors below receive this provider, so each injected object can hold its own FlowUtils.
    this.flowUtilsProvider = () -> new FlowUtils(reactiveDataFacadeProvider.get());
    // Shared by inject(SignupFragment) and inject(AddEmailFragment). It is given twelve providers,
    // and because most of them are scoped, login fragments work on the same datasets and facade as
    // the rest of the stage.
    this.baseLoginFragmentMembersInjector = BaseLoginFragment_MembersInjector.create(MembersInjectors.noOp(), provideSocialProvider, hubSettingsReactiveDatasetProvider, houstonProvider, personalSchedulesDatasetProvider, profileReactiveDatasetProvider, badgeReactiveDatasetProvider, myAttendeeDatasetProvider, reactiveDataFacadeProvider, provideObjectMapperProvider, appMetadataHelperProvider, flowUtilsProvider, provideAppIdProvider);
    this.badgePanelFragmentMembersInjector = BadgePanelFragment_MembersInjector.create(MembersInjectors.noOp(), badgeReactiveDatasetProvider, badgeTagsReactiveDatasetProvider, hubSettingsReactiveDatasetProvider);
    this.eventBadgeSettingsFragmentMembersInjector = EventBadgeSettingsFragment_MembersInjector.create(MembersInjectors.noOp(), provideSocialProvider, badgeReactiveDatasetProvider, myAttendeeDatasetProvider, profileReactiveDatasetProvider, provideEventIdProvider);
    this.chatReactiveDatasetProvider = ScopedProvider.create((Factory<ChatReactiveDataset>) () -> new ChatReactiveDataset(reactivePersistenceEngineProvider.get(), provideObjectMapperProvider.get(), provideSocialProvider.get()));
    // Built from a members injector because ReminderHelper is field-injected.
    // module::provideBriefcaseEventId is passed as a method reference, so the briefcase event id
    // is fetched from the module whenever it is invoked, not captured once here.
    this.reminderHelperProvider = ScopedProvider.create(ReminderHelper_Factory.create(ReminderHelper_MembersInjector.create(houstonProvider, briefcaseHelperProvider, provideContextProvider, module::provideBriefcaseEventId, provideAppIdProvider)));
    // Calls module.provideBriefcaseEventId() directly inside the lambda, so every new
    // BookmarkController or SessionReminderController gets the id the module returns at that
    // moment.
    this.bookmarkControllerProvider = () -> new BookmarkController(briefcaseHelperProvider.get(), module.provideBriefcaseEventId());
    this.sessionReminderControllerProvider = () -> new SessionReminderController(briefcaseHelperProvider.get(), reminderHelperProvider.get(), module.provideBriefcaseEventId());
    this.guideDashboardFragmentMembersInjector = GuideDashboardFragment_MembersInjector.create(MembersInjectors.noOp(), houstonProvider);
    this.guideDashboardGridFragmentMembersInjector = GuideDashboardGridFragment_MembersInjector.create(MembersInjectors.noOp(), houstonProvider, provideKeenHelperProvider, appMetadataHelperProvider);
    this.guideDashboardListFragmentMembersInjector = GuideDashboardListFragment_MembersInjector.create(MembersInjectors.noOp(), houstonProvider, provideKeenHelperProvider, appMetadataHelperProvider);
    // LeftMenuFragment's injector receives twelve providers. Most of them are scoped, so the menu
    // shares its datasets, BriefcaseHelper and KeenHelper with the other fragments of the stage.
    this.leftMenuFragmentMembersInjector = LeftMenuFragment_MembersInjector.create(MembersInjectors.noOp(), houstonProvider, reactiveDataFacadeProvider, provideSocialProvider, hubSettingsReactiveDatasetProvider, personalSchedulesDatasetProvider, profileReactiveDatasetProvider, badgeReactiveDatasetProvider, chatReactiveDatasetProvider, briefcaseHelperProvider, appMetadataHelperProvider, provideKeenHelperProvider, flowUtilsProvider);
    // SearchFragment receives the two unscoped controller providers, so each get on them yields a
    // fresh bookmark or reminder controller.
    this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider, bookmarkControllerProvider, sessionReminderControllerProvider, hubSettingsReactiveDatasetProvider, provideKeenHelperProvider);
    this.baseDetailsFragmentMembersInjector = BaseDetailsFragment_MembersInjector.create(MembersInjectors.noOp(), houstonProvider, sessionReminderControllerProvider);
    this.notificationCenterFragmentMembersInjector = NotificationCenterFragment_MembersInjector.create(MembersInjectors.noOp(), provideAppIdProvider, reminderHelperProvider, briefcaseHelperProvider, appMetadataHelperProvider, reactiveDataFacadeProvider, profileReactiveDatasetProvider, badgeReactiveDatasetProvider, houstonProvider);
    this.newsQueryFragmentMembersInjector = NewsQueryFragment_MembersInjector.create(MembersInjectors.noOp(), provideOkHttpClientProvider);
    // Stored as featureListFragmentMembersInjector but built by
    // AbstractFeatureFragment_MembersInjector. As with ReminderHelper, the module method reference
    // supplies the briefcase event id on demand.
    this.featureListFragmentMembersInjector = AbstractFeatureFragment_MembersInjector.create(MembersInjectors.noOp(), houstonProvider, bookmarkControllerProvider, module::provideBriefcaseEventId, hubSettingsReactiveDatasetProvider);
    this.mapListFragmentMembersInjector = MapListFragment_MembersInjector.create(MembersInjectors.noOp(), provideKeenHelperProvider, bookmarkControllerProvider);
    // The interactive map fragment is given only the scoped RestClient.
    this.interactiveMapFeatureFragmentMembersInjector = InteractiveMapFeatureFragment_MembersInjector.create(MembersInjectors.noOp(), provideRestClientProvider);
    // RatingPanelController_Factory receives seven providers and is not scoped here.
    // SessionFragment's injector below is handed this same provider object.
    this.ratingPanelControllerProvider = RatingPanelController_Factory.create(provideSocialProvider, reactiveDataFacadeProvider, briefcaseHelperProvider, appMetadataHelperProvider, flowUtilsProvider, provideEventIdProvider, hubSettingsReactiveDatasetProvider);
    this.dayFragmentMembersInjector = DayFragment_MembersInjector.create(MembersInjectors.noOp(), personalSchedulesDatasetProvider, sessionReminderControllerProvider, provideKeenHelperProvider);
    this.myScheduleFragmentMembersInjector = MyScheduleFragment_MembersInjector.create(MembersInjectors.noOp(), sessionReminderControllerProvider);
    this.sessionFragmentMembersInjector = SessionFragment_MembersInjector.create(MembersInjectors.noOp(), sessionReminderControllerProvider, ratingPanelControllerProvider);
    this.ratingFragmentMembersInjector = RatingFragment_MembersInjector.create(MembersInjectors.noOp(), provideSocialProvider, briefcaseHelperProvider, hubSettingsReactiveDatasetProvider, module::provideBriefcaseEventId);
    // GuideActionFabController is field-injected through its members injector, which is handed to
    // its factory. The result is exposed by guideActionFabController() and also injected into
    // AttendeeProfileFragment.
    this.guideActionFabControllerProvider = GuideActionFabController_Factory.create(GuideActionFabController_MembersInjector.create(bookmarkControllerProvider, sessionReminderControllerProvider, briefcaseHelperProvider, provideContextProvider));
    this.favoritesNotesPagerFragmentMembersInjector = FavoritesNotesPagerFragment_MembersInjector.create(MembersInjectors.noOp(), provideContextProvider, module::provideBriefcaseEventId, appMetadataHelperProvider, briefcaseHelperProvider, houstonProvider, reactiveDataFacadeProvider, personalSchedulesDatasetProvider);
    this.favoritesFragmentMembersInjector = FavoritesFragment_MembersInjector.create(MembersInjectors.noOp(), provideKeenHelperProvider, houstonProvider, reactiveDataFacadeProvider, profileReactiveDatasetProvider, hubSettingsReactiveDatasetProvider, appMetadataHelperProvider, briefcaseHelperProvider, bookmarkControllerProvider, sessionReminderControllerProvider);
    this.notesFragmentMembersInjector = NotesFragment_MembersInjector.create(MembersInjectors.noOp(), appMetadataHelperProvider, briefcaseHelperProvider, houstonProvider, reactiveDataFacadeProvider, profileReactiveDatasetProvider, personalSchedulesDatasetProvider);
    this.newNoteFragmentMembersInjector = NewNoteFragment_MembersInjector.create(MembersInjectors.noOp(), provideEventIdProvider, module::provideBriefcaseEventId, briefcaseHelperProvider, houstonProvider, appMetadataHelperProvider, reactiveDataFacadeProvider);
    // The inline provider calls isSingle on a freshly built AppMetadataHelper each time its get
    // runs, so the value comes from the context at that call rather than from initialize.
    this.favoritesNotesByEventFragmentMembersInjector = FavoritesNotesByEventFragment_MembersInjector.create(MembersInjectors.noOp(), provideAppIdProvider, () -> appMetadataHelperProvider.get().isSingle(), briefcaseHelperProvider, reactiveDataFacadeProvider, appMetadataHelperProvider, profileReactiveDatasetProvider, hubSettingsReactiveDatasetProvider);
    // LocalTimelineManager is field-injected and then cached by ScopedProvider.
    // localTimelineManager(), the timeline aggregator, TimeLineFragment and
    // BaseSocialContentAdapter all share that one instance.
    this.localTimelineManagerProvider = ScopedProvider.create(LocalTimelineManager_Factory.create(LocalTimelineManager_MembersInjector.create(provideSocialProvider, reactiveDataFacadeProvider, provideOkHttpClientProvider, provideContextProvider)));
    this.timelinePollsReactiveDatasetProvider = ScopedProvider.create((Factory<TimelinePollsReactiveDataset>) () -> new TimelinePollsReactiveDataset(reactivePersistenceEngineProvider.get(), provideObjectMapperProvider.get(), provideSocialProvider.get()));
    // A constructor reference cast to Factory and scoped, so one TimeLineCustomItemsProvider
    // exists per component.
    this.timeLineCustomItemsProvider = ScopedProvider.create((Factory<TimeLineCustomItemsProvider>) TimeLineCustomItemsProvider::new);
    // The aggregator takes ten providers, among them stage preferences, the BriefcaseHelper, the
    // custom items provider and the local timeline manager. All four timeline providers are
    // assigned above, so none of them is passed as null.
    this.timeLineAgregatorProvider = ScopedProvider.create(TimeLineAgregator_Factory.create(houstonProvider, reactiveDataFacadeProvider, hubSettingsReactiveDatasetProvider, provideSocialProvider, timeLineCustomItemsProvider, provideStagePreferencesProvider, provideObjectMapperProvider, briefcaseHelperProvider, localTimelineManagerProvider, timelinePollsReactiveDatasetProvider));
    // TimeLineFragment receives the scoped aggregator and the scoped local manager, plus
    // application preferences straight from the module.
    this.timeLineFragmentMembersInjector = TimeLineFragment_MembersInjector.create(MembersInjectors.noOp(), hubSettingsReactiveDatasetProvider, reactiveDataFacadeProvider, timeLineAgregatorProvider, houstonProvider, flowUtilsProvider, localTimelineManagerProvider, provideApplicationPreferencesProvider, provideKeenHelperProvider, myAttendeeDatasetProvider, personalSchedulesDatasetProvider);
    this.postDetailsFragmentMembersInjector = PostDetailsFragment_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider, provideSocialProvider, provideKeenHelperProvider, flowUtilsProvider, hubSettingsReactiveDatasetProvider);
    this.likesListFragmentMembersInjector = LikesListFragment_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider, hubSettingsReactiveDatasetProvider, bookmarkControllerProvider, provideSocialProvider, flowUtilsProvider);
    this.baseSocialContentAdapterMembersInjector = BaseSocialContentAdapter_MembersInjector.create(MembersInjectors.noOp(), flowUtilsProvider, provideSocialProvider, reactiveDataFacadeProvider, hubSettingsReactiveDatasetProvider, appMetadataHelperProvider, localTimelineManagerProvider);
    this.chatControllerProvider = () -> new ChatController(provideSocialProvider.get(), chatReactiveDatasetProvider.get());
    // ChatFragment gets the unscoped ChatController provider. Its last argument is the same kind
    // of isSingle provider used for FavoritesNotesByEventFragment.
    this.chatFragmentMembersInjector = ChatFragment_MembersInjector.create(MembersInjectors.noOp(), chatReactiveDatasetProvider, profileReactiveDatasetProvider, badgeReactiveDatasetProvider, reactiveDataFacadeProvider, hubSettingsReactiveDatasetProvider, chatControllerProvider, provideEventIdProvider, appMetadataHelperProvider, () -> appMetadataHelperProvider.get().isSingle());
    // Used by inject(GeneralSettingsFragment). It is given the SocialProvider, the profile, badge
    // and attendee datasets, and the facade.
    this.baseLogoutFragmentMembersInjector = BaseLogoutFragment_MembersInjector.create(MembersInjectors.noOp(), provideSocialProvider, profileReactiveDatasetProvider, badgeReactiveDatasetProvider, myAttendeeDatasetProvider, reactiveDataFacadeProvider);
    this.devicesManageFragmentMembersInjector = DevicesManageFragment_MembersInjector.create(MembersInjectors.noOp(), provideSocialProvider, profileReactiveDatasetProvider);
    this.notificationSettingsFragmentMembersInjector = NotificationSettingsFragment_MembersInjector.create(MembersInjectors.noOp(), provideSocialProvider, reactiveDataFacadeProvider, provideApplicationPreferencesProvider);
    this.socialPanelFragmentMembersInjector = SocialPanelFragment_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider, profileReactiveDatasetProvider, hubSettingsReactiveDatasetProvider, provideObjectMapperProvider, provideSocialProvider);
    this.socialButtonsFragmentMembersInjector = SocialButtonsFragment_MembersInjector.create(MembersInjectors.noOp(), hubSettingsReactiveDatasetProvider, profileReactiveDatasetProvider, provideSocialProvider, provideObjectMapperProvider);
    this.attendeeFragmentMembersInjector = AttendeeFragment_MembersInjector.create(MembersInjectors.noOp(), flowUtilsProvider, reactiveDataFacadeProvider, bookmarkControllerProvider, badgeTagsReactiveDatasetProvider, hubSettingsReactiveDatasetProvider);
    this.attendeeFilteredListFragmentMembersInjector = AttendeeFilteredListFragment_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider, badgeTagsReactiveDatasetProvider, hubSettingsReactiveDatasetProvider, bookmarkControllerProvider);
    // AttendeeProfileFragment's injector is the only one here given the GuideActionFabController
    // provider. Its first dependency is another isSingle provider.
    this.attendeeProfileFragmentMembersInjector = AttendeeProfileFragment_MembersInjector.create(MembersInjectors.noOp(), () -> appMetadataHelperProvider.get().isSingle(), provideSocialProvider, houstonProvider, reactiveDataFacadeProvider, myAttendeeDatasetProvider, badgeTagsReactiveDatasetProvider, hubSettingsReactiveDatasetProvider, provideObjectMapperProvider, provideKeenHelperProvider, flowUtilsProvider, guideActionFabControllerProvider);
    this.profileInformationFragmentMembersInjector = ProfileInformationFragment_MembersInjector.create(MembersInjectors.noOp(), reactiveDataFacadeProvider, hubSettingsReactiveDatasetProvider, flowUtilsProvider);
    this.profileContactsFragmentMembersInjector = ProfileContactsFragment_MembersInjector.create(MembersInjectors.noOp(), profileReactiveDatasetProvider, hubSettingsReactiveDatasetProvider, flowUtilsProvider, provideSocialProvider, provideObjectMapperProvider);
    this.profileTagsFragmentMembersInjector = ProfileTagsFragment_MembersInjector.create(MembersInjectors.noOp(), badgeTagsReactiveDatasetProvider, hubSettingsReactiveDatasetProvider);
    // Last assignment. By now every field used by the inject and accessor methods has been
    // assigned, and those methods use the fields without any further checks.
    this.contactScanFragmentMembersInjector = ContactScanFragment_MembersInjector.create(MembersInjectors.noOp(), myAttendeeDatasetProvider);
  }

  /**
   * Each inject method only passes its argument to an injector built in initialize. The component
   * keeps no reference to the injected object.
   */
  @Override
  public void inject(GuideActivity activity) {
    guideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EventsListFragment fragment) {
    eventsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EventCardFragment fragment) {
    eventCardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EventCodeFragment fragment) {
    eventCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AccessCodeFragment fragment) {
    accessCodeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SignupFragment has no injector of its own and, like AddEmailFragment, is handed to the
   * injector built for BaseLoginFragment. Java accepts this only because both are subtypes of
   * BaseLoginFragment.
   */
  @Override
  public void inject(SignupFragment fragment) {
    baseLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddEmailFragment fragment) {
    baseLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BadgePanelFragment fragment) {
    badgePanelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EventBadgeSettingsFragment fragment) {
    eventBadgeSettingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GuideDashboardFragment fragment) {
    guideDashboardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GuideDashboardGridFragment fragment) {
    guideDashboardGridFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GuideDashboardListFragment fragment) {
    guideDashboardListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LeftMenuFragment fragment) {
    leftMenuFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotificationCenterFragment fragment) {
    notificationCenterFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    searchFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BaseDetailsFragment fragment) {
    baseDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsQueryFragment fragment) {
    newsQueryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeatureListFragment fragment) {
    featureListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MapListFragment fragment) {
    mapListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InteractiveMapFeatureFragment fragment) {
    interactiveMapFeatureFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DayFragment fragment) {
    dayFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyScheduleFragment fragment) {
    myScheduleFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The injector used here holds the unscoped RatingPanelController provider as well as the
   * session reminder controller provider.
   */
  @Override
  public void inject(SessionFragment fragment) {
    sessionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RatingFragment fragment) {
    ratingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavoritesNotesPagerFragment fragment) {
    favoritesNotesPagerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavoritesFragment fragment) {
    favoritesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotesFragment fragment) {
    notesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewNoteFragment fragment) {
    newNoteFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavoritesNotesByEventFragment fragment) {
    favoritesNotesByEventFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChatFragment fragment) {
    chatFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * GeneralSettingsFragment reuses the BaseLogoutFragment injector, so it receives exactly the
   * providers listed for that injector in initialize.
   */
  @Override
  public void inject(GeneralSettingsFragment fragment) {
    baseLogoutFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DevicesManageFragment fragment) {
    devicesManageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotificationSettingsFragment fragment) {
    notificationSettingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SocialPanelFragment fragment) {
    socialPanelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SocialButtonsFragment fragment) {
    socialButtonsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Returns whatever the unscoped provider yields on this call. Unlike the accessors further down,
   * the component itself keeps no cached copy.
   */
  @Override
  public GuideActionFabController guideActionFabController() {
    return guideActionFabControllerProvider.get();
  }

  @Override
  public void inject(TimeLineFragment fragment) {
    timeLineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PostDetailsFragment fragment) {
    postDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LikesListFragment fragment) {
    likesListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The only inject target that is an adapter. Like the timeline fragments, it gets the scoped
   * local timeline manager and hub settings dataset.
   */
  @Override
  public void inject(BaseSocialContentAdapter adapter) {
    baseSocialContentAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(AttendeeFragment fragment) {
    attendeeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AttendeeFilteredListFragment fragment) {
    attendeeFilteredListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AttendeeProfileFragment fragment) {
    attendeeProfileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileInformationFragment fragment) {
    profileInformationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileContactsFragment fragment) {
    profileContactsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileTagsFragment fragment) {
    profileTagsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ContactScanFragment fragment) {
    contactScanFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * All six accessors from here down read scoped providers, so repeated calls on one component
   * return the same object. For example, calling houstonProvider() twice gives one
   * HoustonProvider, which is built and field-injected on the first call if nothing needed it
   * earlier.
   */
  @Override
  public HoustonProvider houstonProvider() {
    return houstonProvider.get();
  }

  @Override
  public SocialProvider socialProvider() {
    return provideSocialProvider.get();
  }

  @Override
  public ReactiveDataFacade reactiveDataFacade() {
    return reactiveDataFacadeProvider.get();
  }

  @Override
  public BriefcaseHelper briefcaseHelper() {
    return briefcaseHelperProvider.get();
  }

  @Override
  public KeenHelper keenHelper() {
    return provideKeenHelperProvider.get();
  }

  @Override
  public LocalTimelineManager localTimelineManager() {
    return localTimelineManagerProvider.get();
  }

  /**
   * Holds the one module the component needs. Calling build twice on the same Builder yields two
   * components that share the module object but each build their own scoped instances.
   */
  public static final class Builder {
    private AppStageModule appStageModule;

    private Builder() {
    }

    /**
     * Rejects a builder without a module with IllegalStateException. Each successful call creates
     * a new component, so two builds share the module but not, for example, their SocialProvider.
     */
    public AppStageComponent build() {
      if (appStageModule == null) {
        throw new IllegalStateException("appStageModule must be set");
      }
      return new DaggerAppStageComponent(this);
    }

    /**
     * A null module is rejected immediately with NullPointerException. Setting a module again
     * replaces the earlier one, and the method returns this so the call can be chained before
     * build().
     */
    public Builder appStageModule(AppStageModule appStageModule) {
      if (appStageModule == null) {
        throw new NullPointerException("appStageModule");
      }
      this.appStageModule = appStageModule;
      return this;
    }
  }
}
