/*
 * Keeps the picture's Uri in the saved state across restarts, while the typed text lives in the
 * EditText. The first text and picture come from the arguments. A headless ImagePickFragment
 * child, added once under a tag, does the picking and calls back here to set or clear the Uri,
 * after which showImage redraws the picture. Subclasses supply send, which receives the trimmed
 * text, and the title.
 */
package com.brivivel.android.app.fragments.create_post;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.ImagePickFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.Utils;

import timber.log.Timber;

/**
 * A message of the timeline being written: its text and, for a photo, the picture over it. Send
 * hands it to the local timeline, which shows it at once and sends it, and the screen closes.
 */
public abstract class BaseMessageFragment extends BaseAppFragment implements ImagePickFragment.ImagePickerReceiver {

    static final String ARG_IMAGE = "BaseMessageFragment.ARG_IMAGE";
    static final String ARG_TEXT = "BaseMessageFragment.ARG_TEXT";
    private static final String TAG_IMAGE_PICK = "image_pick";

    EditText mMessage;
    ImageView mImage;
    Uri mImageUri;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_send_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a picture picked or removed before a restart
        // survives it. Saved state holding no picture gives a null Uri.
        mImageUri = savedInstanceState != null
                ? savedInstanceState.getParcelable(ARG_IMAGE)
                : getArguments().getParcelable(ARG_IMAGE);
        // After a restart the fragment manager restores the child itself, so it is added only when
        // absent. commitNow makes it findable at once by pickImage.
        if (getChildFragmentManager().findFragmentByTag(TAG_IMAGE_PICK) == null) {
            getChildFragmentManager().beginTransaction().add(new ImagePickFragment(), TAG_IMAGE_PICK).commitNow();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_IMAGE, mImageUri);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessage = (EditText) view.findViewById(R.id.message_edit_text);
        mImage = (ImageView) view.findViewById(R.id.message_image);
        // The text is set only on a fresh view, because after a restart the EditText brings back
        // what the user typed.
        if (savedInstanceState == null) {
            mMessage.setText(getArguments().getString(ARG_TEXT));
        }
        // The hint is fixed when the view is made, from whatever picture is present then.
        mMessage.setHint(mImageUri != null ? R.string.add_a_caption : R.string.whats_on_your_mind);
        showImage();
        view.findViewById(R.id.send_message_button).setOnClickListener(v -> onSendClick());
    }

    void showImage() {
        mImage.setVisibility(mImageUri != null ? View.VISIBLE : View.GONE);
        if (mImageUri != null) {
            // The load is tied to the view by addUntilDestroyView, and a failed load is only
            // logged.
            addUntilDestroyView(Utils.loadTimelineImageObservable(getActivity(), mImageUri, mImage)
                    .subscribe(loaded -> { }, error -> Timber.e(error, "message image not shown")));
        }
    }

    /**
     * A message needs a text, a photo needs the picture; the caption may be empty.
     */
    void onSendClick() {
        // The text is trimmed, so spaces alone count as empty. For example, "   " with no picture
        // shows the error and sends nothing, while "   " with a picture sends an empty caption.
        final String text = mMessage.getText().toString().trim();
        if (mImageUri == null && TextUtils.isEmpty(text)) {
            mMessage.setError(getString(R.string.please_enter_your_message));
            return;
        }
        // The message goes to the local timeline manager of the current app stage, and the screen
        // then closes with a back press.
        send(getBaseActivity().getAppStageComponent().localTimelineManager(), text);
        Utils.hideKeyboard(getActivity(), mMessage);
        getBaseActivity().onBackPressed();
    }

    abstract void send(LocalTimelineManager manager, String text);

    /**
     * The picture is chosen again from the camera or the gallery.
     */
    void pickImage() {
        ((ImagePickFragment) getChildFragmentManager().findFragmentByTag(TAG_IMAGE_PICK)).requestImage(getActivity());
    }

    @Override
    public void onImageReceived(Uri imageUri) {
        // The picker child calls this. The new Uri is written out on the next onSaveInstanceState.
        mImageUri = imageUri;
        showImage();
    }

    @Override
    public void onImageDelete() {
        mImageUri = null;
        showImage();
    }

    @Override
    public void onImagePickError(Throwable error) {
        // A failed or cancelled pick leaves the current picture as it was.
        Timber.w(error, "no image picked");
    }
}
