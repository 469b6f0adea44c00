/*
 * Models an arrow that is either hidden or shown pointing a given direction.
 */
package dashboard.learn

sealed class ArrowVisibility {
    data object Hidden : ArrowVisibility()
    data class Visible(val arrowDirection: ArrowDirection) : ArrowVisibility()
}
