/*
 * Composes and posts a tweet: it prefills the message, shows how many characters are left, opens
 * the keyboard after a short delay and asks for a login when the network is not connected. Sending
 * shows a progress state, checks the connection, posts the text, and then either shows a toast and
 * closes or restores the content and shows an alert. twitterSocialNetwork is only set in
 * onSocialNetworkManagerInitialized, and both onViewCreated and sendMessage subscribe to it, so
 * that callback has to run before the view is created.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.androidsocialnetworks.lib.SocialNetworkException;
import com.androidsocialnetworks.lib.listener.OnLoginCompleteListener;
import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class NewTweetFragment extends BaseAppFragment {

    private static final String PARAM_BASE_TEXT = "NewTweetFragment.PARAM_BASE_TEXT";

    @BindView(R.id.et_message)
    EditText mMessage;

    @BindView(R.id.tv_chars_left)
    TextView mCharLeftTextView;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Observable.just wraps the single network instance taken at initialization, so every
     * subscription receives that same object.
     */
    private Observable<SocialNetwork> twitterSocialNetwork;

    public static NewTweetFragment newInstance() {
        return new NewTweetFragment();
    }

    public static NewTweetFragment newInstance(String baseText) {
        NewTweetFragment fragment = new NewTweetFragment();
        Bundle bundle = Utils.fromStringPair(PARAM_BASE_TEXT, baseText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onSocialNetworkManagerInitialized() {
        twitterSocialNetwork =  Observable.just(socialNetworkManager.getTwitterSocialNetwork());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_tweet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final String content = Utils.nullSafe(NewTweetContentFunc.create(this), null);
        if (content != null) {
            mMessage.setText(content);
            // Puts the cursor after the prefilled text; for "Hi" the selection index is 2.
            mMessage.setSelection(content.length());
        }

        addUntilDestroyView(RxTextView.textChanges(mMessage)
                        .subscribe(NewTweetCharSequenceAction.create(this))
        );

        // The timer emits on a background scheduler, so observeOn moves the keyboard call back to
        // the main thread; the delay lets the view take focus first.
        addUntilDestroyView(Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(NewTweetLongAction.create(this))
        );

        addUntilDestroyView(twitterSocialNetwork
                        .subscribe(NewTweetAccountAction.create(this))
        );

    }

    String getBaseText() {
        return getArguments().getString(PARAM_BASE_TEXT);
    }

    void updateCharsLeft(CharSequence text) {
        final int length = text.length();
        // The limit is 140, and the count goes negative past it: 130 characters give 10 left, 150
        // give -10, and that number picks the plural form and fills the text.
        final int left = 140 - length;
        final String charLeft = getResources().getQuantityString(R.plurals.d_symbols_left, left, left);
        mCharLeftTextView.setText(charLeft);
    }

    /**
     * The parameter is the timer's tick value and is not used.
     */
    void showKeyboard(Long ignored) {
        mMessage.requestFocus();
        final InputMethodManager imm = ((InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(mMessage, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Login is requested only when the network is disconnected; both listener callbacks are empty,
     * so the result is not acted on here.
     */
    void ensureConnected(SocialNetwork twitterSocialNetwork) {
        if (!twitterSocialNetwork.isConnected()) {
            twitterSocialNetwork.setOnLoginCompleteListener(new OnLoginCompleteListener() {
                @Override
                public void onError(int socialNetworkId, String requestId, String errorMessage, Object data) {
                }

                @Override
                public void onLoginSuccess(int socialNetworkId) {
                }
            });
            twitterSocialNetwork.requestLogin();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_send_message, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.send_send_send:
                sendMessage();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void sendMessage() {
        // The progress state stays until onTweetSent closes the fragment or onSendError switches
        // back to content.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        addUntilPause(isUserConnectedTwitter().map(NewTweetBooleanFunc.create())
                .flatMap(NewTweetEnableFunc.create(this))
                .subscribe(NewTweetBooleanAction.create(this),
                        NewTweetErrorAction.create(this))
        );
    }

    Observable<Boolean> sendTweetFromInput(Boolean ignore) {
        // The text is read at send time, so edits up to the tap are included.
        return sendTweet(mMessage.getText().toString());
    }

    void onTweetSent(Boolean ignore) {
        Toast.makeText(getBaseActivity(), R.string.sucessfully_posted, Toast.LENGTH_LONG).show();
        closeFragment();
    }

    /**
     * A SocialNetworkException leads to the connect-in-settings alert; any other error leads to
     * the generic one.
     */
    void onSendError(Throwable throwable) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        if (throwable instanceof SocialNetworkException) {
            Utils.showAlert(getBaseActivity(), getString(R.string.please_connect_twitter_in_settings));
        } else {
            Utils.showAlert(getBaseActivity(), getString(R.string.unknown_error));
        }
    }

    private Observable<Boolean> isUserConnectedTwitter() {
        return twitterSocialNetwork.map(network -> network.isConnected());
    }

    private Observable<Boolean> sendTweet(final String message) {
        return twitterSocialNetwork.flatMap(NewTweetAccountFunc.create(message))
                .map(NewTweetIntegerFunc.create());
    }

    /**
     * Returns true or throws; a throw inside an Rx map becomes an onError for the subscriber.
     */
    static Boolean requireConnected(Boolean connected) {
        if (!connected) {
            throw new SocialNetworkException("not connected");
        }
        return true;
    }

    static Observable<Integer> sendMessage(String message, SocialNetwork network) {
        // Wraps SocialManagerUtils so the send can be used as a static function in the chain.
        return SocialManagerUtils.sendMessageObservable(network, message);
    }

    /** Any result of the network means the tweet is posted. */
    static Boolean isSent(Integer socialNetworkId) {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.new_tweet);
    }
}
