/*
 * Header page that shows an attendee's photo, name, position and company, plus a message control.
 * In onViewCreated it takes the attendee stream from the parent AttendeeProfileHost and starts
 * three subscriptions, each ended with the view through addUntilDestroyView. The first pairs the
 * attendee with hub settings to fill the views. The second hides the message view on one's own
 * profile. The third watches message clicks per attendee. The click path runs through
 * flowUtils.loginedAction, then openChatWith, which reads the current user's attendee once, builds
 * a ChatFragment with mapAttendeeInfo and hands it to showChat.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class ProfileInformationFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * These are set by ProfileInformationFragment_MembersInjector rather than by a constructor.
     * They are package-private so that injector can write them.
     */
    ReactiveDataFacade reactiveDataFacade;
    HubSettingsReactiveDataset hubSettingsReactiveDataset;
    FlowUtils flowUtils;

    @BindView(R.id.photo_image_view)
    ImageView mPhotoImageView;

    @BindView(R.id.name_text_view)
    TextView mNameTextView;

    @BindView(R.id.position_text_view)
    TextView mPositionTextView;

    @BindView(R.id.company_text_view)
    TextView mCompanyTextView;

    @BindView(R.id.message_text_view)
    TextView mMessageTextView;

    /**
     * Avatar edge length in pixels, passed to AvatarUtils when the photo is loaded.
     */
    @BindDimen(R.dimen.header_avatar_size)
    int mAvatarSize;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_profile_header_page_info;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parent must implement AttendeeProfileHost, otherwise this cast throws
        // ClassCastException. A fragment with no parent gets null here and fails on the next line.
        final AttendeeProfileHost parentFragment = (AttendeeProfileHost) getParentFragment();

        final Observable<Attendee> attendeeObservable = parentFragment.getAttendeeObservable();

        // combineLatest emits only once both the attendee and the hub settings have produced a
        // value, then again on each new value of either, so the views refresh when either changes.
        // Results are moved to the main thread because they touch views.
        addUntilDestroyView(
                Observable.combineLatest(attendeeObservable,
                        hubSettingsReactiveDataset.getUpdates(),
                        AttendeeSettingsPairFunc.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(InformationPairAction.create(this), InformationErrorLogger.getInstance())
        );

        // RxUtils.not inverts isMe, so RxView.visibility shows the message view only when the
        // profile belongs to someone else and hides it otherwise.
        addUntilDestroyView(
                parentFragment.isMe()
                        .map(RxUtils.not)
                        .subscribe(RxView.visibility(mMessageTextView))
        );

        // switchMap unsubscribes from the inner stream built for the previous attendee as soon as
        // a new attendee arrives, so only the latest attendee's stream stays active.
        addUntilDestroyView(
                attendeeObservable
                        .switchMap(InformationAttendeeMapper.create(this))
                        .subscribe(InformationAttendeeAction.create(this), InformationFailureHandler.getInstance())
        );
    }

    /**
     * pair.first is the attendee and pair.second the hub settings. Name, position and company all
     * go through Utils.setValueOrHide, and position and company also receive the hub's hide flags.
     * The attendee's badge and its attrs must be non-null.
     */
    void bindAttendeeInfo(Pair<Attendee, HubSettings> pair) {
        final BadgeAttributes badgeAttributes = pair.first.badge.attrs;

        Utils.setValueOrHide(badgeAttributes.name, mNameTextView);
        Utils.setValueOrHide(badgeAttributes.position, mPositionTextView, pair.second.hideProfilePosition);
        Utils.setValueOrHide(badgeAttributes.company, mCompanyTextView, pair.second.hideProfileCompany);

        AvatarUtils.loadAvatarForAttendee(getActivity(), pair.first, mPhotoImageView, mAvatarSize);
    }

    static void onInformationError(Throwable error) {
        Timber.e(error, "can not load attendee");
    }

    /**
     * Ignores the click value and returns the given attendee, turning a click event into the
     * attendee to act on.
     */
    static Attendee refreshAttendee(Attendee attendee, Void click) {
        return attendee;
    }

    /**
     * RxView.clicks must be subscribed on the main thread, hence subscribeOn. Each click is mapped
     * through an InformationRefreshFunc built for this attendee.
     */
    Observable<Attendee> messageClickObservable(final Attendee attendee) {
        return RxView.clicks(mMessageTextView)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(InformationRefreshFunc.create(attendee));
    }

    /**
     * The work for this attendee goes to flowUtils.loginedAction along with the hosting activity.
     * The returned subscription is kept so that it ends with the view.
     */
    void onMessageClick(final Attendee attendee) {
        addUntilDestroyView(
                flowUtils.loginedAction(InformationAttendeeRunnable.create(this, attendee),
                        getBaseActivity())
        );
    }

    /**
     * first() takes a single value of the current user's attendee, so one call opens at most one
     * chat even if that attendee updates later. first() signals an error if the stream completes
     * without emitting.
     */
    void openChatWith(final Attendee attendee) {
        addUntilDestroyView(
                reactiveDataFacade.getMyAttendeeUpdates()
                        .first()
                        .map(InformationAttendeeMapFunc.create(attendee))
                        .subscribe(InformationChatAction.create(this), InformationErrorHandler.getInstance())
        );
    }

    /**
     * The chat is created from the current user's badge id and the other attendee's badge.
     */
    static ChatFragment mapAttendeeInfo(Attendee attendee, Attendee myAttendee) {
        return ChatFragment.newInstance(myAttendee.badge.id, attendee.badge);
    }

    /**
     * Replaces the activity's current content with the chat screen.
     */
    void showChat(final ChatFragment chatFragment) {
        getBaseActivity().switchContent(chatFragment);
    }

    static void showInformationError(Throwable error) {
        Timber.e(error, "Can not open chat");
    }

    static void onInformationFailure(Throwable error) {
        Timber.e(error, "chat message click handler error");
    }

    /**
     * Dagger writes the injected fields through the component. This must happen before
     * onViewCreated, which reads hubSettingsReactiveDataset.
     */
    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
