/*
 * ShapeDimension with an optional Float radius and an optional Int radiusRes, both null by
 * default.
 */
package app.ui.shape

class RadiusSpec(val radius: Float? = null, val radiusRes: Int? = null) : ShapeDimension()
