/*
 * Dagger members injector for SessionFragment. It is built once through create or the constructor
 * with three providers, and injectMembers then runs for each fragment instance. Every call asks
 * both controller providers anew, so the scope of their bindings decides whether fragments share
 * controllers.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills SessionFragment's reminder and rating panel controllers after the BaseAppFragment fields.
 */
public final class SessionFragment_MembersInjector
    implements MembersInjector<SessionFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<SessionReminderController> sessionReminderControllerProvider;
  private final Provider<RatingPanelController> ratingPanelControllerProvider;

  public SessionFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<RatingPanelController> ratingPanelControllerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept as it
    // is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionReminderControllerProvider != null;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
    assert ratingPanelControllerProvider != null;
    this.ratingPanelControllerProvider = ratingPanelControllerProvider;
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    // A null fragment fails here, before the supertype injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before the fragment's own fields.
    supertypeInjector.injectMembers(instance);
    instance.sessionReminderController = sessionReminderControllerProvider.get();
    instance.ratingPanelController = ratingPanelControllerProvider.get();
  }

  public static MembersInjector<SessionFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<RatingPanelController> ratingPanelControllerProvider) {
    // Static factory equivalent to the constructor.
    return new SessionFragment_MembersInjector(supertypeInjector, sessionReminderControllerProvider, ratingPanelControllerProvider);
  }
}
