package com.brivivel.android.app.fragments.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Shared login flow: after sign-in it refreshes user data, then picks the next screen from the
 * profile, attendee and badge.
 */
public abstract class BaseLoginFragment extends BaseAppFragment implements AppStageInjectable {

    protected  SocialProvider socialProvider;
    protected HubSettingsReactiveDataset hubSettingsDataset;
    HoustonProvider houstonProvider;
    PersonalSchedulesDataset personalSchedulesDataset;
    ProfileReactiveDataset profileDataset;
    BadgeReactiveDataset badgeDataset;
    MyAttendeeDataset myAttendeeDataset;
    ReactiveDataFacade reactiveDataFacade;
    ObjectMapper objectMapper;
    AppMetadataHelper appMetadataHelper;
    FlowUtils flowUtils;
    @AppId
    String appId;

    public String nextEventId;

    protected void subscribeToLoginFlow(rx.b_2<Boolean> action) {
        addUntilDestroy(
                action.a(rx.a.b.a_2.a())
                        .a(this::loginedAction, this::handleSignInError)
        );
    }

    void handleSignInError(Throwable throwable) {
        resetLoginState();
        // An access-code rejection opens the access-code screen instead of showing an error.
        if (throwable instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity()));
            return;
        }
        else if (throwable instanceof JsonRpcException) {
            JsonRpcException rpcException = (JsonRpcException) throwable;
            // Errors a subclass reports as handled show no message; the login state is already
            // reset above.
            if (isRetryableError(rpcException)) {
                return;
            }
        }
        Utils.userError(getBaseActivity(), throwable, getString(R.string.unknown_error), "Problem while signin/signup");
    }

    protected abstract void resetLoginState();

    protected abstract void onLoginReady();

    protected boolean isRetryableError(JsonRpcException rpcException) {
        // by default no error is handled here, subclasses choose which errors they handle themselves
        return false;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    final void loginedAction(Boolean showProfile) {
        h.a.a_2.a("loginedAction %s", showProfile);
        // The five updates run at once; any failure is logged and ignored, so the flow still goes
        // on to the latest profile.
        addUntilDestroyView(
                rx.b_2.b(profileDataset.update(),
                    myAttendeeDataset.update(),
                    badgeDataset.update(),
                    reactiveDataFacade.updateEventTuplesList(),
                    personalSchedulesDataset.update()
                ).l()
                .b(BaseLoginFragment::logUpdateFailure)
                .l(BaseLoginFragment::ignoreUpdateFailure)
                .g(this::loadProfileUpdates)
                .g(profile -> resolveProfileStep(showProfile, (Profile) profile))
                .a(rx.a.b.a_2.a())
                .a(this::onLoginCancelled)
                .a(this::onLoginDone, this::showUnknownError)
        );

    }

    static void logUpdateFailure(Throwable e) {
        h.a.a_2.b(e, "data update failed");
    }

    static Object ignoreUpdateFailure(Throwable e) {
        return null;
    }

    rx.b_2 loadProfileUpdates(Object ignored) {
        return profileDataset.getUpdates().i();
    }

    rx.b_2 resolveProfileStep(Boolean showProfile, Profile profile) {
        boolean single = appMetadataHelper.isSingle();
        // With no "brivivel" social entry, the user must add an email first, whatever the other
        // settings say.
        if (TextUtils.isEmpty(profile.social.get("brivivel"))) {
            return rx.b_2.b((rx.c.a_2) this::showAddEmail);
        }
        else if (single) {
            return myAttendeeDataset.update().g(attendee -> resolveAttendeeStep(showProfile, (Attendee) attendee));
        }
        else if (showProfile) {
            return rx.b_2.b((rx.c.a_2) this::showBadgeSettings);
        }
        else {
            return badgeDataset.update().g(badge -> resolveBadgeStep((Badge) badge));
        }
    }

    void showAddEmail() {
        getBaseActivity().switchContent(new AddEmailFragment());
    }

    rx.b_2 resolveAttendeeStep(Boolean _skip, Attendee attendee) {
        // The attendee screen is skipped only when an attendee with a non-blank first name exists
        // and showProfile is false.
        if (null != attendee && !_skip && Utils.nullSafe(() -> attendeeHasFirstName(attendee), false)) {
            // An empty action lets onLoginDone only finish the activity.
            return rx.b_2.b((Object) rx.c.c_2.a());
        }
        else {
            return flowUtils.loginOrCompleteProfileFragment().j(this::switchContentAction);
        }
    }

    static Boolean attendeeHasFirstName(Attendee attendee) {
        return !TextUtils.isEmpty(attendee.badge.attrs.firstName.trim());
    }

    rx.c.a_2 switchContentAction(BaseAppFragment next) {
        return () -> switchContentTo(next);
    }

    @SuppressWarnings("ConstantConditions")
    void switchContentTo(BaseAppFragment next) {
        getBaseActivity().switchContent(next);
    }

    void showBadgeSettings() {
        getBaseActivity().switchContent(EventBadgeSettingsFragment.newInstanceCompleteProfileME(null));
    }

    static Boolean badgeHasFirstName(Badge badge) {
        return !TextUtils.isEmpty(badge.attrs.firstName.trim());
    }

    rx.b_2 resolveBadgeStep(Badge badge) {
        if (Utils.nullSafe(() -> badgeHasFirstName(badge), false)) {
            // Without a next event the flow ends; otherwise it finishes only once the event list
            // shows that event as attended, checked in and accessible.
            return null == nextEventId ?
                    rx.b_2.b((Object) rx.c.c_2.a()) :
                    reactiveDataFacade.updateEventTuplesList()
                            .i()
                            .h(rx.internal.util.k.b())
                            .d(this::isNextEventCheckedIn)
                            .j(this::finishOnCompleteAction);

        }
        else {
            return rx.b_2.b((rx.c.a_2) this::showCompleteProfile);
        }
    }

    Boolean isNextEventCheckedIn(ReactiveDataFacade.EventCardTuple tuple) {
        return ((Event) tuple.first).id.equals(nextEventId)
                && ((Event) tuple.first).attended
                && ((Event) tuple.first).attendee.checkedIn
                && ((Event) tuple.first).access;
    }

    rx.c.a_2 finishOnCompleteAction(Boolean currentEvent) {
        return () -> onCheckedIn(currentEvent);
    }

    void onCheckedIn(Boolean currentEvent) {
        // When the next event isn't checked in, nothing is switched, but onLoginDone still
        // finishes the activity.
        if (currentEvent) {
            h.a.a_2.a("CheckedIn");
            getBaseActivity().switchContent(EventsListFragment.newInstance(), true);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            BaseAppActivity.putArgs(intent, appId, nextEventId);
            startActivity(intent);
        }
    }

    void showCompleteProfile() {
        getBaseActivity().switchContent(EventBadgeSettingsFragment.newInstanceCompleteProfileME(null));
    }

    void onLoginCancelled(rx.a_2 loginCanceller) {
        resetLoginState();
    }

    void onLoginDone(final rx.c.a_2 linkShower) {
        // The follow-up runs before the activity finishes, so its screen switch or new activity
        // starts first.
        linkShower.a();//run the follow-up step chosen by the login flow

        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }

    void showUnknownError(Throwable e) {
        Utils.userError(getBaseActivity(), e, getString(R.string.unknown_error), "Problem while signin/signup");
    }

    protected void openInModal(BaseAppFragment fragment) {
        // Request code 27 is matched in onActivityResult.
        startActivityForResult(ModalActivity.intent(getBaseActivity(), fragment, true), 27);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 27) {
            // A modal that ended OK finishes this activity with OK too; any other result keeps the
            // user here.
            if (resultCode == Activity.RESULT_OK) {
                getBaseActivity().setResult(Activity.RESULT_OK);
                getBaseActivity().finish();
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
