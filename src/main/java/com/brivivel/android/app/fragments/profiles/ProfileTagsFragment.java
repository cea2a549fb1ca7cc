/*
 * Profile page showing an attendee's bio, address and the tags whose ids appear in a visible-tag
 * set. onViewCreated combines three streams: the parent host's attendee, the hub settings, and the
 * badge tag catalogue reduced by mapTagsList to the ids of non-hidden tags. On the main thread,
 * bindTags redraws the page for each combination. canShowFragment applies the same location, bio
 * and tag rules without touching any view.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class ProfileTagsFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Filled by ProfileTagsFragment_MembersInjector; these fields are package-private so that
     * injector can write them.
     */
    HubSettingsReactiveDataset hubSettingsReactiveDataset;
    BadgeTagsReactiveDataset badgeTagsReactiveDataset;

    @BindView(R.id.location_text_view)
    TextView mLocationTextView;

    @BindView(R.id.bio_text_view)
    TextView mBioTextView;

    @BindView(R.id.tags_layout)
    FlowLayout mTagsLayout;

    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_profile_header_page_tags;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires a parent fragment implementing AttendeeProfileHost, otherwise the cast throws
        // ClassCastException.
        final AttendeeProfileHost parentFragment = (AttendeeProfileHost) getParentFragment();

        // combineLatest waits for a first value from each of the three sources, then re-emits on
        // each update of any one. Because of flatMap, every catalogue update produces a fresh set
        // of visible ids that replaces the previous one.
        addUntilDestroyView(
                Observable.combineLatest(
                        parentFragment.getAttendeeObservable(),
                        hubSettingsReactiveDataset.getUpdates(),
                        badgeTagsReactiveDataset.getUpdates().flatMap(TagsListFunc.getInstance()),
                        ContactsTripleCombiner.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TagsTripleAction.create(this, view),
                                TagsErrorHandler.getInstance())
        );
    }

    /**
     * Keeps only tags not marked hidden, maps each to its id and passes the ids through
     * OperatorToObservableSet. Its result feeds the Set<String> third part of the triple.
     */
    static Observable mapTagsList(List<BadgeTag> tags) {
        return Observable.from(tags)
                .filter(TagsBadgeSelectFunc.getInstance())
                .map(TagsBadgeFunc.getInstance())
                .lift(OperatorToObservableSet.instance());
    }

    /**
     * A tag counts as visible when it has no hidden record, or when that record's status is false.
     * For example, hidden == null gives true, and hidden.status == true gives false.
     */
    static Boolean selectBadgeTag(BadgeTag tag) {
        return tag.hidden == null || !tag.hidden.status;
    }

    static String selectTagBadge(BadgeTag tag) {
        return tag.id;
    }

    /**
     * triple.first is the attendee, triple.second the hub settings and triple.third the ids of
     * tags allowed to show.
     */
    void bindTags(View view, Triple<Attendee, HubSettings, Set<String>> triple) {
        final BadgeAttributes badgeAttributes = triple.first.badge.attrs;

        Utils.setValueOrHide(badgeAttributes.bio, mBioTextView, triple.second.hideProfileBio);

        // The address row is shown only for a non-empty address when hideProfileLocation is off.
        mAddressLayout.setVisibility(TextUtils.isEmpty(badgeAttributes.address) || triple.second.hideProfileLocation ? View.GONE : View.VISIBLE);
        // The location text is set only for a non-empty address.
        if (!TextUtils.isEmpty(badgeAttributes.address)) {
            mLocationTextView.setText(badgeAttributes.address);
        }

        final List<BadgeTag> tags = badgeAttributes.tags;
        // All tag views are removed first, because bindTags runs for every combined emission and
        // would otherwise append duplicates.
        mTagsLayout.removeAllViews();
        final LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
        if (tags != null) {
            // Sorts the attendee's tag list in place, changing the model object itself, using the
            // sort key produced by TagsBadgeMapFunc.
            Collections.sort(tags, Utils.compareBy(TagsBadgeMapFunc.getInstance()));
            for (final BadgeTag tag : tags) {
                // A tag whose id is not in the visible set, whether hidden in the catalogue or
                // absent from it, gets no view.
                if (triple.third.contains(tag.id)) {
                    // Inflated with attachToRoot false so the layout params come from mTagsLayout
                    // while the view is added explicitly below. The tag text view must be the
                    // layout's first child.
                    final LinearLayout llView = (LinearLayout) layoutInflater.inflate(R.layout.view_badge_tag, mTagsLayout, false);
                    final TextView textView = (TextView) llView.getChildAt(0);
                    textView.setText(tag.name);
                    textView.setOnClickListener(TagsBadgeClickListener.create(this, tag));

                    mTagsLayout.addView(llView);
                }
            }
        }
    }

    static Date mapTagBadge(BadgeTag tag) {
        return tag.addedAt;
    }

    /**
     * Reports the tag search through the activity's Keen helper, then replaces the content with an
     * AttendeeFilteredListFragment for this tag id.
     */
    void onTagClicked(final BadgeTag tag, final View tagView) {
        getBaseActivity().getKeenHelper().reportTagSearch(tag.id);
        getBaseActivity().switchContent(AttendeeFilteredListFragment.newInstance(tag.id));
    }

    static void onTagsError(Throwable error) {
        Timber.e(error, "can not load attendee");
    }

    // The page has content when there is a visible location, a visible bio or at least one known tag.
    public static boolean canShowFragment(final Attendee attendee, final HubSettings hubSettings, final Set<String> checkedTags) {
        final BadgeAttributes attrs = attendee.badge.attrs;

        // areNoTags turns false, and the loop stops, as soon as one tag id is found in
        // checkedTags. For example, with tags [a, b] and checkedTags {b}, tag a leaves it true and
        // tag b sets it false and breaks.
        boolean areNoTags = attrs.tags == null || attrs.tags.isEmpty();
        if (!areNoTags) {
            for (final BadgeTag tag : attrs.tags) {
                areNoTags = !checkedTags.contains(tag.id);
                if (!areNoTags) {
                    break;
                }
            }
        }

        // Worked example: an empty address, a bio hidden by the hub settings and one checked tag
        // still return true, through the tag term.
        return (!TextUtils.isEmpty(attrs.address) && !hubSettings.hideProfileLocation)
                || (!TextUtils.isEmpty(attrs.bio) && !hubSettings.hideProfileBio)
                || !areNoTags;
    }

    /**
     * Lets the stage component inject both datasets, which onViewCreated subscribes to.
     */
    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
