/*
 * Maps throwables to ErrorDialogModel.ErrorType through toErrorKind, and handleError acts on the
 * resulting model. A RestartApplication type relaunches the app and ends the process; any other
 * type shows a Material dialog. Fatal dialogs cannot be cancelled and offer one confirm button,
 * while the other types get retry, report-bug and cancel buttons.
 */
package com.belriria.student.network.error

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.application.xeropan.R
import error.ErrorCancelListener
import error.ErrorDialogButtonListener
import error.ErrorOkListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

fun FragmentActivity.handleError(model: ErrorDialogModel) {
    if (model.type is ErrorDialogModel.ErrorType.RestartApplication) {
        // LessonNavigator.restartApplication's restart, through the launcher (onboarding) intent:
        // the navigator names every screen, and the screens stand on this base.
        packageManager.getLaunchIntentForPackage(packageName)?.let { finish(); startActivity(it) }
        // Ends the process right after the relaunch intent is sent. The call does not return, so
        // no dialog is built on this path.
        Runtime.getRuntime().exit(0)
    } else {

        // The positive button reads as a confirmation for Fatal and as retry otherwise. In both
        // cases it goes to ErrorDialogButtonListener with this activity and the model.
        val dialogBuilder = MaterialAlertDialogBuilder(this)
            .setTitle(model.getHeader(this))
            .setMessage("${model.getDescription(this)}")
            .setCancelable(model.type !is ErrorDialogModel.ErrorType.Fatal)
            .setPositiveButton(
                if (model.type is ErrorDialogModel.ErrorType.Fatal) R.string.positive_cta_label else R.string.error_dialog_button_retry,
                ErrorDialogButtonListener(
                    this,
                    model
                )
            )

        if (model.type !is ErrorDialogModel.ErrorType.Fatal) {
            // Registered with a null listener only so the button exists. Its real handler is
            // attached after show.
            dialogBuilder.setNeutralButton(getString(R.string.error_dialog_button_report_bug), null)
                .setNegativeButton(getString(R.string.cancel_cta_label), ErrorOkListener(model))
        }

        dialogBuilder.setOnCancelListener(ErrorCancelListener(model))

        val dialog = dialogBuilder.create()
        dialog.show()

        // Buttons can be fetched only after show. A listener set directly on the button replaces
        // the dialog's default one, so tapping report-bug leaves the error dialog open.
        if (model.type !is ErrorDialogModel.ErrorType.Fatal) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener { model.showReportBugDialog() }
        }
    }
}

fun Throwable.toErrorKind() =
    when (this) {
        is ConnectException,
        is SocketTimeoutException,
        is SocketException,
        is UnknownHostException,
        is SSLException,
        -> ErrorDialogModel.ErrorType.Internet

        is BelririaApiError -> {
            // Example: a BelririaApiError with code 622 becomes RestartApplication, which
            // handleError turns into an app restart. Code 624 becomes Fatal, a dialog that cannot
            // be cancelled, and any other code becomes the Belriria type.
            when (code) {
                622 -> ErrorDialogModel.ErrorType.RestartApplication(this)
                624 -> ErrorDialogModel.ErrorType.Fatal(this)
                else -> ErrorDialogModel.ErrorType.Belriria(this)
            }
        }

        is ClassroomApiError -> ErrorDialogModel.ErrorType.Classroom(this)

        is AuthenticationError -> ErrorDialogModel.ErrorType.Authentication(this)

        else -> ErrorDialogModel.ErrorType.Unknown
    }
