/*
 * Walks the venue feature: the places RecyclerView, a place's details, and the floor plan reached
 * from the places list's menu. openFloorPlan and waitForPlace wrap the shared navigation and
 * waits. Two tests rewrite the floorPlan path of the maps feature in the event config before the
 * guide opens. One points it at /files/missing.svg to check the error message, and the other
 * points it at an SVG posted to the server's upload endpoint to check how rects are drawn.
 */
package com.brivivel.android.app.fragments.guide;

import static com.brivivel.android.app.Screens.content;
import static com.brivivel.android.app.Screens.text;
import static com.brivivel.android.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The venue of DevCon 2027 from MainActivity's start: its places, a place, its floor plan.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesScreenTest {

    /**
     * The floor plan tests edit the config of standIn.server before they open the guide.
     */
    @Rule
    public final Screens.StandIn standIn = new Screens.StandIn();

    GuideActivity openGuide() {
        return Screens.openGuide();
    }

    /** Opens the venue's floor plan from the places list's menu. */
    static View openFloorPlan(GuideActivity guide) {
        Screens.openFeature(guide, "Venue");
        // The floor plan is reached through the places list's options menu, not through the
        // dashboard.
        shadowOf(guide).clickMenuItem(R.id.action_floor_plan);
        waitFor(() -> content(guide) instanceof InteractiveMapFeatureFragment && content(guide).getView() != null);
        return content(guide).getView();
    }

    /**
     * Waits until a PlaceFragment's view shows the given name, so callers can read its other
     * fields right away.
     */
    static void waitForPlace(GuideActivity guide, String name) {
        waitFor(() -> content(guide) instanceof PlaceFragment && content(guide).getView() != null
                && text(content(guide).getView(), R.id.name).equals(name));
    }

    @Test
    public void placesListOpensAPlace() {
        final GuideActivity guide = openGuide();
        final Fragment list = Screens.openFeature(guide, "Venue");
        final RecyclerView places = (RecyclerView) list.getView().findViewById(R.id.recycler_view);
        // Children are read directly here, so the wait is on two laid-out child views rather than
        // on the adapter count.
        waitFor(() -> places.getChildCount() == 2);
        assertEquals("Main hall", text(places.getChildAt(0), R.id.name));

        places.getChildAt(1).performClick();
        waitForPlace(guide, "Lab");
        final View place = content(guide).getView();
        // The place's details show its group and description.
        assertEquals("Rooms", text(place, R.id.group));
        assertEquals("First floor", text(place, R.id.description));
    }

    @Test
    public void floorPlanOpensItsNamedPlace() {
        final GuideActivity guide = openGuide();
        final View map = openFloorPlan(guide);
        final ListView names = (ListView) map.findViewById(R.id.list);
        // The null check covers the time before the list has an adapter.
        waitFor(() -> names.getAdapter() != null && names.getAdapter().getCount() == 2);
        assertEquals("Main hall", names.getAdapter().getItem(0));

        // Each place on the plan is a TextView child of floor_plan that carries its name; the loop
        // keeps the one named Lab so that it can be clicked.
        final ViewGroup plan = (ViewGroup) map.findViewById(R.id.floor_plan);
        View lab = null;
        for (int i = 0; i < plan.getChildCount(); i++) {
            if (((TextView) plan.getChildAt(i)).getText().toString().equals("Lab")) {
                lab = plan.getChildAt(i);
            }
        }
        lab.performClick();
        waitForPlace(guide, "Lab");
    }

    @Test
    public void floorPlanThatFailsToLoadSaysSo() {
        // A floorPlan path of /files/missing.svg is expected to end in floor_plan_error shown in
        // no_content.
        for (JsonNode feature : standIn.server.config("devcon27").get("features")) {
            if (feature.get("id").asText().equals("maps")) {
                ((ObjectNode) feature).put("floorPlan", "/files/missing.svg");
            }
        }
        final GuideActivity guide = openGuide();
        final View map = openFloorPlan(guide);
        final TextView message = (TextView) map.findViewById(R.id.no_content);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(guide.getString(R.string.floor_plan_error), message.getText().toString());
    }

    @Test
    public void floorPlanWithUnfilledAndShortHexRectsShows() throws Exception {
        // The first rect has fill none, and the second has a three-digit hex fill: #fc8 expands to
        // #ffcc88 by doubling each digit, which is 0xFFFFCC88 with full alpha.
        final String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 400 300\">"
                + "<rect x=\"0\" y=\"0\" width=\"400\" height=\"300\" fill=\"none\"/>"
                + "<rect data-name=\"Main hall\" x=\"20\" y=\"20\" width=\"220\" height=\"260\" fill=\"#fc8\"/></svg>";
        // The upload response is the file's full URL; cutting off the server's URL leaves the path
        // that floorPlan takes.
        final String uploaded = new OkHttpClient().newCall(new Request.Builder().url(standIn.server.url() + "/upload")
                .post(RequestBody.create(MediaType.parse("image/svg+xml"), svg)).build()).execute().body().string();
        for (JsonNode feature : standIn.server.config("devcon27").get("features")) {
            if (feature.get("id").asText().equals("maps")) {
                ((ObjectNode) feature).put("floorPlan", uploaded.substring(standIn.server.url().length()));
            }
        }
        final View map = openFloorPlan(openGuide());
        final ListView names = (ListView) map.findViewById(R.id.list);
        final TextView message = (TextView) map.findViewById(R.id.no_content);
        // Either outcome ends the wait, and the message's text goes into the next assertion so
        // that a failure shows why the plan didn't load.
        waitFor(() -> names.getAdapter() != null || message.getVisibility() == View.VISIBLE);
        assertEquals("shows " + message.getText(), View.GONE, message.getVisibility());
        assertEquals("Main hall", names.getAdapter().getItem(0));
        final ViewGroup plan = (ViewGroup) map.findViewById(R.id.floor_plan);
        // The rects become children of floor_plan in order: fill none gives a transparent
        // background, and the short hex gives its expanded opaque colour.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) plan.getChildAt(0).getBackground()).getColor());
        assertEquals(0xFFFFCC88, ((ColorDrawable) plan.getChildAt(1).getBackground()).getColor());
    }
}
