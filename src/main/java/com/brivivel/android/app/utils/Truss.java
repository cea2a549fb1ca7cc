/*
 * Builds a SpannableStringBuilder piece by piece. pushSpan stores the current text length with the
 * span on a stack, popSpan applies the most recent open span from that start to the current end,
 * and build closes whatever spans remain open.
 */
package com.brivivel.android.app.utils;

import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds styled text: text appended between pushSpan and popSpan gets that span.
 */
public class Truss {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<Span> stack = new ArrayDeque<>();

    public Truss append(String text) {
        builder.append(text);
        return this;
    }

    public Truss pushSpan(Object span) {
        stack.push(new Span(builder.length(), span));
        return this;
    }

    public Truss popSpan() {
        Span span = stack.pop();
        // INCLUSIVE_EXCLUSIVE means text later inserted at the span's start joins the span, while
        // text inserted at its end does not. Popping with no open span throws
        // NoSuchElementException.
        builder.setSpan(span.span, span.start, builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Closes the spans still open and returns the text.
     */
    public CharSequence build() {
        while (!stack.isEmpty()) {
            popSpan();
        }
        return builder;
    }

    private static final class Span {
        final int start;
        final Object span;

        Span(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
