package app.loader

import itemloader.ItemLoader

// Detaches the callback from the loader once the waiting coroutine is cancelled.
internal class ErrorHandler(
    private val loader: ItemLoader,
    private val callback: LoadCallback,
) : (Throwable) -> Unit {
    /**
     * Runs for any throwable, so the callback is detached whether the wait ends by cancellation or
     * failure.
     */
    override fun invoke(e: Throwable) {
        loader.removeListener(callback)
    }
}
