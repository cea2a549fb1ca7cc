package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.rpc.JsonRpcException;

/**
 * Signs in with email and password, or signs up when the email is new; a new account goes on to
 * complete its profile. nextEventId comes from SignupFragmentBuilder.
 */
public class SignupFragment extends EmailLoginFragment {

    private EditText mPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_signup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPassword = (EditText) view.findViewById(R.id.signup_password);
    }

    @Override
    void onLoginClick(String email) {
        // Unlike the email, the password is not trimmed. Only an empty password is refused here.
        final String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            mPassword.setError(getString(R.string.profile_empty_password));
        } else {
            // A new account shows the profile screen next (showProfile = true).
            login(socialProvider.profileSignup(email, password));
        }
    }

    @Override
    protected boolean isRetryableError(JsonRpcException rpcException) {
        // This error is marked on the password field, not the email, and returns true. Any other
        // error returns false.
        if (String.valueOf(rpcException.mRpcError.message).contains("Wrong email or password")) {
            mPassword.setError(getString(R.string.profile_wrong_password));
            return true;
        }
        return false;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.profile_signup_title);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
