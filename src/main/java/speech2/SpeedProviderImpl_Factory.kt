/*
 * Builds SpeedProviderImpl, which needs no dependencies. create returns the single factory held in
 * InstanceHolder, and get makes a new provider on every call.
 */
package speech2

/**
 * Dagger's factory of [SpeedProviderImpl] (the form dagger-compiler generates).
 */
class SpeedProviderImpl_Factory : dagger.internal.Factory<SpeedProviderImpl> {
    override fun get(): SpeedProviderImpl = newInstance()

    object InstanceHolder {
        private val INSTANCE = SpeedProviderImpl_Factory()
        @JvmStatic
        fun getInstance(): SpeedProviderImpl_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): SpeedProviderImpl_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): SpeedProviderImpl = SpeedProviderImpl()
    }
}
