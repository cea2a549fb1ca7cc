/*
 * Shared stateless Func3 that packs its three inputs into one Triple through Triple.create. The
 * inputs are cast in order to Badge, List and HubSettings, so arguments in any other order fail
 * with ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.utils.Triple;

import java.util.List;

import rx.functions.Func3;

final class BadgeTripleFunc
    implements Func3 {
  private static final BadgeTripleFunc instance = new BadgeTripleFunc();

  private BadgeTripleFunc() {  
  }

  public static Func3 getInstance() {  
    return instance;
  }

  @Override
  public Object call(java.lang.Object v1, java.lang.Object v2, java.lang.Object v3) {  
    return Triple.create((Badge) v1, (List) v2, (HubSettings) v3);
  }
}
