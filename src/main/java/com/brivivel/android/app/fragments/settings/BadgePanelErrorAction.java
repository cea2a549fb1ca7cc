/*
 * Routes an error emitted by an Rx stream to the panel fragment's handleError, together with the
 * callbacks object fixed when this action was created.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class BadgePanelErrorAction implements Action1 {
    private final BadgePanelFragment panelFragment;
    private final BadgePanelFragment.BadgePanelCallbacks errorHandler;

    private BadgePanelErrorAction(
            final BadgePanelFragment panelFragment,
            final BadgePanelFragment.BadgePanelCallbacks errorHandler
    ) {
        super();
        this.panelFragment = panelFragment;
        this.errorHandler = errorHandler;
    }

    public static Action1 create(
            final BadgePanelFragment panelFragment,
            final BadgePanelFragment.BadgePanelCallbacks errorHandler
    ) {
        return new BadgePanelErrorAction(panelFragment, errorHandler);
    }

    @Override
    public void call(final Object object) {
        // The emitted value is cast to Throwable, so this action only fits an error slot; a value
        // of any other type throws ClassCastException.
        panelFragment.handleError(errorHandler, ((Throwable) object));
    }
}
