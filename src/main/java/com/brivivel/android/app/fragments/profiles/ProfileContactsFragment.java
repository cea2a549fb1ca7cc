/*
 * Shows an attendee's contact buttons (phone, email, website, vCard) and social-network buttons
 * inside a parent profile fragment, and handles taps on them. onViewCreated takes the attendee and
 * is-me streams from the parent AttendeeProfileHost and combines them with hub settings.
 * onDataReady takes the same kind of attendee, settings and is-me triple; through fillAttrsData it
 * sets each button's visibility and click action and the line break in the flow layout. For
 * Twitter and LinkedIn, setupSocialButton checks the friendship on the network, and
 * onSocialActionResult turns that answer into the button's checked state and dialog options.
 * Choosing connect runs connectAction, which sends a friend request and then repeats the check.
 * Subscriptions are released with the view through addUntilDestroyView, or with the fragment
 * through addUntilDestroy.
 */
package com.brivivel.android.app.fragments.profiles;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.BindViews;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;
import com.brivivel.android.app.widget.ProfileSocialButton;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import timber.log.Timber;

public class ProfileContactsFragment extends BaseAppFragment implements AppStageInjectable  {

    @Inject SocialProvider socialProvider;
    @Inject ProfileReactiveDataset profileDataset;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    @Inject FlowUtils flowUtils;
    @Inject ObjectMapper objectMapper;

    /**
     * These fields are set by ProfileContactsFragment$$ViewBinder.bind and nulled by its unbinder,
     * so they can only be used while the view exists.
     */
    @BindView(R.id.facebook_button) ProfileSocialButton mFacebookButton;
    @BindView(R.id.twitter_button) ProfileSocialButton mTwitterButton;
    @BindView(R.id.linked_in_button) ProfileSocialButton mLinkedInButton;
    @BindView(R.id.google_plus_button) ProfileSocialButton mGooglePlusButton;
    @BindView(R.id.phone_button) ProfileSocialButton mPhoneButton;
    @BindView(R.id.email_button) ProfileSocialButton mEmailButton;
    @BindView(R.id.website_button) ProfileSocialButton mWebsiteButton;
    @BindView(R.id.vcard_button) ProfileSocialButton mVcardButton;
    @BindView(R.id.social_panel_container) FlowLayout mFlowLayout;
    /**
     * Holds the same eight buttons plus the flow container, in this order; fillAttrsData depends
     * on that order when it picks which button starts a new line.
     */
    @BindViews({R.id.facebook_button, R.id.twitter_button, R.id.linked_in_button, R.id.google_plus_button,
            R.id.social_panel_container, R.id.phone_button, R.id.email_button, R.id.website_button,
            R.id.vcard_button})
    protected List<View> allButtons;

    /**
     * Picasso keeps only a weak reference to a Target, so this field keeps the image callback of
     * the latest vCard export alive until it fires; each new export replaces it.
     */
    private Target targetStrongRef = null;
    /**
     * Set when a LinkedIn friend request emits a result and never cleared in this class, so the
     * LinkedIn button stays checked for the rest of this fragment instance even if the friendship
     * check still returns false.
     */
    private boolean isLinkedinRequestSend;

