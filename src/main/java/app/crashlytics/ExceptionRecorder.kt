package app.crashlytics

/**
 * Implementations may record asynchronously, so the call can return before anything reaches
 * Crashlytics.
 */
interface ExceptionRecorder {
    /**
     * Records a Throwable in Crashlytics, after setting the current user's id and the optional
     * key/value pairs as custom keys.
     */
    fun recordException(error: Throwable, params: List<CrashlyticsParam>? = null)
}
