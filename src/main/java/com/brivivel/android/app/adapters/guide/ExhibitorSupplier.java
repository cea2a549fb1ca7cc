/*
 * Func0 holding one exhibitor; each call asks ExhibitorsAdapter.supplyValue for the value, so the
 * work happens when call runs rather than when of builds the supplier.
 */
package com.brivivel.android.app.adapters.guide;

import com.brivivel.android.app.model.features.items.Exhibitor;

final class ExhibitorSupplier implements rx.functions.Func0 {

    private final Exhibitor exhibitor;

    private ExhibitorSupplier(Exhibitor exhibitor) {
        this.exhibitor = exhibitor;
    }

    public static rx.functions.Func0 of(Exhibitor exhibitor) {
        return new ExhibitorSupplier(exhibitor);
    }

    @Override
    public Object call() {
        return ExhibitorsAdapter.supplyValue(exhibitor);
    }
}
