/*
 * Stateless error setup for notification reads that registers a new ReadNotificationErrorFallback
 * through setOnEach.
 */
package app.di.purchase

import app.base.BaseViewModelImpl.ProcessErrorsBuilder

object ReadNotificationErrorHandler : (ProcessErrorsBuilder) -> Unit {

    override fun invoke(builder: ProcessErrorsBuilder) {
        builder.setOnEach(ReadNotificationErrorFallback())
    }

}
