/*
 * Lists attendees by badge tag. The picked tag id lives in a BehaviorSubject that is seeded from
 * the arguments in onCreate and updated by taps. onViewCreated joins that subject with the badge
 * tag dataset to draw the tag row, and with the attendee and hub settings updates to fill the
 * list. Both subscriptions redraw whenever any of their inputs changes, and both are released with
 * the view. The injected datasets must be set before onViewCreated runs.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * The people of the event by badge tag: the event's tags on top, a tap picks one, and below the
 * attendees whose badges carry it, by name. A tag given in the arguments is picked at the start.
 */
public class AttendeeFilteredListFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Read from the "tagId" argument by AttendeeFilteredListFragmentBuilder.injectArguments. A
     * null value means no tag is picked yet.
     */
    String tagId;

    /**
     * These four fields are set by AttendeeFilteredListFragment_MembersInjector.
     */
    ReactiveDataFacade reactiveDataFacade;
    BadgeTagsReactiveDataset badgeTagsDataset;
    HubSettingsReactiveDataset hubSettingsDataset;
    BookmarkController bookmarkController;

    /**
     * Holds the picked tag id and replays the latest value to new subscribers. A recreated view
     * therefore gets the current pick at once, and showTags and showAttendees read it through
     * getValue.
     */
    private final BehaviorSubject<String> mSelectedTag = BehaviorSubject.create();
    private AttendeeAdapter mAdapter;
    private ViewGroup mTagsLayout;
    private TextView mEmptyText;

    public static AttendeeFilteredListFragment newInstance(String tagId) {
        return new AttendeeFilteredListFragmentBuilder().tagId(tagId).build();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendee_filtered_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here rather than with the view, so it outlives view recreation. A
        // click on an attendee opens that attendee's profile.
        mAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
        mAdapter.setOnItemClickListener(attendee -> getBaseActivity().switchContent(
                AttendeeProfileFragmentBuilder.newAttendeeProfileFragment(attendee.id)));
        // Seeds the subject so both streams start with the argument's tag, or with null when none
        // was given.
        mSelectedTag.onNext(tagId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTagsLayout = (ViewGroup) view.findViewById(R.id.tags_layout);
        mEmptyText = (TextView) view.findViewById(R.id.empty_text);
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);

        // Recomputes the visible tags whenever the tag list or the pick changes. The result is
        // delivered on the main thread because showTags touches views.
        addUntilDestroyView(Observable.combineLatest(badgeTagsDataset.getUpdates(), mSelectedTag,
                AttendeeFilteredListFragment::visibleTags)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTags, this::showError));
        // combineLatest emits only after all three sources have emitted once. After that, any
        // single change re-filters the whole list.
        addUntilDestroyView(Observable.combineLatest(reactiveDataFacade.getAttendeeAllUpdates(),
                hubSettingsDataset.getUpdates(), mSelectedTag, AttendeeFilteredListFragment::attendeesWithTag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAttendees, this::showError));
    }

    /**
     * Keeps every tag that is not marked hidden, plus the picked tag even when it is hidden, so a
     * hidden tag passed in the arguments still shows as selected. With tags A (hidden) and B:
     * picking A gives [A, B], and picking B gives [B].
     */
    static List<BadgeTag> visibleTags(List<BadgeTag> tags, String selected) {
        final List<BadgeTag> visible = new ArrayList<>();
        for (BadgeTag tag : tags) {
            if (tag.hidden == null || !tag.hidden.status || tag.id.equals(selected)) {
                visible.add(tag);
            }
        }
        return visible;
    }

    /**
     * The named attendees who are not banned and carry the tag, by name; none without a tag.
     */
    static List<Attendee> attendeesWithTag(List<Attendee> attendees, HubSettings settings, String tagId) {
        final List<Attendee> tagged = new ArrayList<>();
        // With no tag picked, the loop runs over an empty list, so the result is empty.
        // showAttendees then shows the "pick a tag" text.
        for (Attendee attendee : tagId == null ? Collections.<Attendee>emptyList() : attendees) {
            // An attendee whose badge tags come back null is skipped.
            final List<BadgeTag> tags = Utils.nullSafe(() -> attendee.badge.attrs.tags);
            if (tags != null && !TextUtils.isEmpty(attendee.badge.attrs.name) && !attendee.isBanned()
                    && (settings.showPrecreatedProfiles || attendee.isPrecreatedShowable())) {
                for (BadgeTag tag : tags) {
                    if (tagId.equals(tag.id)) {
                        tagged.add(attendee);
                        // The break adds each attendee at most once, even when its badge lists the
                        // tag twice.
                        break;
                    }
                }
            }
        }
        // Names are compared ignoring case, so "anna" sorts before "Bob".
        Collections.sort(tagged, (first, second) -> first.badge.attrs.name.compareToIgnoreCase(second.badge.attrs.name));
        return tagged;
    }

    void showTags(List<BadgeTag> tags) {
        // All tag views are rebuilt on each emission, so the selection highlight always matches
        // the subject.
        mTagsLayout.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (BadgeTag tag : tags) {
            final ViewGroup tagView = (ViewGroup) inflater.inflate(R.layout.view_badge_tag, mTagsLayout, false);
            final TextView name = (TextView) tagView.getChildAt(0);
            name.setText(tag.name);
            name.setSelected(tag.id.equals(mSelectedTag.getValue()));
            name.setOnClickListener(v -> selectTag(tag));
            mTagsLayout.addView(tagView);
        }
    }

    void selectTag(BadgeTag tag) {
        // The search is reported before the new id is pushed. Pushing it re-runs both combined
        // streams with that id.
        getBaseActivity().getKeenHelper().reportTagSearch(tag.id);
        mSelectedTag.onNext(tag.id);
    }

    void showAttendees(List<Attendee> attendees) {
        mAdapter.setItems(attendees);
        // The empty text depends on whether a tag is picked. It is only visible when the list is
        // empty.
        mEmptyText.setText(mSelectedTag.getValue() == null ? R.string.pick_a_tag : R.string.no_one_with_tag);
        mEmptyText.setVisibility(attendees.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void showError(Throwable error) {
        Utils.userError(getActivity(), error, getString(R.string.can_not_load_people), "attendees by tag");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.people_by_tag);
    }
}
