/*
 * Dagger members injector for NewsQueryFragment. injectMembers first runs the BaseAppFragment
 * injector on the instance and then sets its okClient from the OkHttpClient provider. create is a
 * static factory that wraps both dependencies in a new injector.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Fills NewsQueryFragment's injected fields after BaseAppFragment's members.
 */
public final class NewsQueryFragment_MembersInjector implements MembersInjector<NewsQueryFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<OkHttpClient> okClientProvider;

  public NewsQueryFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<OkHttpClient> okClientProvider) {
    // This assert checks only the supertype injector, and only when assertions are enabled. The
    // client provider is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    this.okClientProvider = okClientProvider;
  }

  @Override
  public void injectMembers(NewsQueryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before okClient. A null instance has already thrown before
    // either step runs.
    supertypeInjector.injectMembers(instance);
    instance.okClient = okClientProvider.get();
  }

  public static MembersInjector<NewsQueryFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<OkHttpClient> okClientProvider) {
    return new NewsQueryFragment_MembersInjector(supertypeInjector, okClientProvider);
  }
}
