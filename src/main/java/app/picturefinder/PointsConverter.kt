/*
 * Converts between image pixels and a 560-point space on each axis. Points are truncated toward
 * zero, and pixels come back as floats.
 */
package app.picturefinder

class PointsConverter(private val widthInPixels: Int, private val heightInPixels: Int) {
    // The image spans 560 points in each direction, whatever its size in pixels.
    private val verticalPointsPerPixels = 560f / heightInPixels
    private val horizontalPointsPerPixels = 560f / widthInPixels

    /**
     * With a width of 1120 px the factor is 0.5, so 301.9f px becomes 150 points;
     * toHorizontalPixels(150) returns 300f.
     */
    fun toHorizontalPoints(value: Float): Int = (value * horizontalPointsPerPixels).toInt()
    fun toHorizontalPixels(value: Int) : Float = value / horizontalPointsPerPixels
    fun toVerticalPixels(value: Int) : Float = value / verticalPointsPerPixels
    fun toVerticalPoints(value: Float): Int = (value * verticalPointsPerPixels).toInt()
    fun getWidthInPixels(): Int {
        return widthInPixels
    }
}
