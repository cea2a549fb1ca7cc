/*
 * Shows a progress state, then subscribes to the facade's event tuple updates and rebuilds the
 * list from each emission; an error switches to the error state instead. Item taps, the enter-code
 * button and the favourites button each replace the content through the base activity's
 * switchContent. The facade is filled by injectMembers from the app stage component, and it must
 * be set before onViewCreated reads it.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.EventCardAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The user's events, one card per event tuple, shown again on every list update. A tap opens the
 * event's card; the button below the list finds an event by its code.
 */
public class EventsListFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    ReactiveDataFacade reactiveDataFacade;

    private ListView mListView;
    private ProgressLayout mProgressLayout;

    public static EventsListFragment newInstance() {
        return new EventsListFragment();
    }

    /**
     * The screen a list item opens: the event's card.
     */
    static EventCardFragment createEventItem(Event event) {
        return EventCardFragment.newInstance(event.id);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_events_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        mListView = (ListView) view.findViewById(R.id.list);
        // The ListView shows this view by itself whenever the adapter has no items, so an empty
        // event list needs no extra state.
        mListView.setEmptyView(view.findViewById(R.id.empty));
        view.findViewById(R.id.enter_code_button).setOnClickListener(this::onEnterCodeClick);
        view.findViewById(R.id.favorites_button).setOnClickListener(
                v -> getBaseActivity().switchContent(FavoritesNotesByEventFragment.newInstance()));

        // Progress comes first, so the spinner stays until the first emission or error arrives.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // The subscription is handed to addUntilDestroyView. Results move to the main thread
        // because showEvents and onEventsLoadError touch views.
        addUntilDestroyView(
                reactiveDataFacade.getEventTuplesListUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showEvents, this::onEventsLoadError)
        );
    }

    void showEvents(List<ReactiveDataFacade.EventCardTuple> tuples) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        // Each emission gets a new adapter, which replaces the whole list instead of updating it
        // in place.
        final EventCardAdapter adapter = new EventCardAdapter(getActivity(), tuples);
        // tuple.first is the Event whose id the card is opened with.
        adapter.setOnItemClickListener(tuple -> getBaseActivity().switchContent(createEventItem(tuple.first)));
        mListView.setAdapter(adapter);
    }

    void onEventsLoadError(Throwable error) {
        Timber.e(error, "failed to load events");
        // After onError the stream is over, so the error state stays until onViewCreated
        // subscribes again.
        mProgressLayout.switchState(ProgressLayout.State.ERROR, getString(R.string.events_load_error));
    }

    void onEnterCodeClick(View view) {
        getBaseActivity().switchContent(EventCodeFragment.newInstance());
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.my_events);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
