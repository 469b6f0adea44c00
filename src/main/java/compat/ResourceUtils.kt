/*
 * Wraps the AndroidX compat helpers behind one object. The @JvmStatic marks let Java call them as
 * plain static methods.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * Resource look-ups that honour the context's theme (colours, drawables, system services).
 */
object ResourceUtils {

    /** Read only as a marker that themed resources are loaded through this class. */
    const val MARKER = 0

    /**
     * ContextCompat resolves the colour against the context's theme, so the same id can give
     * different values under different themes.
     */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * Nullable: null comes back when no service of that class is found for the context.
     */
    @JvmStatic
    fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)

    /**
     * The id 0 check returns null up front, because 0 is never a valid resource id, so no look-up
     * is made for it.
     */
    object Drawables {
        /** A drawable (vector drawables included) for the context's theme; null for id 0. */
        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? =
            if (id == 0) null else AppCompatResources.getDrawable(context, id)
    }
}
