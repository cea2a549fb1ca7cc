/*
 * Splits the dashboard's features into pages of nine and gives each page a
 * GuideDashboardGridFragment told where its slice starts. Only the feature count is kept; each
 * fragment gets just its start index.
 */
package com.brivivel.android.app.adapters.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;

import java.util.List;

/**
 * Pages of the dashboard: each page is a grid of up to nine of the sorted features.
 */
public class PagerDashboardAdapter extends FragmentStatePagerAdapter {

    public static final int FEATURES_PER_PAGE = 9;

    private final int mFeatureCount;

    public PagerDashboardAdapter(FragmentManager fragmentManager, List features) {
        super(fragmentManager);
        // Only the size is read, so a later change to the list does not change the page count.
        mFeatureCount = features.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Page 2 starts at feature 18.
        return GuideDashboardGridFragment.newInstance(position * FEATURES_PER_PAGE);
    }

    @Override
    public int getCount() {
        // Rounds up: 10 features give (10 + 8) / 9 = 2 pages, 9 give 1 and 0 give none.
        return (mFeatureCount + FEATURES_PER_PAGE - 1) / FEATURES_PER_PAGE;
    }
}
