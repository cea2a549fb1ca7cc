/*
 * A tap on sign in reads the email, password and event id, disables the button, and asks the
 * Eventbrite sign-in library for the ticket on an io thread. The ticket is copied into an
 * EventbriteAttendee there. Back on the main thread, success returns it to the activity's caller
 * and finishes, while failure re-enables the button and shows an error. The subscription is
 * registered with addUntilDestroyView.
 */
package com.brivivel.android.app.fragments.eventbrite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.utils.Utils;
import com.eventbrite.signin.EventbriteSignIn;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs in to Eventbrite to find the user's ticket for the event. The ticket holder ends the
 * screen with OK under "eventbrite_attendee".
 */
public class EventbriteLoginFragment extends BaseAppFragment {

    public static final String PARAM_EVENT_ID = "EventbriteLoginFragment.PARAM_EVENT_ID";
    public static final String EXTRA_EVENTBRITE_ATTENDEE = "eventbrite_attendee";

    private EditText mEmail;
    private EditText mPassword;
    private View mSignInButton;

    public static EventbriteLoginFragment newInstance(String eventId) {
        final Bundle args = new Bundle();
        args.putString(PARAM_EVENT_ID, eventId);
        final EventbriteLoginFragment fragment = new EventbriteLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_eventbrite_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmail = (EditText) view.findViewById(R.id.eventbrite_email);
        mPassword = (EditText) view.findViewById(R.id.eventbrite_password);
        mSignInButton = view.findViewById(R.id.eventbrite_sign_in_button);
        mSignInButton.setOnClickListener(this::onSignInClick);
    }

    void onSignInClick(View view) {
        // The email is trimmed but the password is not, so any leading or trailing spaces in it
        // reach the sign-in.
        final String email = mEmail.getText().toString().trim();
        final String password = mPassword.getText().toString();
        final String eventId = getArguments().getString(PARAM_EVENT_ID);
        // The button stays disabled while a request runs, so repeated taps cannot start parallel
        // sign-ins. Only the error path enables it again; success closes the screen.
        mSignInButton.setEnabled(false);
        // fromCallable defers the blocking findTicket until subscription, and subscribeOn runs it
        // on the io scheduler. An exception it throws arrives as onError in onSignInError.
        addUntilDestroyView(Observable.fromCallable(() -> EventbriteSignIn.findTicket(email, password, eventId))
                .subscribeOn(Schedulers.io())
                .map(EventbriteLoginFragment::toAttendee)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSignedIn, this::onSignInError));
    }

    /**
     * This runs on the io thread, before observeOn moves the result to the main thread.
     */
    static EventbriteAttendee toAttendee(EventbriteSignIn.Ticket ticket) {
        final EventbriteAttendee attendee = new EventbriteAttendee();
        attendee.orderId = ticket.orderId;
        attendee.barcode = ticket.barcode;
        attendee.email = ticket.email;
        attendee.firstName = ticket.firstName;
        attendee.lastName = ticket.lastName;
        return attendee;
    }

    void onSignedIn(EventbriteAttendee attendee) {
        final Intent data = new Intent();
        data.putExtra(EXTRA_EVENTBRITE_ATTENDEE, attendee);
        // The attendee returns in the result Intent under EXTRA_EVENTBRITE_ATTENDEE to whoever
        // started the activity for a result.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    void onSignInError(Throwable error) {
        mSignInButton.setEnabled(true);
        Utils.userError(getActivity(), error, getString(R.string.eventbrite_login_failed), "eventbrite sign-in failed");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.eventbrite_login_title);
    }
}
