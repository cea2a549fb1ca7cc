/*
 * Each request ends at once in its listener's onError, with this network's id and the matching
 * request constant.
 */
package com.androidsocialnetworks.lib;

import com.androidsocialnetworks.lib.listener.OnLoginCompleteListener;
import com.androidsocialnetworks.lib.listener.OnRequestSocialPersonCompleteListener;

import java.io.File;

/**
 * Stand-in for one network of the social sign-in and sharing library, which is not served: it is
 * never connected, so nothing is shared through it, a photo post reports an error, and a sign-in
 * or a request for the signed-in person ends in its listener's onError.
 */
public class SocialNetwork {

    public static final String REQUEST_LOGIN = "SocialNetwork.REQUEST_LOGIN";
    public static final String REQUEST_GET_CURRENT_PERSON = "SocialNetwork.REQUEST_GET_CURRENT_PERSON";
    public static final String REQUEST_CHECK_IS_FRIEND = "SocialNetwork.REQUEST_CHECK_IS_FRIEND";
    public static final String REQUEST_ADD_FRIEND = "SocialNetwork.REQUEST_ADD_FRIEND";
    static final String NOT_CONNECTED = "not connected";

    public interface OnPostingCompleteListener {
        void onPostSuccessfully();

        void onError(String errorMessage);
    }

    private final int id;
    private OnLoginCompleteListener loginListener;
    private OnRequestSocialPersonCompleteListener personListener;

    public SocialNetwork() {
        this(0);
    }

    public SocialNetwork(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }

    public boolean isConnected() {
        return false;
    }

    public void setOnLoginCompleteListener(OnLoginCompleteListener listener) {
        loginListener = listener;
    }

    public void setOnRequestCurrentPersonCompleteListener(OnRequestSocialPersonCompleteListener listener) {
        personListener = listener;
    }

    public void requestLogin() {
        if (loginListener != null) {
            loginListener.onError(id, REQUEST_LOGIN, "sign-in is not available", null);
        }
    }

    public void requestLogin(OnLoginCompleteListener listener) {
        setOnLoginCompleteListener(listener);
        requestLogin();
    }

    public void requestCurrentPerson(OnRequestSocialPersonCompleteListener listener) {
        setOnRequestCurrentPersonCompleteListener(listener);
        requestCurrentPerson();
    }

    public void requestCurrentPerson() {
        if (personListener != null) {
            personListener.onError(id, REQUEST_GET_CURRENT_PERSON, "not connected", null);
        }
    }

    public void cancelLoginRequest() {
    }

    public void cancelGetCurrentPersonRequest() {
    }

    public void logout() {
    }

    public interface OnCheckIsFriendCompleteListener {
        void onCheckIsFriendComplete(int socialNetworkId, String userId, boolean isFriend);

        void onError(int socialNetworkId, String requestId, String errorMessage, Object data);
    }

    public interface OnRequestAddFriendCompleteListener {
        void onRequestAddFriendComplete(int socialNetworkId, String userId);

        void onError(int socialNetworkId, String requestId, String errorMessage, Object data);
    }

    public void requestCheckIsFriend(String userId, OnCheckIsFriendCompleteListener listener) {
        listener.onError(id, REQUEST_CHECK_IS_FRIEND, NOT_CONNECTED, null);
    }

    public void requestAddFriend(String userId, OnRequestAddFriendCompleteListener listener) {
        listener.onError(id, REQUEST_ADD_FRIEND, NOT_CONNECTED, null);
    }

    public void requestPostMessage(String message) {
    }

    public void requestPostMessage(String message, OnPostingCompleteListener listener) {
        listener.onError("not connected");
    }

    public void requestPostPhoto(File photo, String message, OnPostingCompleteListener listener) {
        listener.onError("not connected");
    }
}
