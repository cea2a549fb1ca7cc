/*
 * Adapts a one-argument Rx action into a call on SearchEngine.onAboutSectionClick, with the
 * AboutFeature fixed at creation so that each call supplies only the clicked section.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;

import rx.functions.Action1;

final class AboutSectionClickAction implements Action1 {

    private final SearchEngine engine;
    private final AboutFeature aboutFeature;

    private AboutSectionClickAction(SearchEngine engine, AboutFeature aboutFeature) {
        this.engine = engine;
        this.aboutFeature = aboutFeature;
    }

    public static Action1 create(SearchEngine engine, AboutFeature aboutFeature) {
        return new AboutSectionClickAction(engine, aboutFeature);
    }

    @Override
    public void call(Object o) {
        // Any value that is not an AboutSection fails the cast with ClassCastException before the
        // engine is reached.
        engine.onAboutSectionClick(aboutFeature, (AboutSection) o);
    }
}
