/*
 * Session click listener for schedule adapters that forwards the clicked Session and its position
 * to SearchEngine.onSessionClick, preceded by the ScheduleFeature bound at creation.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;

final class SessionClickHandler implements BaseSessionsAdapter.SessionClickListener {

    private final SearchEngine engine;
    private final ScheduleFeature feature;

    private SessionClickHandler(SearchEngine engine, ScheduleFeature feature) {
        this.engine = engine;
        this.feature = feature;
    }

    public static BaseSessionsAdapter.SessionClickListener create(SearchEngine engine, ScheduleFeature feature) {
        return new SessionClickHandler(engine, feature);
    }

    @Override
    public void onSessionClicked(Session session, int position) {
        // The position is passed on unchanged with no bounds check, so the engine sees it exactly
        // as the adapter reported it.
        engine.onSessionClick(feature, session, position);
    }
}
