/*
 * Keeps one text view in step with two streams, each observed on the main thread. Profile updates,
 * reduced to whether a profile exists, and badge updates are each passed to an action built for
 * this fragment, then materialized, so completion and failure arrive as ordinary notifications.
 * onFlagLoaded and onBadgeLoaded take the flag and the badge, and onEventLoaded logs only errors.
 * Both subscriptions end when the view is destroyed.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.Notification;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * "Powered by Brivivel", with the user's badge name below it while the flag says to show it.
 */
public class PoweredByBrivivelFragment extends BaseAppFragment {

    /**
     * Set in onViewCreated before either subscription starts, so the handlers can use it.
     */
    private TextView mBadgeName;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_powered_by;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBadgeName = (TextView) view.findViewById(R.id.badge_name);

        // the name of the signed-in user's badge; a failure is logged as the stream's event
        final ReactiveDataFacade dataFacade = getBaseActivity().getAppStageComponent().reactiveDataFacade();
        // A null profile becomes false and any other profile true. materialize turns an error into
        // a notification, so the subscriber needs no error callback.
        addUntilDestroyView(dataFacade.getProfileUpdates()
                .map(profile -> profile != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PoweredByFlagAction.create(this))
                .materialize()
                .subscribe(PoweredByEventAction.create(this)));
        // Same shape as the flag stream, so both streams report their end and errors in the same
        // way.
        addUntilDestroyView(dataFacade.getMyBadgeUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PoweredByBadgeAction.create(this))
                .materialize()
                .subscribe(PoweredByEventAction.create(this)));
    }

    /**
     * The Boolean is unboxed, so a null flag would throw; false hides the view with GONE, removing
     * its space.
     */
    void onFlagLoaded(Boolean showBadge) {
        mBadgeName.setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects the badge and its attrs to be non-null.
     */
    void onBadgeLoaded(Badge badge) {
        mBadgeName.setText(badge.attrs.name);
    }

    void onEventLoaded(Notification notification) {
        // Items and completion are ignored; only an error notification is logged, with its
        // throwable.
        if (notification.isOnError()) {
            Timber.e(notification.getThrowable(), "event of the powered-by screen failed");
        }
    }
}
