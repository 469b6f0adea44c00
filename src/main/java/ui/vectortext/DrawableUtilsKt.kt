package ui.vectortext

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.Context

// Renders the drawable into a bitmap of the given size; returns it unchanged when a size is missing.
internal fun Drawable.rasterize(context: Context, width: Int?, height: Int?): Drawable {
    if (width == null || height == null) return this

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds must match the bitmap before draw() or the drawable paints at its old bounds; a zero
    // or negative size makes createBitmap throw.
    setBounds(0, 0, width, height)
    draw(canvas)
    return BitmapDrawable(context.resources, bitmap)
}

/**
 * A null color leaves the drawable untinted.
 */
internal fun Drawable.tint(color: Int?) {
    if (color == null) return
    val wrappedDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(this)
    androidx.core.graphics.drawable.DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(color))
}
