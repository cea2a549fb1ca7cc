package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.transformation.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.WeakHashMap;

import rx.Observable;

/**
 * Round avatars of badges: the badge icon, loaded by Picasso, over a letters avatar (the initials
 * on a coloured circle) that shows while it loads and when there is no icon or it fails.
 */
public final class AvatarUtils {

    /**
     * Circle colours of letters avatars; the badge id picks one, so a person keeps the same colour.
     */
    private static final int[] LETTERS_COLORS = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC};

    private AvatarUtils() {
    }

    public static void loadAvatarForAttendee(Context context, Attendee attendee, ImageView view, int size) {
        // The letters avatar is drawn at size, and its width then sets the size Picasso resizes
        // and rounds to.
        loadAvatarOrDefault(context, buildBadgeAvatarUrl(attendee.badge), view,
                new BitmapDrawable(context.getResources(), drawLetters(null, attendee.badge, size)));
    }

    /**
     * The avatar is cut round at the size of defaultAvatar.
     */
    public static void loadAvatarOrDefault(Context context, String url, ImageView view, Drawable defaultAvatar) {
        int size = defaultAvatar.getIntrinsicWidth();
        Picasso.with(context)
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .resize(size, size)
                .centerCrop()
                .transform(new RoundedTransformation(size / 2, 0))
                .into(view);
    }

    static String buildBadgeAvatarUrl(Badge badge) {
        // Both a null and an empty icon give null.
        return TextUtils.isEmpty(badge.attrs.icon) ? null : badge.attrs.icon;
    }

    static Uri buildBadgeAvatar(Badge badge) {
        String url = buildBadgeAvatarUrl(badge);
        return url != null ? Uri.parse(url) : null;
    }

    static Observable<String> loadBadgeAvatar(Badge badge) {
        return Observable.just(buildBadgeAvatarUrl(badge));
    }

    /**
     * The letters of the stub avatar: the first letters of the first two words of the name.
     */
    static String buildBadgeAvatarStub(Badge badge) {
        StringBuilder letters = new StringBuilder();
        // A null badge name or attrs falls back to "". After trim and split, "  anna maria lee"
        // gives "AM", and a blank name gives no letters.
        for (String word : Utils.nullSafe(() -> badge.attrs.name, "").trim().split("\\s+")) {
            if (!word.isEmpty() && letters.length() < 2) {
                letters.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return letters.toString();
    }

    static String buildSpeakerAvatar(Speaker speaker) {
        return Utils.nullSafe(() -> speaker.photo.getURL());
    }

    /**
     * Draws the letters avatar into bitmap when it has the size, else into a new bitmap.
     */
    static Bitmap drawLetters(Bitmap bitmap, Badge badge, int size) {
        // Bitmaps drawn here are always square, so matching the width is enough to reuse one.
        if (bitmap == null || bitmap.getWidth() != size) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // Clears the previous badge's letters before the bitmap is reused.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The remainder can be negative, so abs brings it into 0..5: a hash of -7 gives -7 % 6 =
        // -1, which picks colour 1.
        paint.setColor(LETTERS_COLORS[Math.abs(badge.id.hashCode() % LETTERS_COLORS.length)]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(buildBadgeAvatarStub(badge), size / 2f,
                size / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        return bitmap;
    }

    /**
     * Letters avatars for recycled view holders: each holder keeps one bitmap that is drawn again
     * for the badge it binds next, so scrolling makes no bitmap per row.
     */
    public static class AvatarHoldersHelper<VH> {
        /**
         * Weak keys let a holder that is no longer referenced drop its drawable with it.
         */
        private final Map<VH, BitmapDrawable> mDrawables = new WeakHashMap<>();

        public BitmapDrawable getAvatarDrawable(Context context, VH holder, ImageView view, Badge badge, int size) {
            BitmapDrawable drawable = mDrawables.get(holder);
            Bitmap bitmap = drawLetters(drawable != null ? drawable.getBitmap() : null, badge, size);
            // A new drawable is made only when drawLetters made a new bitmap, that is on a first
            // bind or a size change.
            if (drawable == null || drawable.getBitmap() != bitmap) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
                mDrawables.put(holder, drawable);
            }
            // The view may show this drawable already; setting it again would not redraw it.
            view.invalidate();
            return drawable;
        }
    }
}
