/*
 * Action0 that captures a BadgePanelFragment and a Bundle when created. Each call forwards that
 * same Bundle reference to the fragment's reloadBundle, so it can be passed wherever Rx expects an
 * Action0.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;

import rx.functions.Action0;

final class ReloadBundleAction
    implements Action0 {
  private final BadgePanelFragment fragment;
  private final Bundle bundle;

  private ReloadBundleAction(BadgePanelFragment fragment, Bundle bundle) {  
    this.fragment = fragment;
    this.bundle = bundle;
  }

  public static Action0 create(BadgePanelFragment fragment, Bundle bundle) {  
    return new ReloadBundleAction(fragment, bundle);
  }

  @Override
  public void call() {  
    fragment.reloadBundle(bundle);
  }
}
