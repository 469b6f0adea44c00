package app.model

/**
 * Class represents 2D integer coordinates of a single point.
 *
 * @property x Coordinate on the x axis
 * @property y Coordinate on the y axis
 */
data class Coordinate(val x: Int, val y: Int)
