/*
 * Action1 tied to a BadgePanelFragment and its BadgePanelCallbacks. Each emitted value is cast to
 * a Triple and passed, together with those callbacks, to the fragment's bindBadgeData; any other
 * value type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.utils.Triple;

import rx.functions.Action1;

final class TripleConsumer
    implements Action1 {
  private final BadgePanelFragment fragment;
  private final BadgePanelFragment.BadgePanelCallbacks callbacks;

  private TripleConsumer(BadgePanelFragment fragment, BadgePanelFragment.BadgePanelCallbacks callbacks) {  
    this.fragment = fragment;
    this.callbacks = callbacks;
  }

  public static Action1 create(BadgePanelFragment fragment, BadgePanelFragment.BadgePanelCallbacks callbacks) {  
    return new TripleConsumer(fragment, callbacks);
  }

  @Override
  public void call(java.lang.Object x) {  
    fragment.bindBadgeData(callbacks, (Triple) x);
  }
}
