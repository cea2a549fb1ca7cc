package com.androidsocialnetworks.lib;

import java.io.File;

/**
 * Stand-in for one network of the social sign-in and sharing library, which is not served: it is
 * never connected, so nothing is shared through it and a photo post reports an error.
 */
public class SocialNetwork {

    public interface OnPostingCompleteListener {
        void onPostSuccessfully();

        void onError(String errorMessage);
    }

    public void requestPostMessage(String message) {
    }

    public void requestPostPhoto(File photo, String message, OnPostingCompleteListener listener) {
        listener.onError("not connected");
    }
}
