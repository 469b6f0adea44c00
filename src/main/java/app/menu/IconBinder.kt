/*
 * A single-method callback that applies an icon to a given ImageView.
 */
package app.menu

import android.widget.ImageView

fun interface IconBinder {
    fun bind(view: ImageView)
}
