/*
 * Loads the user's badge, the hub's badge tags and the hub settings, waits until all three have
 * emitted, and takes only that first combination. bindBadgeData fills the six text fields in the
 * order of mFieldIds and hides the ones the settings hide. It drops the badge's tags that the hub
 * no longer offers and passes the badge to the parent. After the first value, the completion step
 * writes over the fields with the profile data of the arguments or with the values saved in
 * onSaveInstanceState. getEditedBadge copies the trimmed field texts back into the same Badge
 * object.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Triple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The form of my badge, nested in a settings screen that implements BadgePanelCallbacks: it shows
 * the badge fields the hub settings don't hide, prefilled from the ProfileDataBundle of its
 * arguments or of a linked social account, and hands the edited badge to its parent.
 */
public class BadgePanelFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Key of the serializable ProfileDataBundle in the arguments; loadBundle reads it.
     */
    public static final String PARAM_PROFILE_DATA = "BadgePanelFragment.PARAM_PROFILE_DATA";

    /** The parent screen, told when the badge is shown or could not be loaded. */
    public interface BadgePanelCallbacks {
        void onBadgeLoaded(Badge badge);

        void onBadgeLoadError(Throwable error);
    }

    /**
     * These three datasets are assigned through BadgePanelFragment_MembersInjector, and
     * onViewCreated combines their updates.
     */
    @Inject BadgeReactiveDataset badgeDataset;
    @Inject BadgeTagsReactiveDataset badgeTagsDataset;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;

    /**
     * The field views in the fixed order first name, last name, position, company, email, phone.
     * Every index-based array and every text(i) call below relies on this order.
     */
    private final int[] mFieldIds = {R.id.badge_first_name, R.id.badge_last_name, R.id.badge_position,
            R.id.badge_company, R.id.badge_email, R.id.badge_phone};
    /**
     * The badge from the first load. It is null until shown, and getEditedBadge then edits it in
     * place.
     */
    private Badge mBadge;

    public static BadgePanelFragment newInstance(ProfileDataBundle dataBundle) {
        final BadgePanelFragment fragment = new BadgePanelFragment();
        fragment.setArguments(arguments(dataBundle));
        return fragment;
    }

    static Bundle arguments(ProfileDataBundle dataBundle) {
        final Bundle args = new Bundle();
        args.putSerializable(PARAM_PROFILE_DATA, dataBundle);
        return args;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_badge_panel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment must implement BadgePanelCallbacks, or this cast throws
        // ClassCastException.
        final BadgePanelCallbacks callbacks = (BadgePanelCallbacks) getParentFragment();
        // A first start prefills from the arguments; a restored one puts back what was typed.
        addUntilDestroyView(Observable.combineLatest(badgeDataset.getUpdates().map(BadgeMapper.create(this)),
                badgeTagsDataset.getUpdates().map(BadgeListFunc.getInstance()),
                hubSettingsDataset.getUpdates(),
                BadgeTripleFunc.getInstance())
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(savedInstanceState == null
                        ? LoadBundleAction.create(this, getArguments())
                        : ReloadBundleAction.create(this, savedInstanceState))
                .subscribe(TripleConsumer.create(this, callbacks), BadgePanelErrorAction.create(this, callbacks)));
    }

    /** Without a badge in this hub or event yet, a new empty one is filled in. */
    Badge mapBadge(Badge badge) {
        // attrs is made non-null here so that bindBadgeData and getEditedBadge can read it without
        // checks.
        final Badge result = badge != null ? badge : new Badge();
        if (result.attrs == null) {
            result.attrs = new BadgeAttributes();
        }
        return result;
    }

    /** The hub's badge tags by name. */
    static List<BadgeTag> sortBadges(List<BadgeTag> tags) {
        // A null list sorts as empty. Names compare case-insensitively, so "apple", "Banana",
        // "cherry" keep that order, and a null name compares as the text "null" through
        // String.valueOf.
        final List<BadgeTag> sorted = new ArrayList<>(tags != null ? tags : Collections.<BadgeTag>emptyList());
        Collections.sort(sorted, (a, b) -> String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name)));
        return sorted;
    }

    /** Shows the badge; the tags it has keep only those the hub still offers. */
    void bindBadgeData(BadgePanelCallbacks callbacks, Triple<Badge, List<BadgeTag>, HubSettings> data) {
        // values[i] and hidden[i] follow mFieldIds: index 3 is company, hidden when
        // settings.hideProfileCompany is true. The first and last names are never hidden.
        mBadge = data.first;
        final BadgeAttributes attrs = mBadge.attrs;
        final HubSettings settings = data.third;
        final String[] values = {attrs.firstName, attrs.lastName, attrs.position, attrs.company, attrs.email, attrs.phone};
        final boolean[] hidden = {false, false, settings.hideProfilePosition, settings.hideProfileCompany,
                settings.hideProfileEmail, settings.hideProfilePhone};
        for (int i = 0; i < mFieldIds.length; i++) {
            field(i).setText(values[i]);
            field(i).setVisibility(hidden[i] ? View.GONE : View.VISIBLE);
        }
        // Keeps the badge's own tag objects in their order, matched by id against the offered
        // tags. A null tags list stays null, and a tag whose id is offered twice is kept twice.
        if (attrs.tags != null) {
            final List<BadgeTag> kept = new ArrayList<>();
            for (BadgeTag tag : attrs.tags) {
                for (BadgeTag offered : data.second) {
                    if (offered.id.equals(tag.id)) {
                        kept.add(tag);
                    }
                }
            }
            attrs.tags = kept;
        }
        // The parent gets the same Badge instance that getEditedBadge later updates.
        callbacks.onBadgeLoaded(mBadge);
    }

    void handleError(BadgePanelCallbacks callbacks, Throwable error) {
        Timber.e(error, "badge panel load failed");
        callbacks.onBadgeLoadError(error);
    }

    void loadBundle(Bundle arguments) {
        // Without arguments or without profile data nothing is prefilled.
        if (arguments != null && arguments.getSerializable(PARAM_PROFILE_DATA) != null) {
            showProfileBundle((ProfileDataBundle) arguments.getSerializable(PARAM_PROFILE_DATA));
        }
    }

    void reloadBundle(Bundle savedInstanceState) {
        showBundle(savedInstanceState);
    }

    /** Puts back field values saved by onSaveInstanceState (keyed by view id). */
    void showBundle(Bundle values) {
        // Only keys that are present are set, so a field missing from the bundle keeps the badge's
        // value.
        for (int i = 0; i < mFieldIds.length; i++) {
            if (values.containsKey(String.valueOf(mFieldIds[i]))) {
                field(i).setText(values.getString(String.valueOf(mFieldIds[i])));
            }
        }
    }

    /** Fills the fields still empty from the given personal data. */
    public void showProfileBundle(ProfileDataBundle dataBundle) {
        // Position, company and phone have no value in the profile data, so their null entries are
        // skipped.
        final String[] values = {dataBundle.firstName, dataBundle.lastName, null, null, dataBundle.email, null};
        for (int i = 0; i < mFieldIds.length; i++) {
            // A field is filled only while it is empty: an empty email field takes
            // dataBundle.email, while a first name already filled stays.
            if (values[i] != null && TextUtils.isEmpty(field(i).getText())) {
                field(i).setText(values[i]);
            }
        }
        // The icon is taken only when the badge is loaded and has no icon of its own.
        if (mBadge != null && TextUtils.isEmpty(mBadge.attrs.icon)) {
            mBadge.attrs.icon = dataBundle.icon;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without a view there are no fields to save, so nothing is stored and a restore leaves
        // the badge values.
        if (getView() != null) {
            for (int i = 0; i < mFieldIds.length; i++) {
                // The keys are the view ids as strings, the same keys showBundle reads.
                outState.putString(String.valueOf(mFieldIds[i]), field(i).getText().toString());
            }
        }
    }

    /** Null until the badge is shown. */
    public Badge getEditedBadge() {
        if (mBadge != null) {
            final BadgeAttributes attrs = mBadge.attrs;
            // Hidden fields are read too, so a hidden field sends back the value it was loaded
            // with.
            attrs.firstName = text(0);
            attrs.lastName = text(1);
            attrs.position = text(2);
            attrs.company = text(3);
            attrs.email = text(4);
            attrs.phone = text(5);
            // The name is "first last" trimmed: an empty last name gives just the first name, and
            // two empty names give an empty string.
            attrs.name = (attrs.firstName + " " + attrs.lastName).trim();
        }
        return mBadge;
    }

    private String text(int index) {
        return field(index).getText().toString().trim();
    }

    private EditText field(int index) {
        return (EditText) getView().findViewById(mFieldIds[index]);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
