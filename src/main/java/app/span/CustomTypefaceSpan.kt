package app.span

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/** Draws the spanned text in the given font. */
class CustomTypefaceSpan(typeface: Typeface) : TypefaceSpan(typeface)
