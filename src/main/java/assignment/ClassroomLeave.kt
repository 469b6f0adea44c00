/*
 * Result of a classroom leave request, which holds only a deleted flag.
 */
package assignment

data class ClassroomLeave(val deleted: Boolean)
