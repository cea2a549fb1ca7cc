/*
 * Forwards each emitted Sponsor to SearchEngine.onSponsorClick along with the SponsorsFeature
 * captured at creation.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;

import rx.functions.Action1;

final class SponsorClickAction implements Action1 {

    private final SearchEngine engine;
    private final SponsorsFeature sponsorsFeature;

    private SponsorClickAction(SearchEngine engine, SponsorsFeature sponsorsFeature) {
        this.engine = engine;
        this.sponsorsFeature = sponsorsFeature;
    }

    public static Action1 create(SearchEngine engine, SponsorsFeature sponsorsFeature) {
        return new SponsorClickAction(engine, sponsorsFeature);
    }

    @Override
    public void call(Object o) {
        // Values that are not Sponsors fail the cast with ClassCastException; null passes through
        // to the engine.
        engine.onSponsorClick(sponsorsFeature, (Sponsor) o);
    }
}
