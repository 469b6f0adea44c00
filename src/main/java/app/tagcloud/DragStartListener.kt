/*
 * Starts a drag on long press. The drag carries the answer text as plain-text clip data and the
 * pressed view as local state, and it draws that view as the shadow.
 */
package app.tagcloud

import android.content.ClipData
import android.os.Build
import android.view.View
import app.dragdrop.PotentialAnswer

class DragStartListener(
    private val item: PotentialAnswer
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val shadowData = ClipData.newPlainText("", item.text)
        val shadowBuilder = View.DragShadowBuilder(v)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            v.startDragAndDrop(shadowData, shadowBuilder, v, 0)
        } else {
            // Before API 24, the deprecated startDrag is used with an opaque shadow.
            @Suppress("DEPRECATION")
            v.startDrag(shadowData, shadowBuilder, v, View.DRAG_FLAG_OPAQUE)
        }
        // Consumes the long click.
        return true
    }
}
