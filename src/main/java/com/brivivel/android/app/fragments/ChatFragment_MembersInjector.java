/*
 * Fills a ChatFragment's dependency fields from providers. The base-class fields come first
 * through the supertype injector, then each of the nine ChatFragment fields gets one get() call on
 * its matching provider. opponentBadge and myBadgeId are not set here. create is the factory the
 * component uses to build this injector from its providers.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ChatController;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Injects the fields declared by BaseAppFragment before this class sets its own.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<ChatReactiveDataset> mChatReactiveDatasetProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<ChatController> mChatControllerProvider;
  private final Provider<String> mEventIdProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<Boolean> isSingleProvider;

  public ChatFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<ChatReactiveDataset> mChatReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<ChatController> mChatControllerProvider,
      Provider<String> mEventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<Boolean> isSingleProvider) {
    // assert runs only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException the first time injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mChatReactiveDatasetProvider != null;
    this.mChatReactiveDatasetProvider = mChatReactiveDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mChatControllerProvider != null;
    this.mChatControllerProvider = mChatControllerProvider;
    assert mEventIdProvider != null;
    this.mEventIdProvider = mEventIdProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // A null target is rejected at once instead of failing midway with some fields set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so base-class state exists before the chat fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() result is stored directly; whether two fragments share an instance depends on how
    // the component scopes the binding.
    instance.chatDataset = mChatReactiveDatasetProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.chatController = mChatControllerProvider.get();
    instance.eventId = mEventIdProvider.get();
    instance.metadataHelper = mAppMetadataHelperProvider.get();
    instance.isSingle = isSingleProvider.get();
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static MembersInjector<ChatFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<ChatReactiveDataset> chatDatasetProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<BadgeReactiveDataset> badgeDatasetProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<ChatController> chatControllerProvider,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<Boolean> isSingleProvider) {
    return new ChatFragment_MembersInjector(
        supertypeInjector,
        chatDatasetProvider,
        profileDatasetProvider,
        badgeDatasetProvider,
        reactiveDataFacadeProvider,
        hubSettingsDatasetProvider,
        chatControllerProvider,
        eventIdProvider,
        metadataHelperProvider,
        isSingleProvider);
  }
}
