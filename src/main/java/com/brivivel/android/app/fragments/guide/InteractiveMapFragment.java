/*
 * Base screen for a floor plan with clickable named places; subclasses supply onPlaceClick and
 * call showPlan or showMessage. showPlan maps the plan's server path to a cache file and observes
 * the load on the main thread. loadFile downloads the plan into that file, or falls back to an
 * existing copy. showFile parses the SVG into mShapes and the viewBox size, adds one TextView per
 * shape and lists the named ones. refresh scales every shape view to fit the plan view, and runs
 * again whenever that view's size changes, relying on mShapes and the plan view's children being
 * in the same order.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.rest.RestClient;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import timber.log.Timber;

/**
 * Shows a floor plan, a file on the server, with its named places as buttons over the plan and as a
 * list below it; a tap on either opens the place. The plan is an SVG file of rects in a viewBox:
 * each rect is drawn in its fill colour, a rect with a data-name is a named place and shows its
 * name. The last plan loaded is kept in the cache folder and shown when the server can't be
 * reached.
 */
public abstract class InteractiveMapFragment extends BaseAppFragment {

    /**
     * Injected; loadFile requests the plan through it by its server path.
     */
    RestClient restClient;

    private FrameLayout mPlanView;
    private ListView mListView;
    private TextView mNoContent;
    /**
     * Filled by readPlan in document order; the shape at each index is drawn by the child view at
     * the same index of mPlanView.
     */
    private final List<Shape> mShapes = new ArrayList<>();
    /**
     * The plan's width and height from the svg viewBox; they stay zero until a plan is read, which
     * makes refresh do nothing.
     */
    private float mPlanWidth;
    private float mPlanHeight;

