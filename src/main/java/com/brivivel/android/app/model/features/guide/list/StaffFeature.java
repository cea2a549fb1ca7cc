package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.base.Feature;

/**
 * The staff of the event.
 */
public class StaffFeature extends Feature {
}
