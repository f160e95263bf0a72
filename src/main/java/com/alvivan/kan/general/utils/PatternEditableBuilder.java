package com.alvivan.kan.general.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours the parts of a text that match the added patterns and makes them clickable, e.g. the
 * hashtags of a post (UtilGeneral.attachHashTag).
 */
public class PatternEditableBuilder {

    public interface SpannableClickedListener {
        void onSpanClicked(String text);
    }

    private final List<SpannablePatternItem> patterns = new ArrayList<>();

    private static class SpannablePatternItem {
        final Pattern pattern;
        final int textColor;
        final SpannableClickedListener listener;

        SpannablePatternItem(Pattern pattern, int textColor, SpannableClickedListener listener) {
            this.pattern = pattern;
            this.textColor = textColor;
            this.listener = listener;
        }
    }

    /**
     * Every match of pattern is drawn in textColor, without underline; a tap passes the matched
     * text (e.g. "#news") to listener.
     */
    public PatternEditableBuilder addPattern(Pattern pattern, int textColor, SpannableClickedListener listener) {
        patterns.add(new SpannablePatternItem(pattern, textColor, listener));
        return this;
    }

    /**
     * Sets text on textView with the spans of all added patterns and a LinkMovementMethod so the
     * spans receive taps. When the view already shows this same text, its spans (such as the
     * read-more link of UtilGeneral.setReadMore) are kept and the pattern spans added to them.
     */
    public void into(TextView textView, String text) {
        CharSequence current = textView.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(
                current != null && current.toString().equals(text) ? current : text);
        for (final SpannablePatternItem item : patterns) {
            Matcher matcher = item.pattern.matcher(text);
            while (matcher.find()) {
                final String matched = matcher.group();
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        item.listener.onSpanClicked(matched);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(item.textColor);
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
