package com.brivivel.android.app.model.briefcase;

/**
 * An advertisement the person hid for themselves; targetId is the advertisement's id.
 */
public class AdsHideBriefcase extends Briefcase<AdsHideBriefcase.AdsHideAttrs> {

    public static final String ADS_HIDE = "ads_hide";
    /**
     * Written to JSON; its value selects this subclass when entries are read back.
     */
    public final String type = ADS_HIDE;

    protected AdsHideBriefcase() {
    }

    public AdsHideBriefcase(String adId) {
        // The id "ads_hide:<adId>" means the same ad always yields the same entry id.
        super(ADS_HIDE + ":" + adId, new AdsHideAttrs());
        attrs.targetId = adId;
    }

    public static class AdsHideAttrs {
        public String targetId;
    }
}
