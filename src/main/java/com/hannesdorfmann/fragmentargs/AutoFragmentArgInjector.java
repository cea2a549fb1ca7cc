/*
 * Routes a fragment to the argument injection of its matching builder: the runtime class's name is
 * compared with each listed fragment class, and the first match casts the target, calls that
 * builder's static injectArguments and returns. A target matching none of them, a subclass of a
 * listed fragment included, falls through and nothing is injected. A null target throws
 * NullPointerException at getClass.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * The argument injector in the form FragmentArgs 3 generates it: FragmentArgs.inject hands each
 * fragment to its builder's injectArguments.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {

    // The exact runtime class is compared, not instanceof, so only these precise types match.
    Class<?> targetClass = target.getClass();
    // Canonical and binary names agree for top-level classes like those listed; an anonymous class
    // has a null canonical name and matches no branch.
    String targetName = targetClass.getCanonicalName();

    // Each branch names its fragment class and builder directly, so adding a fragment with
    // arguments means adding a branch here, or inject does nothing for it.
    if ( com.brivivel.android.app.fragments.EventCardFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.EventCardFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.EventCardFragment ) target);
      // Returning at once skips the remaining comparisons; since the names differ, at most one
      // branch can match.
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

    if ( com.brivivel.android.app.fragments.schedule.DayFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.schedule.DayFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.schedule.DayFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.schedule.MyScheduleFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.schedule.MyScheduleFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.schedule.MyScheduleFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.schedule.SessionFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.schedule.SessionFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.schedule.SessionFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment ) target);
      return;
    }

    // Fragments from different packages are told apart by the full dotted name, so equal simple
    // names would still route correctly.
    if ( com.brivivel.android.app.fragments.RatingFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.RatingFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.RatingFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.note.NotesFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.note.NotesFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.note.NotesFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.note.ViewNoteFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.note.ViewNoteFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.note.ViewNoteFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.bookmarks.FavoritesFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.bookmarks.FavoritesFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.bookmarks.FavoritesFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.ChatFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.ChatFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.ChatFragment ) target);
      // After the last branch the method ends without error, so an unlisted fragment keeps
      // whatever values its fields already hold.
      return;
    }
  }
}
