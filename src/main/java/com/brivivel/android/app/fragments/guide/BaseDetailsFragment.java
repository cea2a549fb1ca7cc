/*
 * Subscribes to the application config once the view exists. On each emission it looks up the
 * feature by id and the item among its items, then fills the shared layout. Each item gets a name
 * and a description. Speakers add position and company, a photo and their sessions across all
 * schedules, and exhibitors add their first booth and a website link. Bookmarkable items also get
 * the star and notes menu. Nothing is shown while the item cannot be found or the view is gone.
 * houstonProvider must be injected through injectMembers before onViewCreated.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.guide.schedule.SessionsRecyclerAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.ListItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Texts;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * The details of a guide item: a speaker with the sessions they speak at, an exhibitor with its
 * booth and website, a sponsor, or a section of the about feature. The item is found again in
 * the config by its feature and id.
 */
public class BaseDetailsFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String PARAM_FEATURE_NAME = "BaseDetailsFragment.PARAM_FEATURE_NAME";
    private static final String PARAM_FEATURE_ID = "BaseDetailsFragment.PARAM_FEATURE_ID";
    private static final String PARAM_ITEM_ID = "BaseDetailsFragment.PARAM_ITEM_ID";

    HoustonProvider houstonProvider;
    SessionReminderController reminderController;

    /**
     * Only the ids are stored, not the item, so the item is found again in the current config.
     */
    public static BaseDetailsFragment newInstance(String featureName, GuideItem item) {
        final Bundle args = new Bundle();
        args.putString(PARAM_FEATURE_NAME, featureName);
        args.putString(PARAM_FEATURE_ID, item.getFeatureId());
        args.putString(PARAM_ITEM_ID, item.getId());
        final BaseDetailsFragment fragment = new BaseDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new config redraws the item, and the subscription is held by addUntilDestroyView.
        addUntilDestroyView(houstonProvider.getApplicationConfig().subscribe(this::showItem));
    }

    void showItem(AppStageConfig config) {
        // findItem only searches features that implement HasItems, so a null feature or one
        // without items gives no item.
        final Feature feature = config.data.getFeatureById(getArguments().getString(PARAM_FEATURE_ID));
        final Object item = findItem(feature, getArguments().getString(PARAM_ITEM_ID));
        final View view = getView();
        // getView is null when a config arrives after the view was destroyed.
        if (item == null || view == null) {
            return;
        }
        final TextView name = (TextView) view.findViewById(R.id.name);
        final TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
        final TextView description = (TextView) view.findViewById(R.id.description);
        final TextView link = (TextView) view.findViewById(R.id.link);
        final ImageView photo = (ImageView) view.findViewById(R.id.photo);
        // Repeated configs do not bind twice, because bindActionFab returns at once when the menu
        // is already visible.
        if (item instanceof Bookmarkable) {
            addUntilDestroyView(bindActionFab(getBaseActivity(), view, (Bookmarkable) item));
        }
        // An about section supplies title and text. Anything else is cast to ListItem and throws
        // ClassCastException if it is not one.
        if (item instanceof AboutSection) {
            name.setText(((AboutSection) item).title);
            description.setText(((AboutSection) item).text);
        } else {
            final ListItem listItem = (ListItem) item;
            name.setText(listItem.name);
            description.setText(listItem.description);
        }
        if (item instanceof Speaker) {
            final Speaker speaker = (Speaker) item;
            Utils.setValueOrHide(Texts.join(speaker.position, speaker.company), subtitle);
            photo.setVisibility(View.VISIBLE);
            Picasso.with(getActivity())
                    .load(Utils.nullSafe(() -> speaker.photo.getURL()))
                    .placeholder(R.drawable.widget_avatar_placeholder)
                    .into(photo);
            // Sessions are gathered again on every config, so a changed schedule is reflected.
            showSessions(view, speakerSessions(config, speaker.id));
        } else if (item instanceof Exhibitor) {
            final Exhibitor exhibitor = (Exhibitor) item;
            // Only the first booth is shown, and with no booths the subtitle gets null.
            Utils.setValueOrHide(exhibitor.booths.isEmpty() ? null : exhibitor.booths.get(0).name, subtitle);
            Utils.setValueOrHide(exhibitor.website, link);
            link.setOnClickListener(BaseDetailsClickListener.create(exhibitor.website));
        }
    }

    /**
     * Shows the item's star and notes buttons, once for a view; notes are for items that can be
     * tagged only.
     */
    static Subscription bindActionFab(BaseAppActivity activity, View view, Bookmarkable item) {
        final FloatingActionMenu menu = (FloatingActionMenu) view.findViewById(R.id.menu_fab);
        // The menu's visibility marks it as already bound for this view. The empty subscription
        // still gives the caller something to hold.
        if (menu.getVisibility() == View.VISIBLE) {
            return Subscriptions.empty();
        }
        menu.setVisibility(View.VISIBLE);
        // The caller owns this subscription; showItem keeps it until the view is destroyed.
        final Subscription subscription = activity.getAppStageComponent().guideActionFabController()
                .bindBookmarkAndNotesButton(item, menu, activity);
        if (!(item instanceof Taggable)) {
            menu.removeMenuButton((FloatingActionButton) menu.findViewById(R.id.menu_notes));
        }
        return subscription;
    }

    static Object findItem(Feature feature, String itemId) {
        // This is a linear search. Items that are not GuideItems are skipped and the first id
        // match wins, so a GuideItem whose getId is null throws here.
        if (feature instanceof HasItems) {
            for (Object item : ((HasItems<?>) feature).getItems()) {
                if (item instanceof GuideItem && ((GuideItem) item).getId().equals(itemId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The sessions of every schedule of the event that the speaker speaks at.
     */
    static List<Session> speakerSessions(AppStageConfig config, String speakerId) {
        final List<Session> sessions = new ArrayList<>();
        // Schedules are visited in feature order and sessions keep their schedule order. For
        // example, schedules A then B put A's matching sessions first.
        for (Feature feature : Utils.emptyIfNull(config.data.features)) {
            if (feature instanceof ScheduleFeature) {
                for (Session session : ((ScheduleFeature) feature).getBookmarkableItems()) {
                    // speakers is matched against the speaker id, and each session is added at
                    // most once, even if it lists the speaker twice.
                    if (session.speakers.contains(speakerId)) {
                        sessions.add(session);
                    }
                }
            }
        }
        return sessions;
    }

    void showSessions(View view, List<Session> sessions) {
        // With no sessions, the list and its title are left as the layout has them.
        if (sessions.isEmpty()) {
            return;
        }
        final SessionsRecyclerAdapter adapter = new SessionsRecyclerAdapter(getActivity(), reminderController);
        adapter.setShowDayHeaders(true);
        adapter.setSessionClickListener(BaseDetailsSessionClickListener.create(this));
        adapter.setItems(sessions);
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.sessions);
        // A new adapter and layout manager are set on every call, so a later config replaces the
        // previous list.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        view.findViewById(R.id.sessions_title).setVisibility(View.VISIBLE);
    }

    void openSession(Session session, int position) {
        // Utils picks the details screen from the session's feature name; when it returns null,
        // nothing opens.
        final BaseAppFragment fragment = Utils.getItemDetailsFragment(session.featureName, session);
        if (fragment != null) {
            getBaseActivity().switchContent(fragment);
        }
    }

    static void openLink(String name, View view) {
        // The name argument is handed to the browser as the address to open.
        IntentUtils.openBrowser(view.getContext(), name);
    }

    @Override
    public String getTitle(Context context) {
        // The title is the feature name given at creation, not the item's name.
        return getArguments().getString(PARAM_FEATURE_NAME);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
