/*
 * Shows the settings screen and keeps it in step with profileDataset: each non-null profile gets
 * empty maps where they are missing and is then bound to the email row and the private-messages
 * switch. Toggling private messages saves the negated disable_messaging setting through
 * socialProvider and reloads the profile; on error the switch goes back. showPrivateMessages
 * detaches the listener while setting the switch, so binding a profile never triggers a save. The
 * badge, notifications, devices and email rows open other screens, and log out asks for
 * confirmation before calling the base class's logout.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The user's settings: the badge, the account's email, private messages, notifications, the
 * devices signed in, the linked social networks, and log out.
 */
public class GeneralSettingsFragment extends BaseLogoutFragment {

    /**
     * Argument key; only whether its value is null is read, to show or hide the badge row.
     */
    public static final String PARAM_BADGE_ID = "GeneralSettingsFragment.PARAM_BADGE_ID";
    /**
     * Key of the profile setting and of the value sent back; the server stores "disabled" while
     * the switch shows "enabled".
     */
    public static final String DISABLE_MESSAGING = "disable_messaging";

    private TextView mEmail;
    private SwitchCompat mPrivateMessages;

    /**
     * The settings of the user with this badge; without one (no badge yet) there is no badge to
     * edit.
     */
    public static GeneralSettingsFragment newInstance(String badgeId) {
        final GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        final Bundle args = new Bundle();
        args.putString(PARAM_BADGE_ID, badgeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_general_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmail = (TextView) view.findViewById(R.id.settings_email);
        mPrivateMessages = (SwitchCompat) view.findViewById(R.id.settings_private_messages);

        final View badge = view.findViewById(R.id.settings_badge);
        // A null badge id hides the row, so users without a badge never reach the badge editor.
        badge.setVisibility(getArguments().getString(PARAM_BADGE_ID) != null ? View.VISIBLE : View.GONE);
        // The badge editor is opened with a null profile data bundle.
        badge.setOnClickListener(v -> getBaseActivity().switchContent(EventBadgeSettingsFragment.newInstanceCompleteProfileME(null)));
        // Notifications open in a modal activity, while the devices screen and the badge editor
        // replace this screen through switchContent.
        view.findViewById(R.id.settings_notifications).setOnClickListener(v -> startActivity(
                ModalActivity.intent(getBaseActivity(), new NotificationSettingsFragment(), true)));
        view.findViewById(R.id.settings_devices).setOnClickListener(v -> getBaseActivity().switchContent(new DevicesManageFragment()));
        view.findViewById(R.id.settings_logout).setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.log_out, (dialog, which) -> logout())
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        // On re-creation the child fragment manager already holds the social panel, so it is put
        // in place only the first time.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.settings_social_panel, SocialPanelFragment.newInstance())
                    .commit();
        }

        // Every profile the dataset emits rebinds the email row and the switch; null profiles are
        // dropped before mapping.
        addUntilDestroyView(profileDataset.getUpdates()
                .filter(RxUtils.notNull)
                .map(GeneralProfileMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GeneralProfileAction.create(this), GeneralErrorAction.getInstance()));
    }

    /** A profile whose maps may be read: missing ones are empty. */
    static Profile mapProfile(Profile profile) {
        // The same instance is changed and returned; bindProfile reads both maps without null
        // checks and relies on this.
        if (profile.social == null) {
            profile.social = new HashMap<>();
        }
        if (profile.settings == null) {
            profile.settings = new HashMap<>();
        }
        return profile;
    }

    static void onError(Throwable error) {
        // Load errors are only logged; the rows keep whatever they showed before.
        Timber.e(error, "profile load error");
    }

    /**
     * The account's email (or the way to add one) and the private messages switch; an absent
     * setting means messages are on.
     */
    void bindProfile(Profile profile) {
        // The email is the social entry under the key "brivivel".
        final String email = profile.social.get("brivivel");
        // Null and empty both count as no email, so the row offers to add one instead.
        if (TextUtils.isEmpty(email)) {
            mEmail.setText(R.string.settings_add_email);
            mEmail.setOnClickListener(GeneralClickListener.create(this));
        } else {
            mEmail.setText(email);
            mEmail.setOnClickListener(GeneralProfileClickListener.create(this, profile));
        }
        // Boolean.parseBoolean gives false for a missing value or any value other than "true"
        // (case ignored), so messages show as on unless the setting is "true".
        showPrivateMessages(!Boolean.parseBoolean(profile.settings.get(DISABLE_MESSAGING)));
    }

    /** Sets the switch without sending it back to the server. */
    private void showPrivateMessages(boolean enabled) {
        // Without detaching the listener, setChecked would call onPrivateMessagesChecked and send
        // the setting back to the server.
        mPrivateMessages.setOnCheckedChangeListener(null);
        mPrivateMessages.setChecked(enabled);
        mPrivateMessages.setOnCheckedChangeListener(GeneralCheckedChangeListener.create(this));
    }

    void onAddEmailClick(View view) {
        FlowUtils.showCreateProfileFragment(new AddEmailFragment(), getBaseActivity());
    }

    /** The account's email: change it, or sign in to another account. */
    void onEditEmailPasswdClick(Profile profile, View view) {
        final List<String> choices = Utils.listOf(getString(R.string.settings_change_email),
                getString(R.string.settings_other_account));
        // The title is the current email; the index of the chosen item is interpreted in
        // onEditChoiceSelected.
        new AlertDialog.Builder(getActivity())
                .setTitle(profile.social.get("brivivel"))
                .setItems(choices.toArray(new CharSequence[choices.size()]), GeneralListClickListener.create(this, choices))
                .show();
    }

    void onEditChoiceSelected(List choices, DialogInterface dialog, int which) {
        // Index 0 is the change-email item; any other index starts the sign-up flow for another
        // account.
        final BaseAppFragment next = which == 0 ? new AddEmailFragment() : new SignupFragmentBuilder().build();
        FlowUtils.showCreateProfileFragment(next, getBaseActivity());
    }

    /**
     * Saves the setting (the server keeps it negated) and loads the profile again; when the server
     * does not take it, the switch goes back.
     */
    void onPrivateMessagesChecked(CompoundButton button, boolean isChecked) {
        // Turning the switch on sends disable_messaging as false; the profile is reloaded only
        // after the server accepts the save.
        addUntilDestroyView(socialProvider.profileSettings(DISABLE_MESSAGING, !isChecked)
                .flatMap(rev -> profileDataset.update())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> Toast.makeText(getActivity(), R.string.settings_saved, Toast.LENGTH_SHORT).show(),
                        error -> onSaveError(isChecked, error)));
    }

    void onSaveError(boolean checked, Throwable error) {
        // The switch returns to its state before the user's change, with the listener detached so
        // that no second save starts.
        showPrivateMessages(!checked);
        Utils.userError(getActivity(), error, getString(R.string.settings_save_error), "settings save error");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
