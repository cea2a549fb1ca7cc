package com.androidsocialnetworks.lib;

/**
 * Stand-in for the social sign-in library's error of a network that is missing or not signed in.
 */
public class SocialNetworkException extends RuntimeException {

    public SocialNetworkException(String message) {
        super(message);
    }
}
