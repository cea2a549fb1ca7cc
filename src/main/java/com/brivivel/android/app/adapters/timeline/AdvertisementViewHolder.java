/*
 * Binds a timeline ad inside the base timeline row: sponsor name, text and an optional picture,
 * with a tap that opens the ad gallery at this ad. The picture loads through a subscription
 * registered with addSubscription, and a load error hides the image.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.AdsGalleryFragment;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.Utils;

/**
 * A sponsor's ad in the timeline: who it is from, its text and its picture, if it has one; a tap
 * opens the gallery of the ads.
 */
public class AdvertisementViewHolder extends TimelineViewHolder {

    private final TextView mSponsor;
    private final TextView mText;
    private final ImageView mImage;

    public AdvertisementViewHolder(BaseSocialContentAdapter adapter, ViewGroup parent) {
        // With attachToRoot true, inflate attaches the ad layout to the base view and returns that
        // base view, so itemView is the whole row and the lookups below search inside it.
        super(adapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_ad, createBaseView(parent), true));
        mSponsor = (TextView) itemView.findViewById(R.id.ad_sponsor);
        mText = (TextView) itemView.findViewById(R.id.ad_text);
        mImage = (ImageView) itemView.findViewById(R.id.ad_image);
    }

    @Override
    protected void bindView(TimeLineItem item, Context context) {
        // The base class binds its part of the row first.
        super.bindView(item, context);
        final Advertisement ad = (Advertisement) item;
        // The sponsor line is hidden when no target name is available.
        Utils.setValueOrHide(Utils.nullSafe(() -> ad.entities.target.name), mSponsor);
        mText.setText(ad.attrs.text);
        // Each bind sets a new listener for this ad's id, so a recycled row never opens the
        // previous ad.
        itemView.setOnClickListener(v -> getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity()
                .switchContent(AdsGalleryFragment.newInstance(ad.id)));
        final String image = ad.attrs.image;
        // Visibility is set on every bind because the holder is reused for ads with and without a
        // picture.
        mImage.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(image)) {
            addSubscription(Utils.loadTimelineImageObservable(context, Uri.parse(image), mImage)
                    .subscribe(loaded -> { }, error -> mImage.setVisibility(View.GONE)));
        }
    }
}
