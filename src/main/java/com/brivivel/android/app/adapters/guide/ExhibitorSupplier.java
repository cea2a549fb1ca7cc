package com.brivivel.android.app.adapters.guide;

import com.brivivel.android.app.model.features.items.Exhibitor;

/**
 * Defers the exhibitor's value to ExhibitorsAdapter.supplyValue, so it is computed on each call
 * rather than when this supplier is built.
 */
final class ExhibitorSupplier implements rx.c.d_2 {

    private final Exhibitor exhibitor;

    private ExhibitorSupplier(Exhibitor exhibitor) {
        this.exhibitor = exhibitor;
    }

    public static rx.c.d_2 of(Exhibitor exhibitor) {
        return new ExhibitorSupplier(exhibitor);
    }

    @Override
    public Object call() {
        return ExhibitorsAdapter.supplyValue(exhibitor);
    }
}
