/*
 * Links each about section to this feature's id once parsed; ListFeature then sorts the sections.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.AboutSection;

/**
 * Sections of text about the event.
 */
public class AboutFeature extends ListFeature<AboutSection> {

    @Override
    protected void setupItem(AboutSection item) {
        item.featureId = this.id;
    }
}
