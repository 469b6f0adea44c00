/*
 * Builds RetryControllerImpl from a provider of the connection type string.
 */
package retry

/**
 * Dagger's factory of [RetryControllerImpl] (the form dagger-compiler generates).
 */
class RetryControllerImpl_Factory(
    private val connectionTypeProvider: javax.inject.Provider<String>
) : dagger.internal.Factory<RetryControllerImpl> {
    /**
     * The Provider itself, not its value, is passed on, so no connection type is read while the
     * controller is being built.
     */
    override fun get(): RetryControllerImpl = newInstance(connectionTypeProvider)

    companion object {
        @JvmStatic
        fun create(connectionTypeProvider: javax.inject.Provider<String>): RetryControllerImpl_Factory =
            RetryControllerImpl_Factory(connectionTypeProvider)

        @JvmStatic
        fun newInstance(connectionType: javax.inject.Provider<String>): RetryControllerImpl = RetryControllerImpl(connectionType)
    }
}
