package com.brivivel.android.app.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.List;

/**
 * Marks the mentions of a post text: each "mention" attachment becomes a span in the app colour
 * over its offset and length, and a click on it opens the mentioned attendee's profile.
 */
public final class MentionsHelper {

    private MentionsHelper() {
    }

    /**
     * Gives the text back unmarked when it or the attachments are missing. A mention that reaches
     * past the end of the text (the text was edited without it) is left out.
     */
    public static CharSequence markMentions(String text, List<Attachment> attachments, BaseAppActivity activity) {
        if (text == null || attachments == null) {
            return text;
        }
        SpannableString marked = new SpannableString(text);
        for (Attachment attachment : attachments) {
            // A type other than "mention", or none, is skipped. The end must fit the text: in "Hi
            // Ann!" (7 chars), offset 3 and length 3 mark "Ann", 3 to 6.
            if ("mention".equals(attachment.type) && attachment.offset + attachment.length <= text.length()) {
                marked.setSpan(new MentionSpan(attachment.id, activity), attachment.offset,
                        attachment.offset + attachment.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return marked;
    }

    static class MentionSpan extends ClickableSpan {
        private final String attendeeId;
        private final BaseAppActivity activity;

        MentionSpan(String attendeeId, BaseAppActivity activity) {
            this.attendeeId = attendeeId;
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            activity.switchContent(new AttendeeProfileFragmentBuilder(attendeeId).build());
        }

        /**
         * Does not call super, so the mention takes the app colour with no underline instead of
         * the link look.
         */
        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(activity.getAppColor());
        }
    }
}
