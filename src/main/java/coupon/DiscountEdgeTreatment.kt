/*
 * Draws one edge of a Material shape: the path runs along the edge, dips into a half circle at its
 * centre and carries on to the end.
 */
package coupon

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * Cuts a half circle of [radius] into the middle of an edge, the notch of a coupon ticket.
 */
class DiscountEdgeTreatment(private val radius: Float) : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        // Scales the notch by interpolation: 0 gives a straight edge and 1 the full radius; e.g.
        // radius 8 at 0.5 gives 4.
        val notchRadius = radius * interpolation
        shapePath.lineTo(center - notchRadius, 0f)
        // Sweeps from the left end of the notch into the shape and back out to its right end.
        shapePath.addArc(center - notchRadius, -notchRadius, center + notchRadius, notchRadius, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}
