/*
 * Lists the sessions of the signed-in profile and lets the user sign out other devices. The list
 * loads again when the profile id changes or when refresh pushes into mRefreshes. switchMap drops
 * a pending load when a newer trigger arrives. load turns a response into a sorted list and swaps
 * it into the adapter on the main thread. It wraps the outcome as a notification, so an error
 * arrives as a value instead of ending the stream. Revoking a device sends its response through
 * the same load path.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.brivivel.android.app.model.profile.ProfileSessionListResponse;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The devices signed in to the user's profile, this one first; tapping another one signs it out.
 * Pull to refresh loads them again.
 */
public class DevicesManageFragment extends BaseAppFragment implements AppStageInjectable {

    SocialProvider socialProvider;
    ProfileReactiveDataset profileDataset;

    /**
     * Starts with one value, so combineLatest emits as soon as the first profile arrives; each
     * refresh adds another.
     */
    private final BehaviorSubject<Void> mRefreshes = BehaviorSubject.create((Void) null);
    private SwipeRefreshLayout mSwipeLayout;
    private ProfileSessionsAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_devices_manage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(DevicesRefreshListener.create(this));
        // The spinner shows from the start until a load outcome arrives.
        mSwipeLayout.setRefreshing(true);
        mAdapter = new ProfileSessionsAdapter(getActivity());
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);

        // the sessions of the signed-in profile, again for another profile and on each refresh
        addUntilDestroyView(Observable.combineLatest(profileDataset.getUpdates().filter(RxUtils.notNull)
                        .map(ProfileFunc.getInstance()).distinctUntilChanged(), mRefreshes, (profileId, refresh) -> profileId)
                .switchMap(profileId -> load(socialProvider.profileSessions()))
                .subscribe(DevicesLoadAction.create(this)));
        // Row taps arrive through the adapter's subject and stop with the view.
        addUntilDestroyView(mAdapter.sessionClicks.subscribe(ProfileSessionAction.create(this)));
    }

    /** The profile whose sessions are listed. */
    static String fetchSessions(Profile profile) {
        // Only the id is kept, so updates of the same profile compare equal in
        // distinctUntilChanged and do not reload.
        return profile.id;
    }

    /** The sessions of a response, shown in the list on the main thread; the outcome as a notification. */
    Observable<Notification<List<ProfileSession>>> load(Observable<ProfileSessionListResponse> sessions) {
        // observeOn comes before doOnNext so the adapter is swapped on the main thread.
        // materialize comes last, so errors and completion become values.
        return sessions.map(ProfileSessionListMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(SessionsConsumer.create(mAdapter))
                .materialize();
    }

    List<ProfileSession> mapSessionList(ProfileSessionListResponse response) {
        // A copy is sorted, so the response's own list is left as it is; null items give an empty
        // list.
        final List<ProfileSession> sessions = new ArrayList<>(Utils.emptyIfNull(response.items));
        Collections.sort(sessions, ProfileSessionComparator.getInstance());
        return sessions;
    }

    /** This device first, then the most recently active. */
    static int compareSessions(ProfileSession lhs, ProfileSession rhs) {
        // The current session sorts first, then the others by last activity, newest first.
        // Sessions active at 10:00 and 12:00 follow it as 12:00, 10:00, and a session with no
        // last-active time counts as 0 and goes last.
        if (lhs.current != rhs.current) {
            return lhs.current ? -1 : 1;
        }
        return Long.compare(time(rhs), time(lhs));
    }

    private static long time(ProfileSession session) {
        return session.lastActiveAt != null ? session.lastActiveAt.getTime() : 0;
    }

    static void updateSessions(ProfileSessionsAdapter adapter, List<ProfileSession> sessions) {
        adapter.swap(sessions);
    }

    void onLoadResult(Notification<List<ProfileSession>> result) {
        // Every outcome, whether a list, an error or completion, stops the spinner; only an error
        // is reported to the user.
        mSwipeLayout.setRefreshing(false);
        if (result.isOnError()) {
            Utils.userError(getActivity(), result.getThrowable(), getString(R.string.devices_load_error), "sessions load error");
        }
    }

    void refresh() {
        // combineLatest pairs this with the last profile id, and switchMap turns it into a new
        // load.
        mRefreshes.onNext(null);
    }

    /** Another device is signed out once the user confirms; this one signs out with log out. */
    void handleSession(ProfileSession session) {
        // Tapping this device's row does nothing.
        if (!session.current) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.devices_revoke_confirm,
                            Utils.nullSafe(ProfileSessionCallable.create(session), getString(R.string.devices_unknown))))
                    .setPositiveButton(R.string.devices_revoke, (dialog, which) -> revoke(session))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    void revoke(ProfileSession session) {
        mSwipeLayout.setRefreshing(true);
        // The revoke response goes through load, so the list shown afterwards is the one that
        // response carries, without a separate reload.
        addUntilDestroyView(load(socialProvider.profileRevokeSession(session.id))
                .doOnNext(ProfileSessionRevokeAction.create(session))
                .subscribe(DevicesLoadAction.create(this)));
    }

    static void revokeSession(ProfileSession session, Notification<List<ProfileSession>> result) {
        Timber.d("session %s revoked: %s", session.id, result.getKind());
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.devices_title);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * A row a session: the device and when it was last active, or that it is this one.
     */
    static class ProfileSessionsAdapter extends ListRecyclerViewAdapter<ProfileSession, ProfileSessionsAdapter.SessionViewHolder> {

        /**
         * Row taps are published here, and the fragment subscribes in onViewCreated.
         */
        final PublishSubject<ProfileSession> sessionClicks = PublishSubject.create();
        private final Context mContext;

        ProfileSessionsAdapter(Context context) {
            mContext = context;
        }

        static String getSessionRow(ProfileSession session) {
            return session.device.trim();
        }

        @Override
        public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SessionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_profile_session, parent, false));
        }

        @Override
        public void onBindViewHolder(SessionViewHolder holder, int position) {
            final ProfileSession session = getItem(position);
            holder.name.setText(Utils.nullSafe(ProfileSessionCallable.create(session), mContext.getString(R.string.devices_unknown)));
            // This device shows a fixed label; other devices show the time since lastActiveAt,
            // counted from 0 when it is missing.
            holder.time.setText(session.current ? mContext.getString(R.string.devices_this_device)
                    : DateUtils.getRelativeTimeSpanString(time(session)));
            // A listener is set on every bind, so a recycled row points at its current session.
            holder.itemView.setOnClickListener(ProfileSessionClickListener.create(this, session));
        }

        void onSessionClick(ProfileSession session, View view) {
            // The clicked view is not used; only the session is published.
            sessionClicks.onNext(session);
        }

        static class SessionViewHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView time;

            SessionViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
                time = (TextView) itemView.findViewById(R.id.time);
            }
        }
    }
}
