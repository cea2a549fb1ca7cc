package com.androidsocialnetworks.lib.listener;

/**
 * Stand-in for the social sign-in library's login callback, which is not served.
 */
public interface OnLoginCompleteListener {

    void onLoginSuccess(int socialNetworkId);

    void onError(int socialNetworkId, String requestId, String errorMessage, Object data);
}
