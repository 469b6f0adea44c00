/*
 * Holds one error to be shown in a dialog, along with the callbacks the dialog can invoke, and
 * turns that error into header and description text. The throwable is classified once, at
 * construction, into an ErrorType. Both text methods switch on that type, so they always agree on
 * the kind of error. Equality, hashing and toString are hand-written over every field, including
 * the private onAutoRetry and additionalParams.
 */
package com.belriria.student.network.error

import android.content.Context
import com.application.xeropan.R

class ErrorDialogModel(
    val groupId: String,
    val retryId: String,
    val throwable: Throwable,
    val onRetry: (suspend (Throwable) -> Unit)?,
    val onReportBug: (suspend (Throwable) -> Unit)?,
    val onRetryClicked: (() -> Unit)?,
    val onReportBugClicked: (() -> Unit)?,
    val onDismiss: (() -> Unit)?,
    private val additionalParams: Map<String, Any?>,
) {
    /**
     * Fixed to null, so it adds 0 to hashCode and compares equal across every instance.
     */
    private val onAutoRetry: ((Int) -> Unit)? = null

    /**
     * Computed once, so repeated header and description calls reuse the same classification.
     */
    val type: ErrorType = throwable.toErrorKind()

    /**
     * Only two API codes get their own titles: 618 under Belriria and 624 under Fatal. Every other
     * code in those types falls back to the default header.
     */
    fun getHeader(context: Context): String {
        return context.getString(
            when (type) {
                is ErrorType.Belriria -> {
                    // 618: a DKT parent has to log in
                    if (type.error.code == 618) R.string.error_dialog_header_dkt_login else R.string.error_dialog_header_default
                }

                is ErrorType.Fatal -> {
                    // 624: the lesson was not found
                    if (type.error.code == 624) R.string.lesson_not_found_error_title else R.string.error_dialog_header_default
                }

                is ErrorType.Internet -> R.string.error_dialog_header_no_internet
                is ErrorType.RestartApplication,
                is ErrorType.Authentication,
                is ErrorType.Classroom,
                -> R.string.error_dialog_header_default
                is ErrorType.Unknown -> R.string.error_dialog_header_unexpected
            }
        )
    }

    fun getDescription(context: Context): String {
        return when (type) {
            is ErrorType.Belriria -> {
                // Matches the 618 check in getHeader, so the login header is always paired with
                // the login description.
                if(type.error.code == 618) {
                    context.getString(R.string.error_dkt_parent_login_description)
                }else {
                    // Requires a non-null server message here and in the Fatal and
                    // RestartApplication branches; a null message throws NullPointerException.
                    type.error.message!!
                }
            }
            is ErrorType.Classroom -> {
                // Only STUDENT_LIMIT_EXCEEDED supplies a format argument, the teacher name taken
                // from additionalParams. Every other classroom error formats with no arguments.
                val formatArgs = when (type.error.type) {
                    ClassroomApiError.ErrorType.STUDENT_LIMIT_EXCEEDED -> {
                        arrayOf(additionalParams["CLASSROOM_TEACHER_NAME"])
                    }
                    else -> {
                        emptyArray<Any?>()
                    }
                }

                // If additionalParams lacks CLASSROOM_TEACHER_NAME or maps it to null,
                // requireNoNulls throws IllegalArgumentException before the string is formatted.
                context.getString(type.error.type.stringResId, *formatArgs.requireNoNulls())
            }
            is ErrorType.Authentication -> {
                context.getString(type.error.type.stringResId)
            }
            is ErrorType.Internet -> context.getString(R.string.error_dialog_desc_no_internet)
            is ErrorType.Fatal -> type.error.message!!
            is ErrorType.RestartApplication -> type.error.message!!
            is ErrorType.Unknown -> context.getString(R.string.error_dialog_desc_unexpected)
        }
    }

    /**
     * Because the hierarchy is sealed, the when expressions above must be exhaustive, and a new
     * subtype will not compile until both methods handle it.
     */
    sealed class ErrorType {
        data class Belriria(val error: BelririaApiError) : ErrorType()
        data object Internet : ErrorType()
        data class Fatal(val error: BelririaApiError) : ErrorType()
        data class RestartApplication(val error: BelririaApiError) : ErrorType()
        data class Authentication(val error: AuthenticationError) : ErrorType()
        data class Classroom(val error: ClassroomApiError) : ErrorType()
        data object Unknown : ErrorType()
    }

    /**
     * Callbacks are compared with their own equals, which for ordinary Kotlin lambdas is identity.
     * Two models built with separately created lambdas are therefore unequal, even when their ids
     * and throwable match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorDialogModel) return false

        if (groupId != other.groupId) return false
        if (retryId != other.retryId) return false
        if (throwable != other.throwable) return false
        if (onRetry != other.onRetry) return false
        if (onAutoRetry != other.onAutoRetry) return false
        if (onReportBug != other.onReportBug) return false
        if (onRetryClicked != other.onRetryClicked) return false
        if (onReportBugClicked != other.onReportBugClicked) return false
        if (onDismiss != other.onDismiss) return false
        if (additionalParams != other.additionalParams) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 at each step and
     * counting a null callback as 0. This keeps equal models at equal hashes.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + retryId.hashCode()
        result = 31 * result + throwable.hashCode()
        result = 31 * result + (onRetry?.hashCode() ?: 0)
        result = 31 * result + (onAutoRetry?.hashCode() ?: 0)
        result = 31 * result + (onReportBug?.hashCode() ?: 0)
        result = 31 * result + (onRetryClicked?.hashCode() ?: 0)
        result = 31 * result + (onReportBugClicked?.hashCode() ?: 0)
        result = 31 * result + (onDismiss?.hashCode() ?: 0)
        result = 31 * result + additionalParams.hashCode()
        return result
    }

    /**
     * Prints every field, including the additionalParams values and the lambdas' default string
     * forms.
     */
    override fun toString(): String {
        return "ErrorDialogModel(" +
                "groupId=$groupId, " +
                "retryId=$retryId, " +
                "throwable=$throwable, " +
                "onRetry=$onRetry, " +
                "onAutoRetry=$onAutoRetry, " +
                "onReportBug=$onReportBug, " +
                "onRetryClicked=$onRetryClicked, " +
                "onReportBugClicked=$onReportBugClicked, " +
                "onDismiss=$onDismiss, " +
                "additionalParams=$additionalParams" +
                ")"
    }
}
