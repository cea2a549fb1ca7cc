package com.brivivel.android.app.model;

/**
 * Networks a profile can be linked to; the names are the keys of Profile.social. After brivivel
 * the order is the order of the switches in the social panel.
 */
public enum SocialNetwork {
    /**
     * Renaming a constant changes the key looked up in Profile.social; reordering one moves its
     * switch.
     */
    brivivel, twitter, facebook, google, linkedin, chatter
}
