/*
 * Action0 built around one BadgePanelFragment and one Bundle. Calling it forwards that Bundle to
 * the fragment's showBundle, so the display step can be passed wherever Rx expects an Action0.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;

import rx.functions.Action0;

final class ShowBundleAction
    implements Action0 {
  private final BadgePanelFragment fragment;
  private final Bundle bundle;

  private ShowBundleAction(BadgePanelFragment fragment, Bundle bundle) {  
    this.fragment = fragment;
    this.bundle = bundle;
  }

  public static Action0 create(BadgePanelFragment fragment, Bundle bundle) {  
    return new ShowBundleAction(fragment, bundle);
  }

  @Override
  public void call() {  
    fragment.showBundle(bundle);
  }
}
