/*
 * Settings panel that shows one switch per external social network and links or unlinks the user's
 * accounts. It combines the latest profile and hub settings and shows only the switches the hub
 * settings enable. Linked switches are labelled with a name read from per-network metadata JSON in
 * the profile settings. Tapping an unlinked switch starts the network's login or person request;
 * onLoginSuccess then asks for the current person, and onRequestSocialPersonSuccess connects that
 * person through SocialProvider and reloads the profile. Tapping a linked switch disconnects it on
 * the server, logs out locally and reloads the profile.
 */
package com.brivivel.android.app.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.SocialSwitch;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class SocialPanelFragment
        extends BaseAppFragment
        implements com.androidsocialnetworks.lib.listener.OnLoginCompleteListener, com.androidsocialnetworks.lib.listener.OnRequestSocialPersonCompleteListener {

    // Users profile ----------------------------------
    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject ProfileReactiveDataset profileDataset;
    // App settings -----------------------------------
    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    // Service ----------------------------------------
    @Inject ObjectMapper objectMapper;
    @Inject SocialProvider socialProvider;

    /**
     * Also serves as the progress indicator: setProgress makes it INVISIBLE while work is pending,
     * and showSocialState sets it to GONE when no switch is enabled.
     */
    @BindView(R.id.social_buttons_layout) ViewGroup mButtonsLayout;

    /**
     * Order matters: index i lines up with hubSettingsToShowSns[i] and with
     * SocialNetwork.values()[i + 1] in showSocialState.
     */
    @BindViews({R.id.social_twitter, R.id.social_facebook, R.id.social_google, R.id.social_linkedin, R.id.social_chatter}) List<SocialSwitch> mSocialSwitches;

    public static SocialPanelFragment newInstance() {
        return new SocialPanelFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection happens on attach, before onCreateView, so the fields are set by the time
        // onViewCreated subscribes. The cast requires the host to be a BaseAppActivity.
        super.onAttach(activity);
        ((BaseAppActivity)getActivity()).getAppStageComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_panel, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the buttons invisible until the first combined emission arrives.
        setProgress(true);

        // combineLatest emits only after both datasets have emitted, then again whenever either
        // one changes. Pairs without a profile are filtered out.
        addUntilDestroyView(Observable.combineLatest(profileDataset.getUpdates(), hubSettingsDataset.getUpdates(), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(pair -> pair.first != null)
                .subscribe(this::showSocialState));
    }

    void showSocialState(Pair<Profile, HubSettings> v) {
        setProgress(false);

        final Profile profile = v.first;
        final HubSettings hubSettings = v.second;

        // Same order as mSocialSwitches: twitter, facebook, google, linkedin, chatter. The last
        // switch is controlled by chatterSharing rather than a login flag.
        final boolean[] hubSettingsToShowSns = new boolean[]{
                hubSettings.twitterLogin,
                hubSettings.facebookLogin,
                hubSettings.googleLogin,
                hubSettings.linkedinLogin,
                hubSettings.chatterSharing
        };

        final Map<String, String> profileSocial = profile.social;
        boolean anyIsVisible = false;

        // The loop is bounded by the switch count, so the flag array and the SocialNetwork
        // constants after the first must have at least that many entries.
        for (int i = 0; i < mSocialSwitches.size(); i++) {
            if (hubSettingsToShowSns[i]) {
                mSocialSwitches.get(i).setVisibility(View.VISIBLE);
                // The +1 skips the first enum constant, so for example i = 2, the google switch in
                // bind order, reads values()[3].
                final SocialNetwork socialNetwork = SocialNetwork.values()[i + 1];
                final SocialSwitch socialSwitch = mSocialSwitches.get(i);

                final String key = socialNetwork.name();
                // The profile's social map is keyed by enum constant name; the value is the linked
                // account id, or null when none is stored.
                final String id = profileSocial.get(key);

                // A switch mapped to brivivel makes the block visible but gets no label, no state
                // and no click listener.
                if (key.equals(SocialNetwork.brivivel.name())) {
                    anyIsVisible = true;
                    continue;
                }

                // A non-empty id means the account is linked. Its display name comes from a JSON
                // string map stored in the settings under the key name followed by _metadata.
                if (!TextUtils.isEmpty(id)) {
                    String name = null;
                    try {
                        JavaType type = objectMapper.getTypeFactory().constructMapType(HashMap.class, String.class, String.class);
                        // Malformed JSON, or any other failure here, lands in the catch and leaves
                        // name null, so the generic network name below is used.
                        Map<String, String> metadata = objectMapper.readValue(profile.settings.get(key + "_metadata"), type);

                        name = metadata.get("nickname");
                        if (TextUtils.isEmpty(name)) {
                            // When there is no nickname, first name and last name are joined with
                            // a single space.
                            name = metadata.get("first_name") + " " + metadata.get("last_name");
                        }
                    } catch (Exception e) {
                        Timber.e(e, "Error while parsing social values");
                    }

                    if (TextUtils.isEmpty(name)) {
                        // Last resort: the network's display name from Utils.getSocialNetworkName.
                        name = Utils.getSocialNetworkName(key);
                    }

                    socialSwitch.setAccountName(name);
                    socialSwitch.setActive(true);
                } else {
                    socialSwitch.setActive(false);
                }

                // The lambda captures this pass's id, so a click acts on the link state shown at
                // render time; the next emission replaces the listener.
                socialSwitch.setConnectOnClickListener(clicked -> onSocialButtonClick(socialNetwork, id, clicked));

                anyIsVisible = true;
            } else {
                mSocialSwitches.get(i).setVisibility(View.GONE);
            }
        }

        // Hides the whole block when hub settings enable no network, overriding the
        // setProgress(false) at the top.
        mButtonsLayout.setVisibility(anyIsVisible ? View.VISIBLE : View.GONE);
    }

    void onSocialButtonClick(SocialNetwork socialNetwork, String id, View view) {
        socialButtonAction(socialNetwork, id);
    }

    private void setProgress(boolean visible) {
        mButtonsLayout.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Three outcomes for non-brivivel networks. Unlinked and not connected in the SDK starts a
     * login. Unlinked but already connected requests the current person directly. Linked
     * disconnects on the server. Both SDK paths cancel any pending request first, so at most one
     * is in flight. Brivivel itself does nothing.
     */
    private void socialButtonAction(SocialNetwork socialNetwork, String id) {
        final com.androidsocialnetworks.lib.SocialNetwork network = Utils.getSocialNetworkByBrivivelSn(socialNetworkManager, socialNetwork);

        if (socialNetwork != SocialNetwork.brivivel) {
            if (TextUtils.isEmpty(id)) {
                if (!network.isConnected()) {
                    network.cancelLoginRequest();
                    network.requestLogin();
                } else {
                    network.cancelGetCurrentPersonRequest();
                    network.requestCurrentPerson();
                }
            } else {
                addUntilDestroyView(socialProvider.profileDisconnect(socialNetwork, id)
                        .compose(RxUtils.mapError(error -> error instanceof JsonRpcException
                                && ((JsonRpcException) error).mRpcError.message.contains("Permission")
                                ? new ExplainedException("Can not disconnect last Social Network.", error)
                                : error))
                        .doOnNext(response -> {
                            // Local logout runs only after the server disconnect emits, so a
                            // server failure leaves the SDK session connected.
                            if (network != null) {
                                network.logout();
                            }
                        })
                        .flatMap(this::updateProfileFromSocial)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(this::hideProgress)
                        .subscribe(this::showProfileUpdated,
                                this::showConnectError));
            }
        }
    }

    /**
     * The server's string reply is dropped; only the profile reloaded by profileDataset.update
     * goes downstream.
     */
    Observable<Profile> updateProfileFromSocial(String resp) {
        return profileDataset.update();
    }

    void hideProgress() {
        setProgress(false);
    }

    void showProfileUpdated(Profile profile) {
        Toast.makeText(getActivity(), getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a user-facing error with the can_not_login text for failed disconnects or reloads.
     */
    void showConnectError(Throwable caught) {
        Utils.userError(getActivity(), caught, getString(R.string.can_not_login), "SN connect/disconnect error");
    }

    /**
     * Registers this fragment as login and current-person listener on every initialized network,
     * so the SDK's results reach onLoginSuccess, onError and onRequestSocialPersonSuccess.
     */
    @Override
    public void onSocialNetworkManagerInitialized() {
        for (com.androidsocialnetworks.lib.SocialNetwork network : socialNetworkManager.getInitializedSocialNetworks()) {
            network.setOnLoginCompleteListener((com.androidsocialnetworks.lib.listener.OnLoginCompleteListener) this);
            network.setOnRequestCurrentPersonCompleteListener((com.androidsocialnetworks.lib.listener.OnRequestSocialPersonCompleteListener) this);
        }
    }

    @Override
    public void onLoginSuccess(int socialNetworkId) {
        socialNetworkManager.getSocialNetwork(socialNetworkId).cancelGetCurrentPersonRequest();
        socialNetworkManager.getSocialNetwork(socialNetworkId).requestCurrentPerson();
    }

    @Override
    public void onError(int socialNetworkId, String s, String s1, Object o) {
        // Logs the network out and restores the buttons. The alert appears only when the error
        // text is non-empty and does not contain "cancel" in any letter case, so a cancelled login
        // stays silent.
        if (socialNetworkManager != null) {
            socialNetworkManager.getSocialNetwork(socialNetworkId).logout();
            setProgress(false);

            if (!TextUtils.isEmpty(s1) && !s1.toLowerCase().contains("cancel")) {
                Utils.showAlert(getActivity(), getString(R.string.can_not_login), "SN connect/disconnect error");
            }
        }
    }

    @Override
    public void onRequestSocialPersonSuccess(int socialSnId, SocialPerson sp) {
        // Connects the person to the profile and rewrites the "linked to another account" RPC
        // error into an explained message. It logs the SDK out on any error, reloads the profile,
        // and resets progress on either outcome.
        addUntilDestroyView(Observable.just(sp)
                .flatMap(person -> connectSocialPerson(socialSnId, person))
                .compose(RxUtils.explainRpcErrors("Social network is linked to another account", "This Social Network is linked to another account"))
                .doOnError(error -> onSocialLoginError(socialSnId, error))
                .flatMap(this::updateProfileAfterLink)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::resetProgress)
                .subscribe(profile -> onSocialPersonLinked(sp, profile),
                        this::showSocialError));
    }

    Observable<String> connectSocialPerson(int socialSnId, SocialPerson sp) {
        // Delegates linking and profile filling to Utils.profileConnectAndFill, using the network
        // the SDK reported for this id.
        return Utils.profileConnectAndFill(sp, socialNetworkManager.getSocialNetwork(socialSnId), socialProvider, objectMapper);
    }

    void onSocialLoginError(int socialSnId, Throwable t) {
        // Logs the SDK out so that a failed link does not leave the network connected.
        socialNetworkManager.getSocialNetwork(socialSnId).logout();
    }

    Observable<Profile> updateProfileAfterLink(String resp) {
        return profileDataset.update();
    }

    void resetProgress() {
        setProgress(false);
    }

    void onSocialPersonLinked(SocialPerson socialPerson, Profile profile) {
        // Only a BadgePanelFragment parent receives the ProfileDataBundle built from the social
        // person; any other parent gets just the toast.
        Toast.makeText(getActivity(), R.string.profile_updated, Toast.LENGTH_SHORT).show();

        final Fragment parent = getParentFragment();
        if (parent instanceof BadgePanelFragment) {
            ((BadgePanelFragment) parent).showProfileBundle(ProfileDataBundle.fromSocialPerson(socialPerson));
        }
    }

    void showSocialError(Throwable t) {
        Utils.userError(getActivity(), t, getString(R.string.can_not_login), "SN connect/disconnect error");
    }


}