    @Override
    public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_profile_header_page_connect;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parent fragment must exist and implement AttendeeProfileHost, or this cast throws.
        AttendeeProfileHost parent = (AttendeeProfileHost) getParentFragment();
        setupSocialNetwors(parent.getAttendeeObservable(), parent.isMe());
    }

    /**
     * Applies one attendee's badge data under the hub settings. Each button is shown only when its
     * value is non-empty and its setting allows it. The vCard button appears when any of phone,
     * email or website would be shown. Finally the visible buttons are split across two lines of
     * the flow layout.
     */
    private void fillAttrsData(BadgeAttributes attributes,
                               Map<String, String> profileSocial,
                               HubSettings hubSettings) {

        // The hide flags are negated so that setFieldVisibility receives true when the field may
        // be shown.
        setFieldVisibility(attributes.phone,    !hubSettings.hideProfilePhone,      mPhoneButton);
        setFieldVisibility(attributes.email,    !hubSettings.hideProfileEmail,      mEmailButton);
        setFieldVisibility(attributes.website,  !hubSettings.hideProfileWebsite,    mWebsiteButton);

        // Social buttons take the connection flag as it is, and their value is keyed by network
        // name in the profile's social map; a missing key gives null, which hides the button.
        setFieldVisibility(profileSocial.get("twitter"),     hubSettings.twitterConnections,     mTwitterButton);
        setFieldVisibility(profileSocial.get("linkedin"),    hubSettings.linkedinConnections,    mLinkedInButton);
        setFieldVisibility(profileSocial.get("google"),      hubSettings.googleConnections,      mGooglePlusButton);
        setFieldVisibility(profileSocial.get("facebook"),    hubSettings.facebookConnections,    mFacebookButton);

        // These listeners are set even on hidden buttons; they capture this attributes object, so
        // each new emission replaces them.
        mPhoneButton.setOnClickListener(BadgeAttributesClickListener.create(attributes));
        mEmailButton.setOnClickListener(BadgeAttributesViewClickListener.create(attributes));
        mWebsiteButton.setOnClickListener(BadgeClickListener.create(attributes));

        if (hasContactInfo(attributes, hubSettings)) {
            mVcardButton.setVisibility(View.VISIBLE);
            mVcardButton.setOnClickListener(BadgeHubClickListener.create(this, attributes, hubSettings));
        } else {
            mVcardButton.setVisibility(View.GONE);
        }

        List<View> activeViews = new ArrayList<>(8);
        // This counts every VISIBLE view in allButtons, except the social panel container itself.
        for (View button : allButtons) {
            if (button != mFlowLayout && button.getVisibility() == View.VISIBLE) {
                activeViews.add(button);
            }
        }

        // index = size / 2 + 1 picks the first button of the second line: 5 visible buttons give
        // index 3, so lines of 3 and 2; 6 give 4, so lines of 4 and 2; 8 give 5, so lines of 5 and
        // 3. With 4 or fewer buttons no break is set and the flow layout wraps on its own.
        if (activeViews.size() > 4) { // first line 3 items, second line - 2.
            int index = activeViews.size() / 2 + 1;
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setNewLine(true);
            activeViews.get(index).setLayoutParams(layoutParams);
            mFlowLayout.requestLayout();
        }
    }

    /**
     * Opens the system "insert contact" screen prefilled from the badge. Each field is added only
     * when its hide setting is false, and the website row is added when the website is
     * non-empty and not hidden. If there is an icon, the screen opens only after the image load succeeds or
     * fails.
     */
    void exportVCard(BadgeAttributes attributes, HubSettings hubSettings, View view) {
        final Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        // The name is always added, whatever the hide settings say.
        intent.putExtra(ContactsContract.Intents.Insert.NAME, attributes.name);

        putVCardExtraInIntent(intent, ContactsContract.Intents.Insert.PHONE,        attributes.phone,       hubSettings.hideProfilePhone);
        putVCardExtraInIntent(intent, ContactsContract.Intents.Insert.EMAIL,        attributes.email,       hubSettings.hideProfileEmail);
        putVCardExtraInIntent(intent, ContactsContract.Intents.Insert.COMPANY,      attributes.company,     hubSettings.hideProfileCompany);
        putVCardExtraInIntent(intent, ContactsContract.Intents.Insert.JOB_TITLE,    attributes.position,    hubSettings.hideProfilePosition);
        putVCardExtraInIntent(intent, ContactsContract.Intents.Insert.POSTAL,       attributes.address,     hubSettings.hideProfileLocation);
        putVCardExtraInIntent(intent, ContactsContract.Intents.Insert.NOTES,        attributes.bio,         hubSettings.hideProfileBio);

        // Extra rows for data kinds that the Insert extras above have no key for: a website row,
        // and a photo row once the icon has loaded.
        final ArrayList<ContentValues> dataList = new ArrayList<>(4);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, dataList);

        if (!TextUtils.isEmpty(attributes.website) && !hubSettings.hideProfileWebsite) {
            ContentValues websiteRow = new ContentValues();
            websiteRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            websiteRow.put(ContactsContract.CommonDataKinds.Website.URL, attributes.website);
            dataList.add(websiteRow);
        }

        // Captured now so the image callbacks, which run later, start the activity with this
        // context.
        final Context context = getActivity();

        if (!TextUtils.isEmpty(attributes.icon)) { // load the icon and add it as the contact photo.
            // Both success and failure start the intent, so the contact screen opens with or
            // without a photo.
            targetStrongRef = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    ContentValues photoRow = new ContentValues();
                    photoRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                    // The photo row stores the bitmap as JPEG bytes at quality 80.
                    photoRow.put(ContactsContract.CommonDataKinds.Photo.PHOTO, toJpegBytes(bitmap));
                    dataList.add(photoRow);
                    context.startActivity(intent);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    context.startActivity(intent);
                }

                private byte[] toJpegBytes(Bitmap b) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    return stream.toByteArray();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {}
            };

            // The load is asynchronous, so exportVCard returns before the contact screen opens.
            Picasso.with(getActivity())
                    .load(attributes.icon)
                    .into(targetStrongRef);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Adds the value, even a null one, only when hide is false; when hide is true the extra is
     * left out, so that form field stays empty.
     */
    private void putVCardExtraInIntent(Intent intent, String type, String value, boolean hide) {
        if (!hide) {
            intent.putExtra(type, value);
        }
    }

    private void setupSocialNetwors(Observable<Attendee> attendeeObservable,
                                    Observable<Boolean> isMeObservable) {

        // combineLatest emits nothing until attendee, is-me and hub settings have each produced a
        // value, and after that it emits again on any later change, so the subscriber can run many
        // times for one view.
        Observable<Triple<Attendee, HubSettings, Boolean>> parentObs = Observable.combineLatest(attendeeObservable,
                isMeObservable,
                hubSettingsDataset.getUpdates(),
                ContactsCombiner.getInstance());

        // Values are delivered on the main thread because the handling touches views, and the
        // subscription is disposed of along with the view.
        addUntilDestroyView(parentObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContactsTripleAction.create(this),
                        ContactsErrorHandler.getInstance()));
    }

    /**
     * The parameters follow the source order given to combineLatest in setupSocialNetwors, and the
     * result reorders them into attendee, settings, is-me.
     */
    static Triple<Attendee, HubSettings, Boolean> combineContacts(Attendee attendee, Boolean isMe, HubSettings hubSettings) {
        return Triple.create(attendee, hubSettings, isMe);
    }

    static void onContactsError(Throwable error) {
        Timber.e(error, "can not load attendee");
    }

    /**
     * Uses the clicked view's context, so these static handlers need no fragment reference.
     */
    static void onBadgeAttributesClick(BadgeAttributes attributes, View view) {
        IntentUtils.showDialer(view.getContext(), attributes.phone);
    }

    static void onBadgeAttributesViewClick(BadgeAttributes attributes, View view) {
        IntentUtils.sendEmail(view.getContext(), attributes.email);
    }

    static void onBadgeClicked(BadgeAttributes attributes, View view) {
        IntentUtils.openBrowser(view.getContext(), attributes.website);
    }

    /**
     * attendee.profile and attendee.badge.attrs are dereferenced with no null checks, so they must
     * be present in every triple.
     */
    void onDataReady(Triple<Attendee, HubSettings, Boolean> pair) {
        final Attendee attendee = pair.first;
        final HubSettings hubSettings = pair.second;
        final boolean mode = pair.third;
        final Map<String, String> social = attendee.profile.social;

        fillAttrsData(attendee.badge.attrs, social, hubSettings);

        // Only Twitter and LinkedIn get the friendship check and the options dialog; the Facebook
        // and Google+ buttons just get plain click listeners.
        if (hubSettings != null) {

            if (hubSettings.twitterConnections) {
                // Argument order is network name, connected label, connect label, dialog title,
                // show-profile label, active icon, icon and network.
                SocialButtonConfig config = new SocialButtonConfig(
                        "Twitter",
                        getString(R.string.following),
                        getString(R.string.follow),
                        getString(R.string.follow_on_twitter),
                        getString(R.string.show_twitter_profile),
                        R.drawable.ic_friending_twitter_active,
                        R.drawable.ic_friending_twitter,
                        SocialNetworks.twitter()
                );

                setupSocialButton(attendee.badge.attrs.name,
                        social.get("twitter"),
                        mTwitterButton,
                        mode,
                        config,
                        ContactsAttendeeAction.create(this, attendee));
            }

            if (hubSettings.linkedinConnections) {
                SocialButtonConfig config = new SocialButtonConfig(
                        "LinkedIn",
                        getString(R.string.connected),
                        getString(R.string.connect),
                        getString(R.string.connect_on_linkedin),
                        getString(R.string.show_linkedin_profile),
                        R.drawable.ic_friending_linkedin_active,
                        R.drawable.ic_friending_linkedin,
                        SocialNetworks.linkedIn()
                );

                setupSocialButton(attendee.badge.attrs.name,
                        social.get("linkedin"),
                        mLinkedInButton,
                        mode,
                        config,
                        ContactsAttendeeRunnable.create(this, attendee));
            }

            mFacebookButton.setOnClickListener(ContactsAttendeeClickListener.create(this, attendee));
            mGooglePlusButton.setOnClickListener(GooglePlusProfileClickListener.create(this, attendee));
        }
    }

    /**
     * Opens the attendee's Twitter profile from the nickname in the twitter_metadata setting,
     * which is a JSON object read as a string-to-string map. Any exception in these steps, such as
     * malformed JSON or no activity able to handle the link, is caught and shown through
     * Utils.userError.
     */
    void applyAttendeeAction(Attendee attendee) {
        try {
            String json = attendee.profile.settings.get("twitter_metadata");
            TypeFactory factory = objectMapper.getTypeFactory();
            MapType type = factory.constructMapType(HashMap.class, String.class, String.class);
            Map<String, String> map = objectMapper.readValue(json, type);
            String nickname = map.get("nickname");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(Utils.getValidSocialNetworkLink(SocialNetwork.twitter, nickname)));
            getActivity().startActivity(i);
        } catch (Exception e) {
            Utils.userError(getActivity(), e, getString(R.string.can_not_open_profile_error), "twitter profile open error");
        }
    }

    /**
     * Follows the same steps as applyAttendeeAction but for LinkedIn, and the profileURL value is
     * opened exactly as stored instead of being built from a handle.
     */
    void runAttendeeTask(Attendee attendee) {
        try {
            String json = attendee.profile.settings.get("linkedin_metadata");
            TypeFactory factory = objectMapper.getTypeFactory();
            MapType type = factory.constructMapType(HashMap.class, String.class, String.class);
            Map<String, String> map = objectMapper.readValue(json, type);
            String profileUrl = map.get("profileURL");
            Intent profileIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(profileUrl));
            getActivity().startActivity(profileIntent);
        } catch (Exception e) {
            Utils.userError(getActivity(), e, getString(R.string.can_not_open_profile_error), "linkedin profile open error");
        }
    }

    /**
     * Utils.getValidSocialNetworkLink turns the stored Facebook id into a full link before it is
     * opened.
     */
    void onAttendeeClick(Attendee attendee, View view) {
        String id = attendee.profile.social.get("facebook");
        IntentUtils.openBrowser(getActivity(), Utils.getValidSocialNetworkLink(SocialNetwork.facebook, id));
    }

    /**
     * Unlike the other networks, the Google+ link is built here by appending the stored id to a
     * fixed profile base URL.
     */
    void openGooglePlusProfile(Attendee attendee, View view) {
        String validSocialNetwork = "https://plus.google.com/u/0/" + attendee.profile.social.get("google");
        IntentUtils.openBrowser(getActivity(), validSocialNetwork);
    }

    /**
     * When the network reports itself connected, this logs in and asks whether the attendee's
     * networkId is a friend; otherwise the answer is false and no network call is made. Errors
     * pass through a logging step and then onErrorResumeNext, so a failed check can be replaced by
     * a fallback value instead of ending the stream.
     */
    private void setupSocialButton(final String name,
                                   final String networkId,
                                   final ProfileSocialButton button,
                                   final boolean isMe,
                                   final SocialButtonConfig socialButtonConfig,
                                   final Action0 showProfileFunc) {

        // Login comes first, so the friend check runs with an active session.
        Observable<Boolean> checkObservable = socialButtonConfig.socialNetwork.isConnected() ?
                SocialManagerUtils.loginObservable(socialButtonConfig.socialNetwork)
                        .flatMap(IndexedLoadCall.create(socialButtonConfig, networkId)) :
                Observable.just(false);


        Observable<Boolean> synced = checkObservable.doOnNext(ContactsFlagAction.getInstance());
        addUntilDestroyView(synced.cache()
                .doOnError(ContactsErrorAction.create(socialButtonConfig))
                .onErrorResumeNext(ContactsErrorFunction.create(socialButtonConfig))
                .subscribe(ContactsSocialAction.create(this, button,
                        socialButtonConfig,
                        isMe,
                        showProfileFunc,
                        name,
                        networkId)));
    }

    /**
     * Asks the configured network whether networkId is already a friend, and emits the answer as a
     * Boolean.
     */
    static Observable<Boolean> checkSocialIndex(SocialButtonConfig socialButtonConfig, String networkId, Integer networkIndex) {
        return SocialManagerUtils.checkFriendObservable(socialButtonConfig.socialNetwork, networkId);
    }

    static void onContactsFlagChanged(Boolean isFriend) {
        Timber.d("already connected = %b", isFriend);
    }

    static void onSocialButtonError(SocialButtonConfig socialButtonConfig, Throwable error) {
        Timber.e(error, "isFriend request failed for sn %s", socialButtonConfig.socialNetwork.getClass());
    }

    /**
     * A failed check signs out of the network; the person shows as not connected.
     */
    static Observable<Boolean> mapSocialButtonError(SocialButtonConfig socialButtonConfig, Throwable error) {
        socialButtonConfig.socialNetwork.logout();
        return Observable.just(false);
    }

    /**
     * Re-enables the button, which connectAction disables, and sets its checked state. When the
     * attendee is neither a friend nor the viewer, the options are connect label then show-profile
     * label; otherwise the only option is show-profile label. needAddAction goes along with the
     * listener so that onDialogClick can map the tapped index back to an option.
     */
    void onSocialActionResult(ProfileSocialButton button, SocialButtonConfig socialButtonConfig, boolean isMe, Action0 showProfileFunc, String attendeeName, String networkId, Boolean isFriend) {
        button.setEnabled(true);
        // For LinkedIn, a request already sent from this fragment also counts as checked, even
        // when the friendship check returns false.
        button.setChecked(isFriend || (isLinkedinRequestSend && socialButtonConfig.socialNetwork == SocialNetworks.linkedIn()));

        List<String> allOptions = new ArrayList<>(2);
        boolean needAddAction = !isFriend && !isMe;

        if (needAddAction) {
            allOptions.add(socialButtonConfig.connectLabel);
        }

        allOptions.add(socialButtonConfig.showProfileLabel);

        button.setOnClickListener(ContactsClickListener.create(this, socialButtonConfig,
                allOptions,
                needAddAction,
                showProfileFunc,
                attendeeName,
                button,
                networkId,
                isMe));
    }

    /**
     * The dialog is not shown here; every value it needs is handed to flowUtils.loginedAction in a
     * callback, together with the base activity.
     */
    void onContactsClick(SocialButtonConfig socialButtonConfig, List allOptions, boolean needAddAction, Action0 showProfileFunc, String attendeeName, ProfileSocialButton button, String networkId, boolean isMe, View view) {
        flowUtils.loginedAction(ContactsViewCallback.create(this,
                view, socialButtonConfig, allOptions, needAddAction, showProfileFunc, attendeeName, button, networkId, isMe),
                getBaseActivity());
    }

    /**
     * Lists allOptions in the platform's select_dialog_item layout under the network's dialog
     * title; the order of the list fixes the indexes that onDialogClick receives.
     */
    void onContactsViewCallback(View view, SocialButtonConfig socialButtonConfig, List allOptions, boolean needAddAction, Action0 showProfileFunc, String attendeeName, ProfileSocialButton button, String networkId, boolean isMe) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(socialButtonConfig.dialogTitle)
                .setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.select_dialog_item, allOptions),
                        ContactsDialogClickListener.create(this, needAddAction, showProfileFunc, attendeeName, button, socialButtonConfig, networkId, isMe))
                .create()
                .show();
    }

    void onDialogClick(boolean needAddAction, Action0 showProfileFunc, String attendeeName, ProfileSocialButton button, SocialButtonConfig socialButtonConfig, String networkId, boolean isMe, DialogInterface dialogInterface, int i) {
        // with the connect option offered, item 1 is "show profile"
        if (needAddAction && i != 1) {
            connectAction(attendeeName, button, socialButtonConfig, showProfileFunc, networkId, isMe);
        } else {
            // Without the connect option the list has only index 0, and that case also lands here.
            showProfileFunc.call();
        }
    }

    /**
     * Disables the button so it cannot start a second request, logs in, and asks the network to
     * add networkId as a friend. The doOnNext step runs before the switch to the main thread.
     * doAfterTerminate runs whether the request completes or fails, so its follow-up happens in
     * both cases.
     */
    private void connectAction(final String name,
                               final ProfileSocialButton button,
                               final SocialButtonConfig socialButtonConfig,
                               final Action0 showProfileFunc,
                               final String networkId,
                               final boolean isMe) {

        button.setEnabled(false);

        Observable<Integer> obs = SocialManagerUtils.loginObservable(socialButtonConfig.socialNetwork)
                .flatMap(ContactsIndexFunction.create(socialButtonConfig, networkId))
                .doOnNext(ContactsPositionAction.create(this, socialButtonConfig));


        addUntilDestroyView(obs
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(ContactsSocialCallback.create(this, name,
                                networkId,
                                button,
                                isMe,
                                socialButtonConfig,
                                showProfileFunc)
                )
                .subscribe(ContactsIndexAction.create(this, socialButtonConfig), ContactsNamedErrorAction.create(this, networkId, socialButtonConfig)));
    }

    static Observable<Integer> mapIndex(SocialButtonConfig socialButtonConfig, String networkId, Integer networkIndex) {
        return SocialManagerUtils.addFriendObservable(socialButtonConfig.socialNetwork, networkId);
    }

    /**
     * Only a LinkedIn result changes state; the identity check needs SocialNetworks.linkedIn() to
     * return the same instance every time.
     */
    void onPositionResult(SocialButtonConfig socialButtonConfig, Integer it) {
        if (socialButtonConfig.socialNetwork == SocialNetworks.linkedIn()) {
            isLinkedinRequestSend = true;
        }
    }

    /**
     * Repeats setupSocialButton with the same arguments, so the button's state and options are
     * rebuilt from a fresh friendship check.
     */
    void performSocialCallback(String name, String networkId, ProfileSocialButton button, boolean isMe, SocialButtonConfig socialButtonConfig, Action0 showProfileFunc) {
        setupSocialButton(
                name,
                networkId,
                button,
                isMe,
                socialButtonConfig,
                showProfileFunc);
    }

    /**
     * getActivity returns null once the fragment is detached, so the check routine starts only
     * while it is attached. It is tied to addUntilDestroy, the fragment's lifetime rather than the
     * view's, so it can outlive a rebuilt view.
     */
    void onIndexResult(SocialButtonConfig socialButtonConfig, Integer it) {
        final FragmentActivity activity = getActivity();

        if (activity != null) {
            addUntilDestroy(SocialManagerUtils.startSNcheckRoutine(
                    activity,
                    socialButtonConfig.socialNetwork,
                    profileDataset,
                    socialProvider,
                    objectMapper));
        }
    }

    /**
     * Shows the alert and logs only while attached; after detach the error is dropped without any
     * output.
     */
    void onNamedError(String name, SocialButtonConfig socialButtonConfig, Throwable error) {
        final Activity activity = getActivity();

        if (activity != null) {
            Utils.showAlert(activity, activity.getString(R.string.connection_failed));
            Timber.e(error, "can not add firent %s to SN %s", name, socialButtonConfig.socialNetwork);
        }
    }

    /**
     * hidePermission true means the field may be shown, and the view is VISIBLE only when it is
     * true and attrValue is non-empty. For example, ("", true) and ("x", false) both give GONE,
     * while ("x", true) gives VISIBLE.
     */
    private static void setFieldVisibility(String attrValue, boolean hidePermission, View field) {
        field.setVisibility((hidePermission && !TextUtils.isEmpty(attrValue)) ? View.VISIBLE : View.GONE);
    }

    /**
     * True when at least one of phone, email or website is non-empty and not hidden. The same rule
     * controls the vCard button and counts toward canShowFragment.
     */
    private static boolean hasContactInfo(BadgeAttributes attrs, HubSettings hubSettings) {
        return (!TextUtils.isEmpty(attrs.phone) && !hubSettings.hideProfilePhone) ||
                (!TextUtils.isEmpty(attrs.email) && !hubSettings.hideProfileEmail) ||
                (!TextUtils.isEmpty(attrs.website) && !hubSettings.hideProfileWebsite);
    }

    /**
     * Decides whether the page has anything to show. It returns true when any contact field passes
     * hasContactInfo, or when any of twitter, linkedin, google or facebook has a non-empty id in
     * the social map with its connection setting on.
     */
    public static boolean canShowFragment(Attendee attendee, HubSettings hubSettings) {
        final Profile profile = attendee.profile;
        final BadgeAttributes attributes = attendee.badge.attrs;
        final boolean hasConnections = (!TextUtils.isEmpty(profile.social.get("twitter"))
                && hubSettings.twitterConnections)
                || (!TextUtils.isEmpty(profile.social.get("linkedin"))
                && hubSettings.linkedinConnections)
                || (!TextUtils.isEmpty(profile.social.get("google"))
                && hubSettings.googleConnections)
                || (!TextUtils.isEmpty(profile.social.get("facebook"))
                && hubSettings.facebookConnections);

        return hasContactInfo(attributes, hubSettings) || hasConnections;
    }

    /**
     * Per-network texts, icons and the SocialNetwork instance passed through setupSocialButton and
     * its handlers. The dialog reads dialogTitle, connectLabel and showProfileLabel, and
     * socialNetwork drives the login, friendship check and friend request.
     */
    static class SocialButtonConfig {
        final String networkName;
        final String connectedLabel;
        final String connectLabel;
        final String dialogTitle;
        final String showProfileLabel;

        final int activeIconRes;
        final int iconRes;
        final com.androidsocialnetworks.lib.SocialNetwork socialNetwork;

        private SocialButtonConfig(String networkName, String connectedLabel, String connectLabel, String dialogTitle, String showProfileLabel, int activeIconRes, int iconRes, com.androidsocialnetworks.lib.SocialNetwork socialNetwork) {
            this.networkName = networkName;
            this.connectedLabel = connectedLabel;
            this.connectLabel = connectLabel;
            this.dialogTitle = dialogTitle;
            this.showProfileLabel = showProfileLabel;
            this.activeIconRes = activeIconRes;
            this.iconRes = iconRes;
            this.socialNetwork = socialNetwork;
        }
    }
}
