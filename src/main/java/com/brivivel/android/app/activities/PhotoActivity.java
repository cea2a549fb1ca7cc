package com.brivivel.android.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.brivivel.android.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * Gets a picture for a post: with PARAM_CROP it crops the image at PARAM_CROP_URI, otherwise the
 * user takes a photo or picks one from the gallery first. The crop is the middle square of the
 * image, at most 2048 pixels wide; the result's RESULT_IMAGE_PATH is the cropped JPEG file.
 */
public class PhotoActivity extends AppCompatActivity {

    public static final String PARAM_CROP = "PhotoActivity.PARAM_CROP";
    public static final String PARAM_CROP_URI = "PhotoActivity.PARAM_CROP_URI";
    public static final String RESULT_IMAGE_PATH = "PhotoActivity.RESULT_IMAGE_PATH";

    static final int REQUEST_PICK = 1;
    static final int MAX_SIZE = 2048;
    private static final String STATE_CAMERA_FILE = "PhotoActivity.STATE_CAMERA_FILE";
    private static final String STATE_CROP_URI = "PhotoActivity.STATE_CROP_URI";

    private File mCameraFile;
    private Uri mCropUri;
    private Subscription mCrop = Subscriptions.unsubscribed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            final String cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE);
            mCameraFile = cameraFile != null ? new File(cameraFile) : null;
            final Uri cropUri = savedInstanceState.getParcelable(STATE_CROP_URI);
            if (cropUri != null) {
                crop(cropUri);
            }
        } else if (getIntent().getBooleanExtra(PARAM_CROP, false)) {
            crop((Uri) getIntent().getParcelableExtra(PARAM_CROP_URI));
        } else {
            pick();
        }
    }

    /**
     * The gallery, with the camera offered beside it; the camera writes into a file of the cache.
     */
    void pick() {
        mCameraFile = newImageFile("photo");
        final Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".photos", mCameraFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        final Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(gallery, getString(R.string.select_picture))
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera}), REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_FILE, mCameraFile != null ? mCameraFile.getAbsolutePath() : null);
        if (!mCrop.isUnsubscribed()) {
            outState.putParcelable(STATE_CROP_URI, mCropUri);
        }
    }

    /**
     * A picked image comes as the result's data; without data the camera has written its file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            crop(data != null && data.getData() != null ? data.getData() : Uri.fromFile(mCameraFile));
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    void crop(Uri image) {
        mCropUri = image;
        mCrop = Observable.fromCallable(() -> cropToFile(image))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishWith, this::onCropFailed);
    }

    File cropToFile(Uri image) throws Exception {
        final Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(image)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IllegalArgumentException("not an image: " + image);
        }
        final int side = Math.min(source.getWidth(), source.getHeight());
        final Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        final Bitmap cropped = side > MAX_SIZE ? Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true) : square;
        final File file = newImageFile("crop");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    File newImageFile(String prefix) {
        final File dir = new File(getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    void finishWith(File cropped) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_IMAGE_PATH, cropped.getAbsolutePath()));
        finish();
    }

    void onCropFailed(Throwable error) {
        Timber.e(error, "crop failed");
        Toast.makeText(this, R.string.alert_incorrect_file_type, Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        mCrop.unsubscribe();
        super.onDestroy();
    }
}
