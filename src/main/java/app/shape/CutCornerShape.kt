/*
 * Material edge treatment that draws a straight edge with a semicircular arc at its centre.
 */
package app.shape

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

internal class CutCornerShape(private val size: Float) : EdgeTreatment() {
    public override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        // semicircular cut-out around the centre of the edge
        val radius = size * interpolation
        shapePath.lineTo(center - radius, 0f)
        // The radius scales with interpolation: size 10 at 0.5 spans center-5 to center+5, and at
        // 0 the edge stays straight.
        shapePath.addArc(center - radius, -radius, center + radius, radius, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}
