package com.alvivan.kan.general.utils;

import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Lets the app decide what a tap on a link inside a TextView does, instead of the default
 * URLSpan action that opens the URL in a browser.
 */
public class LinkUtils {

    public interface HandleLinkClickInsideTextView {
        void onLinkClicked(String url);
    }

    /**
     * Replaces each URLSpan in the view's text with a span that hands the URL to clickInterface.
     * If the view has an autoLink mask, the text is linkified with it first, since a mask set after
     * the text (as FontUtils.makeLink does) only applies to the next setText. The view needs a
     * LinkMovementMethod for taps to reach the spans, as makeLink sets.
     */
    public static void setLinkclickEvent(TextView textView, final HandleLinkClickInsideTextView clickInterface) {
        CharSequence text = textView.getText();
        if (!(text instanceof Spannable)) {
            textView.setText(text, TextView.BufferType.SPANNABLE);
            text = textView.getText();
        }
        Spannable spannable = (Spannable) text;
        if (textView.getAutoLinkMask() != 0) {
            Linkify.addLinks(spannable, textView.getAutoLinkMask());
        }

        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (final URLSpan urlSpan : urlSpans) {
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            int flags = spannable.getSpanFlags(urlSpan);
            spannable.removeSpan(urlSpan);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    clickInterface.onLinkClicked(urlSpan.getURL());
                }
            }, start, end, flags);
        }
    }
}
