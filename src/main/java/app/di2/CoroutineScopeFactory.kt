/*
 * Each get() makes a new CoroutineScope on the main dispatcher with a SupervisorJob, so one
 * failing child coroutine does not cancel its siblings or the scope. Nothing here cancels the
 * scope; its holder must cancel the job.
 */
package app.di2

import modules.AppModule
import dagger.internal.Factory

class CoroutineScopeFactory(
  private val module: AppModule
) : Factory<Any> {
  override fun get(): Any {
    val dispatcher: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
    val job: kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()
    val scope = kotlinx.coroutines.CoroutineScope(dispatcher.plus(job))
    return scope
  }
}
