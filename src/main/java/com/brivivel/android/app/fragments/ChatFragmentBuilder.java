/*
 * Packs the two ChatFragment arguments into a Bundle and reads them back into the fragment's
 * fields. The constructor writes both keys and build() attaches the Bundle to a new fragment;
 * injectArguments, called later on that fragment, checks both keys and restores the values. The
 * badge goes both ways through one static Jackson mapper, which is thread-safe once configured.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

import com.brivivel.android.app.model.profile.Badge;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Builds ChatFragment arguments: the user's own badge id and the opponent's badge, which is kept in
 * the Bundle as JSON (a badge is not bundled as it is).
 */
public final class ChatFragmentBuilder {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Bundle mArguments = new Bundle();

    public ChatFragmentBuilder(String myBadgeId, Badge opponentBadge) {
        mArguments.putString("myBadgeId", myBadgeId);
        try {
            // If Jackson cannot serialize the badge, the constructor throws
            // IllegalArgumentException, so no builder exists without the badge key.
            mArguments.putString("opponentBadge", MAPPER.writeValueAsString(opponentBadge));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static final void injectArguments(ChatFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        // Both keys must be present, so a Bundle missing either one fails here rather than leaving
        // a field null.
        for (String key : new String[]{"myBadgeId", "opponentBadge"}) {
            if (!args.containsKey(key)) {
                throw new IllegalStateException("required argument " + key + " is not set");
            }
        }
        fragment.myBadgeId = args.getString("myBadgeId");
        try {
            // Text that is not a valid badge becomes an IllegalStateException, the same failure as
            // a missing key.
            fragment.opponentBadge = MAPPER.readValue(args.getString("opponentBadge"), Badge.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public ChatFragment build() {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
