/*
 * Takes an access code, stores it through PersistenceManager and tests it by refreshing the hub
 * settings dataset. When a login is saved, the code is stored together with it. Otherwise it is
 * stored alone. onViewCreated sets up the submit button from the saved login. A submit with a
 * non-empty code stores it and starts the refresh, whose result arrives on the main thread.
 * Success returns RESULT_OK to the activity and finishes it. A SecurityApiException marks the
 * field as refused, and any other error goes to Utils.userError. The injected fields must be
 * filled through injectMembers before the view is created.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Takes the access code the server asks for. The code is saved with the login it goes with, then
 * tried on a request that needs it: a code the server accepts ends the screen with OK.
 */
public class AccessCodeFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    PersistenceManager persistenceManager;
    @Inject
    HubSettingsReactiveDataset hubSettingsDataset;

    private FloatLabelEditText mAccessCode;

    public static AccessCodeFragment newInstance() {
        return new AccessCodeFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_access_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must hold a FloatLabelEditText with this id, or the cast fails.
        mAccessCode = (FloatLabelEditText) view.findViewById(R.id.access_code);
        // The login is read once, when the view is created, and passed as the key with no
        // settings. The persistence manager must already be injected at this point.
        view.findViewById(R.id.submit_button).setOnClickListener(
                AccessCodeClickListener.create(this, persistenceManager.getLogin(), null));
    }

    /**
     * key is the login the code goes with (none: the code alone). settings are the hub settings
     * known when the button was set up, if any.
     */
    void onAccessCodeClick(String key, HubSettings settings, View view) {
        final String accessCode = mAccessCode.getText().toString();
        // Checked before anything is saved, so an empty code is never stored and no request is
        // made.
        if (TextUtils.isEmpty(accessCode)) {
            mAccessCode.setError(getString(R.string.access_code_is_empty));
            return;
        }
        // A non-null key stores the code paired with that login. A null key stores the code alone.
        if (key != null) {
            persistenceManager.saveLoginCredentials(key, accessCode);
        } else {
            persistenceManager.saveAccessCode(accessCode);
        }
        // The refresh is what tries the stored code. Results are moved to the main thread because
        // both handlers touch views and the activity.
        addUntilDestroyView(
                hubSettingsDataset.update()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAccessGranted, this::onAccessError)
        );
    }

    void onAccessGranted(HubSettings settings) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    void onAccessError(Throwable error) {
        // Only a security refusal is shown on the field itself, so the user can type another code.
        if (error instanceof SecurityApiException) {
            mAccessCode.setError(getString(R.string.access_code_refused));
        } else {
            // Any other failure, such as a network error, gets the generic message and a log note
            // instead of marking the code wrong.
            Utils.userError(getActivity(), error, getString(R.string.unknown_error), "access code check failed");
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.access_code);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
