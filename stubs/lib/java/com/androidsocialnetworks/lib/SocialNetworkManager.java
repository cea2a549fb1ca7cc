package com.androidsocialnetworks.lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the social sign-in and sharing library, which is not served: its networks (Twitter 1,
 * LinkedIn 2, Google+ 3, Facebook 4, the library's ids, and the app's Chatter 5) never sign in, and it tells its listener
 * that it is ready as soon as it is attached to a fragment.
 */
public class SocialNetworkManager {

    public static final int TWITTER = 1;
    public static final int LINKEDIN = 2;
    public static final int GOOGLE_PLUS = 3;
    public static final int FACEBOOK = 4;

    private final List<SocialNetwork> networks = Arrays.asList(
            new SocialNetwork(TWITTER), new SocialNetwork(LINKEDIN), new SocialNetwork(GOOGLE_PLUS),
            new SocialNetwork(FACEBOOK), new SocialNetwork(5));

    public interface OnInitializationCompleteListener {
        void onSocialNetworkManagerInitialized();
    }

    private OnInitializationCompleteListener listener;

    public void setOnInitializationCompleteListener(OnInitializationCompleteListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void attach(Fragment fragment) {
        if (listener != null) {
            listener.onSocialNetworkManagerInitialized();
        }
    }

    public void onDestroy() {
        listener = null;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public SocialNetwork getTwitterSocialNetwork() {
        return getSocialNetwork(TWITTER);
    }

    /**
     * All five networks here, always; the library lists only the networks the app set up.
     */
    public List<SocialNetwork> getInitializedSocialNetworks() {
        return new ArrayList<>(networks);
    }

    public SocialNetwork getSocialNetwork(int id) {
        for (SocialNetwork network : networks) {
            if (network.getID() == id) {
                return network;
            }
        }
        throw new SocialNetworkException("Social network with id = " + id + " not found");
    }
}
