/*
 * Puts the scan screen's barcode ImageView into the fragment and returns an Unbinder that clears
 * it again.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the contact scan screen's barcode image.
 */
public class ContactScanFragment$$ViewBinder<T extends ContactScanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws, naming the field, when the id is absent, and castView throws when
    // the view is not an ImageView.
    target.mBarcodeView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.barcode_view, "field 'mBarcodeView'"), R.id.barcode_view, "field 'mBarcodeView'");
    return new Unbinder() {
      private T bound = target;

      @Override
      public void unbind() {
        // bound is nulled after the first unbind, so a second call throws instead of passing
        // silently.
        if (bound == null) throw new IllegalStateException("Bindings already cleared.");
        bound.mBarcodeView = null;
        bound = null;
      }
    };
  }
}
