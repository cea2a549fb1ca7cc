/*
 * newInstance stores the photo ids and the start index as arguments. onViewCreated gives the ids
 * to a PhotosAdapter on the pager and moves to the index. Each page, when the pager creates it,
 * fetches its photo thread, and showPhoto then sets the caption and loads the image. onPhotoFailed
 * handles a failure at either step. Every subscription is tied to the view's lifetime, and a
 * page's thread fetch is also cancelled when the pager destroys that page.
 */
package com.brivivel.android.app.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.utils.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Photos of the timeline one a page, over the whole screen, with their captions; each page reads
 * its photo when it is shown.
 */
public class PhotoDetailsFragment extends BaseAppFragment {

    /**
     * Argument keys, prefixed with the class name so they cannot clash with other keys in the same
     * Bundle.
     */
    private static final String ARG_IDS = "PhotoDetailsFragment.ARG_IDS";
    private static final String ARG_INDEX = "PhotoDetailsFragment.ARG_INDEX";

    public static PhotoDetailsFragment newInstance(String[] photoIds, int index) {
        final Bundle args = new Bundle();
        args.putStringArray(ARG_IDS, photoIds);
        args.putInt(ARG_INDEX, index);
        final PhotoDetailsFragment fragment = new PhotoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies each entry's id in order, so position indexes the same entry in the pager; for
     * example, a group of 3 entries gives ids[0..2].
     */
    public static PhotoDetailsFragment newInstance(TimeLineDisplayGroup group, int position) {
        final String[] ids = new String[group.entry.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = group.entry.get(i).id;
        }
        return newInstance(ids, position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_photo_details;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.photo_pager);
        pager.setAdapter(new PhotosAdapter(getArguments().getStringArray(ARG_IDS)));
        // The pager opens on the page whose index newInstance was given.
        pager.setCurrentItem(getArguments().getInt(ARG_INDEX));
    }

    /**
     * Shows the photo's picture and caption once its thread is read.
     */
    void showPhoto(View page, TimelineDetails details) {
        ((TextView) page.findViewById(R.id.photo_caption)).setText(details.attrs.get("title"));
        // The progress view is hidden once the image loads. A failed load goes to onPhotoFailed,
        // which replaces the title caption with the failure text.
        addUntilDestroyView(Utils.loadTimelineImageObservable(getActivity(), Uri.parse(details.attrs.get("url")),
                (ImageView) page.findViewById(R.id.photo_image))
                .subscribe(loaded -> page.findViewById(R.id.photo_progress).setVisibility(View.GONE),
                        error -> onPhotoFailed(page, error)));
    }

    /**
     * Reached from both the thread fetch and the image load, so it changes only the given page's
     * views and logs the error.
     */
    void onPhotoFailed(View page, Throwable error) {
        Timber.e(error, "photo not shown");
        page.findViewById(R.id.photo_progress).setVisibility(View.GONE);
        ((TextView) page.findViewById(R.id.photo_caption)).setText(R.string.photo_load_failed);
    }

    /**
     * Creates one page for each id, and reads each page's photo thread when that page is created.
     */
    class PhotosAdapter extends PagerAdapter {
        private final String[] mIds;

        PhotosAdapter(String[] ids) {
            mIds = ids;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false, so the page is added to the container by hand
            // below.
            final View page = LayoutInflater.from(container.getContext()).inflate(R.layout.page_photo_details, container, false);
            // The fetch result is delivered on the main thread because showPhoto changes views.
            final Subscription load = getBaseActivity().getAppStageComponent().socialProvider()
                    .fetchTimelinePhotoThread(mIds[position])
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(details -> showPhoto(page, details), error -> onPhotoFailed(page, error));
            // The tag keeps the subscription with its page, so destroyItem can cancel the fetch of
            // a page scrolled out of range.
            page.setTag(load);
            // Also registered with the fragment, so a fetch still running when the view is
            // destroyed is cancelled as well.
            addUntilDestroyView(load);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((Subscription) ((View) object).getTag()).unsubscribe();
            // The page is removed only after its fetch is unsubscribed; this relies on the tag set
            // in instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // One page for each id; an empty array gives an empty pager.
            return mIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so comparing references is
            // enough.
            return view == object;
        }
    }
}
