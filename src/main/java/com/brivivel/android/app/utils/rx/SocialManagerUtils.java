package com.brivivel.android.app.utils.rx;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.androidsocialnetworks.lib.SocialNetworkException;
import com.androidsocialnetworks.lib.SocialPerson;
import com.androidsocialnetworks.lib.listener.OnLoginCompleteListener;
import com.androidsocialnetworks.lib.listener.OnRequestSocialPersonCompleteListener;

import java.io.File;

import rx.Observable;

/**
 * Requests of the social networks' library as observables.
 */
public final class SocialManagerUtils {

    private SocialManagerUtils() {
    }

    /**
     * Posts the photo with its message to the network; emits true once it is posted, or the error.
     */
    public static Observable<Boolean> sendPhotoObservable(SocialNetwork network, String message, File photo) {
        return Observable.create(subscriber -> network.requestPostPhoto(photo, message,
                new SocialNetwork.OnPostingCompleteListener() {
                    @Override
                    public void onPostSuccessfully() {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        subscriber.onError(new IllegalStateException(errorMessage));
                    }
                }));
    }

    /**
     * Signs in to the network, unless it is connected already; emits the network's id once signed
     * in, or the error.
     */
    public static Observable<Integer> loginObservable(SocialNetwork network) {
        if (network.isConnected()) {
            return Observable.just(network.getID());
        }
        return Observable.create(subscriber -> network.requestLogin(new OnLoginCompleteListener() {
            @Override
            public void onLoginSuccess(int socialNetworkId) {
                subscriber.onNext(socialNetworkId);
                subscriber.onCompleted();
            }

            @Override
            public void onError(int socialNetworkId, String requestId, String errorMessage, Object data) {
                subscriber.onError(new SocialNetworkException(errorMessage));
            }
        }));
    }

    /**
     * The person signed in to the network.
     */
    public static Observable<SocialPerson> requestPersonObservable(SocialNetwork network) {
        return Observable.create(subscriber -> network.requestCurrentPerson(
                new OnRequestSocialPersonCompleteListener() {
                    @Override
                    public void onRequestSocialPersonSuccess(int socialNetworkId, SocialPerson person) {
                        subscriber.onNext(person);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int socialNetworkId, String requestId, String errorMessage, Object data) {
                        subscriber.onError(new SocialNetworkException(errorMessage));
                    }
                }));
    }

    /**
     * Posts the message to the network; emits the network's id once it is posted, or the error.
     */
    public static Observable<Integer> sendMessageObservable(SocialNetwork network, String message) {
        return Observable.create(subscriber -> network.requestPostMessage(message,
                new SocialNetwork.OnPostingCompleteListener() {
                    @Override
                    public void onPostSuccessfully() {
                        subscriber.onNext(network.getID());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        subscriber.onError(new IllegalStateException(errorMessage));
                    }
                }));
    }
}
