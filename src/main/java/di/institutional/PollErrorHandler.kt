/*
 * Sets PollErrorFallback as the per-error callback when processErrors wraps the email poll. One
 * shared instance is reused.
 */
package di.institutional

import app.base.BaseViewModelImpl.ProcessErrorsBuilder

internal class PollErrorHandler : (ProcessErrorsBuilder<Any?>) -> Unit {
    override fun invoke(builder: ProcessErrorsBuilder<Any?>) {
        builder.setOnEach(PollErrorFallback())
    }

    companion object {
        val instance = PollErrorHandler()
    }
}
