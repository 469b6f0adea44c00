/*
 * Stateless factory: create always returns the one shared instance, and every get builds a new
 * UuidGenerator through newInstance.
 */
package chatbot.ui

/**
 * Dagger's factory of [UuidGenerator] (the form dagger-compiler generates).
 */
class UuidGenerator_Factory : dagger.internal.Factory<UuidGenerator> {
    override fun get(): UuidGenerator = newInstance()

    /**
     * The nested object is initialised on first access, so the shared factory is created lazily.
     */
    object InstanceHolder {
        private val INSTANCE = UuidGenerator_Factory()
        @JvmStatic
        fun getInstance(): UuidGenerator_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): UuidGenerator_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): UuidGenerator = UuidGenerator()
    }
}
