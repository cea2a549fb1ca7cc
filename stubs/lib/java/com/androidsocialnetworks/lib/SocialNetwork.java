package com.androidsocialnetworks.lib;

import com.androidsocialnetworks.lib.listener.OnLoginCompleteListener;

import java.io.File;

/**
 * Stand-in for one network of the social sign-in and sharing library, which is not served: it is
 * never connected and cannot sign in, so a login, a person request and a post each report an error.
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

    public interface OnRequestSocialPersonCompleteListener {
        void onRequestSocialPersonSuccess(int socialNetworkId, SocialPerson person);

        void onError(int socialNetworkId, String requestId, String errorMessage, Object data);
    }

    private final int id;
    private OnLoginCompleteListener loginListener;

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

    /** Signs in with the listener set before; the stand-in has nothing to sign in to. */
    public void requestLogin() {
        if (loginListener != null) {
            loginListener.onError(id, REQUEST_LOGIN, NOT_CONNECTED, null);
        }
    }

    public void requestLogin(OnLoginCompleteListener listener) {
        setOnLoginCompleteListener(listener);
        requestLogin();
    }

    public void requestCurrentPerson(OnRequestSocialPersonCompleteListener listener) {
        listener.onError(id, REQUEST_GET_CURRENT_PERSON, NOT_CONNECTED, null);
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

    public void logout() {
    }

    public void requestPostMessage(String message) {
    }

    public void requestPostMessage(String message, OnPostingCompleteListener listener) {
        listener.onError(NOT_CONNECTED);
    }

    public void requestPostPhoto(File photo, String message, OnPostingCompleteListener listener) {
        listener.onError(NOT_CONNECTED);
    }
}
