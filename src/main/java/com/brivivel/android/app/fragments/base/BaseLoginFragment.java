/*
 * Shared sign-in flow for login screens. A subclass passes an observable of login results to
 * subscribeToLoginFlow. On success, loginedAction refreshes profile, attendee, badge, event and
 * schedule data, reads the latest profile and picks a follow-up step as an Action0. onLoginDone
 * runs that step, then finishes the activity with RESULT_OK. Sign-in errors reset the login state
 * and then open the access code screen, stay silent for retryable RPC errors, or show a generic
 * error. Screens opened through openInModal report back under request code 27, and a RESULT_OK
 * from them also finishes this activity with RESULT_OK.
 */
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

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Actions;
import rx.internal.util.UtilityFunctions;
import timber.log.Timber;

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

    /**
     * When set, a user with a complete badge is checked against this event's check-in state; when
     * null, that check is skipped.
     */
    public String nextEventId;

    protected void subscribeToLoginFlow(Observable<Boolean> action) {
        // Tied to the fragment's whole life, not its view, with results delivered on the main
        // thread.
        addUntilDestroy(
                action.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::loginedAction, this::handleSignInError)
        );
    }

    void handleSignInError(Throwable throwable) {
        // Runs for every error type, before deciding what to show.
        resetLoginState();
        if (throwable instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity()));
            return;
        }
        else if (throwable instanceof JsonRpcException) {
            JsonRpcException rpcException = (JsonRpcException) throwable;
            // A retryable error returns without a message; the default isRetryableError returns
            // false, so every RPC error is shown unless a subclass overrides it.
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
        Timber.d("loginedAction %s", showProfile);
        // last() waits until all five updates complete. An update error or an empty merged stream
        // is logged and turned into null, so the flow continues to read the profile anyway.
        // doOnEach calls resetLoginState for every notification, both the value and the
        // completion. Each chosen action is then run by onLoginDone, and errors after this point
        // show the generic message.
        addUntilDestroyView(
                Observable.merge(profileDataset.update(),
                    myAttendeeDataset.update(),
                    badgeDataset.update(),
                    reactiveDataFacade.updateEventTuplesList(),
                    personalSchedulesDataset.update()
                ).last()
                .doOnError(BaseLoginFragment::logUpdateFailure)
                .onErrorReturn(BaseLoginFragment::ignoreUpdateFailure)
                .flatMap(this::loadProfileUpdates)
                .flatMap(profile -> resolveProfileStep(showProfile, profile))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(this::onLoginCancelled)
                .subscribe(this::onLoginDone, this::showUnknownError)
        );

    }

    static void logUpdateFailure(Throwable e) {
        Timber.e(e, "data update failed");
    }

    static Object ignoreUpdateFailure(Throwable e) {
        return null;
    }

    /**
     * The argument from the update stage is ignored; only the first profile from the update stream
     * is used.
     */
    Observable<Profile> loadProfileUpdates(Object ignored) {
        return profileDataset.getUpdates().first();
    }

    /**
     * The order of checks is as follows: a missing "brivivel" social entry, then single-app mode,
     * then showProfile, then the badge. For example, a profile with that entry, isSingle false and
     * showProfile true leads to the badge settings screen.
     */
    Observable<Action0> resolveProfileStep(Boolean showProfile, Profile profile) {
        boolean single = appMetadataHelper.isSingle();
        // With no "brivivel" social entry, the user must add an email first, whatever the other
        // settings say.
        if (TextUtils.isEmpty(profile.social.get("brivivel"))) {
            return Observable.just((Action0) this::showAddEmail);
        }
        else if (single) {
            return myAttendeeDataset.update().flatMap(attendee -> resolveAttendeeStep(showProfile, attendee));
        }
        else if (showProfile) {
            return Observable.just((Action0) this::showBadgeSettings);
        }
        else {
            return badgeDataset.update().flatMap(badge -> resolveBadgeStep(badge));
        }
    }

    void showAddEmail() {
        FlowUtils.showCreateProfileFragment(new AddEmailFragment(), getBaseActivity());
    }

    Observable<Action0> resolveAttendeeStep(Boolean showProfile, Attendee attendee) {
        // The user skips extra screens only if the attendee exists, showProfile is false and the
        // first name is non-blank. The name check goes through Utils.nullSafe with false as its
        // fallback.
        if (null != attendee && !showProfile && Utils.nullSafe(() -> attendeeHasFirstName(attendee), false)) {
            return Observable.just(Actions.empty());
        }
        else {
            // Otherwise flowUtils picks the next fragment, which is wrapped in an action that
            // opens it.
            return flowUtils.loginOrCompleteProfileFragment().map(this::switchContentAction);
        }
    }

    static Boolean attendeeHasFirstName(Attendee attendee) {
        // Trimming first makes a name of only spaces, such as "  ", count as missing.
        return !TextUtils.isEmpty(attendee.badge.attrs.firstName.trim());
    }

    Action0 switchContentAction(BaseAppFragment next) {
        return () -> switchContentTo(next);
    }

    @SuppressWarnings("ConstantConditions")
    void switchContentTo(BaseAppFragment next) {
        FlowUtils.showCreateProfileFragment(next, getBaseActivity());
    }

    void showBadgeSettings() {
        FlowUtils.showCreateProfileFragment(EventBadgeSettingsFragment.newInstanceCompleteProfileME(null), getBaseActivity());
    }

    static Boolean badgeHasFirstName(Badge badge) {
        return !TextUtils.isEmpty(badge.attrs.firstName.trim());
    }

    Observable<Action0> resolveBadgeStep(Badge badge) {
        if (Utils.nullSafe(() -> badgeHasFirstName(badge), false)) {
            // With a first name and no nextEventId, the action does nothing. Otherwise the first
            // event list is flattened, and exists emits true if any tuple passes
            // isNextEventCheckedIn, else false.
            return null == nextEventId ?
                    Observable.<Action0>just(Actions.empty()) :
                    reactiveDataFacade.updateEventTuplesList()
                            .first()
                            .flatMapIterable(UtilityFunctions.identity())
                            .exists(this::isNextEventCheckedIn)
                            .map(this::finishOnCompleteAction);

        }
        else {
            return Observable.just((Action0) this::showCompleteProfile);
        }
    }

    Boolean isNextEventCheckedIn(ReactiveDataFacade.EventCardTuple tuple) {
        // All four must hold: same id, attended, attendee checked in and access granted.
        return ((Event) tuple.first).id.equals(nextEventId)
                && ((Event) tuple.first).attended
                && ((Event) tuple.first).attendee.checkedIn
                && ((Event) tuple.first).access;
    }

    Action0 finishOnCompleteAction(Boolean currentEvent) {
        return () -> onCheckedIn(currentEvent);
    }

    void onCheckedIn(Boolean currentEvent) {
        // Only a confirmed check-in switches to the events list and starts MainActivity for this
        // app and event; false does nothing.
        if (currentEvent) {
            Timber.d("CheckedIn");
            getBaseActivity().switchContent(EventsListFragment.newInstance(), true);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            BaseAppActivity.putArgs(intent, appId, nextEventId);
            startActivity(intent);
        }
    }

    void showCompleteProfile() {
        FlowUtils.showCreateProfileFragment(EventBadgeSettingsFragment.newInstanceCompleteProfileME(null), getBaseActivity());
    }

    /**
     * Called for every notification; the argument is ignored.
     */
    void onLoginCancelled(Notification loginCanceller) {
        resetLoginState();
    }

    void onLoginDone(final Action0 linkShower) {
        linkShower.call();//run the follow-up step chosen by the login flow

        // The activity finishes only after the step has run, so any screen the step opened is
        // started first.
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }

    void showUnknownError(Throwable e) {
        Utils.userError(getBaseActivity(), e, getString(R.string.unknown_error), "Problem while signin/signup");
    }

    protected void openInModal(BaseAppFragment fragment) {
        // The request code here must match the one checked in onActivityResult.
        startActivityForResult(ModalActivity.intent(getBaseActivity(), fragment, true), 27);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 27 is handled here, and a non-OK result for it is ignored. Every other code
        // goes to the superclass, which forwards it to the social network manager.
        if (requestCode == 27) {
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
