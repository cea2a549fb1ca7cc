/*
 * Adapts SwipeRefreshLayout's pull-to-refresh callback to one DevicesManageFragment: every
 * onRefresh calls that fragment's refresh, and create wraps a fragment in a new listener.
 */
package com.brivivel.android.app.fragments.settings;

import android.support.v4.widget.SwipeRefreshLayout;

final class DevicesRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
  private final DevicesManageFragment fragment;

  private DevicesRefreshListener(DevicesManageFragment fragment) {  
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(DevicesManageFragment fragment) {  
    return new DevicesRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {  
    fragment.refresh();
  }
}
