/*
 * Dagger factory for FillTheGapContextProvider with no dependencies. create always returns the one
 * factory held by InstanceHolder, while get and newInstance build a new WeakContextProvider on
 * every call, so each injection gets its own Context holder.
 */
package app.fillthegap

import android.content.Context

/**
 * Dagger's factory of [FillTheGapContextProvider], which is a [WeakContextProvider] (the form dagger-compiler generates).
 */
class FillTheGapContextProvider_Factory : dagger.internal.Factory<FillTheGapContextProvider> {
    override fun get(): FillTheGapContextProvider = newInstance()

    object InstanceHolder {
        private val INSTANCE = FillTheGapContextProvider_Factory()
        @JvmStatic
        fun getInstance(): FillTheGapContextProvider_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): FillTheGapContextProvider_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): FillTheGapContextProvider = WeakContextProvider()
    }
}
