package app.di2

import dagger.internal.Factory

/**
 * Builds a coroutine scope for app-wide work.
 */
class CoroutineScopeFactory(
  private val module: AppModule
) : Factory<Any> {
  override fun get(): Any {
    iq.x0_2.a
    val dispatcher: kotlinx.coroutines.MainCoroutineDispatcher = nq.u_2.a
    val job: kotlinx.coroutines.CompletableJob = iq.d_2.c()
    // Combines the dispatcher and the job into one context before the scope is built.
    val scope = iq.i0_2.a(dispatcher.plus(job))
    return scope
  }
}
