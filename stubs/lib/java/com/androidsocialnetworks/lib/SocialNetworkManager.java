package com.androidsocialnetworks.lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the social sign-in and sharing library, which is not served: it has no networks to
 * sign in to, and it tells its listener that it is ready as soon as it is attached to a fragment.
 */
public class SocialNetworkManager {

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
}
