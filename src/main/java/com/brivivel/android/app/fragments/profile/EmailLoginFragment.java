package com.brivivel.android.app.fragments.profile;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;

import rx.Observable;

/**
 * A login step with an email field and one button: a valid email goes to onLoginClick, and the
 * button stays disabled from the request until the login flow is reset.
 */
abstract class EmailLoginFragment extends BaseLoginFragment {

    EditText mEmail;
    private View mLoginButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmail = (EditText) view.findViewById(R.id.profile_email);
        mLoginButton = view.findViewById(R.id.profile_login_button);
        mLoginButton.setOnClickListener(this::onButtonClick);
    }

    /**
     * The input is trimmed before matching, so surrounding spaces pass. An empty field fails the
     * match and shows the invalid-email error.
     */
    void onButtonClick(View view) {
        final String email = mEmail.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmail.setError(getString(R.string.profile_invalid_email));
        } else {
            onLoginClick(email);
        }
    }

    abstract void onLoginClick(String email);

    /**
     * The button is disabled before subscribing, so a second tap cannot start a second request.
     * Only onLoginReady enables it again.
     */
    void login(Observable<Boolean> request) {
        mLoginButton.setEnabled(false);
        subscribeToLoginFlow(request);
    }

    @Override
    protected void resetLoginState() {
        // Resetting the flow only re-enables the button.
        onLoginReady();
    }

    @Override
    protected void onLoginReady() {
        mLoginButton.setEnabled(true);
    }
}
