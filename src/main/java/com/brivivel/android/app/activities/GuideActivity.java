package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The guide of one event: the event's title on a toolbar in the app colour, the dashboard as the
 * first screen, the menu in a drawer opened from the toolbar, and the notification centre.
 */
public class GuideActivity extends BaseAppActivity {

    @Inject
    ReactiveDataFacade reactiveDataFacade;

    private Subscription mEventSubscription;
    private DrawerLayout mDrawerLayout;
    private String mEventTitle;

    public static Intent intent(Context context, String appId, String eventId) {
        final Intent intent = new Intent(context, GuideActivity.class);
        putArgs(intent, appId, eventId);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppStageComponent().inject(this);
        getToolbar().setBackgroundColor(getAppColor());
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, getToolbar(),
                R.string.open_menu, R.string.close_menu);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.left_menu_frame, new LeftMenuFragment())
                    .commit();
            onStartFragmentClick();
        }
        mEventSubscription = reactiveDataFacade.getEventTuplesListUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showEvent, error -> Timber.e(error, "failed to show the event"));
    }

    void showEvent(List<ReactiveDataFacade.EventCardTuple> tuples) {
        for (ReactiveDataFacade.EventCardTuple tuple : tuples) {
            if (tuple.first.id.equals(eventId)) {
                mEventTitle = tuple.second.name;
                // only a screen without a title of its own shows the event's
                if (getContent() instanceof BaseFragment) {
                    setupTitle((BaseFragment) getContent());
                } else {
                    getSupportActionBar().setTitle(mEventTitle);
                }
            }
        }
    }

    /**
     * A screen without a title of its own, such as the dashboard, shows the event's.
     */
    @Override
    public void setupTitle(BaseFragment fragment) {
        if (fragment.getTitle(this) == null && mEventTitle != null) {
            getSupportActionBar().setTitle(mEventTitle);
        } else {
            super.setupTitle(fragment);
        }
    }

    /**
     * Shows the dashboard again as the first screen of the guide.
     */
    public void onStartFragmentClick() {
        final BaseAppFragment dashboard = getResources().getBoolean(R.bool.dashboard_as_list)
                ? GuideDashboardListFragment.newInstance() : new GuideDashboardFragment();
        switchContent(dashboard, true);
        final Fragment menu = getSupportFragmentManager().findFragmentById(R.id.left_menu_frame);
        if (menu instanceof LeftMenuFragment) {
            ((LeftMenuFragment) menu).markFeature(-1);
        }
        closeMenu();
    }

    public void closeMenu() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.guide, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            switchContent(new NotificationCenterFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mEventSubscription.unsubscribe();
        super.onDestroy();
    }
}
