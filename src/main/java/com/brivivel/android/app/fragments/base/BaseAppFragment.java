/*
 * Base fragment with three jobs. When attached, it injects dependencies into subclasses that are
 * AppStageInjectable. It ties the activity's social network manager to its own lifecycle. It keeps
 * three subscription groups, ended on pause, on view destruction and on destroy. Each group is
 * created at the start of its phase: in onCreate, onViewCreated and onResume. Adding to a group
 * before that point finds null. It also inflates and binds the layout from getLayoutResId and
 * hides the soft keyboard on pause unless a subclass opts out.
 */
package com.brivivel.android.app.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

public abstract class BaseAppFragment extends BaseFragment implements com.androidsocialnetworks.lib.SocialNetworkManager.OnInitializationCompleteListener {

    /**
     * Argument key read by isLaunchedFromGuide; when true, isFabHidden reports the floating button
     * as hidden.
     */
    public static final String PARAM_IS_LAUNCHED_FROM_GUIDE = "BaseAppFragment.PARAM_IS_LAUNCHED_FROM_GUIDE";

    protected com.androidsocialnetworks.lib.SocialNetworkManager socialNetworkManager;
    private Unbinder mUnbinder;
    /**
     * Each group is unsubscribed at the end of its phase, and a fresh one replaces it at the next
     * start.
     */
    private rx.subscriptions.CompositeSubscription removeOnDestroy;
    private rx.subscriptions.CompositeSubscription removeOnDestroyView;
    private rx.subscriptions.CompositeSubscription removeOnPause;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Injection happens in onAttach, so injected fields are set before onCreate and the view
        // callbacks use them.
        if(this instanceof AppStageInjectable) {
            final AppStageInjectable injectable = (AppStageInjectable)this;
            injectable.injectMembers(getBaseActivity().getAppStageComponent());
        }
    }

    protected void addUntilDestroy(rx.Subscription subscription) {
        removeOnDestroy.add(subscription);
    }

    /**
     * Public so objects outside the fragment can tie their subscriptions to this view's lifetime.
     */
    public void addUntilDestroyView(rx.Subscription subscription) {
        removeOnDestroyView.add(subscription);
    }

    protected void addSubscription(rx.Subscription subscription) {
        // Same as addUntilDestroyView, kept under a second name.
        addUntilDestroyView(subscription);
    }

    protected void addUntilPause(rx.Subscription subscription) {
        removeOnPause.add(subscription);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before anything can call addUntilDestroy.
        removeOnDestroy = new rx.subscriptions.CompositeSubscription();

        socialNetworkManager = getBaseActivity().getSocialNetworkManager();
        socialNetworkManager.setOnInitializationCompleteListener((com.androidsocialnetworks.lib.SocialNetworkManager.OnInitializationCompleteListener) this);
        socialNetworkManager.onCreate(savedInstanceState);

        Fragment fragment = this;
        // Inside a nested fragment, the manager is attached to the parent fragment instead of this
        // one.
        if (getParentFragment() != null) {
            fragment = getParentFragment();
        }
        socialNetworkManager.attach(fragment);
    }

    @Override
    public void onSocialNetworkManagerInitialized() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layoutResId = getLayoutResId();

        View view;

        // -1 means the subclass supplies no layout; the superclass view is used and no binding
        // occurs.
        if (layoutResId != -1) {
            view = inflater.inflate(layoutResId, container, false);
            mUnbinder = ButterKnife.bind(this, view);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh group is needed for each view, because the previous one was unsubscribed in
        // onDestroyView, and an unsubscribed CompositeSubscription immediately unsubscribes
        // anything added to it.
        removeOnDestroyView = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any group still active is ended before being replaced, so no subscription outlives its
        // pause.
        if (removeOnPause != null && !removeOnPause.isUnsubscribed() ) {
            removeOnPause.unsubscribe();
        }
        removeOnPause = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();

        if(shouldHideKeyboardOnPause()) {
            final View currentFocus = getBaseActivity().getCurrentFocus();
            // The keyboard is hidden only if a view still has focus and is attached to a window.
            if (currentFocus != null && null != currentFocus.getWindowToken()) {
                final InputMethodManager systemService = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

        // Set in onResume, which precedes every onPause.
        removeOnPause.unsubscribe();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        socialNetworkManager.onDestroy();

        if (removeOnDestroy != null) {
            removeOnDestroy.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (removeOnDestroyView != null) {
            removeOnDestroyView.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The manager saves its state into the bundle before the superclass saves the fragment's.
        socialNetworkManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        socialNetworkManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected int getLayoutResId() {
        // Sentinel checked in onCreateView.
        return -1;
    }

    /**
     * Leaves this screen for the one under it, as the back button does.
     */
    protected void closeFragment() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public BaseAppActivity getBaseActivity() {
        return (BaseAppActivity) super.getBaseActivity();
    }

    protected boolean shouldHideKeyboardOnPause() {
        return true;
    }

    protected boolean isFabHidden() {
        // The argument read is passed to Utils.nullSafe with false as the fallback value.
        return Utils.nullSafe(this::isLaunchedFromGuide, false);
    }

    Boolean isLaunchedFromGuide() {
        // False when the key was never set.
        return getArguments().getBoolean(PARAM_IS_LAUNCHED_FROM_GUIDE, false);
    }
}
