/*
 * Runs the model's report-bug callback if one is set; a null callback makes the click do nothing.
 */
package com.belriria.student.network.error

/**
 * The error dialog's report-bug button: reports the errors of the model's group; the dialog stays
 * open so the user can still retry or cancel.
 */
fun ErrorDialogModel.showReportBugDialog() {
    onReportBugClicked?.invoke()
}
