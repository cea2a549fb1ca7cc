/*
 * Opens the guide's timeline from its menu and works the posts it lists against the BackendServer.
 * The tests cover posting text and photos, replies, likes, a poll, the more menu, ads and failed
 * fetches. Rows are read by binding every adapter position through Screens.bound, so posts, row
 * and rowWith see all items in adapter order, not only those on screen. Several tests swap
 * RxJava's io scheduler for a TestScheduler through RxJavaHooks to hold server calls at a chosen
 * point, and each resets the hook in a finally block. After each test the main looper is idled and
 * the server stopped.
 */
package com.brivivel.android.app.fragments;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.text;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.fragments.guide.NewTweetFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The timeline, opened from the guide's menu, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLineScreenTest {

    /**
     * The two posts the server starts with, in the order posts() lists them.
     */
    private static final String WORKSHOP = "Who is coming to the Rx workshop?";
    private static final String SLIDES = "Slides of the keynote are up in the schedule.";

    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    private GuideActivity guide;

    @Before
    public void start() throws Exception {
        guide = Screens.openGuide();
        guide.findViewById(R.id.menu_timeline).performClick();
        // The wait includes the fragment's view, since the helpers look up, through the activity,
        // views the fragment inflates.
        waitFor(() -> content(guide) instanceof TimeLineFragment && content(guide).getView() != null);
    }

    @After
    public void stop() {
        // lets the buttons clicked last take clicks again, as they do once the click is handled
        shadowOf(Looper.getMainLooper()).idle();
        // standIn.server is replaced in one test after a restart, so this stops whichever server
        // is current.
        standIn.server.stop();
    }

    RecyclerView list() {
        // likers() looks up the same id while the likes list is showing.
        return (RecyclerView) guide.findViewById(R.id.recycler_view);
    }

    /** Each row of the timeline as its adapter draws it, the header first. */
    List<View> rows() {
        final List<View> rows = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            rows.add(Screens.bound(list(), i));
        }
        return rows;
    }

    /** The texts of the posts on the timeline. */
    List<String> posts() {
        final List<String> posts = new ArrayList<>();
        for (View row : rows()) {
            // Rows without a message_text_view are skipped, so only posts with text are collected.
            final View text = row.findViewById(R.id.message_text_view);
            if (text != null) {
                posts.add(((TextView) text).getText().toString());
            }
        }
        return posts;
    }

    /** The row of the post with the text, as drawn now, or null. */
    View row(String text) {
        // Returns the first matching row; it also returns null once the post is gone, which lets
        // tests wait for a removal.
        for (View row : rows()) {
            final TextView message = (TextView) row.findViewById(R.id.message_text_view);
            if (message != null && message.getText().toString().equals(text)) {
                return row;
            }
        }
        return null;
    }

    /** The row of the first view with the id, or null. */
    View rowWith(int id) {
        for (View row : rows()) {
            if (row.findViewById(id) != null) {
                return row;
            }
        }
        return null;
    }

    /** The row of the first view with the id as it is on screen, scrolled to. */
    View shownRowWith(int id) {
        // The copies made by rows() are not the views on screen, so clicks on them would not reach
        // the real row. The list is therefore scrolled to the position, then measured and laid out
        // at its current size, so that a view holder for that position exists.
        // findViewHolderForAdapterPosition only finds holders that are laid out, and the holder's
        // itemView is returned.
        final List<View> rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).findViewById(id) != null) {
                list().scrollToPosition(i);
                list().measure(View.MeasureSpec.makeMeasureSpec(list().getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list().getHeight(), View.MeasureSpec.EXACTLY));
                list().layout(list().getLeft(), list().getTop(), list().getRight(), list().getBottom());
                return list().findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /** Opens the post's details from its reply button. */
    void openDetails(String post) {
        waitFor(() -> row(post) != null);
        row(post).findViewById(R.id.replyButton).performClick();
        // The details count as open only once at least one reply is listed.
        waitFor(() -> content(guide) instanceof PostDetailsFragment && replies().size() > 0);
    }

    /** The replies that the post's details list. */
    List<String> replies() {
        final ListView list = (ListView) guide.findViewById(R.id.list);
        final List<String> replies = new ArrayList<>();
        // The loop condition also covers a list or adapter that is not there yet. In that case it
        // returns an empty list, so waits may call it early.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            final View reply = list.getAdapter().getView(i, null, list).findViewById(R.id.reply_text);
            if (reply != null) {
                replies.add(((TextView) reply).getText().toString());
            }
        }
        return replies;
    }

    @Test
    public void listsThePostsAndANewPostAppearsWithItsAuthorOnceSynced() throws Exception {
        waitFor(() -> posts().size() == 2);
        assertEquals(Arrays.asList(WORKSHOP, SLIDES), posts());

        postSynced("Hello DevCon");
        // The new post is listed first, above the starting ones, with the profile's name as its
        // author.
        assertEquals("Hello DevCon", posts().get(0));
        assertEquals("Ana Lee", text(row("Hello DevCon"), R.id.name_text_view));
    }

    /** Posts the text as Ana Lee and waits until the timeline shows the backend's copy of the post. */
    void postSynced(String text) throws Exception {
        // The profile is completed first so that the post carries an author name.
        Screens.completeProfile(guide, "Ana", "Lee");
        guide.findViewById(R.id.post_message_button).performClick();
        waitFor(() -> content(guide) instanceof SendMessageFragment && content(guide).getView() != null);
        ((EditText) guide.findViewById(R.id.message_edit_text)).setText(text);
        guide.findViewById(R.id.send_message_button).performClick();
        // The wait also requires the more button's listener, taken as the sign that the row is
        // fully bound.
        waitFor(() -> content(guide) instanceof TimeLineFragment && row(text) != null
                && row(text).findViewById(R.id.moreButton).hasOnClickListeners());
        sync();
    }

    @Test
    public void twoPostsSentBeforeTheServerConfirmsTheFirstAreBothListed() {
        Screens.completeProfile(guide, "Ana", "Lee");
        waitFor(() -> posts().size() == 2);
        // each post's call to the server is held on an io scheduler that never runs, so both stay pending
        final TestScheduler io = new TestScheduler();
        for (String text : Arrays.asList("Hello DevCon", "See you at the keynote")) {
            guide.findViewById(R.id.post_message_button).performClick();
            waitFor(() -> content(guide) instanceof SendMessageFragment && content(guide).getView() != null);
            ((EditText) guide.findViewById(R.id.message_edit_text)).setText(text);
            // The hook is set only around the send click, so only the io work scheduled by that
            // click lands on the held scheduler.
            RxJavaHooks.setOnIOScheduler(scheduler -> io);
            try {
                guide.findViewById(R.id.send_message_button).performClick();
            } finally {
                RxJavaHooks.setOnIOScheduler(null);
            }
            // The post is listed from its local copy even though its server call never ran.
            waitFor(() -> content(guide) instanceof TimeLineFragment && posts().contains(text));
        }
        // Newest first: the second post is above the first, and both are above the two starting
        // posts.
        assertEquals(Arrays.asList("See you at the keynote", "Hello DevCon", WORKSHOP, SLIDES), posts());
    }

    /** Pulls the timeline down and waits until it holds no local copy of what was sent. */
    void sync() throws Exception {
        Screens.pullToRefresh(guide, R.id.swipe_layout);
        waitFor(() -> {
            // Only content items carry a status, and a non-null one marks a local copy. The wait
            // ends once every content item's status is null.
            for (TimeLineItem item : ((TimeLineFragment) content(guide)).mTimeLineAdapter.getItems()) {
                if (item instanceof AbstractTimeLineContentItem && ((AbstractTimeLineContentItem) item).status != null) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void postDetailsShowRepliesAndAReplySentAppears() {
        Screens.completeProfile(guide, "Ana", "Lee");
        openDetails(WORKSHOP);
        // The workshop post starts with one reply.
        assertEquals(Arrays.asList("Count me in!"), replies());

        ((EditText) guide.findViewById(R.id.messageEditText)).setText("See you there");
        guide.findViewById(R.id.sendButton).performClick();
        // The reply sent is listed after the existing one, as the second.
        waitFor(() -> replies().size() == 2);
        assertEquals("See you there", replies().get(1));
    }

    @Test
    public void likeThenUnlikeChangesTheCountAndTheLikesList() {
        Screens.completeProfile(guide, "Ana", "Lee");
        waitFor(() -> row(WORKSHOP) != null);
        // The workshop post starts with one like, shown as the like button's text.
        assertEquals("1", text(row(WORKSHOP), R.id.likeButton));
        row(WORKSHOP).findViewById(R.id.likeButton).performClick();
        waitFor(() -> text(row(WORKSHOP), R.id.likeButton).equals("2"));

        openDetails(WORKSHOP);
        waitFor(() -> guide.findViewById(R.id.likeBadgesLayout).hasOnClickListeners());
        guide.findViewById(R.id.likeBadgesLayout).performClick();
        // After the like, the likes list shows the user first and the earlier liker second.
        waitFor(() -> content(guide) instanceof LikesListFragment && likers().equals(Arrays.asList("Ana Lee", "Tom Berg")));

        // The toolbar's like action on the likes list takes the like back, leaving only the
        // earlier liker.
        guide.getToolbar().getMenu().performIdentifierAction(R.id.like, 0);
        waitFor(() -> likers().equals(Arrays.asList("Tom Berg")));
        // Each step back shows the count at 1 again, first in the details and then on the timeline
        // row.
        guide.onBackPressed();
        waitFor(() -> content(guide) instanceof PostDetailsFragment && guide.findViewById(R.id.likeButton) != null
                && text(guide.getWindow().getDecorView(), R.id.likeButton).equals("1"));
        guide.onBackPressed();
        waitFor(() -> content(guide) instanceof TimeLineFragment && row(WORKSHOP) != null
                && text(row(WORKSHOP), R.id.likeButton).equals("1"));
    }

    @Test
    public void aLikesRefetchThatFailsKeepsTheLikersAndALaterOneRefreshes() throws Exception {
        openDetails(WORKSHOP);
        waitFor(() -> guide.findViewById(R.id.likeBadgesLayout).hasOnClickListeners());
        guide.findViewById(R.id.likeBadgesLayout).performClick();
        waitFor(() -> content(guide) instanceof LikesListFragment && likers().equals(Arrays.asList("Tom Berg")));

        // the refetch runs on a held io scheduler, so it has surely failed before the server is back
        final int port = URI.create(standIn.server.url()).getPort();
        standIn.server.stop();
        final TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            Screens.pullToRefresh(guide, R.id.swipe_layout);
            // triggerActions runs the held refetch now, against the stopped server. Idling the
            // main looper then delivers its outcome.
            io.triggerActions();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Tom Berg"), likers());

        // Restarted on the same port, the server answers at its old address again. This refresh
        // runs on the normal scheduler and must end.
        standIn.server = BackendServer.start(port);
        Screens.pullToRefresh(guide, R.id.swipe_layout);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) guide.findViewById(R.id.swipe_layout);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(Arrays.asList("Tom Berg"), likers());
    }

    /** The names on the likes list. */
    List<String> likers() {
        final RecyclerView list = (RecyclerView) guide.findViewById(R.id.recycler_view);
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads R.id.name from each bound row of the likes list.
            names.add(text(Screens.bound(list, i), R.id.name));
        }
        return names;
    }

    @Test
    public void aQuickPollVoteShowsItsResult() {
        Screens.completeProfile(guide, "Ana", "Lee");
        waitFor(() -> rowWith(R.id.poll_questions) != null);
        // The poll row is taken as shown on screen, because the option and submit clicks must
        // reach the real views.
        final View poll = shownRowWith(R.id.poll_questions);
        assertEquals("Which platform do you build for?", text(poll, R.id.poll_question_text));
        ((ViewGroup) poll.findViewById(R.id.poll_questions)).getChildAt(2).performClick();
        poll.findViewById(R.id.poll_submit_button).performClick();

        waitFor(() -> rowWith(R.id.poll_results) != null);
        // After the vote the row shows results instead. Child 2 is the same option, and its second
        // child holds the percentage text.
        final ViewGroup results = (ViewGroup) rowWith(R.id.poll_results).findViewById(R.id.poll_results);
        assertEquals("Both: 100 %", ((TextView) ((ViewGroup) results.getChildAt(2)).getChildAt(1)).getText().toString());
        assertEquals("1 vote", text(rowWith(R.id.poll_results), R.id.poll_summary));
    }

    @Test
    public void hidingAPostRemovesIt() {
        waitFor(() -> row(SLIDES) != null);
        // For a post by someone else, the first item of its more menu is mark_as_inappropriate,
        // and choosing it takes the post off the timeline.
        final ListView menu = menu(SLIDES);
        assertEquals(guide.getString(R.string.mark_as_inappropriate), item(menu, 0));
        menu.performItemClick(null, 0, 0);
        waitFor(() -> row(SLIDES) == null);
        assertEquals(Arrays.asList(WORKSHOP), posts());
    }

    /** Opens the post's menu from its more button and returns the menu's list. */
    ListView menu(String post) {
        // The popup shown before the click is remembered, so the wait ends only when a new popup
        // appears, not on an old one.
        final PopupWindow shown = shadowOf(guide.getApplication()).getLatestPopupWindow();
        row(post).findViewById(R.id.moreButton).performClick();
        waitFor(() -> shadowOf(guide.getApplication()).getLatestPopupWindow() != shown);
        return Screens.find(shadowOf(guide.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
    }

    static String item(ListView menu, int position) {
        // Builds the menu row afresh and reads the TextView that Screens.find finds in it.
        return Screens.find(menu.getAdapter().getView(position, null, menu), TextView.class).getText().toString();
    }

    @Test
    public void aHiddenOwnPostsMenuOffersToUnhideIt() throws Exception {
        postSynced("Hello DevCon");
        final ListView menu = menu("Hello DevCon");
        // For the user's own synced post, the second menu item is hide_message.
        assertEquals(guide.getString(R.string.hide_message), item(menu, 1));
        menu.performItemClick(null, 1, 0);
        waitFor(() -> row("Hello DevCon").findViewById(R.id.hidden_layout).getVisibility() == View.VISIBLE);
        // After hiding, the row's hidden_layout is visible and the menu's first item becomes
        // unhide_message.
        assertEquals(guide.getString(R.string.unhide_message), item(menu("Hello DevCon"), 0));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        openDetails(WORKSHOP);
        ((EditText) guide.findViewById(R.id.messageEditText)).setText("   ");
        guide.findViewById(R.id.sendButton).performClick();
        // A reply of only spaces is refused with a toast, and the replies stay as they were.
        assertEquals(guide.getString(R.string.please_enter_your_comment), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Count me in!"), replies());
    }

    @Test
    public void aTimelineFetchThatFailsKeepsWhatWasShown() throws Exception {
        waitFor(() -> posts().size() == 2);
        standIn.server.stop();
        Screens.pullToRefresh(guide, R.id.swipe_layout);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) guide.findViewById(R.id.swipe_layout);
        // With the server stopped, the refresh must still end, and both posts stay listed.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(Arrays.asList(WORKSHOP, SLIDES), posts());
    }

    @Test
    public void aTweetWithoutAConnectedNetworkAsksToConnectTwitter() {
        Screens.completeProfile(guide, "Ana", "Lee");
        guide.findViewById(R.id.post_message_button).performClick();
        waitFor(() -> content(guide) instanceof SendMessageFragment && content(guide).getView() != null);
        ((EditText) guide.findViewById(R.id.message_edit_text)).setText("Hello DevCon");
        guide.getToolbar().getMenu().performIdentifierAction(R.id.action_tweet, 0);
        waitFor(() -> content(guide) instanceof NewTweetFragment && content(guide).getView() != null);
        // The tweet action carries the typed text into NewTweetFragment's et_message field.
        assertEquals("Hello DevCon", text(guide.getWindow().getDecorView(), R.id.et_message));

        // Sending with no network connected shows a dialog whose message asks to connect one in
        // settings.
        guide.getToolbar().getMenu().performIdentifierAction(R.id.send_send_send, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(guide.getString(R.string.please_connect_twitter_in_settings),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    /** Posts a picture with the caption as Ana Lee and waits until the backend has it. */
    void postPhoto(String caption) throws Exception {
        // FileProvider keeps the folders of the test that used it first; each test has its own
        final Field folders = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // instance.
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        Screens.completeProfile(guide, "Ana", "Lee");
        // A 60 by 40 PNG in the cache folder serves as the picked picture.
        final File picked = new File(guide.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        guide.findViewById(R.id.post_photo_button).performClick();
        // The post photo button starts PhotoActivity for a result. Its intent and request code are
        // taken, and the activity is built from that intent.
        final ShadowActivity.IntentForResult photo = Screens.nextStartedForResult(guide, PhotoActivity.class);
        final PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, photo.intent).setup().get();
        // PhotoActivity starts a chooser, which is answered with the picked file's URI. Once
        // PhotoActivity finishes, its result intent is passed on to the guide under the guide's
        // request code.
        final ShadowActivity.IntentForResult chooser = Screens.nextStartedForResult(photos, null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(photos).callOnActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(photos::isFinishing);
        shadowOf(guide).callOnActivityResult(photo.requestCode, Activity.RESULT_OK, shadowOf(photos).getResultIntent());

        waitFor(() -> content(guide) instanceof SendMessageFragment && content(guide).getView() != null);
        ((EditText) guide.findViewById(R.id.message_edit_text)).setText(caption);
        guide.findViewById(R.id.send_message_button).performClick();
        // Posting is done once a row with an image has a bound more button.
        waitFor(() -> content(guide) instanceof TimeLineFragment && rowWith(R.id.image_view) != null
                && rowWith(R.id.image_view).findViewById(R.id.moreButton).hasOnClickListeners());
    }

    @Test
    public void aCropThatIsRunningWhenTheScreenTurnsStillReturnsTheImage() throws Exception {
        final File picked = new File(guide.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final Intent crop = new Intent(guide, PhotoActivity.class).putExtra(PhotoActivity.PARAM_CROP, true)
                .putExtra(PhotoActivity.PARAM_CROP_URI, Uri.fromFile(picked));
        // the crop is held on the io scheduler until the activity has been recreated
        final TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        final ActivityController<PhotoActivity> photos;
        try {
            // recreate() rebuilds the activity while its crop is still held. triggerActions then
            // runs the crop, whose result must reach the new instance returned by photos.get().
            photos = Robolectric.buildActivity(PhotoActivity.class, crop).setup().recreate();
            io.triggerActions();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        waitFor(() -> photos.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photos.get()).getResultCode());
        // The returned path must name an existing file.
        assertTrue(new File(shadowOf(photos.get()).getResultIntent().getStringExtra(PhotoActivity.RESULT_IMAGE_PATH)).isFile());
    }

    @Test
    public void aPostedPhotoIsListedOnceSynced() throws Exception {
        postPhoto("The stage");
        sync();
        // After the sync exactly one row has an image: the backend's copy replaced the local one
        // instead of being added beside it.
        assertEquals(1, rows().stream().filter(row -> row.findViewById(R.id.image_view) != null).count());
    }

    @Test
    public void aPhotoPostsPictureOpensFullScreen() throws Exception {
        postPhoto("The stage");
        final View row = rowWith(R.id.image_view);
        assertEquals("The stage", text(row, R.id.text));
        // The row is clicked only once it has a listener.
        waitFor(row::hasOnClickListeners);
        row.performClick();
        final Intent fullScreen = shadowOf(guide).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), fullScreen.getComponent().getClassName());
        final FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, fullScreen).setup().get();
        waitFor(() -> screen.findViewById(R.id.photo_caption) != null
                && text(screen.getWindow().getDecorView(), R.id.photo_caption).equals("The stage"));
        // The full-screen view hides its toolbar.
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void anAdOpensTheAdsGalleryAndItsSponsor() {
        waitFor(() -> rowWith(R.id.ad_text) != null);
        final View ad = rowWith(R.id.ad_text);
        // The ad row shows its sponsor's name.
        assertEquals("Globex", text(ad, R.id.ad_sponsor));
        ad.performClick();
        // The ads gallery counts as open once its pager holds a single page.
        waitFor(() -> content(guide) instanceof AdsGalleryFragment && guide.findViewById(R.id.ads_pager) != null
                && ((ViewPager) guide.findViewById(R.id.ads_pager)).getChildCount() == 1);
        final View page = ((ViewPager) guide.findViewById(R.id.ads_pager)).getChildAt(0);
        assertEquals("Visit Globex at the gold stand", text(page, R.id.ad_text));
        // Tapping the page opens the sponsor's details under the Sponsors title.
        page.performClick();
        waitFor(() -> content(guide) instanceof BaseDetailsFragment && content(guide).getView() != null);
        assertEquals("Sponsors", guide.getSupportActionBar().getTitle());
    }
}
