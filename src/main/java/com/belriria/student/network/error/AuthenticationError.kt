/*
 * Wraps a sign-in failure with a FailureType whose string resource can be shown to the user. The
 * message is the type name plus the cause's text, or the name and a colon alone when the cause is
 * null.
 */
package com.belriria.student.network.error

import androidx.annotation.StringRes
import com.application.xeropan.R

data class AuthenticationError(
    val type: FailureType,
    private val causedError: Throwable?,
) : Exception(
    "${type.name}: ${causedError?.toString().orEmpty()}"
) {

    enum class FailureType(@StringRes val stringResId: Int) {
        GOOGLE_LOGIN_FAILED(R.string.error_single_sign_in_failed),
        FACEBOOK_LOGIN_FAILED(R.string.error_single_sign_in_failed),

        DKT_LOGIN_FAILED_CANT_REACH(R.string.dkt_cant_reach_error_description),
        DKT_NO_BROWSER_INSTALLED(R.string.dkt_no_browser_installed_error_description)
    }

}
