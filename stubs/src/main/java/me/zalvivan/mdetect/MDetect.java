/*
 * Replacement for me.zalvivan.mdetect.MDetect of the mdetect library, which no package registry
 * serves. Only what the app calls: INSTANCE.init(Context) and INSTANCE.isUnicode(), which finds
 * out whether the device's default font renders Myanmar text by the Unicode rules (stacked
 * consonants drawn as one cluster) or is a Zawgyi font (every code point drawn as its own glyph).
 */
package me.zalvivan.mdetect;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class MDetect {

    public static final MDetect INSTANCE = new MDetect();

    // KA, VIRAMA, KA: a Unicode font stacks the second KA under the first, so the cluster is
    // about one consonant wide. A Zawgyi font has no such rule; U+1039 is its visible asat and
    // the three glyphs stand side by side.
    private static final String STACKED = "\u1000\u1039\u1000";
    private static final String PAIR = "\u1000\u1000";

    private Boolean unicode;

    private MDetect() {
    }

    /**
     * Measures once with the default typeface at the device's text scale and keeps the answer.
     */
    public final void init(Context context) {
        unicode = detect(context.getResources().getDisplayMetrics().scaledDensity * 24f);
    }

    /**
     * True when the default font shapes Myanmar Unicode. Measured on first use if init was not
     * called.
     */
    public final boolean isUnicode() {
        if (unicode == null) {
            unicode = detect(48f);
        }
        return unicode;
    }

    /**
     * The stacked cluster drawn narrower than the two consonants side by side means the font
     * stacked it, so it follows the Unicode rules.
     */
    private static boolean detect(float textSize) {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(textSize);
        float stackedWidth = paint.measureText(STACKED);
        float pairWidth = paint.measureText(PAIR);
        return stackedWidth < pairWidth;
    }
}
