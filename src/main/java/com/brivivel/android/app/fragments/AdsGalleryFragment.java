/*
 * Shows the timeline's ads one per page in a ViewPager, starting at the ad whose id was passed in.
 * onViewCreated pairs the application config with the stream of all ad updates. Each new pair
 * makes showAds filter the ads and install a fresh adapter on the main thread. The adapter
 * inflates a page per ad, finds the guide item the ad targets by scanning the config's features,
 * and uses that item both for the sponsor label and for opening its details on a tap. Each page's
 * ad is read back from the page's tag.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.ListItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The sponsors' ads that the timeline shows, one a page, from the one tapped; a tap on a page
 * opens what the ad is for: a sponsor, an exhibitor or a speaker of the guide.
 */
public class AdsGalleryFragment extends BaseAppFragment {

    /**
     * The key under which newInstance stores the tapped ad's id in the fragment arguments. Android
     * restores the arguments when the fragment is recreated.
     */
    private static final String ARG_AD_ID = "AdsGalleryFragment.ARG_AD_ID";

    private ViewPager mPager;

    public static AdsGalleryFragment newInstance(String adId) {
        final Bundle args = new Bundle();
        args.putString(ARG_AD_ID, adId);
        final AdsGalleryFragment fragment = new AdsGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ads_gallery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPager = (ViewPager) view.findViewById(R.id.ads_pager);
        // combineLatest waits until both sources have emitted, then emits again whenever either
        // one does, always pairing the latest config with the latest ads. An error is only logged,
        // and the subscription then ends, so later updates are not shown.
        addUntilDestroyView(Observable.combineLatest(
                getBaseActivity().getHoustonProvider().getApplicationConfig(),
                getBaseActivity().getAppStageComponent().reactiveDataFacade().getAdsAllUpdates(),
                Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAds, error -> Timber.e(error, "ads not shown")));
    }

    /**
     * The ads the timeline would show, the tapped one first if it is still there.
     */
    void showAds(Pair<AppStageConfig, List<Advertisement>> configAds) {
        // Each item filterHidden returns is cast back to Advertisement, which relies on it
        // returning only items from the list passed in.
        final List<Advertisement> ads = new ArrayList<>();
        for (TimeLineItem item : TimeLineAgregator.filterHidden(configAds.second, null, Collections.emptyMap())) {
            ads.add((Advertisement) item);
        }
        // A new adapter on every emission, so a config or ad update rebuilds every page and resets
        // the pager to the first page unless the loop below finds the tapped ad.
        mPager.setAdapter(new AdsGalleryPagerAdapter(configAds.first, ads));
        // The loop does not stop at a match, so if the id occurs twice the last occurrence is
        // selected. With no match the first page stays. The false argument jumps without a scroll
        // animation.
        for (int i = 0; i < ads.size(); i++) {
            if (ads.get(i).id.equals(getArguments().getString(ARG_AD_ID))) {
                mPager.setCurrentItem(i, false);
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.ads_title);
    }

    class AdsGalleryPagerAdapter extends PagerAdapter {
        /**
         * The config supplies the guide features that findTarget scans, both when a page is built
         * and when it is tapped.
         */
        private final AppStageConfig mConfig;
        private final List<Advertisement> mAds;

        AdsGalleryPagerAdapter(AppStageConfig config, List<Advertisement> ads) {
            mConfig = config;
            mAds = ads;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Advertisement ad = mAds.get(position);
            // Inflated with attachToRoot false and then added by hand below: a PagerAdapter must
            // add its page to the container in instantiateItem and return it.
            final View page = LayoutInflater.from(container.getContext()).inflate(R.layout.page_ad, container, false);
            final Pair<Feature, ListItem> target = findTarget(ad);
            // The sponsor line shows the target item's name. When the ad targets nothing in the
            // guide, null is passed for it.
            Utils.setValueOrHide(target != null ? target.second.name : null, (TextView) page.findViewById(R.id.ad_sponsor));
            ((TextView) page.findViewById(R.id.ad_text)).setText(ad.attrs.text);
            final ImageView image = (ImageView) page.findViewById(R.id.ad_image);
            // The image is hidden up front when the ad has no image URL. When it has one, the view
            // stays visible unless loading fails, in which case the error callback hides it.
            image.setVisibility(TextUtils.isEmpty(ad.attrs.image) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(ad.attrs.image)) {
                addUntilDestroyView(Utils.loadTimelineImageObservable(getActivity(), Uri.parse(ad.attrs.image), image)
                        .subscribe(loaded -> { }, error -> image.setVisibility(View.GONE)));
            }
            // The tag lets the single click listener find which ad was tapped.
            page.setTag(ad);
            page.setOnClickListener(AdsGalleryPagerClickListener.create(this));
            container.addView(page);
            return page;
        }

        /**
         * The item of the guide the ad is for, with its feature, or null if the guide has none.
         */
        Pair<Feature, ListItem> findTarget(Advertisement ad) {
            // A linear scan of every item of every feature that has items, returning the first
            // match. With features [A without items, B with items x and y] and y's id equal to the
            // ad's targetId, the result is (B, y). Null lists count as empty.
            for (Feature feature : Utils.emptyIfNull(mConfig.data.features)) {
                if (feature instanceof HasItems) {
                    for (Object item : Utils.emptyIfNull(((HasItems<?>) feature).getItems())) {
                        // Items that are not ListItems are skipped. A targetId of null never
                        // matches, because equals(null) is false.
                        if (item instanceof ListItem && ((ListItem) item).id.equals(ad.targetId)) {
                            return Pair.create(feature, (ListItem) item);
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Opens the details of the item the tapped page's ad is for.
         */
        void onPagerClicked(View page) {
            // Looked up again on each tap, against the adapter's config.
            final Pair<Feature, ListItem> target = findTarget((Advertisement) page.getTag());
            if (target != null) {
                // The details fragment is built from the feature's name and the item.
                getBaseActivity().switchContent(Utils.getItemDetailsFragment(target.first.name, target.second));
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mAds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the page view itself, so the two are
            // matched by identity.
            return view == object;
        }
    }
}
