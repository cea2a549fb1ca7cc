package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.EventCardFragment;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Waiting for the app and walking it as a user does, for the screen tests.
 */
public final class Screens {

    private Screens() {
    }

    public static void waitFor(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * Opens the event's card from MainActivity's list of events.
     */
    public static void openCard(MainActivity activity, String name) {
        final ListView list = (ListView) activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            if (((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString().equals(name)) {
                list.getAdapter().getView(i, null, list).performClick();
            }
        }
        waitFor(() -> activity.findViewById(R.id.venue) != null
                && ((TextView) activity.findViewById(R.id.venue)).getText().length() > 0);
    }

    /**
     * Joins the event from its card and starts the guide as the app does: MainActivity for the
     * event, which opens GuideActivity.
     */
    public static GuideActivity joinEvent(MainActivity activity, String name) {
        openCard(activity, name);
        waitFor(() -> activity.findViewById(R.id.check_in_button).hasOnClickListeners());
        activity.findViewById(R.id.check_in_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        final Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        final MainActivity eventStage = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        final Intent guide = shadowOf(eventStage).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
    }
}
