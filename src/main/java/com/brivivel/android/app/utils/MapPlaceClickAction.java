/*
 * Delivers an emitted Place to SearchEngine.onPlaceClick together with the MapFeature captured at
 * creation.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;

import rx.functions.Action1;

final class MapPlaceClickAction implements Action1 {

    private final SearchEngine engine;
    private final MapFeature mapFeature;

    private MapPlaceClickAction(SearchEngine engine, MapFeature mapFeature) {
        this.engine = engine;
        this.mapFeature = mapFeature;
    }

    public static Action1 create(SearchEngine engine, MapFeature mapFeature) {
        return new MapPlaceClickAction(engine, mapFeature);
    }

    @Override
    public void call(Object o) {
        // A value that is not a Place fails the cast; null passes the cast and reaches the engine
        // as is.
        engine.onPlaceClick(mapFeature, (Place) o);
    }
}
