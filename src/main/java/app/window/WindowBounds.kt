/*
 * Holds an immutable copy of a Rect's four edges. It derives width and height, rebuilds a Rect,
 * and compares by value over all four edges.
 */
package app.window

import android.graphics.Rect

class WindowBounds(rect: Rect) {

    private val left = rect.left
    private val top = rect.top
    private val right = rect.right
    private val bottom = rect.bottom

    /**
     * Computed, not stored: top 10 and bottom 50 give height 40, and inverted edges give a
     * negative value.
     */
    fun height() = bottom - top
    fun left() = left
    fun top() = top
    fun width() = right - left
    /**
     * Builds a new Rect on each call, so changes to the returned Rect never reach these fields.
     */
    fun toRect() = Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals a WindowBounds.
        if (javaClass != other?.javaClass) return false

        other as WindowBounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields that equals compares, so equal bounds always hash alike.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${WindowBounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }
}
