/*
 * Builds FirebasePushTokenSource, which needs no dependencies. create always hands out the one
 * factory kept in InstanceHolder, while get and newInstance make a new source on every call.
 */
package pushnotifications

/**
 * Dagger's factory of [FirebasePushTokenSource] (the form dagger-compiler generates).
 */
class FirebasePushTokenSource_Factory : dagger.internal.Factory<FirebasePushTokenSource> {
    override fun get(): FirebasePushTokenSource = newInstance()

    object InstanceHolder {
        // Created once, when InstanceHolder is first used; every create call returns this same
        // object.
        private val INSTANCE = FirebasePushTokenSource_Factory()
        @JvmStatic
        fun getInstance(): FirebasePushTokenSource_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): FirebasePushTokenSource_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): FirebasePushTokenSource = FirebasePushTokenSource()
    }
}
