/*
 * Gathers static helpers used across screens: null- and error-tolerant value access, key
 * comparators, word search, date and color formatting, view and toolbar setup, image loading,
 * dialogs, preferences and social-network links. Most methods stand alone and keep no state.
 * Several package-private methods have the shape of listener, comparator or Rx function bodies,
 * such as a dialog with its button index, or two items to compare. The scroll helpers register
 * callbacks on a Scrollable, so combining them on one view calls for a MultipleListenerScrollable.
 * Event-opened flags live in SharedPreferences under one key prefix: eventOpened writes them and
 * isEventOpened reads them.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.widget.TracksCirclesView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import rx.Observable;
import rx.Subscriber;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.fragments.schedule.SessionFragmentBuilder;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.features.items.ListItem;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.AboutSection;
import rx.functions.Action1;
import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import timber.log.Timber;

/**
 * Helpers shared by the screens: safe value access, formatting, views, dialogs and matching.
 */
public class Utils {

    /**
     * Key prefix of the per-event boolean flag. The full key is this prefix plus an event id,
     * built the same way when writing and when reading.
     */
    private static final String PREF_EVENT_OPENED = "event_opened_";

    ///////////////////////////////////////////////////////////////////////////
    // Values
    ///////////////////////////////////////////////////////////////////////////

    public static <T> T nullSafe(Func0<T> func) {
        // The default is null, so this differs from a plain call only in turning a
        // NullPointerException into null.
        return nullSafe(func, null);
    }

    /**
     * Runs the getter chain; a null on the way or a null result gives the default.
     */
    public static <T> T nullSafe(Func0<T> func, T defaultValue) {
        // Only NullPointerException is caught, including one thrown deep inside a called method;
        // any other exception still propagates. Example: () -> badge.attrs.icon with attrs null
        // returns the default instead of throwing.
        try {
            T result = func.call();
            return result != null ? result : defaultValue;
        } catch (NullPointerException e) {
            return defaultValue;
        }
    }

    /**
     * The result of the function, or the default when it gives null.
     */
    public static <T> T nullSafeResult(Func0<T> func, T defaultValue) {
        // Unlike nullSafe, any exception, NullPointerException included, reaches the caller; only
        // a null return is replaced.
        T result = func.call();
        return result != null ? result : defaultValue;
    }

