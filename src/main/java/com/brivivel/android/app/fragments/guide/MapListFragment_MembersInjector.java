/*
 * Fills MapListFragment's injected fields: the base class's fields first through the supertype
 * injector, then mKeenHelper and mBookmarkController with a fresh get() from each provider on
 * every call.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapListFragment_MembersInjector
    implements MembersInjector<MapListFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<KeenHelper> mKeenHelperProvider;

  private final Provider<BookmarkController> mBookmarkControllerProvider;

  public MapListFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<BookmarkController> mBookmarkControllerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider shows up only
    // at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
  }

  @Override
  public void injectMembers(MapListFragment instance) {
    // Fails fast on a null fragment before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so they are already set when this class's fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mKeenHelper = mKeenHelperProvider.get();
    instance.mBookmarkController = mBookmarkControllerProvider.get();
  }

  /**
   * Static factory that takes the same three dependencies as the constructor.
   */
  public static MembersInjector<MapListFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<BookmarkController> mBookmarkControllerProvider) {
    return new MapListFragment_MembersInjector(supertypeInjector, mKeenHelperProvider, mBookmarkControllerProvider);
  }
}
