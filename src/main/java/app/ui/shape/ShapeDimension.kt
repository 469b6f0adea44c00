package app.ui.shape

/**
 * A size of a shape's part (a corner radius): fitted automatically, matching its bounds, a pair of
 * radius resources, or a radius given directly or as a resource.
 */
sealed class ShapeDimension
