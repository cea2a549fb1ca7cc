/*
 * Records a person's stars and review for one target as a briefcase entry; the constructor builds
 * the id from the target, then fills the attrs the base holds.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * The person's rating (1 to 5 stars) and review of a target.
 */
public class RatingBriefcase extends Briefcase<RatingBriefcase.RatingAttrs> {

    public static final String RATING = "rating";
    public final String type = RATING;

    protected RatingBriefcase() {
    }

    public RatingBriefcase(String eventId, String targetId, String targetType, Integer rate, String review) {
        // The id leaves out the event, so target "s1" gives "rating:s1" in any event.
        super(RATING + ":" + targetId, new RatingAttrs());
        attrs.event = eventId;
        attrs.targetId = targetId;
        attrs.targetType = targetType;
        attrs.rate = rate;
        attrs.review = review;
    }

    public static class RatingAttrs {
        public String event;
        public String targetId;
        public String targetType;
        public Integer rate;
        public String review;
    }
}
