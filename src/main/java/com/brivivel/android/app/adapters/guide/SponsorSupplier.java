/*
 * Func0 wrapping one sponsor; call delegates to SponsorsAdapter.supplyValue with it, so the value
 * is produced on demand each time call is invoked.
 */
package com.brivivel.android.app.adapters.guide;

import com.brivivel.android.app.model.features.items.Sponsor;

final class SponsorSupplier implements rx.functions.Func0 {

    private final Sponsor sponsor;

    private SponsorSupplier(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public static rx.functions.Func0 of(Sponsor sponsor) {
        return new SponsorSupplier(sponsor);
    }

    @Override
    public Object call() {
        return SponsorsAdapter.supplyValue(sponsor);
    }

}
