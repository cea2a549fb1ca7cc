package com.brivivel.android.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.transformation.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A row of round avatars, one for each badge, such as the people who liked a post.
 */
public class AvatarsCirclesView extends LinearLayout {

    public AvatarsCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAvatarsBadges(List<Badge> badges) {
        removeAllViews();
        final int size = getResources().getDimensionPixelSize(R.dimen.widget_avatar_size);
        for (Badge badge : badges) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            addView(avatar, params);
            Picasso.with(getContext())
                    .load(TextUtils.isEmpty(badge.attrs.icon) ? null : badge.attrs.icon)
                    .placeholder(R.drawable.widget_avatar_placeholder)
                    .resize(size, size)
                    .centerCrop()
                    .transform(new RoundedTransformation(size / 2, 0))
                    .into(avatar);
        }
    }
}
