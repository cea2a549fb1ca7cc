package com.brivivel.android.app.utils.rx;

import com.androidsocialnetworks.lib.SocialNetwork;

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
}
