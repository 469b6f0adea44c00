package app.graphics;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TextGlyphs {
    public final static int ZERO = 0;

    private final static String TOFU_STRING = "\udb3f\udffd";
    private final static String EM_STRING = "m";

    /**
     * Each thread gets its own pair, so reused rects are never shared between threads.
     */
    private static final ThreadLocal<androidx.core.util.Pair<Rect, Rect>> sRectThreadLocal = new ThreadLocal<>();

    public static boolean canRenderText(@NonNull TextPaint textPaint, @NonNull final String text) {
        // Paint.hasGlyph is available from API 23 and replaces all the measuring below.
        if (Build.VERSION.SDK_INT >= 23) {
            return PaintGlyphs.hasGlyph(textPaint, text);
        }

        // Older Android versions have no hasGlyph(), so the text is measured instead

        // short-circuit short string without a need to measure anything
        final int charCount = text.length(); // using unicode code units here, because we do not care about complex code points
        // A single whitespace char may measure oddly, so it is accepted without measuring.
        if (charCount == 1 && Character.isWhitespace(text.charAt(0))) {
            return true;
        }

        // To determine whether there is a missing glyph, need to measure the text.
        final float tofuWidth = textPaint.measureText(TOFU_STRING);
        final float emWidth = textPaint.measureText(EM_STRING);
        float textWidth = textPaint.measureText(text);

        // textWidth will be 0 if zero width characters were passed in.
        // +ve tofuWidth and 0 textWidth means not a standard whitespace
        if (textWidth == 0)
            return false;

        if (text.codePointCount(0, text.length()) > 1) {
            // Bail if a string of several code points is more than twice as wide as `m`
            if (textWidth > (emWidth * 2.0F)) {
                return false;
            }

            // Code points that render as a single glyph are narrower together
            // than the sum of their widths measured one by one.
            float codePointsWidth = 0.F;
            // Steps by code point, so a surrogate pair advances two chars and is measured as one
            // unit.
            for (int i = 0, codePointLength; i < charCount; i += codePointLength) {
                codePointLength = Character.charCount(text.codePointAt(i));
                codePointsWidth += textPaint.measureText(text, i, i + codePointLength);
            }
            // If the whole string is not narrower than its parts, they did not form one glyph.
            if (textWidth >= codePointsWidth) {
                return false;
            }
        }

        // A width different from the missing-glyph width means the glyph exists.
        // Some glyphs have the same width as the missing-glyph representation, so the
        // bounding boxes of the string and the missing glyph are compared as well.
        // A newer mechanism is to get paint.hasGlyph(), which is available starting from API 23.

        // compare strings visually
        if (tofuWidth != textWidth) {
            return true;
        }

        // measure and compare bounding boxes visually

        // reuse pair instance
        androidx.core.util.Pair<Rect, Rect> pair = sRectThreadLocal.get();

        if (pair == null) {
            pair = new androidx.core.util.Pair<>(new Rect(), new Rect());
            sRectThreadLocal.set(pair);
        } else {
            // Reused rects are cleared so earlier bounds cannot leak into this comparison.
            pair.first.setEmpty();
            pair.second.setEmpty();
        }

        final Rect emptyRect = pair.first;
        final Rect string1Rect = pair.second;

        // 2 is the length of TOFU_STRING in chars.
        textPaint.getTextBounds(TOFU_STRING, 0, 2, emptyRect);
        textPaint.getTextBounds(text, 0, charCount, string1Rect);

        // Bounds that differ from the missing-glyph bounds mean a real glyph.
        return !emptyRect.equals(string1Rect);
    }

    public static final class PaintBlend {
        public static void setBlendMode(Paint paint, Object value) {
            // BlendMode needs API 29. A value that is not a BlendMode throws ClassCastException.
            paint.setBlendMode((android.graphics.BlendMode) value);
        }

    }

    public static final class PaintGlyphs {
        public static boolean hasGlyph(Paint paint, String value) {
            return paint.hasGlyph(value);
        }

    }
}
