package com.hannesdorfmann.fragmentargs;

/**
 * The argument injector in the form FragmentArgs 3 generates it: FragmentArgs.inject hands each
 * fragment to its builder's injectArguments.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {

    Class<?> targetClass = target.getClass();
    String targetName = targetClass.getCanonicalName();

    if ( com.brivivel.android.app.fragments.EventCardFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.EventCardFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.EventCardFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.PostDetailsFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.PostDetailsFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.PostDetailsFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.LikesListFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.LikesListFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.LikesListFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.profile.SignupFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.profile.SignupFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.profile.SignupFragment ) target);
      return;
    }
  }
}
