/*
 * Shows a password field and checks it against the event code passed in the arguments. A wrong
 * entry puts an error on the field and keeps the screen open. A match sets RESULT_OK on the host
 * activity, copies the PARAM_IS_EVENTBRITE flag into the result and finishes the activity. Create
 * the fragment with newInstance, because onSubmitClick reads both values from the arguments.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.widget.FloatLabelEditText;

/**
 * Asks for the password of a protected event: its event code. The right one ends the screen with
 * OK and tells the caller whether the Eventbrite login comes next.
 */
public class EventPasswordFragment extends BaseAppFragment {

    /**
     * These are the argument keys. PARAM_IS_EVENTBRITE is also the extra's key in the result
     * Intent.
     */
    public static final String PARAM_EVENT_CODE = "EventPasswordFragment.PARAM_EVENT_CODE";
    public static final String PARAM_IS_EVENTBRITE = "EventPasswordFragment.PARAM_IS_EVENTBRITE";

    private FloatLabelEditText mPassword;

    public static EventPasswordFragment newInstance(String eventCode, boolean isEventbrite) {
        final Bundle args = new Bundle();
        args.putString(PARAM_EVENT_CODE, eventCode);
        args.putBoolean(PARAM_IS_EVENTBRITE, isEventbrite);
        final EventPasswordFragment fragment = new EventPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPassword = (FloatLabelEditText) view.findViewById(R.id.password);
        view.findViewById(R.id.submit_button).setOnClickListener(this::onSubmitClick);
    }

    void onSubmitClick(View view) {
        // The match is exact and case-sensitive with no trimming, so a stray space counts as a
        // wrong password.
        if (!mPassword.getText().toString().equals(getArguments().getString(PARAM_EVENT_CODE))) {
            mPassword.setError(getString(R.string.wrong_event_password));
            return;
        }
        final Intent data = new Intent();
        data.putExtra(PARAM_IS_EVENTBRITE, getArguments().getBoolean(PARAM_IS_EVENTBRITE));
        // The result is set before finish() so that it reaches the activity that started this one.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.event_password);
    }
}
