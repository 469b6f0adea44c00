/*
 * Defines the fixed set of labels an assignment can show, each bundling a title string, text and
 * background colours, and whether a coloured dot appears. Kinds that carry data (a datetime or a
 * count) are data classes; the rest are single objects.
 */
package app.classroom.classlist

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.model.LongIdentifiable
import com.application.xeropan.R

/**
 * The id is fixed per kind, not per instance, so two DeadlineTag values with different datetimes
 * share id 0; the tags without a dot pass transparent as dotColorRes.
 */
sealed class AssignmentTag(
    override val id: Long,
    @StringRes val titleStringRes: Int,
    @ColorRes val titleColorRes: Int,
    @ColorRes val backgroundColorRes: Int,
    val isDotVisible: Boolean,
    @ColorRes val dotColorRes: Int
): LongIdentifiable {
    /**
     * datetime is kept as a plain String with no parsing here; it appears in toString but plays no
     * part in the resources chosen.
     */
    data class DeadlineTag(
        val datetime: String
    ): AssignmentTag(
        0L,
        R.string.assignment_tag_title_deadline,
        R.color.grey_600,
        R.color.grey_100,
        true,
        R.color.grey_600
    ) {
        override fun toString(): String = "Deadline(datetime=$datetime)"
    }

    data class LateTag(
        val datetime: String
    ): AssignmentTag(
        1L,
        R.string.assignment_tag_title_late,
        R.color.warning_600,
        R.color.warning_50,
        true,
        R.color.warning_600
    ) {
        override fun toString(): String = "Late(datetime=$datetime)"
    }

    data object SolvedTag: AssignmentTag(
        2L,
        R.string.assignment_tag_title_solved,
        R.color.success_500,
        R.color.success_50,
        true,
        R.color.success_500
    ) {
        override fun toString(): String = "Solved"
    }

    data object MissedTag: AssignmentTag(
        3L,
        R.string.assignment_tag_title_missed,
        R.color.error_500,
        R.color.error_50,
        true,
        R.color.error_500
    ) {
        override fun toString(): String = "Missed"
    }

    data object ObligatoryTag: AssignmentTag(
        4L,
        R.string.assignment_tag_title_obligatory,
        R.color.grey_600,
        R.color.grey_100,
        false,
        R.color.transparent
    ) {
        override fun toString(): String = "Obligatory"
    }

    data object VoluntaryTag: AssignmentTag(
        5L,
        R.string.assignment_tag_title_voluntary,
        R.color.grey_600,
        R.color.grey_100,
        false,
        R.color.transparent
    ) {
        override fun toString(): String = "Voluntary"
    }

    /**
     * The title resource is picked once, at construction: a count of exactly 1 uses the singular
     * string, and every other count, including 0, uses the plural one, so 3 gives
     * assignment_tag_title_assignments_due.
     */
    data class AssignmentsDueTag(
        val assignmentsCount: Int
    ): AssignmentTag(
        6L,
        if (assignmentsCount == 1) R.string.assignment_tag_title_one_assignment_due else R.string.assignment_tag_title_assignments_due,
        R.color.accent_800,
        R.color.accent_200,
        false,
        R.color.transparent
    ) {
        override fun toString(): String = "AssignmentsDue(assignmentsCount=$assignmentsCount)"
    }
}
