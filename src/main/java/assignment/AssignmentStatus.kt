/*
 * Assignment state with an integer code: 0 is closed, 1 is active.
 */
package assignment

enum class AssignmentStatus(val value: Int) { CLOSED(0), ACTIVE(1) }
