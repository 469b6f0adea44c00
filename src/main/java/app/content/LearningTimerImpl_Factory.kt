/*
 * Builds LearningTimerImpl for Dagger from five providers: the level-info API passed as
 * timerApiService, the user repository, a coroutine scope, a Ticker and the classroom event bus.
 * get() reads every provider once, in that order, and hands the values to newInstance, which calls
 * the constructor directly. create wraps a set of providers in a new factory. Nothing is cached,
 * so each get() yields a separate timer.
 */
package app.content

import app.remote.routing.LevelInfoApi
import app.classroom.events.ClassroomEventBus
import api.request.SyncTimerRequest
import app.user.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import kotlin.math.max

/**
 * Dagger's factory of [LearningTimerImpl] (the form dagger-compiler generates).
 */
class LearningTimerImpl_Factory(
    private val timerApiServiceProvider: javax.inject.Provider<out LevelInfoApi>,
    private val userRepositoryProvider: javax.inject.Provider<out UserRepository>,
    private val coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>,
    private val tickerProvider: javax.inject.Provider<out Ticker>,
    private val eventBusProvider: javax.inject.Provider<out ClassroomEventBus>
) : dagger.internal.Factory<LearningTimerImpl> {
    /**
     * The Ticker is read from its provider here, so whether timers share a Ticker depends on what
     * that provider returns. Ticker_Factory alone makes a new TickerImpl per call.
     */
    override fun get(): LearningTimerImpl = newInstance(timerApiServiceProvider.get(), userRepositoryProvider.get(), coroutineScopeProvider.get(), tickerProvider.get(), eventBusProvider.get())

    companion object {
        @JvmStatic
        fun create(timerApiServiceProvider: javax.inject.Provider<out LevelInfoApi>, userRepositoryProvider: javax.inject.Provider<out UserRepository>, coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>, tickerProvider: javax.inject.Provider<out Ticker>, eventBusProvider: javax.inject.Provider<out ClassroomEventBus>): LearningTimerImpl_Factory =
            LearningTimerImpl_Factory(timerApiServiceProvider, userRepositoryProvider, coroutineScopeProvider, tickerProvider, eventBusProvider)

        @JvmStatic
        fun newInstance(timerApiService: LevelInfoApi, userRepository: UserRepository, coroutineScope: CoroutineScope, ticker: Ticker, eventBus: ClassroomEventBus): LearningTimerImpl =
            LearningTimerImpl(timerApiService, userRepository, coroutineScope, ticker, eventBus)
    }
}
