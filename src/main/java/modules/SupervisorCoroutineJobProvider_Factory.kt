/*
 * Supplies a CoroutineScope from AppModule.provideSupervisorCoroutineJob, holding only the module
 * because the method takes no other dependencies.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideSupervisorCoroutineJob.
 */
class SupervisorCoroutineJobProvider_Factory(
    private val module: modules.AppModule
) : Factory<kotlinx.coroutines.CoroutineScope> {
    /**
     * Each call invokes the module method again; this factory keeps no instance of its own.
     */
    override fun get(): kotlinx.coroutines.CoroutineScope = provideSupervisorCoroutineJob(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): SupervisorCoroutineJobProvider_Factory =
            SupervisorCoroutineJobProvider_Factory(module)

        // A null scope from the module throws here rather than reaching the injection site.
        @JvmStatic
        fun provideSupervisorCoroutineJob(module: modules.AppModule): kotlinx.coroutines.CoroutineScope =
            Preconditions.checkNotNullFromProvides(module.provideSupervisorCoroutineJob())
    }
}
