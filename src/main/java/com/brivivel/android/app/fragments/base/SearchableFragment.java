package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.brivivel.android.app.R;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A screen with a search field in the toolbar. Subclasses read the query in effect from searchObs
 * (null while the field is closed), whether the field is open from mSearchExpandObservable, and
 * each closing of the field from mSearchClosedObservable. An open search survives a recreation.
 */
public abstract class SearchableFragment extends BaseAppFragment {

    /**
     * The search field: open or not, and its text, saved under the screen's key.
     */
    public static class SearchState {
        final String key;
        final String query;
        final boolean expanded;

        SearchState(String key, String query, boolean expanded) {
            this.key = key;
            this.query = query;
            this.expanded = expanded;
        }
    }

    /**
     * The query in effect for the screen.
     */
    public class SearchHelper {
        public String getSearchQuery() {
            return (String) valueOfState(mSearchStates.getValue());
        }
    }

    /**
     * getValue() is null until onCreate emits the first state. Every method that reads it assumes
     * onCreate has run.
     */
    private final BehaviorSubject<SearchState> mSearchStates = BehaviorSubject.create();
    protected final SearchHelper searchHelper = new SearchHelper();
    /**
     * Null while the field is closed. distinctUntilChanged sends a repeated query only once.
     */
    public final Observable<String> searchObs = mSearchStates.map(SearchStateValueFunc.getInstance()).distinctUntilChanged();
    protected final Observable<Boolean> mSearchExpandObservable = mSearchStates.map(SearchStateFunc.getInstance()).distinctUntilChanged();
    /**
     * skip(1) drops the first state, so a screen that starts with the field closed does not report
     * a closing.
     */
    protected final Observable<Void> mSearchClosedObservable = mSearchExpandObservable.skip(1)
            .filter(expanded -> !expanded).map(expanded -> (Void) null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The key is per class: two screens of one class share it, each in its own saved bundle.
        final String key = getClass().getName() + ".search";
        // No saved value means the field starts closed. A saved empty query still reopens it.
        final String query = savedInstanceState == null ? null : savedInstanceState.getString(key);
        mSearchStates.onNext(new SearchState(key, query, query != null));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        final SearchState state = mSearchStates.getValue();
        // Only an open field is saved, so a closed one comes back closed.
        if (stateOf(state)) {
            outState.putString((String) SearchStateKeyFunc.getInstance().call(state),
                    (String) SearchStateQueryFunc.getInstance().call(state));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        final SearchState state = mSearchStates.getValue();
        if (stateOf(state)) {
            MenuItemCompat.expandActionView(item);
            // false: the restored text is shown without being submitted.
            searchView.setQuery(queryOf(state), false);
        }
        searchView.setOnCloseListener(SearchCloseListener.create(this));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                onSearchChanged(query, true);
                return true;
            }
        });
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // Opening sends the field's current text, usually empty, so an open field yields
                // "" rather than null.
                onSearchChanged(searchView.getQuery().toString(), true);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Collapse is always allowed; handleClose only clears the search state.
                return handleClose() || true;
            }
        });
    }

    private void onSearchChanged(String query, boolean expanded) {
        // The key is kept from the first state, set in onCreate.
        mSearchStates.onNext(new SearchState(mSearchStates.getValue().key, query, expanded));
    }

    /**
     * The field closes: the search ends. Returns false so that the field closes as usual.
     */
    boolean handleClose() {
        onSearchChanged(null, false);
        return false;
    }

    static Boolean stateOf(SearchState state) {
        return state.expanded;
    }

    static String keyOf(SearchState state) {
        return state.key;
    }

    static String queryOf(SearchState state) {
        return state.query;
    }

    /**
     * The query in effect: the field's text while it is open, else none.
     */
    static Object valueOfState(SearchState state) {
        // A closed field yields null, even if a query is still held.
        return state.expanded ? state.query : null;
    }
}
