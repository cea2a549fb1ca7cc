/*
 * Shows one place of a map feature. newInstance stores the place's feature id and place id as
 * arguments. onViewCreated subscribes to the application config, looks the place up again by those
 * ids on every emission, drops misses, and passes each hit to showPlace, which fills the text
 * views and binds the action button. The subscription is released when the view is destroyed.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.rx.RxUtils;

/**
 * One place of a map feature: its name, group, address and description, read from the config
 * each time it changes.
 */
public class PlaceFragment extends BaseAppFragment {

    /**
     * Argument keys written by newInstance. findPlace reads both back on every config emission.
     */
    static final String ARG_FEATURE_ID = "PlaceFragment.featureId";
    static final String ARG_PLACE_ID = "PlaceFragment.placeId";

    public static PlaceFragment newInstance(Place place) {
        final Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, place.featureId);
        args.putString(ARG_PLACE_ID, place.id);
        final PlaceFragment fragment = new PlaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_place;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every new config re-runs the lookup, so edits to the place redraw the screen. If the
        // place has disappeared, the null is filtered out and the last shown values stay on
        // screen.
        addUntilDestroyView(getBaseActivity().getHoustonProvider().getApplicationConfig()
                .map(this::findPlace)
                .filter(RxUtils.notNull)
                .subscribe(this::showPlace));
    }

    /**
     * The place in the config, or null when its feature no longer holds it.
     */
    Place findPlace(AppStageConfig config) {
        // A missing feature, or one that is not a MapFeature, fails the instanceof check and gives
        // null.
        final Feature feature = config.data.getFeatureById(getArguments().getString(ARG_FEATURE_ID));
        if (feature instanceof MapFeature) {
            for (Place place : ((MapFeature) feature).places) {
                if (place.id.equals(getArguments().getString(ARG_PLACE_ID))) {
                    return place;
                }
            }
        }
        return null;
    }

    void showPlace(Place place) {
        // Binds the action button to this place. The returned subscription is released together
        // with the view.
        addUntilDestroyView(BaseDetailsFragment.bindActionFab(getBaseActivity(), getView(), place));
        setText(R.id.name, place.name);
        setText(R.id.group, place.getPlaceGroup(getActivity()).name);
        setText(R.id.address, place.address);
        setText(R.id.description, place.description);
    }

    private void setText(int id, String text) {
        final TextView view = (TextView) getView().findViewById(id);
        view.setText(text);
        // Null or empty text hides the field, so a place with no address leaves no blank row. A
        // place with address "" ends up with R.id.address set to GONE.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
