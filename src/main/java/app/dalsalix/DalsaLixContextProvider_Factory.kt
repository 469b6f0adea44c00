package app.dalsalix

import android.content.Context

/**
 * Dagger's factory of [DalsaLixContextProvider], which is a [WeakContextProvider] (the form dagger-compiler generates).
 */
class DalsaLixContextProvider_Factory : dagger.internal.Factory<DalsaLixContextProvider> {
    override fun get(): DalsaLixContextProvider = newInstance()

    object InstanceHolder {
        private val INSTANCE = DalsaLixContextProvider_Factory()
        @JvmStatic
        fun getInstance(): DalsaLixContextProvider_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): DalsaLixContextProvider_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): DalsaLixContextProvider = WeakContextProvider()
    }
}
