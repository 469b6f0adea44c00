/*
 * Pairs a label state type with an optional date string.
 */
package assignment

import teacher.LabelStateType

data class AssignmentLabelState(
    val state: LabelStateType,
    val date: String?,
)