    /**
     * Opens the named place of the plan.
     */
    abstract void onPlaceClick(String name);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interactive_map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlanView = (FrameLayout) view.findViewById(R.id.floor_plan);
        mListView = (ListView) view.findViewById(R.id.list);
        mNoContent = (TextView) view.findViewById(R.id.no_content);
        // Size changes of the plan view rescale the shapes through onMapLayoutChange.
        mPlanView.addOnLayoutChangeListener(InteractiveMapLayoutChangeListener.create(this));
        mListView.setOnItemClickListener(InteractiveMapItemClickListener.create(this));
    }

    /**
     * Loads the plan at the server path name and shows it.
     */
    void showPlan(String name) {
        // Each path keeps its own cache file, named by the hex of its hashCode. Example: a
        // hashCode of 255 gives floor-plan-ff, and -1 gives floor-plan-ffffffff. Two paths with
        // the same hash would share one file.
        final File file = new File(getActivity().getCacheDir(), "floor-plan-" + Integer.toHexString(name.hashCode()));
        // Results are moved to the main thread before the handlers run, since showing a plan
        // touches views; the subscription ends when the view is destroyed.
        addUntilDestroyView(Observable.just(file)
                .flatMap(InteractiveMapNamedFileFunc.create(this, name))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InteractiveMapNamedFileAction.create(this, name), InteractiveMapNamedErrorAction.create(this, name)));
    }

    /**
     * Downloads the plan into the file; when that fails, an earlier copy of the file is used.
     */
    Observable<File> loadFile(String name, File file) {
        // The path is requested with no query parameters; each response body is checked, then
        // mapped to the written file.
        final Observable<File> written = restClient.get(name, Collections.emptyMap())
                .map(InteractiveMapFragment::checkedBody)
                .map(InteractiveMapFileResultFunc.create(this, file));
        // Any failure of the request, the status check or the write falls back to the file if it
        // exists; with no file, the original error is passed on.
        return written.onErrorResumeNext(error -> file.exists() ? Observable.just(file) : Observable.error(error));
    }

    static ResponseBody checkedBody(okhttp3.Response response) {
        try {
            // When the check fails, the response is closed and the IOException is rethrown
            // unchecked, so it travels out of map as a stream error.
            return RestClient.checkedBody(response);
        } catch (IOException e) {
            response.close();
            throw Exceptions.propagate(e);
        }
    }

    File writeToFile(File file, ResponseBody body) {
        // try-with-resources closes the sink, and the finally block closes the body on success and
        // on failure alike.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(body.source());
            return file;
        } catch (IOException e) {
            // A partly written file is deleted, so a broken copy is not later taken as the cached
            // plan.
            file.delete();
            throw Exceptions.propagate(e);
        } finally {
            body.close();
        }
    }

    void showFile(String name, File file) {
        try {
            // Any parse failure, such as a missing viewBox or a number it cannot read, goes to
            // onFileError, which removes the old views and shows the error text.
            readPlan(file);
        } catch (Exception e) {
            onFileError(name, e);
            return;
        }
        mNoContent.setVisibility(View.GONE);
        // The views are rebuilt from scratch, one per shape in mShapes order, which refresh
        // depends on to pair views with shapes.
        mPlanView.removeAllViews();
        final List<String> names = new ArrayList<>();
        for (Shape shape : mShapes) {
            final TextView view = new TextView(getActivity());
            view.setBackgroundColor(shape.color);
            view.setGravity(Gravity.CENTER);
            // Unnamed rects are only drawn; they get no text, no click and no list entry.
            if (shape.name != null) {
                view.setText(shape.name);
                view.setOnClickListener(InteractiveMapNamedClickListener.create(this, shape.name));
                names.add(shape.name);
            }
            mPlanView.addView(view);
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        // The views are added without sizes; refresh gives each its size and margins.
        refresh();
    }

    void readPlan(File file) throws Exception {
        // Cleared first, so a new plan replaces the shapes of the previous one rather than adding
        // to them.
        mShapes.clear();
        final XmlPullParser parser = Xml.newPullParser();
        try (InputStream in = new FileInputStream(file)) {
            parser.setInput(in, null);
            // Only start tags are handled, and rects are taken at any depth in the document.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("svg")) {
                    // Example: a viewBox of "0 0 800 600" or "0,0,800,600" gives a width of 800
                    // and a height of 600; the first two numbers are ignored.
                    final String[] viewBox = parser.getAttributeValue(null, "viewBox").trim().split("[\\s,]+");
                    mPlanWidth = Float.parseFloat(viewBox[2]);
                    mPlanHeight = Float.parseFloat(viewBox[3]);
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("rect")) {
                    mShapes.add(new Shape(parser));
                }
            }
        }
    }

    void onFileError(String name, Throwable error) {
        Timber.e(error, "floor plan %s", name);
        showMessage(R.string.floor_plan_error);
    }

    void showMessage(int text) {
        mPlanView.removeAllViews();
        mListView.setAdapter(null);
        mNoContent.setText(text);
        mNoContent.setVisibility(View.VISIBLE);
    }

    /**
     * The clicked view is not used; the name was bound when the button was created.
     */
    void onButtonClick(String name, View view) {
        onPlaceClick(name);
    }

    void onListItemClick(AdapterView parent, View view, int position, long id) {
        // The list adapter holds the place names, so the item at the tapped position is the name
        // itself.
        onPlaceClick((String) parent.getItemAtPosition(position));
    }

    /**
     * A new size of the plan's view scales the plan again, once this layout pass is over.
     */
    void onMapLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width or height counts; a move alone does nothing. The rescale is
        // posted to the main thread so that refresh runs after this layout pass and sees the new
        // size.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            addUntilDestroyView(AndroidSchedulers.mainThread().createWorker().schedule(InteractiveMapRefreshAction.create(this)));
        }
    }

    /**
     * Fits the plan into its view and puts each shape in its place.
     */
    void refresh() {
        // Skipped before the view exists, or before a plan with a positive viewBox size has been
        // read.
        if (mPlanView == null || mPlanWidth <= 0 || mPlanHeight <= 0) {
            return;
        }
        // One scale for both axes keeps the plan's proportions. Example: an 800 by 600 plan in a
        // 400 by 400 view uses min(0.5, 0.667) = 0.5, so a rect at x=100 with a width of 200 gets
        // a left margin of 50 and a width of 100.
        final float scale = Math.min(mPlanView.getWidth() / mPlanWidth, mPlanView.getHeight() / mPlanHeight);
        // The loop runs over the children, not the shapes, so after showMessage has removed every
        // view nothing is placed.
        for (int i = 0; i < mPlanView.getChildCount(); i++) {
            final Shape shape = mShapes.get(i);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    Math.round(shape.width * scale), Math.round(shape.height * scale));
            params.leftMargin = Math.round(shape.x * scale);
            params.topMargin = Math.round(shape.y * scale);
            mPlanView.getChildAt(i).setLayoutParams(params);
        }
    }

    /**
     * A rect of the plan, in plan units.
     */
    static final class Shape {
        final String name;
        final float x;
        final float y;
        final float width;
        final float height;
        final int color;

        Shape(XmlPullParser rect) {
            // Null when the rect has no data-name; such a shape is not a place.
            name = rect.getAttributeValue(null, "data-name");
            x = number(rect.getAttributeValue(null, "x"));
            y = number(rect.getAttributeValue(null, "y"));
            width = number(rect.getAttributeValue(null, "width"));
            height = number(rect.getAttributeValue(null, "height"));
            final String fill = rect.getAttributeValue(null, "fill");
            // A rect with no fill attribute is drawn black.
            color = fill != null ? parseFill(fill) : Color.BLACK;
        }

        static float number(String value) {
            // A missing attribute counts as 0; a value with units, such as "10px", makes
            // parseFloat throw NumberFormatException.
            return value != null ? Float.parseFloat(value) : 0;
        }

        private static int parseFill(String fill) {
            if ("none".equals(fill)) {
                return Color.TRANSPARENT;
            }
            // A short hex colour is widened for Color.parseColor. Example: "#f80" becomes
            // "#ff8800".
            if (fill.length() == 4 && fill.charAt(0) == '#') {
                final char r = fill.charAt(1);
                final char g = fill.charAt(2);
                final char b = fill.charAt(3);
                fill = "#" + r + r + g + g + b + b;
            }
            // A form that Color.parseColor does not accept throws IllegalArgumentException, which
            // fails the whole plan in showFile.
            return Color.parseColor(fill);
        }
    }
}
