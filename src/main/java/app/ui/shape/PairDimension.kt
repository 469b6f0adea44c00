/*
 * Stores its two Int arguments, in order, as the pair radiusResPair.
 */
package app.ui.shape

class PairDimension(topLeft: Int, topRight: Int) : ShapeDimension() {

    val radiusResPair = topLeft to topRight
    val radiusPair: Pair<Float, Float>? = null
}
