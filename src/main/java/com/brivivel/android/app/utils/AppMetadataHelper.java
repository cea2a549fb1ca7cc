package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brivivel.android.app.dagger.annotations.ForApplication;

import javax.inject.Inject;

/**
 * Reads the build's settings from the meta-data of the application in the manifest.
 */
public class AppMetadataHelper {

    static final String SINGLE = "com.brivivel.android.app.SINGLE";
    static final String SOCIAL = "com.brivivel.android.app.SOCIAL";

    private final Context mContext;
    private Bundle mMetadata;

    @Inject
    public AppMetadataHelper(@ForApplication Context context) {
        mContext = context;
    }

    /**
     * Whether the app is made for one event rather than a list of events.
     */
    public boolean isSingle() {
        // getBoolean gives false for a missing entry, so a build without it counts as multi-event.
        return getMetadata().getBoolean(SINGLE);
    }

    /**
     * Whether the social features (sync, ratings) are on.
     */
    public boolean isSocial() {
        return getMetadata().getBoolean(SOCIAL);
    }

    private Bundle getMetadata() {
        if (mMetadata == null) {
            // Loaded on first use and kept for the lifetime of this helper.
            mMetadata = (Bundle) MetadataCallable.create(this).call();
        }
        return mMetadata;
    }

    Bundle loadMetadata() {
        try {
            Bundle metadata = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none. An empty bundle makes every flag
            // read false.
            return metadata != null ? metadata : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            // Only the app's own package name is looked up, so this failure is not expected and is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
