/*
 * Applies icon and text styling to text views. setIconForm turns an IconForm into
 * VectorTextViewParams, with the icon placed according to its gravity, and passes them to
 * setDrawableTextViewParams. applyVectorTextViewParams resolves sizes, loads, rasterizes and tints
 * the four compound drawables, then sets the drawable padding and the content description.
 * setTextForm copies a TextForm's text, parsed as HTML if requested, along with its typography
 * onto the view.
 */
package ui.vectortext

import android.os.Build
import android.text.Html
import android.widget.TextView
import com.skydoves.balloon.vectortext.VectorTextViewParams
import com.skydoves.balloon.vectortext.VectorTextView
import com.skydoves.balloon.IconForm
import com.skydoves.balloon.TextForm
import com.skydoves.balloon.IconGravity

internal fun TextView.applyVectorTextViewParams(vectorTextViewParams: VectorTextViewParams) {
    vectorTextViewParams.run {

        // This is the height passed to rasterize. It is the first non-null of m(), the dimension
        // resource l() and the dimension resource o(), and it is null if all three are missing.
        val drawable24Size = m()
            ?: l()?.let { this@applyVectorTextViewParams.context.resources.getDimensionPixelSize(it) }
            ?: o()?.let { this@applyVectorTextViewParams.context.resources.getDimensionPixelSize(it) }
        // This is the width passed to rasterize, and it falls back to the same o() resource. If
        // only o() is set to 24dp, at density 3 both sizes resolve to 72 px.
        val drawableSize = n()
            ?: q()?.let { this@applyVectorTextViewParams.context.resources.getDimensionPixelSize(it) }
            ?: o()?.let { this@applyVectorTextViewParams.context.resources.getDimensionPixelSize(it) }

        // A ready Drawable is used first, otherwise one is loaded from the resource id. It is
        // rasterized only when both sizes resolved, since rasterize returns it unchanged
        // otherwise, and it is tinted only when p() is non-null.
        val drawableStart = (h() ?: i()?.let {
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this@applyVectorTextViewParams.context, it)
        })?.run {
            rasterize(
                this@applyVectorTextViewParams.context,
                drawableSize,
                drawable24Size
            )
        }
            ?.apply { tint(p()) }

        val drawableEnd =
            (f() ?: g()?.let {
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this@applyVectorTextViewParams.context, it)
            })?.run {

                rasterize(
                    this@applyVectorTextViewParams.context,
                    drawableSize,
                    drawable24Size,
                )
            }?.apply {
                tint(p())
            }

        val drawableBottom =
            (d() ?: e()?.let {
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this@applyVectorTextViewParams.context, it)
            })?.run {

                rasterize(
                    this@applyVectorTextViewParams.context,
                    drawableSize,
                    drawable24Size
                )
            }
                ?.apply {
                    tint(p())
                }

        val drawableTop =
            (j() ?: k()?.let {
                androidx.appcompat.content.res.AppCompatResources.getDrawable(this@applyVectorTextViewParams.context, it)
            })
                ?.run {

                    rasterize(
                        this@applyVectorTextViewParams.context,
                        drawableSize,
                        drawable24Size
                    )
                }
                ?.apply {
                    tint(p())
                }
        // Right-to-left layouts swap the start and end drawables.
        if (r()) {
            // A null drawable leaves its side empty.
            this@applyVectorTextViewParams.setCompoundDrawablesWithIntrinsicBounds(
                drawableEnd,
                drawableTop,
                drawableStart,
                drawableBottom,

                )
        } else {
            this@applyVectorTextViewParams.setCompoundDrawablesWithIntrinsicBounds(
                drawableStart,
                drawableTop,
                drawableEnd,
                drawableBottom,
            )
        }


        (a() ?: b()?.let { this@applyVectorTextViewParams.context.resources.getDimensionPixelSize(it) })
            ?.let {
                // The padding changes only when a() or the dimension resource b() gives a value,
                // otherwise the view keeps its current padding.
                this@applyVectorTextViewParams.compoundDrawablePadding = it
            }

        // This is assigned even when c() is null, which clears any earlier description.
        this@applyVectorTextViewParams.contentDescription = c()
    }
}

fun VectorTextView.setIconForm(iconForm: IconForm) {
    // Nothing is applied when a() is null, so params set on the view earlier stay in place.
    if (iconForm.a() != null) {
        // Integer.MIN_VALUE marks "no tint" and becomes null, which makes tint() return early.
        val vectorTextViewParams = VectorTextViewParams(
            drawable24Size = iconForm.h(),
            drawableWrapSize = iconForm.f(),
            drawableSize = iconForm.g(),
            contentDescription = iconForm.d(),
            tintColor = iconForm.c().takeIf { it != Integer.MIN_VALUE },
        ).apply {
            // Gravity decides which pair of setters receives a() and b(), and each branch writes
            // only one pair.
            when (iconForm.e()) {
                IconGravity.START -> {
                    w(iconForm.a())
                    x(iconForm.b())
                }
                IconGravity.TOP -> {
                    y(iconForm.a())
                    z(iconForm.b())
                }
                IconGravity.BOTTOM -> {
                    s(iconForm.a())
                    t(iconForm.b())
                }
                IconGravity.END -> {
                    u(iconForm.a())
                    v(iconForm.b())
                }
            }
        }
        this.setDrawableTextViewParams(vectorTextViewParams)
    }
}

fun VectorTextView.setTextForm(textForm: TextForm) {
    // When f() is true, c() is parsed as HTML; otherwise it is used as it is.
    text = when (textForm.f()) {
        true -> {
            val html = textForm.c().toString()
            // API 24 and up parse with FROM_HTML_MODE_LEGACY, while older releases fall through to
            // the deprecated one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    androidx.core.text.HtmlCompat.fromHtml(html, 0)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(html)
                }
            }
        }
        false -> textForm.c()
    }
    // setTextSize(float) reads this value as scaled pixels.
    textSize = textForm.i()
    gravity = textForm.e()
    setTextColor(textForm.d())
    includeFontPadding = textForm.a()
    textForm.h()?.let {
        // h() is added as extra line spacing in pixels with a multiplier of 1, so the normal line
        // height is kept and h() is added to it.
        setLineSpacing(it.toFloat(), 1f)
    }

    textForm.g()?.let {
        // Letter spacing is measured in ems, so g() is a fraction of the text size.
        letterSpacing = it.toFloat()
    }

    // A supplied typeface replaces the view's typeface; without one, the current typeface is kept
    // and only the style j() is applied to it.
    textForm.k()?.let {
        typeface = it
    } ?: kotlin.run {
        setTypeface(typeface, textForm.j())
    }

    // The movement method changes only when b() provides one.
    textForm.b()?.let {
        movementMethod = it
    }
}
