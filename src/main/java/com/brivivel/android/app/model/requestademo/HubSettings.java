/*
 * Hub settings read from JSON with unknown fields ignored: sign-in, connection and
 * profile-visibility flags, plus rating options looked up per context. Every rating query resolves
 * one RatingSettings entry and reads a single flag from it.
 */
package com.brivivel.android.app.model.requestademo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * Settings of the hub: which sign-in and connection networks are offered, which profile fields are
 * hidden, the attendee lists, and the rating options. ratings is keyed by a context id or, as a
 * fallback, a context type (e.g. "session").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HubSettings {

    public boolean twitterLogin;
    public boolean facebookLogin;
    public boolean googleLogin;
    public boolean linkedinLogin;
    public boolean chatterSharing;

    public boolean twitterConnections;
    public boolean facebookConnections;
    public boolean googleConnections;
    public boolean linkedinConnections;

    public boolean hideProfilePosition;
    public boolean hideProfileCompany;
    public boolean hideProfileEmail;
    public boolean hideProfilePhone;
    public boolean hideProfileWebsite;
    public boolean hideProfileLocation;
    public boolean hideProfileBio;

    public boolean showPrecreatedProfiles;
    public boolean recentBadges;

    public Map<String, RatingSettings> ratings;

    /**
     * A missing entry counts as false, so with no ratings map no rating feature is enabled.
     */
    public boolean allowReview(String contextId, String contextType) {
        RatingSettings settings = ratingSettings(contextId, contextType);
        return settings != null && settings.review;
    }

    public boolean allowStars(String contextId, String contextType) {
        RatingSettings settings = ratingSettings(contextId, contextType);
        return settings != null && settings.stars;
    }

    public boolean showAverage(String contextId, String contextType) {
        RatingSettings settings = ratingSettings(contextId, contextType);
        return settings != null && settings.average;
    }

    /**
     * The context id is tried first, and the type only when the id has no entry. For example, with
     * ratings {"session": stars on} and no "s1" key, s1 gets stars, while an entry under "s1"
     * replaces the type entry entirely, even if all its flags are false. A null map gives null.
     */
    private RatingSettings ratingSettings(String contextId, String contextType) {
        if (ratings == null) {
            return null;
        }
        RatingSettings settings = ratings.get(contextId);
        return settings != null ? settings : ratings.get(contextType);
    }

    /**
     * Flags absent from the JSON keep their Java default of false.
     */
    public static class RatingSettings {
        public boolean review;
        public boolean stars;
        public boolean average;
    }
}
