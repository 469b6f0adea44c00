/*
 * Loads color state lists and drawables from resource IDs for a context. Colors resolve through
 * ResourcesCompat against the context's own theme; drawables come from AppCompat's
 * ResourceManagerInternal singleton, a library-restricted API whose lint warning the class
 * annotation suppresses.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ResourceManagerInternal;

import androidx.core.content.res.ResourcesCompat;
import compat.ResourceUtils;

@SuppressLint("RestrictedAPI")
public final class ThemedResources {
    public static ColorStateList loadColorStateList(@NonNull Context context, int resId) {
        int marker = ResourceUtils.MARKER;
        return ResourcesCompat.getColorStateList(context.getResources(), resId, context.getTheme());
    }

    public static Drawable loadDrawable(@NonNull Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
