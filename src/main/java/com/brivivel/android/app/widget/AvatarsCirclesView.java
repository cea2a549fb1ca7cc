/*
 * Builds a horizontal row of square image views, one per badge, each sized from a dimension
 * resource and filled from that badge's icon. The row is rebuilt from scratch on every call to
 * setAvatarsBadges.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.utils.AvatarUtils;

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
        // Clearing first makes each call replace the row rather than add to it, so passing the
        // same list twice still shows each badge once.
        removeAllViews();
        final int size = getResources().getDimensionPixelSize(R.dimen.widget_avatar_size);
        for (Badge badge : badges) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // The gap after each avatar is a quarter of its side, so 48 px avatars get 12 px gaps.
            // The last avatar gets this margin too.
            params.rightMargin = size / 4;
            addView(avatar, params);
            AvatarUtils.loadAvatarOrDefault(getContext(), badge.attrs.icon, avatar,
                    getResources().getDrawable(R.drawable.widget_avatar_placeholder));
        }
    }
}
