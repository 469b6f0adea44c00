package app.colorstate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Creates a ColorStateList from an XML document.
 */
public final class ColorStateListInflater {
    public static final int NONE = 0;

    /**
     * One TypedValue per thread is reused for every item, so inflation on different threads never
     * shares it.
     */
    private static final ThreadLocal<TypedValue> sTempTypedValue = new ThreadLocal<>();

    /**
     * Creates a ColorStateList from an XML document.
     *
     * @param r        Resources against which the ColorStateList should be inflated.
     * @param parser   Parser with the next element to be read as a ColorStateList.
     * @param theme    Optional theme to apply to the color state list, may be null.
     * @return A new color state list.
     */
    @NonNull
    public static ColorStateList createFromXml(@NonNull Resources r, @NonNull XmlResourceParser parser, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips leading events up to the first tag. Reaching END_DOCUMENT first, as with an empty
        // document, throws below.
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return createFromXmlInner(r, parser, attrs, theme);
    }

    /**
     * Create from inside an XML document. Called on a parser positioned at
     * a tag in an XML document, tries to create a ColorStateList from that tag.
     *
     * @throws XmlPullParserException if the current XML tag is not a
     *                                <code>&lt;selector&gt;</code> tag
     * @see #createFromXml
     */
    @NonNull
    public static ColorStateList createFromXmlInner(@NonNull Resources r, @NonNull XmlResourceParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        final String name = parser.getName();

        // Only a root tag named exactly "selector" is accepted, compared case-sensitively.
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        return inflate(r, parser, attrs, theme);
    }

    /**
     * Builds the list from the item elements of a "selector" element.
     */
    private static ColorStateList inflate(@NonNull Resources r, @NonNull XmlResourceParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items must be direct children of the selector. Deeper tags and non-"item" tags are
        // skipped.
        final int innerDepth = parser.getDepth() + 1;
        int depth;
        int type;

        int color;

        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;

        // Stops at end of document or at the END_TAG that closes the selector.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG
                    || depth > innerDepth
                    || !parser.getName().equals("item")) {
                continue;
            }

            color = Color.MAGENTA;

            // Extract the theme attributes, if any.
            // Index 0 holds the color, 1 and 3 the alpha, 2 (API 31+) and 4 the lStar value.
            final TypedArray a = obtainAttributes(r, theme, attrs, androidx.core.R.styleable.ColorStateListItem);
            // -1 means the color attribute is not a resource reference, such as a literal color or
            // no color at all.
            final int baseColor = a.getResourceId(0, -1);
            if (baseColor != -1) {
                // Attempt to resolve the base color to an integer.
                TypedValue value = sTempTypedValue.get();
                if (value == null) {
                    value = new TypedValue();
                    sTempTypedValue.set(value);
                }
                r.getValue(baseColor, value, true);

                // A plain color resolves directly. Anything else is read as a nested color state
                // list, and its default color is used. Any failure there falls back to getColor
                // with magenta.
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                        value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    color = a.getColor(0, color);
                } else {
                    // Try to obtain the color from an XML document. If this fails, just
                    // use the default color instead.
                    try {
                        final XmlResourceParser colorParser = r.getXml(baseColor);
                        final ColorStateList colorStateList = createFromXml(
                                r, colorParser, theme);
                        color = colorStateList.getDefaultColor();
                    } catch (Exception e) {
                        color = a.getColor(0, Color.MAGENTA);
                    }
                }
            } else {
                color = a.getColor(0, color);
            }

            float alphaMod = 1.0f;

            // Index 1 wins over index 3 when both are set.
            if (a.hasValue(1)) {
                alphaMod = a.getFloat(1, alphaMod);
            } else if (a.hasValue(3)) {
                alphaMod = a.getFloat(3, alphaMod);
            }
            float l;
            // Index 2 is read only on API 31 and above, otherwise index 4. -1 marks lStar as
            // absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && a.hasValue(2)) {
                l = a.getFloat(2, -1.0f);
            } else {
                l = a.getFloat(4, -1.0f);
            }

            a.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            final int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            // Every attribute other than color, alpha and lStar becomes a state.
            // state_pressed="false" stores the negated id, meaning the state must be off.
            for (int i = 0; i < numAttrs; i++) {
                final int stateResId = attrs.getAttributeNameResource(i);
                if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                        && stateResId != R.attr.alpha
                        && stateResId != com.application.xeropan.R.attr.lStar) {
                    stateSpec[j++] = attrs.getAttributeBooleanValue(i, false) ? stateResId : -stateResId;
                }
            }
            // Cuts the array to the j state entries actually filled.
            stateSpec = StateSet.trimStateSet(stateSpec, j);

            // Apply alpha modulation.
            boolean hasLStar = l >= 0f && l <= 100f;
            if (alphaMod != 1.0f || hasLStar) {
                int baseAlpha = Color.alpha(color);
                // Example: alpha 0xff with alphaMod 0.5 gives (int)(255 * 0.5 + 0.5) = 128.
                baseAlpha = androidx.core.math.MathUtils.clamp((int) (baseAlpha * alphaMod + 0.5f), 0, 0xff);

                if (hasLStar) {
                    // lStar keeps the a and b components and replaces only lightness. Alpha comes
                    // from baseAlpha, which was computed from the color before this conversion.
                    final double[] labColor = new double[3]; androidx.core.graphics.ColorUtils.colorToLAB(color, labColor);
                    color = androidx.core.graphics.ColorUtils.LABToColor(l, labColor[1], labColor[2]);
                }

                // Now that we have the modified alpha value, we can apply that
                // to the color.
                color = (color & 0xffffff) | (baseAlpha << 24);
            }

            // The initial capacity is 20, so the first growth happens at the twentieth item, to
            // 40.
            if ((listSize + 1) > colorList.length) {
                int[] newColorList = new int[listSize <= 4
                        ? 8
                        : listSize * 2];
                System.arraycopy(colorList, 0, newColorList, 0, listSize);
                colorList = newColorList;
            }
            colorList[listSize] = color;

            if ((listSize + 1) > stateSpecList.length) {
                int[][] growSpecs = (int[][]) Array.newInstance(int[].class,
                        listSize <= 4
                                ? 8
                                : listSize * 2);
                System.arraycopy(stateSpecList, 0, growSpecs, 0, listSize);
                stateSpecList = growSpecs;
            }
            stateSpecList[listSize] = stateSpec;
            listSize += 1;
        }

        // Item order is kept. ColorStateList uses the first matching spec, so a stateless item
        // placed early hides later ones. A selector with no items gives empty arrays.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);

        return new ColorStateList(stateSpecs, colors);
    }

    private static TypedArray obtainAttributes(@NonNull Resources res, @Nullable Resources.Theme theme, @NonNull AttributeSet set, @NonNull int[] attrs) {
        // Without a theme, theme attribute references in the XML cannot be resolved.
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }

        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
