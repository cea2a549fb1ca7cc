package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.rpc.JsonRpcException;

/**
 * Asks a user signed in without an email (through a social network) for one, adds it to the
 * profile and goes on with the login flow.
 */
public class AddEmailFragment extends BaseLoginFragment {

    private EditText mEmail;
    private View mAddButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_email;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmail = (EditText) view.findViewById(R.id.add_email_email);
        mAddButton = view.findViewById(R.id.add_email_button);
        mAddButton.setOnClickListener(this::onAddClick);
        onLoginReady();
    }

    void onAddClick(View view) {
        final String email = mEmail.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmail.setError(getString(R.string.profile_invalid_email));
            return;
        }
        mAddButton.setEnabled(false);
        subscribeToLoginFlow(socialProvider.profileAddEmail(email).map(AddEmailFragment::showProfile));
    }

    static Boolean showProfile(String rev) {
        return false;
    }

    @Override
    protected boolean isRetryableError(JsonRpcException rpcException) {
        if (String.valueOf(rpcException.mRpcError.message).contains("Email is used by another account")) {
            mEmail.setError(getString(R.string.profile_email_taken));
            return true;
        }
        return false;
    }

    @Override
    protected void resetLoginState() {
        onLoginReady();
    }

    @Override
    protected void onLoginReady() {
        if (mAddButton != null) {
            mAddButton.setEnabled(true);
        }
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
