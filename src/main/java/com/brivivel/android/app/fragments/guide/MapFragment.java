/*
 * Shows a map feature's places as markers on a Google map and opens a place's details when its
 * marker is tapped. The fragment adds a child SupportMapFragment on first creation, or
 * re-registers on the restored one after recreation, and pushes the ready map into a
 * BehaviorSubject. In onViewCreated the app config stream is mapped down to the feature's place
 * list and combined with the latest map, and each (map, places) pair goes to MapKeenPairAction.
 * Each marker's title holds its coordinates' string form, which handleMarkerClick matches back to
 * a place.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.Display;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import rx.Observable;
import timber.log.Timber;

public class MapFragment extends BaseAppFragment implements OnMapReadyCallback {

    /**
     * A BehaviorSubject replays its latest map to new subscribers, so the combineLatest in
     * onViewCreated still receives a map that became ready before the subscription was made.
     */
    private rx.subjects.BehaviorSubject<GoogleMap> googleMapSubject = rx.subjects.BehaviorSubject.create();

    static final String ARG_FEATURE_ID = "MapFragment.featureId";

    String featureId;

    public static MapFragment newInstance(String featureId) {
        final Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, featureId);
        final MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureId = getArguments().getString(ARG_FEATURE_ID);
        // Only on a fresh creation: after recreation the child fragment manager restores the
        // SupportMapFragment itself, and adding another here would put a second map in the
        // container.
        if (savedInstanceState == null) {
            SupportMapFragment mapFragment = new SupportMapFragment();
            mapFragment.getMapAsync(this);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_map_root_container, mapFragment).commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // We need to restore MapFragment
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map_root_container);
            // The restored map fragment needs this fragment registered again as its callback, or
            // onMapReady never fires and nothing is drawn.
            mapFragment.getMapAsync(this);
        }

        Observable<List<Place>> mapFeatureObservable = getBaseActivity().getHoustonProvider().getApplicationConfig()
                .map(MapConfigFunc.create(this))
                .map(MapFeatureAccessFunc.create());

        KeenHelper keenHelper = getBaseActivity().getKeenHelper();

        // combineLatest waits until both a map and a place list exist, then emits again whenever
        // either changes, so a new config emission redraws the places on the same map.
        addUntilDestroyView(Observable.combineLatest(googleMapSubject, mapFeatureObservable, Pair::create)
                .subscribe(MapKeenPairAction.create(this, keenHelper)));

    }

    /**
     * Throws IllegalStateException when the config has no feature with this id; a feature of
     * another type fails the cast with ClassCastException.
     */
    MapFeature loadMapFeature(AppStageConfig stageConfig) {
        final MapFeature feature = (MapFeature) stageConfig.data.getFeatureById(featureId);
        if (feature == null) {
            throw new IllegalStateException("Feature not found");
        }
        return feature;
    }

    static List<Place> placesOf(MapFeature feature) {
        return feature.places;
    }

    void showPlacesOnMap(KeenHelper keenHelper, Pair<GoogleMap, List<Place>> arg) {

        GoogleMap googleMap = arg.first;
        final List<Place> places = arg.second;
        // The listener is replaced on every redraw so clicks are matched against the current place
        // list.
        googleMap.setOnMarkerClickListener(MapMarkerFilterListener.create(this, places, keenHelper));

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // The bounds are only built and used when there are two or more places.
        LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
        for (Place place : places) {
            latLngBuilder.include(new LatLng(place.lat, place.lng));
        }

        try {
            // Clearing first keeps a repeated emission from stacking duplicate markers.
            googleMap.clear();
            for (Place place : places) {
                LatLng coordinates = new LatLng(place.lat, place.lng);
                // The title is the coordinate string that handleMarkerClick compares against;
                // changing the title format breaks click handling.
                MarkerOptions marker = new MarkerOptions().position(coordinates).title(coordinates.toString()).icon(BitmapDescriptorFactory.fromBitmap(place.getGroupIcon(getBaseActivity())));
                googleMap.addMarker(marker);
            }

            FragmentActivity activity = getActivity();

            if (activity != null) { // position
                if (places.size() > 1) {
                    // The bounds are fitted into the full display width and the height reduced by
                    // Utils.dipToPixels(activity, 80), with 100 pixels of padding on each side.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), width, height - Utils.dipToPixels(activity, 80), 100));
                } else if (places.size() == 1) {
                    // A single place is centred at zoom level 13; with no places the camera stays
                    // where it is.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(places.get(0).lat, places.get(0).lng), 13));
                }
            }

        } catch (Exception e) {
            // Any failure while drawing is logged and swallowed, so markers added before it stay
            // on the map.
            Timber.e(e, "ERROR");
        }
    }

    /**
     * Returns true to consume the click for the first place whose coordinate string equals the
     * marker title; two places at identical coordinates always resolve to the earlier one.
     * Returning false leaves the map's default marker behaviour in place.
     */
    boolean handleMarkerClick(List<Place> places, KeenHelper keenHelper, Marker marker) {

        for (Place place : places) {
            LatLng coordinates = new LatLng(place.lat, place.lng);

            if (coordinates.toString().equals(marker.getTitle())) {
                keenHelper.reportObjectDetails(place.featureId, place.type, place.id, place.featureId, "feature");
                getBaseActivity().switchContent(PlaceFragment.newInstance(place));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Called by the Maps library once the map is usable; the value then flows into the
        // combineLatest set up in onViewCreated.
        googleMapSubject.onNext(googleMap);
    }

}
