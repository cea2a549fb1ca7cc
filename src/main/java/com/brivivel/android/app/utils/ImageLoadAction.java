/*
 * Supplies the subscribe logic for an Observable that loads an image: each subscription calls
 * Utils.loadImage with the stored Context, ImageView, Uri and Drawable plus the new Subscriber.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import rx.Observable;
import rx.Subscriber;

final class ImageLoadAction implements Observable.OnSubscribe {

    private final Context context;
    private final ImageView imageView;
    private final Uri uri;
    private final Drawable drawable;

    private ImageLoadAction(Context context, ImageView imageView, Uri uri, Drawable drawable) {
        this.context = context;
        this.imageView = imageView;
        this.uri = uri;
        this.drawable = drawable;
    }

    public static Observable.OnSubscribe create(Context context, ImageView imageView, Uri uri, Drawable drawable) {
        return new ImageLoadAction(context, imageView, uri, drawable);
    }

    @Override
    public void call(Object o) {
        // Because the work sits in OnSubscribe, nothing loads until something subscribes, and each
        // subscriber starts its own load.
        Utils.loadImage(context, imageView, uri, drawable, (Subscriber) o);
    }
}
