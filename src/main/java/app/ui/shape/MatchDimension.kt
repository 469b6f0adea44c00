/*
 * Singleton ShapeDimension variant with no fields, distinct from AutoDimension.
 */
package app.ui.shape

object MatchDimension : ShapeDimension()
