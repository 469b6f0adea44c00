package app.shape

import aa.f_2
import aa.n_2

internal class CutCornerShape(private val size: Float) : f_2() {
    /**
     * radius = size * interpolation. For example, size 10 and interpolation 0.5 give 5, and with
     * center 20 the cut spans 15 to 25. Interpolation 0 leaves no cut.
     */
    public override fun b(length: Float, center: Float, interpolation: Float, shapePath: n_2) {
        // semicircular cut-out around the centre of the edge
        val radius = size * interpolation
        shapePath.f(center - radius, 0f)
        shapePath.a(center - radius, -radius, center + radius, radius, 180f, -180f)
        shapePath.f(length, 0f)
    }
}
