/*
 * Hub settings updates, observed on the main thread, go with a holder of the four buttons to
 * SocialButtonsSettingsAction. bindButtons shows each button whose network the settings allow and
 * makes it start sign-in for that network. After the library client signs in, onLoginSuccess asks
 * for the current person, and onRequestSocialPersonSuccess connects that person to the profile,
 * refreshes the profile dataset and finishes the activity. Client errors show an alert, and
 * connect errors go to Utils.userError.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.view.View;

import com.androidsocialnetworks.lib.SocialPerson;
import com.androidsocialnetworks.lib.listener.OnLoginCompleteListener;
import com.androidsocialnetworks.lib.listener.OnRequestSocialPersonCompleteListener;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Sign in with a social network, one button a network the hub settings allow: the network signs
 * in, its account is linked to the profile, and the screen it is part of closes.
 */
public class SocialButtonsFragment extends BaseAppFragment
        implements AppStageInjectable, OnLoginCompleteListener, OnRequestSocialPersonCompleteListener {

    /**
     * Injected through injectMembers and used from onViewCreated onward.
     */
    HubSettingsReactiveDataset hubSettingsDataset;
    ProfileReactiveDataset profileDataset;
    SocialProvider socialProvider;
    /**
     * Passed to Utils.profileConnectAndFill when a person arrives.
     */
    ObjectMapper objectMapper;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_social_buttons;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One holder for the view's lifetime, reused for every settings emission.
        final ButtonsViewHolder holder = new ButtonsViewHolder(view);
        // Each emission goes to the action with the same holder, so the buttons can be rebound
        // whenever the settings change; a load error is only logged.
        addUntilDestroyView(hubSettingsDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SocialButtonsSettingsAction.create(this, holder),
                        error -> Timber.e(error, "hub settings load error")));
    }

    /** A button a network the hub lets users sign in with. */
    void bindButtons(ButtonsViewHolder holder, HubSettings hubSettings) {
        // Index i links this flag, NETWORKS[i] and buttons[i]; for example, index 1 is Facebook's
        // flag, network and button.
        final boolean[] allowed = {hubSettings.twitterLogin, hubSettings.facebookLogin, hubSettings.googleLogin,
                hubSettings.linkedinLogin};
        // The loop runs over the holder's buttons, so all three arrays must have the same length.
        for (int i = 0; i < holder.buttons.length; i++) {
            // A final local, so each click listener keeps its own network.
            final SocialNetwork network = ButtonsViewHolder.NETWORKS[i];
            holder.buttons[i].setVisibility(allowed[i] ? View.VISIBLE : View.GONE);
            // The listener is set even on hidden buttons, and a rebind replaces it.
            holder.buttons[i].setOnClickListener(v -> login(network));
        }
    }

    void login(SocialNetwork network) {
        // Finds the library client that socialNetworkManager holds for the app's network value.
        final com.androidsocialnetworks.lib.SocialNetwork client = Utils.getSocialNetworkByBrivivelSn(socialNetworkManager, network);
        // Both listeners are this fragment, so the sign-in callbacks come back to it.
        client.setOnLoginCompleteListener(this);
        client.setOnRequestCurrentPersonCompleteListener(this);
        // Sign-in then goes on in onLoginSuccess or onError.
        client.requestLogin();
    }

    @Override
    public void onLoginSuccess(int socialNetworkID) {
        // The id from the callback picks the same client again to ask for the signed-in person.
        socialNetworkManager.getSocialNetwork(socialNetworkID).requestCurrentPerson();
    }

    @Override
    public void onRequestSocialPersonSuccess(int socialNetworkID, SocialPerson socialPerson) {
        // The profile is connected and filled first, and the profile dataset is refreshed before
        // the activity finishes.
        addUntilDestroyView(Utils.profileConnectAndFill(socialPerson, socialNetworkManager.getSocialNetwork(socialNetworkID),
                socialProvider, objectMapper)
                .flatMap(rev -> profileDataset.update())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> getActivity().finish(),
                        error -> Utils.userError(getActivity(), error, getString(R.string.can_not_login), "social sign-in error")));
    }

    @Override
    public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
        // Every client error shows the same alert, without the library's message.
        Utils.showAlert(getActivity(), getString(R.string.can_not_login));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the injected fields that onViewCreated and the sign-in callbacks use.
        component.inject(this);
    }

    /** The buttons, in the order of NETWORKS. */
    static class ButtonsViewHolder {
        /**
         * The order here must match the buttons in the constructor and the flags in bindButtons.
         */
        static final SocialNetwork[] NETWORKS = {SocialNetwork.twitter, SocialNetwork.facebook, SocialNetwork.google,
                SocialNetwork.linkedin};

        final View[] buttons;

        ButtonsViewHolder(View view) {
            // Each button is looked up once, in the network order.
            buttons = new View[]{view.findViewById(R.id.social_login_twitter), view.findViewById(R.id.social_login_facebook),
                    view.findViewById(R.id.social_login_google), view.findViewById(R.id.social_login_linkedin)};
        }
    }
}
