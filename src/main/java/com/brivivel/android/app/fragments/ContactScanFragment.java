/*
 * Shows the current user's attendee barcode image in a modal screen. It waits for the first
 * non-null attendee from MyAttendeeDataset, then on the main thread loads that attendee's barcode
 * URL into the image view with Picasso. An error on the stream is shown as an alert.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import com.squareup.picasso.Picasso;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class ContactScanFragment extends BaseAppFragment implements AppStageInjectable {

    public static ContactScanFragment newInstance() {
        return new ContactScanFragment();
    }

    @BindView(R.id.barcode_view)
    ImageView mBarcodeView;

    MyAttendeeDataset attendeeDataset;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_scan;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // filter plus first() loads the barcode once; later attendee updates are ignored, and a
        // stream that completes without a non-null attendee errors into showLoadError.
        addUntilDestroyView(attendeeDataset.getUpdates()
                .filter(attendee -> attendee != null)
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadBarcode,
                        this::showLoadError
                )
        );

    }

    void loadBarcode(Attendee attendee) {
        Uri code = (Uri) Utils.nullSafe(() -> {
            return Uri.parse(attendee.barcodeUrl);
        });
        // Logs the parsed URI before Picasso starts loading it.
        Timber.d("Barcode URI " + code);
        // Picasso fetches the image and sets it on the view asynchronously.
        Picasso.with(getActivity()).load(code).into(mBarcodeView);
    }

    void showLoadError(Throwable error) {
        // Shows the throwable's message in an alert with the activity as context.
        Utils.showAlert(getActivity(), error.getMessage());
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.contact_scan);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
