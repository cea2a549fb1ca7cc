/*
 * Action0 that holds a BadgePanelFragment and a Bundle captured at creation. Each call passes that
 * same Bundle reference to the fragment's loadBundle, and nothing runs until call is invoked.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;

import rx.functions.Action0;

final class LoadBundleAction
    implements Action0 {
  private final BadgePanelFragment fragment;
  private final Bundle bundle;

  private LoadBundleAction(BadgePanelFragment fragment, Bundle bundle) {  
    this.fragment = fragment;
    this.bundle = bundle;
  }

  public static Action0 create(BadgePanelFragment fragment, Bundle bundle) {  
    return new LoadBundleAction(fragment, bundle);
  }

  @Override
  public void call() {  
    fragment.loadBundle(bundle);
  }
}
