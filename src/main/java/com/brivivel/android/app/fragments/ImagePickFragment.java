package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Fragment responsible for image picking: choosing an image by user,
 * either from one of the user's linked social networks, from a gallery app chooser, or by taking a picture.
 */
public class ImagePickFragment extends Fragment {
    /**
     * The request codes must stay different from each other and at most 0x7F, because
     * onActivityResult compares only the low seven bits.
     */
    public final static int IMAGE_PICK_REQUEST = 0x3e;
    public final static int TAKE_PHOTO_REQUEST = 0x3f;

    /**
     * Bundle key under which mPhotoPath survives the fragment being recreated.
     */
    public static final String PHOTO_PATH = "photo_path";
    private String mPhotoPath;

    private Subscription mSocialSubscription;

    /**
     * Forwards the image address found on a social profile, or its error, to the parent fragment.
     * Completion is ignored.
     */
    private Observer<Uri> uriObserver = new Observer<Uri>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            getReceiver().onImagePickError(e);
        }

        @Override
        public void onNext(Uri uri) {
            getReceiver().onImageReceived(uri);
        }
    };

    /**
     * The parent fragment must implement this interface, since getReceiver casts
     * getParentFragment() to it without a check.
     */
    public static interface ImagePickerReceiver {
        public void onImageReceived(Uri imageUri);
        public void onImageDelete();
        public void onImagePickError(Throwable error);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(PHOTO_PATH, mPhotoPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, a gallery result that arrives after the fragment was recreated would lose
        // mPhotoPath.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(PHOTO_PATH, null);
        }
    }

    @Override
    public void onDestroy() {
        if (mSocialSubscription != null) {
            mSocialSubscription.unsubscribe();
            mSocialSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a popup with an options to choose an image from galery, take a picture.
     */
    public void requestImage(Context context) {
        requestImage(null, null, context, false);
    }

    /**
     * Shows a popup with an options to choose an image from galery, take a picture,
     * or select an image from a social account.
     * @param profile profile whose linked social accounts are offered
     * @param socialNetworksHelper used to log in to the chosen social network
     * @param context context for the dialog
     * @param allowDelete If true, a delete option is also presented.
     */
    public void requestImage(Profile profile, SocialNetworkManager socialNetworksHelper, Context context, boolean allowDelete) {
        showPickDialog(context, profile, socialNetworksHelper, allowDelete);
    }

    protected void showPickDialog(final Context context, Profile profile_, SocialNetworkManager socialNetworksHelper, boolean allowDelete) {
        // Camera and gallery always take positions 0 and 1, and onPickerOptionSelected relies on
        // that order.
        final List<Pair<String,Integer>> items= new ArrayList<>();
        items.add(Pair.create(getString(R.string.camera), android.R.drawable.ic_menu_camera));
        items.add(Pair.create(getString(R.string.gallery), android.R.drawable.ic_menu_gallery));

        // dialog position -> social network key
        final SparseArrayCompat<String> itemMapping = new SparseArrayCompat<>();

        // find available accounts, with allowed social networks
        if (profile_ != null && socialNetworksHelper != null) {
            // Networks with an empty address, and the "brivivel" and "chatter" keys, get no entry
            // in the dialog.
            for (final String sn: profile_.social.keySet()) {
                final String snUrl = profile_.social.get(sn);

                if (!sn.equals("brivivel")
                        && !sn.equals("chatter")
                        && !TextUtils.isEmpty(snUrl)) {

                    items.add(Pair.create(
                            Utils.getSocialNetworkName(sn),
                            Utils.getSocialNetworkIconResource(sn)));
                    // Records which network key sits at this dialog position. Positions with no
                    // key are camera, gallery or delete.
                    itemMapping.put(items.size()-1, sn);
                }
            }
        }

        // Delete is added last, so it is the only final row that has no network key.
        if(allowDelete){
            items.add(Pair.create(getString(R.string.remove_photo), android.R.drawable.ic_menu_delete));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setAdapter(new PhotoActionAdapter(context, items), ImagePickDialogClickListener.create(
                        this,
                        items,
                        itemMapping,
                        socialNetworksHelper
                ))
                .setOnCancelListener(ImagePickCancelListener.create(this))
                ;

        builder.create().show();
    }

    /**
     * Event triggered when a user selected an option in the pick dialog
     * including take or select a photo.
     * @param dialog the dialog that was clicked
     * @param position position of the selected option
     */
    void onPickerOptionSelected(List<Pair<String,Integer>> items, SparseArrayCompat<String> itemMapping,
                                SocialNetworkManager snHelper,
                                DialogInterface dialog, int position) {
        // Rows are told apart by position: 0 and 1 are fixed, the last row without a key means
        // delete, and any other row is a network.
        if (position == 0) {
            // camera
            startActivityForResult(new Intent(getActivity(), PhotoActivity.class),
                    TAKE_PHOTO_REQUEST);
        } else if (position == 1) {
            // gallery
            Intent pickIntent = new Intent();
            // Clears any earlier path, so the result handler reads the chosen image from the
            // returned intent data.
            mPhotoPath = null;
            pickIntent.putExtra("outputX", 2048);
            pickIntent.putExtra("outputY", 2048);
            pickIntent.setType("image/*");
            pickIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(
                    Intent.createChooser(
                            pickIntent, getString(R.string.select_picture)),
                    IMAGE_PICK_REQUEST);

        } else if(position == items.size() -1 && itemMapping.get(position) == null){
            // remove photo
            getReceiver().onImageDelete();
        } else {
            // clicked an sn
            com.androidsocialnetworks.lib.SocialNetwork selectedAccount = Utils.getSocialNetworkByBrivivelSn(
                    snHelper, SocialNetwork.valueOf(itemMapping.get(position)));

            // Logs in, loads the person's profile, turns its image address into a Uri, and hands
            // the result to uriObserver on the main thread.
            if (mSocialSubscription != null) {
                mSocialSubscription.unsubscribe();
            }
            mSocialSubscription = SocialManagerUtils.loginObservable(selectedAccount)
                    .flatMap(NetworkIdFunc.create(selectedAccount))
                    .map(SocialPersonFunc.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uriObserver);
        }
    }

    void onPickerCancelled(DialogInterface dialog) {
        getReceiver().onImagePickError(new RuntimeException("Canceled"));
    }

    /**
     * The person of the network once it is signed in; the id is the network's.
     */
    static Observable<SocialPerson> loadNetworkProfile(com.androidsocialnetworks.lib.SocialNetwork network, Integer socialNetworkId) {
        return SocialManagerUtils.requestPersonObservable(network);
    }

    /**
     * The address of the person's picture, or null when the person has none.
     */
    static Uri mapSocialPerson(SocialPerson person) {
        return (Uri) Utils.nullSafe(SocialPersonCallable.create(person));
    }

    static Uri createProfile(SocialPerson person) {
        return Uri.parse(person.avatarURL);
    }

    /**
     * Throws ClassCastException if the parent is not an ImagePickerReceiver, and the calls on it
     * fail if there is no parent.
     */
    private ImagePickerReceiver getReceiver() {
        return (ImagePickerReceiver)getParentFragment();
    }

    /**
     * Handles the results of the camera, gallery and crop screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only the low seven bits are compared, which allows for a request code with higher
            // bits set when the result comes back.
            if ((requestCode & 0x7F) == TAKE_PHOTO_REQUEST) {
                // take photo
                Uri takenPhoto = Uri.fromFile(new File(data.getStringExtra(
                        "PhotoActivity.RESULT_IMAGE_PATH")));
                getReceiver().onImageReceived(takenPhoto);
            } else if ((requestCode & 0x7F) == IMAGE_PICK_REQUEST) {
                // pick photo from gallery
                Uri selectedImageUri = mPhotoPath != null
                        ? Uri.fromFile(new File(mPhotoPath))
                        : data.getData();
                // Results with no Uri or no path are dropped without telling the receiver.
                if (selectedImageUri != null && selectedImageUri.getPath() != null) {
                    // check uri
                    boolean isImageUriCorrect =
                            isURICorrect(selectedImageUri, getActivity());
                    Timber.d("isUriCorrect: " + isImageUriCorrect);
                    // if uri isn`t correct
                    if (!isImageUriCorrect) {
                        Utils.showAlert(getActivity(), getString(R.string.alert),
                                getString(R.string.alert_incorrect_file_type));
                        return;
                    }
                    Intent photoIntent = new Intent(getActivity(), PhotoActivity.class);
                    photoIntent.putExtra("PhotoActivity.PARAM_CROP", true);
                    photoIntent.putExtra("PhotoActivity.PARAM_CROP_URI", selectedImageUri);
                    // A gallery image goes on to PhotoActivity for cropping, and that result comes
                    // back as TAKE_PHOTO_REQUEST, so it reaches the receiver through the camera
                    // branch.
                    startActivityForResult(photoIntent, TAKE_PHOTO_REQUEST);
                }
            }
        } else {
            // Every non-OK result code, for either request, is reported to the receiver as a
            // cancel.
            getReceiver().onImagePickError(new RuntimeException("Canceled"));
        }
    }

    /**
     * A Uri counts as correct only if it can be decoded into a Drawable. Null, or a content stream
     * that fails to open, gives false.
     */
    public static boolean isURICorrect(Uri result, Context context) {
        Drawable drawable = null;
        boolean isImageURICorrect = false;

        if (result != null) {
            if ("content".equals(result.getScheme())) {
                try {
                    drawable = Drawable.createFromStream(context.getContentResolver().openInputStream(result), null);
                } catch (Exception e) {
                    return isImageURICorrect;
                }
            } else {
                // For a scheme other than content, the path part of the Uri is used as a file path.
                drawable = Drawable.createFromPath(result.getPath());
            }

            isImageURICorrect = (drawable != null);
        }

        return isImageURICorrect;
    }

    /**
     * Adapter for list of photo options: choose from gallery, take a photo, choose a SN.
     */
    private static class PhotoActionAdapter extends ArrayAdapter<Pair<String,Integer>> {
        public PhotoActionAdapter(Context context, List<Pair<String,Integer>> items) {
            super(context, R.layout.dialog_edit_photo_item, R.id.action_text, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row text and icon both come from the pair: first is the label, second is the
            // drawable resource.
            Pair<String,Integer> item = getItem(position);

            View view = super.getView(position, convertView, parent);

            ((TextView)view.findViewById(R.id.action_text)).setText(item.first);
            ((ImageView) view.findViewById(R.id.action_icon)).setImageResource(item.second);

            return view;
        }
    }
}
