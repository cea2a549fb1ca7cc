/*
 * Routes an emitted Exhibitor to SearchEngine.onExhibitorClick, paired with the ExhibitorsFeature
 * bound when the action was created.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;

import rx.functions.Action1;

final class ExhibitorClickAction implements Action1 {

    /**
     * Engine and feature are fixed per instance, so each ExhibitorsFeature whose items are clicked
     * needs its own action.
     */
    private final SearchEngine engine;
    private final ExhibitorsFeature exhibitorsFeature;

    private ExhibitorClickAction(SearchEngine engine, ExhibitorsFeature exhibitorsFeature) {
        this.engine = engine;
        this.exhibitorsFeature = exhibitorsFeature;
    }

    public static Action1 create(SearchEngine engine, ExhibitorsFeature exhibitorsFeature) {
        return new ExhibitorClickAction(engine, exhibitorsFeature);
    }

    @Override
    public void call(Object o) {
        // The cast makes any emission that is not an Exhibitor fail with ClassCastException; null
        // passes the cast and reaches the engine.
        engine.onExhibitorClick(exhibitorsFeature, (Exhibitor) o);
    }
}
