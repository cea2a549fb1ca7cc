/*
 * Modal screen with two switches, push notifications and sounds, that mirror flags stored in the
 * user's profile settings. Profile updates from ReactiveDataFacade set both switches. Flipping a
 * switch sends the inverted value under a disable_* key through SocialProvider and then asks
 * ReactiveDataFacade for a fresh profile. The sounds switch also stores its checked state in the
 * app's SharedPreferences once that refresh emits. Every subscription is registered with
 * addUntilDestroyView, which ties it to the view's lifetime.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class NotificationSettingsFragment
        extends BaseAppFragment
        implements AppStageInjectable {
    /**
     * The profile keys hold a "disabled" flag, so each switch's checked state is the negation of
     * the parsed setting.
     */
    public static final String DISABLE_PUSH = "disable_push";
    public static final String DISABLE_SOUNDS = "disable_sounds";
    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";

    @BindView(R.id.push_notifications_switch) SwitchCompat pushNotificationsSwitch;
    @BindView(R.id.sounds_switch) SwitchCompat soundsSwitch;

    @Inject SocialProvider socialProvider;
    @Inject ReactiveDataFacade reactiveDataFacade;

    @Inject @ForApplication SharedPreferences sharedPreferences;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null profiles are dropped before the main-thread hop, so updateSwitches always receives
        // a profile.
        addUntilDestroyView(reactiveDataFacade.getProfileUpdates()
                .filter(profile -> profile != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSwitches));

        pushNotificationsSwitch.setOnCheckedChangeListener(this::onPushSwitchChanged);
        soundsSwitch.setOnCheckedChangeListener(this::onSoundsSwitchChanged);
    }

    void updateSwitches(Profile profile) {
        // Boolean.parseBoolean yields false for a missing or non-"true" entry, so an absent key
        // leaves the switch on; for example "true" under disable_push unchecks it.
        pushNotificationsSwitch.setChecked(!Boolean.parseBoolean(profile.settings.get(DISABLE_PUSH)));
        soundsSwitch.setChecked(!Boolean.parseBoolean(profile.settings.get(DISABLE_SOUNDS)));
    }

    void onPushSwitchChanged(CompoundButton button, boolean checked) {
        // The checked value is inverted because the server key means disabled. The refreshed
        // profile is discarded, and failures are only logged.
        addUntilDestroyView(socialProvider.profileSettings(DISABLE_PUSH, !checked)
            .flatMap(this::pushSettingsUpdated)
            .subscribe(profile -> { }, error -> Timber.e(error, "disable push error")));
    }

    /**
     * The server's string reply is ignored; only the profile reload matters.
     */
    Observable<Profile> pushSettingsUpdated(String x) {
        return reactiveDataFacade.updateProfile();
    }

    void onSoundsSwitchChanged(CompoundButton button, boolean checked) {
        addUntilDestroyView(socialProvider.profileSettings(DISABLE_SOUNDS, !checked)
                .flatMap(this::soundsSettingsUpdated)
                .subscribe(profile -> saveSoundSetting(checked, profile),
                        error -> Timber.e(error, "disable push error")));
    }

    Observable<Profile> soundsSettingsUpdated(String x) {
        return reactiveDataFacade.updateProfile();
    }

    /**
     * Stores the user-facing enabled value, not the inverted server flag, and only after the
     * profile refresh succeeds. The profile argument is not used.
     */
    void saveSoundSetting(boolean checked, Profile profile) {
        sharedPreferences.edit()
                .putBoolean(SETTINGS_SOUND_ENABLED, checked)
                .apply();
    }

    @Override public String getTitle(Context ctx) {
        return ctx.getString(R.string.notifications_settings);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override public void injectMembers(AppStageComponent baseComponent) {
        baseComponent.inject(this);
    }
}
