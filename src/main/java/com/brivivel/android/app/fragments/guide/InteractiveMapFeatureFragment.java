/*
 * Shows the floor plan of the map feature whose id comes in the fragment arguments. For each new
 * view, it subscribes until the view is destroyed to the application config from the activity's
 * HoustonProvider, mapped to a pair of the map feature and its places keyed by name. loadFeature
 * builds such a pair from a config, and onDataLoaded stores the places and shows either the plan
 * or a no-plan message. A tap on a named place reports it and opens that place's screen.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import timber.log.Timber;

/**
 * The floor plan of a map feature; its named places are the feature's places of that name.
 */
public class InteractiveMapFeatureFragment extends InteractiveMapFragment implements AppStageInjectable {

    /**
     * Argument key under which newInstance stores the feature id and onCreate reads it back.
     */
    static final String ARG_FEATURE_ID = "InteractiveMapFeatureFragment.featureId";

    String featureId;
    private Map<String, Place> mPlaces = new HashMap<>();
    private String mPlan;

    public static InteractiveMapFeatureFragment newInstance(String featureId) {
        final Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, featureId);
        final InteractiveMapFeatureFragment fragment = new InteractiveMapFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so featureId is already set when onViewCreated subscribes to the
        // config.
        featureId = getArguments().getString(ARG_FEATURE_ID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared for each new view, so onDataLoaded loads the plan into the fresh views instead
        // of skipping it as already shown.
        mPlan = null;
        final Observable<Pair<MapFeature, Map<String, Place>>> data = getBaseActivity().getHoustonProvider()
                .getApplicationConfig()
                .map(InteractiveMapFeatureConfigFunc.create(this));
        // An error in the config stream is only logged, together with the feature id.
        addUntilDestroyView(data.subscribe(InteractiveMapFeaturePairAction.create(this),
                error -> Timber.e(error, "map feature %s", featureId)));
    }

    /**
     * The feature and its places by name. Throws when featureId does not resolve to a map feature.
     */
    Pair<MapFeature, Map<String, Place>> loadFeature(AppStageConfig config) {
        // The cast throws ClassCastException if the id names a feature of another type.
        final MapFeature feature = (MapFeature) config.data.getFeatureById(featureId);
        if (feature == null) {
            throw new IllegalStateException("Feature not found");
        }
        final Map<String, Place> places = new HashMap<>();
        for (Place place : feature.places) {
            // Places that share a name overwrite one another; the last one in the feature's list
            // wins.
            places.put(place.name, place);
        }
        return Pair.create(feature, places);
    }

    /**
     * Keeps the places and loads the feature's plan when it is another one than the plan shown.
     */
    void onDataLoaded(Pair<MapFeature, Map<String, Place>> data) {
        mPlaces = data.second;
        // Example: two configs in a row with the same plan load it only once, and a change to
        // another plan loads the new one. A null plan shows the no-plan message and clears mPlan,
        // so a later plan loads again.
        final String plan = data.first.floorPlan;
        if (plan == null) {
            mPlan = null;
            showMessage(R.string.floor_plan_none);
        } else if (!plan.equals(mPlan)) {
            mPlan = plan;
            showPlan(plan);
        }
    }

    @Override
    void onPlaceClick(String name) {
        // A name with no place of that name in the current feature does nothing.
        final Place place = mPlaces.get(name);
        if (place != null) {
            getBaseActivity().getKeenHelper().reportObjectDetails(place.featureId, place.type, place.id, place.featureId, "feature");
            getBaseActivity().switchContent(PlaceFragment.newInstance(place));
        }
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
