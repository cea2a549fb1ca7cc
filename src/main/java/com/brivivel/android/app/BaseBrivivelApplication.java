package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The application object shared by every screen. Images are downloaded through a downloader that
 * tells how much of each has arrived.
 */
public class BaseBrivivelApplication extends Application {

    /** By image address; Picasso is one for the process, and so is this. */
    private static final Map<Uri, BehaviorSubject<Float>> sImageProgress = new HashMap<>();

    public static BaseBrivivelApplication getApp(Context context) {
        return (BaseBrivivelApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new ProgressDownloader(this)).build());
        } catch (IllegalStateException alreadySet) {
            // an earlier start of the app in this process set it up
        }
    }

    /**
     * The loaded share of the image at the uri, from 0 to 1, as it downloads; an image on the
     * device is there at once.
     */
    public Observable<Float> getImageLoadingProgress(Uri uri) {
        if (uri == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return Observable.just(1f);
        }
        return progressOf(uri).asObservable();
    }

    static synchronized BehaviorSubject<Float> progressOf(Uri uri) {
        BehaviorSubject<Float> progress = sImageProgress.get(uri);
        if (progress == null) {
            progress = BehaviorSubject.create(0f);
            sImageProgress.put(uri, progress);
        }
        return progress;
    }

    static class ProgressDownloader extends UrlConnectionDownloader {

        ProgressDownloader(Context context) {
            super(context);
        }

        @Override
        public Response load(Uri uri, int networkPolicy) throws IOException {
            final Response response = super.load(uri, networkPolicy);
            final BehaviorSubject<Float> progress = progressOf(uri);
            if (response.getInputStream() == null) {
                progress.onNext(1f);
                return response;
            }
            return new Response(new CountingStream(response.getInputStream(), response.getContentLength(), progress),
                    false, response.getContentLength());
        }
    }

    /**
     * Tells the share read so far of a stream of the given length (unknown when not above 0), and
     * 1 at its end.
     */
    static class CountingStream extends FilterInputStream {
        private final long mLength;
        private final BehaviorSubject<Float> mProgress;
        private long mRead;

        CountingStream(InputStream in, long length, BehaviorSubject<Float> progress) {
            super(in);
            mLength = length;
            mProgress = progress;
        }

        @Override
        public int read() throws IOException {
            final int b = super.read();
            count(b < 0 ? -1 : 1);
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            final int n = super.read(buffer, offset, count);
            count(n);
            return n;
        }

        private void count(int n) {
            if (n < 0) {
                mProgress.onNext(1f);
            } else if (mLength > 0) {
                mRead += n;
                mProgress.onNext(Math.min(1f, (float) mRead / mLength));
            }
        }
    }
}
