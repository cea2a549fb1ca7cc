package com.androidsocialnetworks.lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the social sign-in and sharing library, which is not served: its networks never
 * sign in, and it tells its listener that it is ready as soon as it is attached to a fragment.
 */
public class SocialNetworkManager {

    public static final int TWITTER = 1;
    public static final int LINKEDIN = 2;
    public static final int GOOGLE_PLUS = 3;
    public static final int FACEBOOK = 4;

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

    public SocialNetwork getSocialNetwork(int id) {
        if (id < TWITTER || id > FACEBOOK) {
            throw new SocialNetworkException("Social network with id = " + id + " not found");
        }
        return new SocialNetwork(id);
    }
}
