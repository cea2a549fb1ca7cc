/*
 * Starts activities of other apps through implicit intents built from a url, a phone number, a
 * mail address or a text. When no installed app handles the intent, startActivity throws
 * ActivityNotFoundException.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the outside apps: browser, dialer, mail and sharing.
 */
public class IntentUtils {

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showDialer(Context context, String phone) {
        // ACTION_DIAL only fills the number into the dialer and the user still places the call, so
        // no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    public static void sendEmail(Context context, String email) {
        // ACTION_SENDTO with a mailto uri limits the choice to mail apps.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
    }

    public static void shareWith(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, here with no title, makes the user pick a target every time.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
