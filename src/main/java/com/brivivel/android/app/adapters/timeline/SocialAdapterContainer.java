package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * The screen that shows a social content adapter: the activity the rows open screens in, and the
 * pull to refresh that a row swiped sideways turns off.
 */
public interface SocialAdapterContainer {

    BaseAppActivity getBaseActivity();

    /**
     * true turns pull to refresh off, and false turns it back on.
     */
    void disableSwipeToRefresh(boolean disable);
}
