/*
 * Dagger component for one app stage, built from AppStageModule alone because it declares no
 * component dependencies. Its inject methods fill the injected members of screens, a controller
 * host and the social content adapter. Its provision methods hand out providers, helpers and the
 * local timeline manager to code that holds the component but is not injected itself. The
 * AppStageScope annotation makes bindings with that scope return one instance per component
 * instance. Two components therefore share no scoped objects.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.modules.AppStageModule;
import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.SocialButtonsFragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.brivivel.android.app.fragments.settings.SocialPanelFragment;
import com.brivivel.android.app.fragments.EventCardFragment;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.settings.BadgePanelFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.fragments.guide.FeatureListFragment;
import com.brivivel.android.app.fragments.guide.MapListFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.fragments.RatingFragment;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.MyScheduleFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;

import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.ProfileInformationFragment;
import com.brivivel.android.app.fragments.profiles.ProfileContactsFragment;
import com.brivivel.android.app.fragments.profiles.ProfileTagsFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;

import dagger.Component;

/**
 * The objects of one app stage, and the screens they are injected into.
 */
@AppStageScope
@Component(modules = AppStageModule.class)
public interface AppStageComponent {

    /**
     * An inject method fills only the injected members of its declared parameter type and that
     * type's supertypes.
     */
    void inject(GuideActivity activity);

    /**
     * Java does not allow two overloads with the same parameter type, so each screen type appears
     * once. A call with a type that has no overload of its own resolves to the most specific
     * supertype. For example, a subclass of BaseDetailsFragment would use that class's overload,
     * and any injected fields declared only in the subclass would stay empty.
     */
    void inject(EventsListFragment fragment);

    void inject(EventCardFragment fragment);

    void inject(EventCodeFragment fragment);

    void inject(AccessCodeFragment fragment);

    void inject(SignupFragment fragment);

    void inject(AddEmailFragment fragment);

    void inject(BadgePanelFragment fragment);

    void inject(EventBadgeSettingsFragment fragment);

    void inject(GuideDashboardFragment fragment);

    void inject(GuideDashboardGridFragment fragment);

    void inject(GuideDashboardListFragment fragment);

    void inject(LeftMenuFragment fragment);

    void inject(NotificationCenterFragment fragment);

    void inject(SearchFragment fragment);

    /**
     * Any details screen that extends this class and has no overload of its own is injected
     * through this one.
     */
    void inject(BaseDetailsFragment fragment);

    void inject(NewsQueryFragment fragment);

    void inject(MapListFragment fragment);

    void inject(FeatureListFragment fragment);

    void inject(InteractiveMapFeatureFragment fragment);

    void inject(DayFragment fragment);

    void inject(MyScheduleFragment fragment);

    void inject(SessionFragment fragment);

    void inject(RatingFragment fragment);

    void inject(FavoritesNotesPagerFragment fragment);

    void inject(FavoritesFragment fragment);

    void inject(NotesFragment fragment);

    void inject(NewNoteFragment fragment);

    void inject(FavoritesNotesByEventFragment fragment);

    void inject(ChatFragment fragment);

    void inject(GeneralSettingsFragment fragment);

    void inject(DevicesManageFragment fragment);

    void inject(NotificationSettingsFragment fragment);

    void inject(SocialPanelFragment fragment);

    void inject(SocialButtonsFragment fragment);

    /**
     * A provision method takes no argument: the component builds the controller, or returns its
     * one instance if the binding has this scope.
     */
    GuideActionFabController guideActionFabController();

    void inject(TimeLineFragment fragment);

    void inject(PostDetailsFragment fragment);

    void inject(LikesListFragment fragment);

    /**
     * Adapters are injected through this base type, so a subclass such as TimeLineAdapter gets
     * only the members declared on the base class or above it.
     */
    void inject(BaseSocialContentAdapter adapter);

    void inject(AttendeeFragment fragment);

    void inject(AttendeeFilteredListFragment fragment);

    void inject(AttendeeProfileFragment fragment);

    void inject(ProfileInformationFragment fragment);

    void inject(ProfileContactsFragment fragment);

    void inject(ProfileTagsFragment fragment);

    void inject(ContactScanFragment fragment);

    /**
     * The provision methods below return the same instance on every call of a given component only
     * when their bindings carry AppStageScope.
     */
    HoustonProvider houstonProvider();

    SocialProvider socialProvider();

    ReactiveDataFacade reactiveDataFacade();

    BriefcaseHelper briefcaseHelper();

    KeenHelper keenHelper();

    /**
     * The local timeline manager from this method is the same object adapters reach through their
     * injected field only when its binding is scoped.
     */
    LocalTimelineManager localTimelineManager();
}
