package com.brivivel.android.app.fragments.base;

import android.content.Intent;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Log out, the way back from BaseLoginFragment: the server signs this device out of its profile,
 * the user's data is loaded again for the new, empty profile, and the app goes back to its list of
 * events.
 */
public abstract class BaseLogoutFragment extends BaseAppFragment implements AppStageInjectable {

    protected SocialProvider socialProvider;
    protected ProfileReactiveDataset profileDataset;
    /**
     * Package-private so the injector in this package can set them, like the protected fields
     * above.
     */
    BadgeReactiveDataset badgeDataset;
    MyAttendeeDataset myAttendeeDataset;
    ReactiveDataFacade reactiveDataFacade;

    protected void logout() {
        // The reload starts only once the server logout emits. last() waits for all four updates.
        // A failed reload, or one that emits nothing so last() fails, is logged and becomes null,
        // so the user still reaches the events. Only a failed logout goes to LogoutErrorHandler
        // and keeps the screen.
        addUntilDestroy(socialProvider.profileLogout()
                .flatMap(rev -> Observable.merge(profileDataset.update(),
                        myAttendeeDataset.update(),
                        badgeDataset.update(),
                        reactiveDataFacade.updateEventTuplesList())
                        .last()
                        .doOnError(error -> Timber.e(error, "data update after logout failed"))
                        .onErrorReturn(error -> null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> showEvents(), LogoutErrorHandler.create(this)));
    }

    /**
     * The app's list of events, in place of everything open.
     */
    void showEvents() {
        // CLEAR_TASK with NEW_TASK drops every open activity, so back cannot return to the
        // logged-in screens.
        final Intent intent = new Intent(getActivity(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The new MainActivity keeps the current app's id.
        BaseAppActivity.putArgs(intent, getBaseActivity().getAppId(), null);
        startActivity(intent);
        // Ends this activity as well, right after the new one is started.
        getActivity().finish();
    }

    void handleError(Throwable error) {
        Utils.userError(getActivity(), error, getString(R.string.logout_error), "logout error");
    }
}
