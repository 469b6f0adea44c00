/*
 * Pairs a class name with its teacher's name for display.
 */
package classroom.join

data class ClassroomClassDescription(
    val className: String,
    val teacherName: String
)
