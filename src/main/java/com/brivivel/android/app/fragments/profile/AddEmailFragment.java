package com.brivivel.android.app.fragments.profile;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.rpc.JsonRpcException;

/**
 * Asks a user signed in without an email (through a social network) for one, adds it to the
 * profile and goes on with the login flow.
 */
public class AddEmailFragment extends EmailLoginFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_email;
    }

    @Override
    void onLoginClick(String email) {
        // The revision returned by profileAddEmail is mapped to false, so the login flow goes on
        // without the profile screen.
        login(socialProvider.profileAddEmail(email).map(AddEmailFragment::showProfile));
    }

    /**
     * Always false, whatever the revision is.
     */
    static Boolean showProfile(String rev) {
        return false;
    }

    @Override
    protected boolean isRetryableError(JsonRpcException rpcException) {
        // String.valueOf turns a null message into "null", so this check never throws. A taken
        // email is marked on the field and returns true; any other error returns false.
        if (String.valueOf(rpcException.mRpcError.message).contains("Email is used by another account")) {
            mEmail.setError(getString(R.string.profile_email_taken));
            return true;
        }
        return false;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.profile_add_email_title);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
