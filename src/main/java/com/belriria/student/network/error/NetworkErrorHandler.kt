package com.belriria.student.network.error

import androidx.fragment.app.FragmentActivity
import com.application.xeropan.R
import error.ErrorCancelListener
import error.ErrorDialogButtonListener
import error.ErrorOkListener
import app.navigation2.LessonNavigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

fun FragmentActivity.showErrorDialog(model: ErrorDialogModel) {
    // A restart type skips the dialog and restarts the app.
    if (model.type is ErrorDialogModel.ErrorType.RestartApplicationType) {
        LessonNavigator.restartApplication(this)
    } else {

        val dialogBuilder = MaterialAlertDialogBuilder(this)
            .o(model.getHeader(this))
            .g("${model.getDescription(this)}")
            .d(model.type !is ErrorDialogModel.ErrorType.FatalType)
            .l(
                if (model.type is ErrorDialogModel.ErrorType.FatalType) R.string.positive_cta_label else R.string.error_dialog_button_retry,
                ErrorDialogButtonListener(
                    this,
                    model
                )
            )

        // Only non-fatal errors get the report-bug and cancel buttons.
        if (model.type !is ErrorDialogModel.ErrorType.FatalType) {
            dialogBuilder.h(getString(R.string.error_dialog_button_report_bug))
                .i(getString(R.string.cancel_cta_label), ErrorOkListener(model))
        }

        dialogBuilder.j(ErrorCancelListener(model))

        val dialog = dialogBuilder.a()
        dialog.show()

        // The report-bug click handler is set after show, on the built dialog, and only where that
        // button was added.
        if (model.type !is ErrorDialogModel.ErrorType.FatalType) {
            dialog.c.e.setOnClickListener { model.showReportBugDialog() }
        }
    }
}

/**
 * Connection, timeout, socket, unknown host and SSL failures all count as internet problems.
 */
fun Throwable.toErrorKind() =
    when (this) {
        is ConnectException,
        is SocketTimeoutException,
        is SocketException,
        is UnknownHostException,
        is SSLException,
        -> ErrorDialogModel.ErrorType.InternetType

        is BelririaApiError -> {
            when (code) {
                // Server code 622 asks for an app restart and 624 is fatal; any other API code is
                // shown as an ordinary API error.
                622 -> ErrorDialogModel.ErrorType.RestartApplicationType(this)
                624 -> ErrorDialogModel.ErrorType.FatalType(this)
                else -> ErrorDialogModel.ErrorType.BelririaType(this)
            }
        }

        is ClassroomApiError -> ErrorDialogModel.ErrorType.ClassroomType(this)

        is AuthenticationError -> ErrorDialogModel.ErrorType.AuthenticationType(this)

        else -> ErrorDialogModel.ErrorType.UnknownType
    }
