/*
 * Gets the user to a state where an action can run: signed in, with an attendee whose badge has a
 * first name. currentProfile takes just the first profile update. continueWithProfile turns a
 * profile into a pair holding either the attendee or the screen to show: sign-up when there is no
 * profile, badge settings when the profile is incomplete. startNotAuthorizedActivity then runs the
 * action with the attendee or opens that screen in a modal activity. loginedAction chains the
 * profile through ProfileFlowFunction and hands the result and any failure to the activity actions
 * on the main thread.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * The sign-in flow: runs an action for a signed-in user with a complete profile, or takes the user
 * to sign up or to complete the profile first.
 */
public class FlowUtils {

    private final ReactiveDataFacade mReactiveDataFacade;

    @Inject
    public FlowUtils(ReactiveDataFacade reactiveDataFacade) {
        mReactiveDataFacade = reactiveDataFacade;
    }

    /**
     * Emits the screen the user has to go through: sign up without a profile, completing the
     * attendee profile otherwise.
     */
    public Observable<BaseAppFragment> loginOrCompleteProfileFragment() {
        return currentProfile().flatMap(ProfileNavigationFunction.create(this));
    }

    Observable<BaseAppFragment> handleProfile(Profile profile) {
        // A null profile means no signed-in user, so it gets the sign-up screen. Any other profile
        // gets the badge settings screen built by newInstanceCompleteProfileME.
        return Observable.just(profile == null
                ? new SignupFragmentBuilder().build()
                : EventBadgeSettingsFragment.newInstanceCompleteProfileME(null));
    }

    public Subscription loginedAction(Action0 action, BaseAppActivity activity) {
        // Adapts the no-argument action so that both overloads share one flow.
        return loginedAction(AttendeeActionAdapter.create(action), activity);
    }

    /**
     * Runs the action with the user's attendee once the user is signed in and the profile is
     * complete; otherwise shows the screen to get there.
     */
    public Subscription loginedAction(Action1<Attendee> action, BaseAppActivity activity) {
        // observeOn delivers the result and any error on the main thread, where the subscriber
        // works with the activity.
        return currentProfile()
                .flatMap(ProfileFlowFunction.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActivityPairAction.create(action, activity), ActivityFailureAction.create(activity));
    }

    Observable<Profile> currentProfile() {
        // first() ends the stream after one profile, so later profile updates do not run the
        // action again. An error, including first() on a stream that completes empty, goes to
        // ThrowableFlowFunction.
        return mReactiveDataFacade.getProfileUpdates().first()
                .onErrorResumeNext(ThrowableFlowFunction.getInstance());
    }

    /**
     * A pair of the user's attendee, when the profile is complete, or of the screen to show.
     */
    Observable<Pair<Attendee, BaseAppFragment>> continueWithProfile(Profile profile) {
        // Without a profile there is no attendee to look up, so this goes straight to the sign-up
        // screen.
        if (profile == null) {
            return handleProfile(null).map(fragment -> Pair.create((Attendee) null, fragment));
        }
        // Only the first attendee update is used. A null attendee, or one whose badge has no first
        // name, counts as an incomplete profile. Each pair holds exactly one of the attendee and
        // the fragment, and startNotAuthorizedActivity relies on that.
        return mReactiveDataFacade.getMyAttendeeUpdates().first()
                .flatMap(attendee -> attendee != null && requireAttendee(attendee)
                        ? Observable.just(Pair.create(attendee, (BaseAppFragment) null))
                        : handleProfile(profile).map(fragment -> Pair.create((Attendee) null, fragment)));
    }

    Observable<Boolean> handleConfig(AppStageConfig config) {
        return Observable.just(config.data.isSingle());
    }

    static Observable<Profile> createDefaultToLoginIfNull(Throwable error) {
        // The error is only logged as a warning. The null emitted next stands for a signed-out
        // user, which handleProfile maps to sign-up.
        Timber.w(error, "no profile, signing up");
        return Observable.just(null);
    }

    /**
     * The attendee is not passed on, because the action takes no argument.
     */
    static void runWithAttendee(Action0 action, Attendee attendee) {
        action.call();
    }

    static void startNotAuthorizedActivity(Action1 action, BaseAppActivity activity, Pair pair) {
        // A non-null attendee means the profile is complete; otherwise the second member is the
        // screen that leads there.
        if (pair.first != null) {
            action.call(pair.first);
        } else {
            showCreateProfileFragment((BaseAppFragment) pair.second, activity);
        }
    }

    static Boolean requireAttendee(Attendee attendee) {
        // The name is trimmed, so a first name made only of spaces does not count.
        return !TextUtils.isEmpty(Utils.nullSafe(() -> attendee.badge.attrs.firstName.trim()));
    }

    static Boolean requireBadge(Badge badge) {
        // The same first-name test as requireAttendee, applied to a badge directly.
        return !TextUtils.isEmpty(Utils.nullSafe(() -> badge.attrs.firstName.trim()));
    }

    static Observable<Badge> resolveBadge(Badge badge) {
        return Observable.just(badge);
    }

    static Triple<Attendee, Profile, BaseAppFragment> requireProfile(Attendee attendee, Profile profile, BaseAppFragment fragment) {
        return Triple.create(attendee, profile, fragment);
    }

    static Pair<Attendee, Profile> requireIntentShareTicket(Attendee attendee, Profile profile) {
        return Pair.create(attendee, profile);
    }

    static void sendErrorToCrashlitics(BaseAppActivity activity, Throwable error) {
        Utils.userError(activity, error, activity.getString(R.string.unknown_error), "login flow error");
    }

    static void logProfileError(BaseAppActivity activity, Throwable error) {
        Timber.e(error, "profile not loaded");
    }

    public static void showCreateProfileFragment(BaseAppFragment fragment, BaseAppActivity activity) {
        // Starts ModalActivity from this activity, hosting the given fragment.
        activity.startActivity(ModalActivity.intent(activity, fragment));
    }

    public static void showBannedDialog(BaseAppActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.utils_banned)
                .setPositiveButton(android.R.string.ok, DialogConfirmListener.getInstance())
                .show();
    }

    static void showSimpleDialog(BaseAppActivity activity, BaseAppFragment fragment, DialogInterface dialog, int which) {
        // Has the shape of a dialog click listener, with the activity and fragment in front. It
        // ignores the dialog and the button and opens the fragment.
        showCreateProfileFragment(fragment, activity);
    }

    static void handleProfileErrorCornerCase(DialogInterface dialog, int which) {
        // It only dismisses the dialog; which button was pressed makes no difference.
        dialog.dismiss();
    }

    static void logout(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
