/*
 * Supplies Ticker as a new TickerImpl on every get(). create() returns the one shared factory kept
 * in InstanceHolder, which needs no providers because TickerImpl takes no arguments.
 */
package app.content

import kotlinx.coroutines.flow.Flow

/**
 * Dagger's factory of [Ticker], which is a [TickerImpl] (the form dagger-compiler generates).
 */
class Ticker_Factory : dagger.internal.Factory<Ticker> {
    override fun get(): Ticker = newInstance()

    object InstanceHolder {
        private val INSTANCE = Ticker_Factory()
        @JvmStatic
        fun getInstance(): Ticker_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): Ticker_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): Ticker = TickerImpl()
    }
}
