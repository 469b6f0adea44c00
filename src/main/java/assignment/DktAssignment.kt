/*
 * Pairs an assignment id with the id of its classroom class.
 */
package assignment

data class DktAssignment(val id: String, val classroomClassId: String)
