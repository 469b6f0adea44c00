/*
 * Holds drag height measurements; resolveHeight gives defaultHeight once the container height
 * equals maxHeight, otherwise the container's own height.
 */
package app.fillthegap

data class DragMetaInfo(
    val maxHeight: Int = 0,
    val answerContainerHeight: Int = 0,
    private val defaultHeight: Int = 0) {

    fun resolveHeight(): Int {
        return if (isFullHeight) defaultHeight else answerContainerHeight
    }

    val isFullHeight: Boolean get() {
        return answerContainerHeight == maxHeight
    }
}
