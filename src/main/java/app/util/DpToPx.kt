package app.util

import android.content.res.Resources

/** This many dp in pixels, with the system's display density (rounded). */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** [dp] in pixels, with the system's display density (rounded). */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()
