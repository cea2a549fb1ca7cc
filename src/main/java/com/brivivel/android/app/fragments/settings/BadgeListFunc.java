/*
 * Stateless shared Func1 that casts its input to a List and returns the result of
 * BadgePanelFragment.sortBadges on it.
 */
package com.brivivel.android.app.fragments.settings;

import java.util.List;

import rx.functions.Func1;

final class BadgeListFunc
    implements Func1 {
  private static final BadgeListFunc instance = new BadgeListFunc();

  private BadgeListFunc() {  
  }

  public static Func1 getInstance() {  
    return instance;
  }

  @Override
  public Object call(java.lang.Object v) {  
    return BadgePanelFragment.sortBadges((List) v);
  }
}
