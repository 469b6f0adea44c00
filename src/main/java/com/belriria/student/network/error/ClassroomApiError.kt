/*
 * Carries a classroom API failure whose ErrorType supplies the string resource to show. name and
 * code are private, so outside the class they appear only through the data class's equality and
 * toString.
 */
package com.belriria.student.network.error

import androidx.annotation.StringRes
import com.application.xeropan.R
import java.io.IOException

data class ClassroomApiError(
    private val name: String,
    override val message: String,
    private val code: Int,
    val type: ErrorType
) : IOException(message) {

    /**
     * STUDENT_NOT_FOUND, STUDENT_NOT_FOUND_IN_CLASS and UNKNOWN share one generic unexpected-error
     * string, so the user cannot tell these three cases apart.
     */
    enum class ErrorType(@StringRes val stringResId : Int) {
        CLASS_NOT_FOUND(R.string.classroom_join_class_code_error),
        STUDENT_NOT_FOUND(R.string.error_dialog_desc_unexpected),
        STUDENT_NOT_FOUND_IN_CLASS(R.string.error_dialog_desc_unexpected),
        ALREADY_MEMBER(R.string.classroom_error_already_member),
        STUDENT_LIMIT_EXCEEDED(R.string.classroom_error_student_limit_exceeded),
        ALLOWED_ONLY_FOR_B2C_STUDENTS(R.string.classroom_error_allowed_only_for_b2c_students),
        ALLOWED_ONLY_FOR_DKT_STUDENTS(R.string.classroom_error_can_not_join_to_dkt_class),
        INVITATION_TOKEN_NOT_VALID(R.string.classroom_error_invalid_invitation_token),
        UNKNOWN(R.string.error_dialog_desc_unexpected),
    }
}