    /**
     * The result of the function, or the default when it throws.
     */
    public static <T> T errorSafeResult(Func0<T> func, T defaultValue) {
        try {
            // Catches every Exception, checked or unchecked, but no Error. A null return is passed
            // through, not replaced by the default.
            return func.call();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String nullIfEmptyString(String value) {
        // Both null and "" come back as null, so callers need to check for null only.
        return TextUtils.isEmpty(value) ? null : value;
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        // A null list gets a new empty ArrayList on each call, which the caller may add to. A
        // non-null list is returned itself, not copied.
        return list != null ? list : new ArrayList<T>();
    }

    /**
     * Removes the null entries from the list itself and returns it.
     */
    public static <T> List<T> filterNotNull(List<T> list) {
        if (list != null) {
            // removeAll with a singleton of null strips every null in place, so the list must
            // support removal. A null list comes back as null.
            list.removeAll(Collections.singleton(null));
        }
        return list;
    }

    public static <T, K extends Comparable> Comparator<T> compareBy(Func1<T, K> keyExtractor) {
        return ComparatorAdapter.create(keyExtractor);
    }

    public static <T, K extends Comparable> Func2<T, T, Integer> compareFuncBy(Func1<T, K> keyExtractor) {
        // Same ordering as compareBy, but as an Rx two-argument function that returns the compare
        // result, for operators such as toSortedList.
        return BinaryFunction.create(keyExtractor);
    }

    @SuppressWarnings("unchecked")
    static int compareKeys(Func1 keyExtractor, Object lhs, Object rhs) {
        // The extractor runs once per side on each comparison. Example: keys null and "b" give -1,
        // "b" and null give 1, the same object or two nulls give 0, and "a" with "b" gives
        // "a".compareTo("b"), a negative number.
        final Comparable left = (Comparable) keyExtractor.call(lhs);
        final Comparable right = (Comparable) keyExtractor.call(rhs);
        // an item without a key sorts first
        return left == right ? 0 : left == null ? -1 : right == null ? 1 : left.compareTo(right);
    }

    public static Bundle fromStringPair(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * True when the query is empty or each of its words is found in the item's text, ignoring
     * case.
     */
    public static boolean match(String query, Object item) {
        // A null or empty query matches every item, so an empty search box shows the full list.
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        String text = searchText(item).toLowerCase(Locale.getDefault());
        // Both sides are lowercased with the default locale, and the query is trimmed and split on
        // runs of whitespace. Each word is a substring test, so "day" also matches "today".
        // Example: " Java  day" needs both "java" and "day" in the text. A query of only spaces
        // trims to a single empty word, which every text contains, so it matches everything.
        for (String word : query.toLowerCase(Locale.getDefault()).trim().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    static String searchText(Object item) {
        // Searchable items use their search text, or "" when it is null or its getter hits a null.
        // Other items use toString, so a null item is searched as the text "null".
        if (item instanceof SearchableItem) {
            return nullSafe(((SearchableItem) item)::getSearchText, "");
        }
        return String.valueOf(item);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Features
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Emits, for each config, the people (the attendees as one feature) and the features of it that
     * have items.
     */
    public static Observable<Observable<Feature>> getFeaturesWithItems(HoustonProvider houstonProvider,
                                                                    ReactiveDataFacade reactiveDataFacade,
                                                                    Context context) {
        // Nothing is emitted until both sources have emitted once. first() keeps only the first
        // attendee update, so later attendee changes are ignored. Each new config emission is
        // combined with that single attendee feature into a new inner Observable of features. An
        // error from either source becomes one last value from ThrowableFunction, after which the
        // stream completes.
        return Observable.combineLatest(
                reactiveDataFacade.getAttendeeAllUpdates().first().map(attendees -> new FakeAttnedeeFeature(attendees, context)),
                houstonProvider.getApplicationConfig().map(AppStageConfigFunction.getInstance()),
                FakeAttendeeFeatureFunction.getInstance()
        ).onErrorReturn(ThrowableFunction.getInstance());
    }

    static Observable<Feature> mapAppStageConfig(AppStageConfig config) {
        // A null features list gives an empty stream, but config and config.data must not be null.
        // Only features implementing HasItems pass the filter.
        return Observable.from(emptyIfNull(config.data.features))
                .filter(feature -> feature instanceof HasItems);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Time
    ///////////////////////////////////////////////////////////////////////////

    public static String formatLocalTime(Context context, LocalDateTime time) {
        // Follows the device's 24-hour setting: 14:05 shows as "14:05", or as "2:05 PM" with the
        // AM/PM text taken from the default locale.
        return time.toString(DateTimeFormat.forPattern(
                android.text.format.DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a"));
    }

    public static String formatLocalDateTime(Context context, LocalDateTime time) {
        // Joda's medium date style for the default locale, then a space, then the time as
        // formatLocalTime gives it.
        return time.toString(DateTimeFormat.mediumDate()) + " " + formatLocalTime(context, time);
    }

    public static LocalDateTime getDateTimeFromTimestamp(long timestamp) {
        // The timestamp is read as milliseconds since the epoch and turned into a local date-time
        // in the default time zone.
        return new LocalDateTime(timestamp);
    }

    /**
     * "d MMM" of the start, followed by " - d MMM" of the end when the event ends on another day.
     */
    public static String getDateSpan(Context context, LocalDate start, LocalDate end) {
        // A null start gives null rather than an empty string, so callers must handle null.
        if (start == null) {
            return null;
        }
        // toDate takes midnight of the date in the default time zone. FORMAT_SHOW_DATE then
        // formats day and month in the device's locale.
        String result = DateUtils.formatDateTime(context, start.toDate().getTime(), DateUtils.FORMAT_SHOW_DATE);
        // A null end, or one equal to the start, leaves only the start date. An event spanning
        // several days gets both dates joined by " - ".
        if (end != null && !end.equals(start)) {
            result += " - " + DateUtils.formatDateTime(context, end.toDate().getTime(), DateUtils.FORMAT_SHOW_DATE);
        }
        return result;
    }

    public static CharSequence getRelativeTimeSpanString(long time, Context context) {
        // Measured against the current clock, with minutes as the smallest unit shown.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Colors and sizes
    ///////////////////////////////////////////////////////////////////////////

    public static int dipToPixels(Context context, int dip) {
        // applyDimension returns a float, which the cast truncates. At density 1.5, 10 dip gives
        // 15 px, and 11 dip gives 16.5, which becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    public static int darkerColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV value by 0.8 and keeps hue, saturation and the original alpha. Example:
        // white has value 1.0, which becomes 0.8, a light grey.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static int applyAlphaToColor(int color, float alpha) {
        // The alpha fraction, expected from 0 to 1, replaces the color's own alpha while red,
        // green and blue are kept. Example: 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getActionBarSize(Context context) {
        // Reads the theme's actionBarSize attribute, giving 0 when the theme does not define it.
        // The TypedArray is recycled after reading, as the platform requires.
        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        int size = array.getDimensionPixelSize(0, 0);
        array.recycle();
        return size;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////

    /**
     * An empty view as high as the toolbar, to keep content below an overlaid toolbar.
     */
    public static View createToolbarPaddingView(Context context) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getActionBarSize(context)));
        return view;
    }

    /**
     * The section title view of a feature.
     */
    public static View generateTitle(Context context, ViewGroup parent, String title) {
        // attachToRoot is false, so the parent supplies only layout params and the caller must add
        // the view itself. The layout's root must be a TextView, or the cast fails.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.utils_section_title, parent, false);
        view.setText(title);
        return view;
    }

    public static void setValueOrHide(String value, TextView textView) {
        setValueOrHide(value, textView, false);
    }

    /**
     * Shows the value, or hides the view when the value is empty or hiding is asked.
     */
    public static void setValueOrHide(String value, TextView textView, boolean hide) {
        // hide takes precedence, so the view is hidden even when the value is non-empty. GONE
        // takes the view out of layout, and neighbouring views close the gap.
        if (hide || TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the background without losing the padding the view had.
     */
    public static void setBackgroundSavePadding(View view, Drawable background) {
        // A background drawable with its own padding, such as a nine-patch, replaces the view's
        // padding. The four values are therefore saved first and set back afterwards.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundDrawable(background);
        view.setPadding(left, top, right, bottom);
    }

    public static void setEmptyPlaceholderForSearch(int count, String query, TextView emptyTextView) {
        // The message shows only when a non-empty query found nothing. Zero results with no query,
        // or any results at all, hide it.
        if (count == 0 && !TextUtils.isEmpty(query)) {
            emptyTextView.setText(emptyTextView.getContext().getString(R.string.utils_nothing_found, query));
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            emptyTextView.setVisibility(View.GONE);
        }
    }

    public static void setImageViewOverrideColor(ImageView imageView, int color) {
        // SRC_IN keeps the image's alpha shape and paints every visible pixel in the given color.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * White icons and counts of a post's buttons drawn over a photo.
     */
    public static void setWhiteTintForLikeReplyMoreButtons(TextView like, TextView reply, ImageView more) {
        for (TextView button : new TextView[]{like, reply}) {
            button.setTextColor(Color.WHITE);
            // getCompoundDrawables returns four slots, left, top, right and bottom, with null
            // where no icon is set. mutate() gives this view its own drawable state, so the white
            // filter does not tint the same icon shown elsewhere.
            for (Drawable icon : button.getCompoundDrawables()) {
                if (icon != null) {
                    icon.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
            }
        }
        setImageViewOverrideColor(more, Color.WHITE);
    }

    public static void setFabColor(FloatingActionButton button, int color) {
        button.setColorNormal(color);
        // The pressed state uses the same color at 80% brightness, through darkerColor.
        button.setColorPressed(darkerColor(color));
    }

    public static void setFamColor(FloatingActionMenu menu, int color) {
        menu.setMenuButtonColorNormal(color);
        menu.setMenuButtonColorPressed(darkerColor(color));
    }

    /**
     * ButterKnife action: fades the view in, each next view of the list a bit later.
     */
    static void setEnabledAnimation(int delay, View view, int index) {
        view.setAlpha(0f);
        // Each view waits delay × index milliseconds. With delay 50, index 0 starts at once and
        // index 3 after 150 ms. The long cast makes the multiplication happen in long.
        view.animate().alpha(1f).setStartDelay((long) delay * index).start();
    }

    /**
     * A screen's own toolbar with a back button. It keeps its own menu: the activity's action bar
     * stays the activity's toolbar, which comes back when the screen is left.
     */
    public static void setupDefaultToolbar(BaseAppActivity activity, Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(ActivityClickListener.create(activity));
    }

    static void onToolbarNavigationClick(BaseAppActivity activity, View view) {
        // Does the same as the system back key, including any onBackPressed override the activity
        // has.
        activity.onBackPressed();
    }

    /**
     * Makes the toolbar background appear as the header scrolls away.
     */
    public static void setupToolbarAlphaAnimation(View header, Scrollable scrollable, Toolbar toolbar) {
        // Header and toolbar heights are 0 until layout, so the first alpha update and the scroll
        // callbacks are set up from a global layout listener.
        header.getViewTreeObserver().addOnGlobalLayoutListener(
                ToolbarLayoutListener.create(header, scrollable, toolbar));
    }

    static void onHeaderLayout(final View header, Scrollable scrollable, final Toolbar toolbar) {
        // The alpha for the current scroll position is applied first, so a screen restored
        // mid-scroll shows the right toolbar before any scroll event.
        updateToolbarAlpha(header, toolbar, scrollable.getCurrentScrollY());
        // To keep other listeners on the same view, such as hideFABOnScroll's, pass a
        // MultipleListenerScrollable, which adds each callbacks object to its own list.
        scrollable.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                updateToolbarAlpha(header, toolbar, scrollY);
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
            }
        });
    }

    static void updateToolbarAlpha(View header, Toolbar toolbar, int scrollY) {
        // range is the scroll distance until the header is covered by the toolbar, with a minimum
        // of 1 to avoid dividing by zero. Example: a 300 px header and a 100 px toolbar give a
        // range of 200. scrollY 50 gives alpha 0.25, or 64 of 255, and any scrollY of 200 or more
        // gives 255.
        int range = Math.max(1, header.getHeight() - toolbar.getHeight());
        float alpha = Math.min(1f, Math.max(0f, (float) scrollY / range));
        if (toolbar.getBackground() != null) {
            // mutate() limits the alpha change to this toolbar's drawable. A toolbar with no
            // background is left alone.
            toolbar.getBackground().mutate().setAlpha(Math.round(255 * alpha));
        }
    }

    /**
     * Hides the menu button while the list scrolls down and shows it when it scrolls up.
     */
    public static void hideFABOnScroll(FloatingActionMenu menu, Scrollable scrollable) {
        final ScrollableContainer.ScrollListener listener = FabScrollListener.create(menu);
        scrollable.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                // A gesture ending in ScrollState.UP is reported as Direction.DOWN, which hides
                // the menu, and DOWN is reported as UP, which shows it. Any other state leaves the
                // menu as it is.
                if (scrollState == ScrollState.UP) {
                    listener.onScroll(ScrollableContainer.Direction.DOWN);
                } else if (scrollState == ScrollState.DOWN) {
                    listener.onScroll(ScrollableContainer.Direction.UP);
                }
            }
        });
    }

    static void onFabScroll(FloatingActionMenu menu, ScrollableContainer.Direction direction) {
        // Every direction other than DOWN shows the button; both calls animate.
        if (direction == ScrollableContainer.Direction.DOWN) {
            menu.hideMenuButton(true);
        } else {
            menu.showMenuButton(true);
        }
    }

    /**
     * Tells the listener the direction of each scroll of the list.
     */
    public static void bindScrollListener(final ScrollableContainer.ScrollListener listener, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is the pixel change since the last callback. A positive dy means moving
                // toward the end of the list, reported as DOWN. A dy of 0, as in a purely
                // horizontal scroll, reports nothing.
                if (dy != 0) {
                    listener.onScroll(dy > 0 ? ScrollableContainer.Direction.DOWN : ScrollableContainer.Direction.UP);
                }
            }
        });
    }

    public static void setupSessionTracksColors(Context context, TracksCirclesView view, Session session) {
        List<Integer> colors = new ArrayList<>();
        // Each track color must be a string Color.parseColor accepts, such as "#RRGGBB", or it
        // throws IllegalArgumentException. A session without tracks hides the view.
        for (Track track : emptyIfNull(session.getTrackList())) {
            colors.add(Color.parseColor(track.color));
        }
        view.setColors(colors);
        view.setVisibility(colors.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token selects which window's keyboard is closed.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void requestFocusAndKeyboard(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may decline.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Images
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Loads the image into the view on subscribe; emits once when it is shown.
     */
    public static Observable<Void> loadTimelineImageObservable(Context context, Uri uri, ImageView imageView) {
        // The placeholder is the drawable the view holds when this method is called, so the old
        // image stays visible while the new one loads. Nothing loads until subscription, and each
        // subscriber starts its own load.
        return Observable.create(ImageLoadAction.create(context, imageView, uri, imageView.getDrawable()));
    }

    static void loadImage(Context context, ImageView imageView, Uri uri, Drawable placeholder,
                          final Subscriber<? super Void> subscriber) {
        // The cleanup is added to the subscriber before the load starts, so unsubscribing, even
        // mid-load, runs it.
        subscriber.add(rx.subscriptions.Subscriptions.create(ContextImageViewAction.create(context, imageView)));
        (placeholder != null
                ? Picasso.with(context).load(uri).placeholder(placeholder)
                : Picasso.with(context).load(uri)).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // In this Void stream the single item is null, followed by completion. Each load
                // ends the subscriber once, through either success or error.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }

            @Override
            public void onError() {
                // The error message names the uri that failed.
                subscriber.onError(new IOException("image load failed: " + uri));
            }
        });
    }

    public static void releaseImageView(Context context, ImageView view) {
        // Cancelling keeps a pending load from later writing into a view that has been reused or
        // left.
        Picasso.with(context).cancelRequest(view);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Dialogs and errors
    ///////////////////////////////////////////////////////////////////////////

    public static void showAlert(Context context, String message) {
        showAlert(context, null, message);
    }

    public static void showAlert(Context context, String title, String message) {
        // A null title leaves the dialog without a title. The OK button's listener receives the
        // dialog and closes it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogClickListener.getInstance())
                .show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Logs the error and shows the user its explanation, or the given message for errors that
     * have none.
     */
    public static void userError(Context context, Throwable error, String message, String logFormat, Object... args) {
        // Logging comes first, so the error is recorded even when there is no context to show it
        // in. An ExplainedException shows its own message, and every other error shows the given
        // fallback.
        Timber.e(error, logFormat, args);
        if (context != null) {
            showAlert(context, error instanceof ExplainedException ? error.getMessage() : message);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network info means there is no active network, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Texts, assets, outside pages
    ///////////////////////////////////////////////////////////////////////////

    public static String loadAssetTextAsString(Context context, String name) {
        // The \A delimiter makes the whole stream a single token, read as UTF-8. An empty asset
        // gives "", while a missing or unreadable one is logged and gives null, so callers can
        // tell the two apart. Try-with-resources closes the scanner and the stream either way.
        try (InputStream in = context.getAssets().open(name);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            Timber.e(e, "can not read asset %s", name);
            return null;
        }
    }

    /**
     * The text of the notes, one note a paragraph.
     */
    public static String buildNotesShareText(Context context, List<NoteBriefcase> notes) {
        StringBuilder text = new StringBuilder();
        for (NoteBriefcase note : notes) {
            // A blank-line separator goes before each note except when nothing has been written
            // yet. Texts "a" and "b" give "a\n\nb". An empty list gives "", an empty first text
            // adds no separator before the next note, and a null text appends "null".
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(note.attrs.text);
        }
        return text.toString();
    }

    public static void openEventbriteBuyTicketsPage(Context context, String eventbriteEventId) {
        // The id fills the format of the event URL string resource, and the result is opened in a
        // browser.
        IntentUtils.openBrowser(context, context.getString(R.string.utils_eventbrite_event_url, eventbriteEventId));
    }

    /**
     * The screen with the details of an item of the guide, or null for an item that has none.
     */
    public static BaseAppFragment getItemDetailsFragment(String featureName, Object item) {
        // The checks run in this order, so an item matching several types takes the first branch.
        // ListItem and AboutSection items are cast to GuideItem and must implement it.
        if (item instanceof ListItem || item instanceof AboutSection) {
            return BaseDetailsFragment.newInstance(featureName, (GuideItem) item);
        }
        if (item instanceof Place) {
            return PlaceFragment.newInstance((Place) item);
        }
        if (item instanceof Session) {
            // The session's id identifies the screen, and the object itself is handed over as its
            // initial session.
            return new SessionFragmentBuilder(((Session) item).id).initialSession((Session) item).build();
        }
        if (item instanceof Attendee) {
            return AttendeeProfileFragmentBuilder.newAttendeeProfileFragment(((Attendee) item).id);
        }
        // Any other item, null included, has no details screen.
        return null;
    }

    public static void eventOpened(String eventId, SharedPreferences preferences) {
        // apply() writes to disk in the background, but later reads in this process see the value
        // at once.
        preferences.edit().putBoolean(PREF_EVENT_OPENED + eventId, true).apply();
    }
    ///////////////////////////////////////////////////////////////////////////
    // Small handlers and deferred values
    ///////////////////////////////////////////////////////////////////////////

    static void onBoothClick(Parcelable parcelable, KeenHelper keenHelper, Booth booth, Action1 action, View view) {
        action.call(booth);
    }

    /**
     * Cancelling the dialog leaves the screen that showed it.
     */
    static void onDialogCancel(Context context, DialogInterface dialog) {
        // A context that is not an Activity, such as the application context, does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Reports the pressed button to the fragment as an activity result.
     */
    static void onFragmentDialogClick(Fragment fragment, int requestCode, DialogInterface dialog, int which) {
        // Only the positive button gives RESULT_OK; negative and neutral both give
        // RESULT_CANCELED. No result intent is sent, so data is null.
        fragment.onActivityResult(requestCode,
                which == DialogInterface.BUTTON_POSITIVE ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    /**
     * Opens the network settings, from a no-connection dialog.
     */
    static void onNetworkDialogClick(Context context, DialogInterface dialog, int which) {
        // Only the positive button opens the wireless settings, started from the given context;
        // other buttons do nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            context.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    static int compareEventCards(ReactiveDataFacade.EventCardTuple lhs, ReactiveDataFacade.EventCardTuple rhs) {
        // Earlier start dates come first. Both tuples must carry a start date, since compareTo is
        // called on it.
        return lhs.second.startDate.compareTo(rhs.second.startDate);
    }

    static Pair<ReactiveDataFacade.EventCardTuple, ReactiveDataFacade.EventCardTuple> createPairForHolder(
            ReactiveDataFacade.EventCardTuple first, ReactiveDataFacade.EventCardTuple second) {
        return Pair.create(first, second);
    }

    static Boolean isEventOpened(SharedPreferences preferences, ReactiveDataFacade.EventCardTuple tuple) {
        // Returns false for an event that was never marked. The key is built from tuple.first.id,
        // so it must be the same id that eventOpened received.
        return preferences.getBoolean(PREF_EVENT_OPENED + tuple.first.id, false);
    }

    static Observable<Badge> resultBadge(Badge badge) {
        return Observable.just(badge);
    }

    static Observable<Profile> resultProfile(Profile profile) {
        return Observable.just(profile);
    }

    static Observable<BadgeAttributes> getBadgeInfo(Badge badge) {
        return Observable.just(badge.attrs);
    }

    static Observable<String> getBadgeData(Badge badge) {
        return Observable.just(badge.id);
    }

    static Observable<String> getBadgeIcon(Badge badge) {
        // A badge without attributes or without an icon emits a null item rather than an empty
        // stream.
        return Observable.just(nullSafe(() -> badge.attrs.icon));
    }

    static Observable<Boolean> getBadgeStatusIcon(Badge badge) {
        // True only when an icon string exists and is not empty.
        return Observable.just(!TextUtils.isEmpty(nullSafe(() -> badge.attrs.icon)));
    }

    static Observable<Feature> restoreFakeAttendeeFeatureState(FakeAttnedeeFeature feature, Observable state) {
        // concat emits the feature first and only then subscribes to state and passes on its
        // items, so restored state always follows the initial feature.
        return Observable.concat(Observable.just(feature), state);
    }

    static Observable<FakeAttnedeeFeature> fakeRestoreFakeAttendeeFeatureState(Throwable error) {
        // The error is logged and replaced by an empty, completed stream, so it never reaches the
        // subscriber.
        Timber.e(error, "fake attendee feature state not restored");
        return Observable.empty();
    }

    static Cipher initCipher(byte[] key, String algorithm, Cipher cipher) {
        try {
            // Sets up encrypt mode only, with the key bytes and algorithm name from the caller. A
            // bad key or algorithm surfaces as a RuntimeException wrapping the original.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    static byte[] encrypt(byte[] data, Cipher cipher) {
        try {
            // doFinal finishes this operation and resets the cipher to its initialized state, so
            // the same cipher can encrypt the next data.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A mail to the given addresses.
     */
    static Intent toEmail(Context context, List<String> addresses) {
        // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps. The addresses are
        // joined by commas, and an empty list gives a bare "mailto:".
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + TextUtils.join(",", addresses)));
    }

    // region social networks

    /** The social sign-in library's ids of the networks it signs in to, by network. */
    private static final Map<SocialNetwork, Integer> SOCIAL_NETWORK_IDS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps this insertion order for the lookup loop in profileConnectAndFill.
        // Networks left out here have no library network.
        SOCIAL_NETWORK_IDS.put(SocialNetwork.twitter, 1);
        SOCIAL_NETWORK_IDS.put(SocialNetwork.linkedin, 2);
        SOCIAL_NETWORK_IDS.put(SocialNetwork.google, 3);
        SOCIAL_NETWORK_IDS.put(SocialNetwork.facebook, 4);
        SOCIAL_NETWORK_IDS.put(SocialNetwork.chatter, 5);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // A mutable copy: unlike Arrays.asList, the result can grow and shrink, and changes do not
        // write through to the array.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The name of a network, by its key in Profile.social. */
    public static String getSocialNetworkName(String key) {
        // valueOf throws IllegalArgumentException for a key that names no SocialNetwork constant,
        // and NullPointerException for null. Any constant without its own case reads as "Email".
        switch (SocialNetwork.valueOf(key)) {
            case twitter:
                return "Twitter";
            case facebook:
                return "Facebook";
            case google:
                return "Google+";
            case linkedin:
                return "LinkedIn";
            case chatter:
                return "Chatter";
            default:
                return "Email";
        }
    }

    public static int getSocialNetworkIconResource(String key) {
        // Same key rules as getSocialNetworkName. chatter and every other constant without a case
        // get the default icon.
        switch (SocialNetwork.valueOf(key)) {
            case twitter:
                return R.drawable.ic_sn_twitter;
            case facebook:
                return R.drawable.ic_sn_facebook;
            case google:
                return R.drawable.ic_sn_google;
            case linkedin:
                return R.drawable.ic_sn_linkedin;
            default:
                return R.drawable.ic_sn_default;
        }
    }

    /**
     * The sign-in library's network for one of the profile's networks; null for the email account.
     */
    public static com.androidsocialnetworks.lib.SocialNetwork getSocialNetworkByBrivivelSn(SocialNetworkManager manager,
                                                                                           SocialNetwork network) {
        // A network missing from SOCIAL_NETWORK_IDS gives null without asking the manager.
        final Integer id = SOCIAL_NETWORK_IDS.get(network);
        return id == null ? null : manager.getSocialNetwork(id);
    }

    /** The web address of an account of the network, from its id or nickname (or its address). */
    public static String getValidSocialNetworkLink(SocialNetwork network, String id) {
        if (id == null || id.startsWith("http://") || id.startsWith("https://")) {
            return id;
        }
        switch (network) {
            case twitter:
                return "https://twitter.com/" + id;
            case facebook:
                return "https://www.facebook.com/" + id;
            case google:
                return "https://plus.google.com/" + id;
            case linkedin:
                return "https://www.linkedin.com/in/" + id;
            default:
                return id;
        }
    }

    /**
     * Links the account the network signed in to the user's profile, its person's names and
     * address kept as the account's metadata; emits the profile's new rev.
     */
    public static Observable<String> profileConnectAndFill(SocialPerson person, com.androidsocialnetworks.lib.SocialNetwork network,
                                                           SocialProvider provider, ObjectMapper mapper) {
        SocialNetwork linked = null;
        // Reverse lookup by the library's network id, with the Integer value unboxed to compare
        // against the int id. If no entry matches, linked stays null and is passed on as null.
        for (Map.Entry<SocialNetwork, Integer> entry : SOCIAL_NETWORK_IDS.entrySet()) {
            if (entry.getValue() == network.getID()) {
                linked = entry.getKey();
            }
        }
        final Map<String, String> metadata = new LinkedHashMap<>();
        // The metadata keys keep insertion order, nickname then profileURL, and are serialized
        // with the mapper's own settings.
        metadata.put("nickname", person.name);
        metadata.put("profileURL", person.profileURL);
        final SocialNetwork sn = linked;
        // fromCallable defers serialization until subscription, so a Jackson failure arrives as
        // onError instead of being thrown here. flatMap then emits whatever the provider's connect
        // call emits.
        return Observable.fromCallable(() -> mapper.writeValueAsString(metadata))
                .flatMap(json -> provider.profileConnect(sn, person.id, json));
    }

    // endregion
}
