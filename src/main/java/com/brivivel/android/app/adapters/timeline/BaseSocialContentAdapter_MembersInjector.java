/*
 * Fills the dependency fields of a BaseSocialContentAdapter. The constructor stores a supertype
 * injector and six Provider objects. injectMembers first lets the supertype injector fill the
 * inherited ListRecyclerViewAdapter members, then pulls one value from each provider into the
 * matching field of the adapter. create is a static factory that builds the same object as the
 * constructor and is the usual entry point.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseSocialContentAdapter_MembersInjector implements MembersInjector<BaseSocialContentAdapter> {
  /**
   * Handles fields declared on the ListRecyclerViewAdapter superclass, so this injector only has
   * to assign the fields BaseSocialContentAdapter adds itself.
   */
  private final MembersInjector<ListRecyclerViewAdapter<TimeLineItem, TimelineViewHolder>>
      supertypeInjector;
  private final Provider<FlowUtils> mFlowUtilsProvider;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  public BaseSocialContentAdapter_MembersInjector(
      MembersInjector<ListRecyclerViewAdapter<TimeLineItem, TimelineViewHolder>> supertypeInjector,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException at its get() call inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mLocalTimelineManagerProvider != null;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
  }

  @Override
  public void injectMembers(BaseSocialContentAdapter instance) {
    // A null target is rejected before any provider is asked for a value, so no provider work
    // happens for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own fields, so by the time the adapter's
    // fields are assigned its superclass state is already filled.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether each adapter receives a new object or a shared
    // one depends on how the provider is bound.
    instance.mFlowUtils = mFlowUtilsProvider.get();
    instance.mSocialProvider = mSocialProvider.get();
    instance.mReactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.mHubSettingsReactiveDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
    instance.mLocalTimelineManager = mLocalTimelineManagerProvider.get();
  }

  public static MembersInjector<BaseSocialContentAdapter> create(
      MembersInjector<ListRecyclerViewAdapter<TimeLineItem, TimelineViewHolder>> supertypeInjector,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    // Takes the same arguments in the same order as the constructor; swapping two providers of the
    // same type would compile and assign the wrong field.
    return new BaseSocialContentAdapter_MembersInjector(supertypeInjector, mFlowUtilsProvider, mSocialProvider, mReactiveDataFacadeProvider, mHubSettingsReactiveDatasetProvider, mAppMetadataHelperProvider, mLocalTimelineManagerProvider);
  }
}
