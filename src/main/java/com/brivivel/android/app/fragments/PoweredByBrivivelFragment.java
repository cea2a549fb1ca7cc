package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Badge;

import rx.Notification;
import timber.log.Timber;

/**
 * "Powered by Brivivel", with the user's badge name below it while the flag says to show it.
 */
public class PoweredByBrivivelFragment extends BaseAppFragment {

    private TextView mBadgeName;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_powered_by;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBadgeName = (TextView) view.findViewById(R.id.badge_name);
    }

    void onFlagLoaded(Boolean showBadge) {
        mBadgeName.setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    void onBadgeLoaded(Badge badge) {
        mBadgeName.setText(badge.attrs.name);
    }

    void onEventLoaded(Notification notification) {
        if (notification.isOnError()) {
            Timber.e(notification.getThrowable(), "event of the powered-by screen failed");
        }
    }
}
