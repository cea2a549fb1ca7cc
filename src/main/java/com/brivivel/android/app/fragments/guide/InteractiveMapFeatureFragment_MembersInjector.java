/*
 * Dagger members injector for InteractiveMapFeatureFragment: injectMembers runs the
 * BaseAppFragment injector first, then sets restClient from its provider. Both constructor
 * arguments are checked for null only when assertions are enabled.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.rest.RestClient;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills InteractiveMapFeatureFragment's injected fields after the BaseAppFragment fields.
 */
public final class InteractiveMapFeatureFragment_MembersInjector
    implements MembersInjector<InteractiveMapFeatureFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<RestClient> restClientProvider;

  public InteractiveMapFeatureFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<RestClient> restClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public void injectMembers(InteractiveMapFeatureFragment instance) {
    // A null fragment throws before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // restClient is declared on InteractiveMapFragment, which uses it to fetch the plan file.
    instance.restClient = restClientProvider.get();
  }

  public static MembersInjector<InteractiveMapFeatureFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<RestClient> restClientProvider) {
    return new InteractiveMapFeatureFragment_MembersInjector(supertypeInjector, restClientProvider);
  }
}
