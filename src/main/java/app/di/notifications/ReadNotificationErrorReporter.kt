/*
 * Configures error handling for the read-notification request so that its per-error callback
 * returns false for every error.
 */
package app.di.notifications

import app.base.BaseViewModelImpl

object ReadNotificationErrorReporter : (BaseViewModelImpl.ProcessErrorsBuilder<*>) -> Unit {
    override fun invoke(builder: BaseViewModelImpl.ProcessErrorsBuilder<*>) {
        builder.setOnEach { _, _ -> false }
    }
}
