/*
 * Func1 tied to one BadgePanelFragment. It casts each input to a Badge and returns whatever that
 * fragment's mapBadge produces. Each create call builds a new instance.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class BadgeMapper
    implements Func1 {
  private final BadgePanelFragment fragment;

  private BadgeMapper(BadgePanelFragment fragment) {  
    this.fragment = fragment;
  }

  public static Func1 create(BadgePanelFragment fragment) {  
    return new BadgeMapper(fragment);
  }

  @Override
  public Object call(java.lang.Object v) {  
    return fragment.mapBadge((Badge) v);
  }
}
