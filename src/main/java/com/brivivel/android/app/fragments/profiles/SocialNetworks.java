package com.brivivel.android.app.fragments.profiles;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.androidsocialnetworks.lib.SocialNetworkManager;

/**
 * The social library's networks that people connect on from profiles, one of each for the app,
 * so a button's network can be told apart by identity.
 */
final class SocialNetworks {

    /**
     * Built once, on first use of the class. Every call returns the same two objects, which is
     * what lets callers compare networks by identity.
     */
    private static final SocialNetworkManager MANAGER = new SocialNetworkManager();
    private static final SocialNetwork TWITTER = MANAGER.getSocialNetwork(SocialNetworkManager.TWITTER);
    private static final SocialNetwork LINKED_IN = MANAGER.getSocialNetwork(SocialNetworkManager.LINKEDIN);

    private SocialNetworks() {
    }

    static SocialNetwork twitter() {
        return TWITTER;
    }

    static SocialNetwork linkedIn() {
        return LINKED_IN;
    }
}
