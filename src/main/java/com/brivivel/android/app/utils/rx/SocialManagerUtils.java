package com.brivivel.android.app.utils.rx;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.androidsocialnetworks.lib.SocialNetworkException;
import com.androidsocialnetworks.lib.SocialPerson;
import com.androidsocialnetworks.lib.listener.OnLoginCompleteListener;
import com.androidsocialnetworks.lib.listener.OnRequestSocialPersonCompleteListener;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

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
        // create starts a new request for each subscription. A failed post comes as
        // IllegalStateException, not as the SocialNetworkException of the other requests.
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
        // Checked when the method is called, not on subscribe, so an observable kept for later may
        // sign in again or skip sign-in on stale state.
        if (network.isConnected()) {
            return Observable.just(network.getID());
        }
        // One id then completion on success. Only the error message is kept; requestId and data
        // are dropped.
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
        // The request starts again for each subscription; a failure keeps only its message.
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
     * Whether the person of the network's id is a friend (followed, connected) of the signed-in user.
     */
    public static Observable<Boolean> checkFriendObservable(SocialNetwork network, String userId) {
        // Emits one boolean then completes. The id the callback gives is not checked against
        // userId.
        return Observable.create(subscriber -> network.requestCheckIsFriend(userId,
                new SocialNetwork.OnCheckIsFriendCompleteListener() {
                    @Override
                    public void onCheckIsFriendComplete(int socialNetworkId, String id, boolean isFriend) {
                        subscriber.onNext(isFriend);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int socialNetworkId, String requestId, String errorMessage, Object data) {
                        subscriber.onError(new SocialNetworkException(errorMessage));
                    }
                }));
    }

    /**
     * Asks the network to add the person of its id as a friend; emits the network's id once asked.
     */
    public static Observable<Integer> addFriendObservable(SocialNetwork network, String userId) {
        // Emits the network's id from the callback, not userId.
        return Observable.create(subscriber -> network.requestAddFriend(userId,
                new SocialNetwork.OnRequestAddFriendCompleteListener() {
                    @Override
                    public void onRequestAddFriendComplete(int socialNetworkId, String id) {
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
     * After a connection made on the network, the user's person on it is connected to the profile
     * and fills it, and the profile is fetched again, so the connections it lists are the network's own.
     */
    public static Subscription startSNcheckRoutine(android.app.Activity activity, SocialNetwork network,
                                                   ProfileReactiveDataset profileDataset, SocialProvider socialProvider,
                                                   ObjectMapper objectMapper) {
        // Each step starts only when the one before emits: sign-in, then the person, then connect
        // and fill, then fetching the profile again. The first error stops the rest and is only
        // logged, and the activity is used only in that log. Unsubscribe the returned subscription
        // to stop the chain.
        return loginObservable(network)
                .flatMap(id -> requestPersonObservable(network))
                .flatMap(person -> Utils.profileConnectAndFill(person, network, socialProvider, objectMapper))
                .flatMap(rev -> profileDataset.update())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> Timber.d("profile %s checked", profile.id),
                        error -> Timber.e(error, "social network check failed for %s", activity));
    }

    /**
     * Posts the message to the network; emits the network's id once it is posted, or the error.
     */
    public static Observable<Integer> sendMessageObservable(SocialNetwork network, String message) {
        return Observable.create(subscriber -> network.requestPostMessage(message,
                new SocialNetwork.OnPostingCompleteListener() {
                    @Override
                    public void onPostSuccessfully() {
                        // The posting callback gives no id, so the network is asked for it.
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
