package app.permission3

/**
 * Provides the handler through which runtime permission requests are made.
 */
interface RuntimeHandlerProvider {
    /**
     * Gets a runtime permission handler.
     */
    fun getPermissionHandler(): PermissionHandler
}
