/*
 * Drives saving of the user's badge. The nested panel loads the badge and reports through
 * onBadgeLoaded or onBadgeLoadError; the save button checks the first name and asks for
 * confirmation, and onSaveConfirmed sends the edited attributes through socialProvider.
 * onBadgeCreated and onSaveDone both end in checkinOrDone, which finishes at once outside an event
 * or runs checkinCurrentEvent. A check-in that fails with an ExplainedException offers the
 * Eventbrite sign-in, whose result returns in onActivityResult and retries the check-in with the
 * stored ticket and mBadgeId. mProgressLayout switches between progress and content around each
 * request.
 */
package com.brivivel.android.app.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Completes or edits my badge (the form is a nested BadgePanelFragment) and saves it. Inside an
 * event the badge is then checked in there, unless it already is; a refusal by the invitation list
 * offers the Eventbrite sign-in to show a ticket instead.
 */
public class EventBadgeSettingsFragment extends BaseAppFragment
        implements AppStageInjectable, BadgePanelFragment.BadgePanelCallbacks {

    /**
     * Request code matched in onActivityResult to tell the Eventbrite sign-in result apart from
     * other results.
     */
    static final int REQUEST_CODE_EVENTBRITE = 35;

    @Inject SocialProvider socialProvider;
    @Inject BadgeReactiveDataset badgeDataset;
    @Inject MyAttendeeDataset myAttendeeDataset;
    @Inject ProfileReactiveDataset profileDataset;
    @Inject @EventId String eventId;

    /**
     * Shows progress until the panel reports the badge, and again during each save and check-in
     * request.
     */
    private ProgressLayout mProgressLayout;
    /**
     * The badge as loaded by the panel: null until onBadgeLoaded, and set back to null by
     * onLeaveClick.
     */
    private Badge mBadge;
    /**
     * Id of the saved badge, kept so that a check-in retried after the Eventbrite sign-in uses the
     * same badge.
     */
    private String mBadgeId;
    /**
     * Ticket from the Eventbrite sign-in; while it is null, checkin uses the plain event check-in.
     */
    private EventbriteAttendee mEventbriteAttendee;

    /**
     * The bundle is stored under the panel's own argument keys so onViewCreated can pass it on to
     * the nested panel; GeneralSettingsFragment passes null here.
     */
    public static EventBadgeSettingsFragment newInstanceCompleteProfileME(ProfileDataBundle dataBundle) {
        final EventBadgeSettingsFragment fragment = new EventBadgeSettingsFragment();
        fragment.setArguments(BadgePanelFragment.arguments(dataBundle));
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_badge_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressLayout = (ProgressLayout) view.findViewById(R.id.badge_progress_layout);
        // Content stays hidden until the panel calls onBadgeLoaded.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        view.findViewById(R.id.badge_save_button).setOnClickListener(this::onSaveClick);
        // After a re-creation the child fragment manager already holds the panel, so adding it
        // again would put a second panel in the container.
        if (panel() == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.badge_panel_container, BadgePanelFragment.newInstance(
                            (ProfileDataBundle) getArguments().getSerializable(BadgePanelFragment.PARAM_PROFILE_DATA)))
                    .commit();
        }
    }

    private BadgePanelFragment panel() {
        return (BadgePanelFragment) getChildFragmentManager().findFragmentById(R.id.badge_panel_container);
    }

    @Override
    public void onBadgeLoaded(Badge badge) {
        mBadge = badge;
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    @Override
    public void onBadgeLoadError(Throwable error) {
        // The error is mapped so that a server refusal shows its own message; the screen then
        // closes, because there is no badge to edit.
        Utils.userError(getActivity(), mapLoadError(error), getString(R.string.badge_load_failed), "badge load error");
        getBaseActivity().onBackPressed();
    }

    void onSaveClick(View view) {
        final BadgePanelFragment panel = panel();
        // Assumes the panel is attached; a blank or null first name stops the save before any
        // dialog appears.
        if (TextUtils.isEmpty(panel.getEditedBadge().attrs.firstName)) {
            Utils.showAlert(getActivity(), getString(R.string.badge_first_name_required));
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.badge_save_confirm)
                .setPositiveButton(R.string.badge_save, BadgePanelDialogClickListener.create(this, panel))
                .setNegativeButton(android.R.string.cancel, EventBadgeDialogCancelListener.create(this))
                .show();
    }

    void onDiscardClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the edited badge stays in the panel.
        dialog.dismiss();
    }

    /**
     * A badge without an id is new here and is created; an existing one is saved and everything
     * showing it refreshed.
     */
    void onSaveConfirmed(BadgePanelFragment panel, DialogInterface dialog, int which) {
        final Badge badge = panel.getEditedBadge();
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        final Observable<String> saved = socialProvider.badgeSave(badge.attrs).map(EventBadgeStringArrayMapper.getInstance());
        // Both branches map server errors, switch to the main thread before touching views, and
        // run their terminate action on success and on error alike, since doOnTerminate fires for
        // both.
        if (badge.id == null) {
            addUntilDestroyView(saved
                    .flatMap(EventBadgeCodeMapper.create(this))
                    .compose(RxUtils.mapError(EventBadgeErrorMapper.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(EventBadgeRefreshAction.create(this))
                    .subscribe(EventBadgeNameAction.create(this), EventBadgeErrorAction.create(this)));
        } else {
            addUntilDestroyView(saved
                    .flatMap(EventBadgeNameMapper.create(this))
                    .compose(RxUtils.mapError(EventBadgeSaveErrorMapper.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(EventBadgeFinishAction.create(this))
                    .subscribe(EventBadgeIntegerAction.create(this), EventBadgeFailureAction.create(this)));
        }
    }

    /** The id of the {id, rev} answer. */
    static String mapStringArray(String[] idRev) {
        // An empty array throws here; for {"b1", "2-x"} the result is "b1".
        return idRev[0];
    }

    /** Refreshes my badge and emits its id. */
    Observable<String> updateBadge(String badgeId) {
        // refreshBadge ignores its argument, so the given id is passed on unchanged for each badge
        // the dataset emits.
        return refreshBadge(badgeId).map(badge -> badgeId);
    }

    /** Refreshes my badge, then profile, attendee and the attendees; emits how many of these came back. */
    Observable<Integer> updateAll(String badgeId) {
        return refreshBadge(badgeId).flatMap(EventBadgeObjectMapper.create(this));
    }

    Observable<Badge> refreshBadge(String badgeId) {
        // The badge id is not used; the dataset reloads whatever badge it holds.
        return badgeDataset.update();
    }

    Observable<Integer> refreshAll(Object ignored) {
        // count emits once, only after all three updates complete, with the total number of items
        // they emitted. If each emits one item, the result is 3; an error in any of them fails the
        // whole.
        return Observable.merge(profileDataset.update(), myAttendeeDataset.update(),
                getBaseActivity().getAppStageComponent().reactiveDataFacade().updateAttendeeAll()).count();
    }

    /** Pairs the name that was saved with the badge the server now has. */
    static Pair<String, Badge> mapBadge(String name, Badge badge) {
        return Pair.create(name, badge);
    }

    void showContentAfterCreate() {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    void showContentAfterSave() {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    void showContentAfterCheckin() {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    void onBadgeCreated(String badgeId) {
        // The id is stored before checkinOrDone so that a later retry after the Eventbrite sign-in
        // still has it.
        mBadgeId = badgeId;
        checkinOrDone();
    }

    void onSaveDone(Integer refreshed) {
        // The refresh count is not used; the id comes from the badge the panel loaded, so
        // onBadgeLoaded must have run before.
        mBadgeId = mBadge.id;
        checkinOrDone();
    }

    /** Inside an event the badge must also be checked in there. */
    private void checkinOrDone() {
        // eventId is null outside an event, so the flow finishes without a check-in.
        if (eventId == null) {
            onDone();
        } else {
            checkinCurrentEvent(mBadgeId);
        }
    }

    void checkinCurrentEvent(String badgeId) {
        // The attendee record is reloaded before each attempt, including the retry after the
        // Eventbrite sign-in.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        addUntilDestroyView(myAttendeeDataset.update()
                .flatMap(EventBadgeAttendeeMapper.create(this, badgeId))
                .compose(RxUtils.mapError(EventBadgeThrowableMapper.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(EventBadgeClearAction.create(this))
                .subscribe(EventBadgeAttendeeAction.create(this), EventBadgeThrowableAction.create(this)));
    }

    /** Already checked in: nothing to do. Otherwise with the Eventbrite ticket, if there is one. */
    Observable<Attendee> checkin(String badgeId, Attendee attendee) {
        // A null attendee is treated as not checked in.
        if (attendee != null && attendee.checkedIn) {
            return Observable.just(attendee);
        }
        final EventbriteAttendee ticket = getEventbriteAttendee();
        // With a ticket, the Eventbrite check-in also sends the ticket's email, order id and
        // barcode.
        final Observable<String[]> checkin = ticket == null
                ? socialProvider.checkin(eventId, badgeId)
                : socialProvider.eventbriteCheckin(getActivity(), badgeId, ticket.email, ticket.orderId, ticket.barcode, eventId);
        // The server's answer is dropped; the attendee is reloaded so that what is emitted is the
        // record as the server now holds it.
        return checkin.flatMap(badgeIdJoinedAt -> myAttendeeDataset.update());
    }

    EventbriteAttendee getEventbriteAttendee() {
        return mEventbriteAttendee;
    }

    void onCheckinSuccess(Attendee attendee) {
        // The attendee itself is not used.
        onDone();
    }

    void onCheckinError(Throwable error) {
        // An ExplainedException leads to the offer of the Eventbrite sign-in; any other error is
        // only reported, and the screen stays open.
        if (error instanceof ExplainedException) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.badge_not_invited)
                    .setPositiveButton(R.string.badge_eventbrite_sign_in, EventBadgeDialogClickListener.create(this))
                    .setNegativeButton(android.R.string.cancel, EventBadgeDialogCancelListener.create(this))
                    .show();
        } else {
            Utils.userError(getActivity(), error, getString(R.string.badge_join_failed), "checkin after badge failed");
        }
    }

    void onEventbriteLoginClick(DialogInterface dialog, int which) {
        // The sign-in runs in a modal activity; its result returns to onActivityResult under
        // REQUEST_CODE_EVENTBRITE.
        startActivityForResult(ModalActivity.intent(getBaseActivity(), EventbriteLoginFragment.newInstance(eventId)),
                REQUEST_CODE_EVENTBRITE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in leaves the screen as it is; on success the intent is expected to
        // carry the attendee.
        if (requestCode == REQUEST_CODE_EVENTBRITE && resultCode == Activity.RESULT_OK) {
            mEventbriteAttendee = data.getParcelableExtra(EventbriteLoginFragment.EXTRA_EVENTBRITE_ATTENDEE);
            // The retry uses mBadgeId from the first attempt and, now that mEventbriteAttendee is
            // set, goes through the Eventbrite check-in.
            checkinCurrentEvent(mBadgeId);
        }
    }

    void onCreateBadgeError(Throwable error) {
        Utils.userError(getActivity(), error, getString(R.string.badge_save_failed), "badge create error");
    }

    void onSaveProfileError(Throwable error) {
        Utils.userError(getActivity(), error, getString(R.string.badge_save_failed), "badge save error");
    }

    private void onDone() {
        Toast.makeText(getActivity(), R.string.badge_saved, Toast.LENGTH_SHORT).show();
        // RESULT_OK is set on the hosting activity before the back press closes the screen.
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().onBackPressed();
    }

    /** Leaving a profile without a first name asks first. */
    @Override
    public boolean onBackPressed() {
        // Returning false lets the back press through, either because the badge is not loaded yet
        // or because it has a first name.
        if (mBadge == null || !TextUtils.isEmpty(mBadge.attrs.firstName)) {
            return false;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.badge_leave_confirm)
                .setPositiveButton(R.string.badge_leave, EventBadgeDismissListener.create(this))
                .setNegativeButton(android.R.string.cancel, EventBadgeDialogCancelListener.create(this))
                .show();
        // Returning true consumes the back press while the dialog waits for the user's answer.
        return true;
    }

    void onLeaveClick(DialogInterface dialog, int which) {
        // Without a badge shown, onBackPressed lets the back press through.
        mBadge = null;
        getBaseActivity().onBackPressed();
    }

    /** The server's refusal as a message for the user. */
    static Throwable mapError(Throwable error) {
        // The original error is kept as the cause, and any other error passes through unchanged.
        // For example, a JsonRpcException whose message is "Not allowed" becomes an
        // ExplainedException carrying that message.
        return error instanceof JsonRpcException
                ? new ExplainedException(((JsonRpcException) error).mRpcError.message, error) : error;
    }

    /**
     * Applies the same mapping as mapError; mapLoadError and mapFailure do the same.
     */
    static Throwable mapSaveError(Throwable error) {
        return mapError(error);
    }

    static Throwable mapLoadError(Throwable error) {
        return mapError(error);
    }

    static Throwable mapFailure(Throwable error) {
        return mapError(error);
    }

    /** Only the invitation-list refusal is explained; it leads to the Eventbrite offer. */
    static Throwable mapThrowable(Throwable error) {
        // String.valueOf turns a null message into "null", which does not match, so such an error
        // passes through. A message containing "invitations list" becomes an ExplainedException,
        // which onCheckinError answers with the Eventbrite offer; other server errors stay
        // JsonRpcException and get the generic message.
        return error instanceof JsonRpcException
                && String.valueOf(((JsonRpcException) error).mRpcError.message).contains("invitations list")
                ? mapError(error) : error;
    }

    static Triple<Attendee, Badge, List> combineAttendeeBadge(Attendee attendee, Badge badge, List list) {
        return Triple.create(attendee, badge, list);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.badge_settings_title);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the @Inject fields, eventId included, from the stage component.
        component.inject(this);
    }
}
