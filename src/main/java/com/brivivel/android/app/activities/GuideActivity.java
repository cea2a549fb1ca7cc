package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The guide of one event: the event's title on a toolbar in the app colour.
 */
public class GuideActivity extends BaseAppActivity {

    @Inject
    ReactiveDataFacade reactiveDataFacade;

    private Subscription mEventSubscription;

    public static Intent intent(Context context, String appId, String eventId) {
        final Intent intent = new Intent(context, GuideActivity.class);
        putArgs(intent, appId, eventId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppStageComponent().inject(this);
        getToolbar().setBackgroundColor(getAppColor());
        mEventSubscription = reactiveDataFacade.getEventTuplesListUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showEvent, error -> Timber.e(error, "failed to show the event"));
    }

    void showEvent(List<ReactiveDataFacade.EventCardTuple> tuples) {
        for (ReactiveDataFacade.EventCardTuple tuple : tuples) {
            if (tuple.first.id.equals(eventId)) {
                getSupportActionBar().setTitle(tuple.second.name);
            }
        }
    }

    @Override
    protected void onDestroy() {
        mEventSubscription.unsubscribe();
        super.onDestroy();
    }
}
