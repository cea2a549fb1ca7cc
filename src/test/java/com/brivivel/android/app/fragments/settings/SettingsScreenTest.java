/*
 * Opens the guide's settings and checks several flows. A change to private messages persists, and
 * a failed save leaves it unchanged. A device signed in elsewhere can be revoked, and logging out
 * returns to the event list. Adding an email and switching accounts go through modal screens.
 * Those modals are built by hand from the next intent started by the guide or by a finished modal,
 * and the tests wait on view state, toasts and the latest dialog.
 */
package com.brivivel.android.app.fragments.settings;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's settings, opened from the guide's menu after joining DevCon 2027: private messages,
 * the devices signed in, log out; against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();
    private GuideActivity guide;

    @Before
    public void start() throws Exception {
        guide = Screens.openGuide();
    }

    /** The settings from the menu, once the profile is shown. */
    SwitchCompat openSettings() {
        guide.findViewById(R.id.menu_settings).performClick();
        // The settings count as loaded only once the email field has text, since the tests act on
        // the profile's fields right after this returns.
        waitFor(() -> content(guide) instanceof GeneralSettingsFragment && content(guide).getView() != null
                && ((TextView) guide.findViewById(R.id.settings_email)).length() > 0);
        return (SwitchCompat) guide.findViewById(R.id.settings_private_messages);
    }

    /**
     * Presses the positive button of the most recently shown dialog.
     */
    void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void privateMessagesTurnedOffStayOff() {
        final SwitchCompat messages = openSettings();
        // Private messages start switched on. The settings_saved toast confirms the change was
        // stored before the screen is left and reopened.
        assertTrue(messages.isChecked());
        messages.performClick();
        waitFor(() -> guide.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()));

        guide.onBackPressed();
        assertFalse(openSettings().isChecked());
    }

    @Test
    public void revokedDeviceDisappears() {
        // Reads the current profile's id by blocking on the first profile update, then has the
        // server sign in a second device named Tablet for that profile.
        final String profileId = guide.getAppStageComponent().reactiveDataFacade().getProfileUpdates().toBlocking().first().id;
        standIn.server.signInElsewhere(profileId, "Tablet");
        openSettings();
        guide.findViewById(R.id.settings_devices).performClick();
        // Both devices must be listed, with this device first and Tablet second.
        waitFor(() -> content(guide) instanceof DevicesManageFragment && devices().size() == 2);
        assertEquals("Tablet", devices().get(1));

        final RecyclerView list = (RecyclerView) guide.findViewById(R.id.list);
        // Tapping Tablet's row and confirming revokes it. The remaining row is this device, marked
        // by devices_this_device in its time field.
        list.getChildAt(1).performClick();
        confirm();
        waitFor(() -> devices().size() == 1);
        assertEquals(guide.getString(R.string.devices_this_device),
                ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString());
    }

    /** The device names listed. */
    List<String> devices() {
        final RecyclerView list = (RecyclerView) guide.findViewById(R.id.list);
        final List<String> names = new ArrayList<>();
        // A list not yet on screen gives an empty result, so waitFor can poll before
        // DevicesManageFragment is shown.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void logoutReturnsToTheEvents() {
        openSettings();
        guide.findViewById(R.id.settings_logout).performClick();
        confirm();
        // After logout is confirmed, the guide must start MainActivity without an event id and
        // finish itself.
        waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);

        final Intent events = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), events.getComponent().getClassName());
        assertNull(events.getStringExtra(BaseAppActivity.EXTRA_EVENT_ID));
        assertTrue(guide.isFinishing());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, events).setup().get();
        final ListView list = (ListView) main.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
        // the device, on a new profile, is no longer checked in to DevCon 2027
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built straight from the adapter's getView, so every position is checked
            // whether or not the list has laid it out.
            final View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals("DevCon 2027")) {
                // The event's row no longer shows its checked-in image.
                assertEquals(View.GONE, row.findViewById(R.id.checkined_image_view).getVisibility());
                return;
            }
        }
        // Reaching this line means no row carried the event's name.
        throw new AssertionError("no DevCon 2027 in the events list");
    }

    /** The screen that the activity opened last in a modal, once it shows its content. */
    static ModalActivity modal(android.app.Activity from, int viewId) {
        // Consumes the next intent started by from without checking its target class; the wait for
        // viewId is what confirms the expected screen.
        final ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> modal.findViewById(viewId) != null);
        return modal;
    }

    /** Adds the email from the settings; the screen finishes once the login is done. */
    ModalActivity addEmail(String email) {
        // Here the tap on the email field leads straight to the email form, unlike in signIn,
        // where a list dialog comes first.
        guide.findViewById(R.id.settings_email).performClick();
        final ModalActivity addEmail = modal(guide, R.id.profile_email);
        ((EditText) addEmail.findViewById(R.id.profile_email)).setText(email);
        addEmail.findViewById(R.id.profile_login_button).performClick();
        // Returns the finished modal, because the next screen, the name form, is started from it.
        waitFor(addEmail::isFinishing);
        return addEmail;
    }

    /** Signs in (or up) from the settings' email as another account, until the settings show its email. */
    void signIn(String email, String password) {
        guide.findViewById(R.id.settings_email).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        final ModalActivity signup = modal(guide, R.id.signup_password);
        ((EditText) signup.findViewById(R.id.profile_email)).setText(email);
        ((EditText) signup.findViewById(R.id.signup_password)).setText(password);
        signup.findViewById(R.id.profile_login_button).performClick();
        // Finished only when the modal has finished and the settings show the new account's email.
        waitFor(() -> signup.isFinishing() && ((TextView) guide.findViewById(R.id.settings_email)).getText().toString().equals(email));
    }

    @Test
    public void anEmailAddedAsksForTheName() {
        openSettings();
        // After the email is added, the name form is built from the intent the finished email
        // modal started. The test passes once its badge data has loaded.
        final ModalActivity form = modal(addEmail("ana@lee.example"), R.id.badge_first_name);
        waitFor(() -> Screens.badgeLoaded(form));
    }

    @Test
    public void eachAccountsPasswordOpensItsOwnProfile() {
        openSettings();
        // Switches between two accounts twice each. Every signIn waits until the settings show
        // that account's email, so a password opening the wrong profile leaves the wait unmet.
        addEmail("me@lee.example");
        signIn("ana@lee.example", "ana");
        signIn("bo@lee.example", "bo");
        signIn("ana@lee.example", "ana");
        signIn("bo@lee.example", "bo");
    }

    @Test
    public void settingTheServerDoesNotTakeGoesBack() {
        final SwitchCompat messages = openSettings();
        // With the server stopped the change cannot be stored. An error dialog with
        // settings_save_error appears, and the switch still reads checked.
        standIn.server.stop();
        messages.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(guide.getString(R.string.settings_save_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(messages.isChecked());
    }
}
