package com.androidsocialnetworks.lib;

/**
 * Stand-in for one network of the social sign-in and sharing library, which is not served: it is
 * never connected, so nothing is shared through it.
 */
public class SocialNetwork {

    public void requestPostMessage(String message) {
    }
}
