package com.androidsocialnetworks.lib.listener.base;

/**
 * Stand-in for the social sign-in library's base listener: a request of a network failed.
 */
public interface SocialNetworkListener {
    void onError(int socialNetworkID, String requestID, String errorMessage, Object data);
}
