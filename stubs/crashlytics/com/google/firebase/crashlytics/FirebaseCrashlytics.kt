package com.google.firebase.crashlytics

/**
 * Stand-in for the crash reporter, which is not served here: it keeps the user id, the custom keys
 * and the recorded exceptions in memory and sends nothing.
 */
class FirebaseCrashlytics private constructor() {
    @Volatile
    var userId: String? = null
        private set
    val customKeys: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        /**
         * This needs no FirebaseApp, unlike the library's getInstance, which throws until the
         * default FirebaseApp is initialised.
         */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
