/*
 * Sets ContactScanFragment's base-class fields through the supertype injector, then assigns its
 * attendee dataset from the provider.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactScanFragment_MembersInjector implements MembersInjector<ContactScanFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;

  public ContactScanFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mMyAttendeeDatasetProvider != null;
    this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
  }

  @Override
  public void injectMembers(ContactScanFragment instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before attendeeDataset is assigned.
    supertypeInjector.injectMembers(instance);
    instance.attendeeDataset = mMyAttendeeDatasetProvider.get();
  }

  /**
   * Builds the injector from the two providers, passed straight through to the constructor.
   */
  public static MembersInjector<ContactScanFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider) {
    return new ContactScanFragment_MembersInjector(
        supertypeInjector, myAttendeeDatasetProvider);
  }
}
