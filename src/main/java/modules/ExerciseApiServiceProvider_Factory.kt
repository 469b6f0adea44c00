/*
 * Combines two ExerciseEvaluationApi instances, the default one and the V2-domain one, with a
 * RetryController into a routing EvaluationApi. Both APIs share one Kotlin type, so only argument
 * order tells them apart: the first goes to the default slot and the second to the V2 slot.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideExerciseApiService.
 */
class ExerciseApiServiceProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val exerciseApiProvider: Provider<api.ExerciseEvaluationApi>,
    private val exerciseApiForV2DomainProvider: Provider<api.ExerciseEvaluationApi>,
    private val retryControllerProvider: Provider<retry.RetryController>
) : Factory<app.remote.routing.EvaluationApi> {
    /**
     * Swapping the two API Providers here or in create() would still compile, because the types
     * match, and the module would then receive each API in the other's place.
     */
    override fun get(): app.remote.routing.EvaluationApi = provideExerciseApiService(module, exerciseApiProvider.get(), exerciseApiForV2DomainProvider.get(), retryControllerProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, exerciseApiProvider: Provider<api.ExerciseEvaluationApi>, exerciseApiForV2DomainProvider: Provider<api.ExerciseEvaluationApi>, retryControllerProvider: Provider<retry.RetryController>): ExerciseApiServiceProvider_Factory =
            ExerciseApiServiceProvider_Factory(module, exerciseApiProvider, exerciseApiForV2DomainProvider, retryControllerProvider)

        // A null EvaluationApi from the module throws here.
        @JvmStatic
        fun provideExerciseApiService(module: app.di2.NetworkModule, exerciseApiProvider: api.ExerciseEvaluationApi, exerciseApiForV2DomainProvider: api.ExerciseEvaluationApi, retryControllerProvider: retry.RetryController): app.remote.routing.EvaluationApi =
            Preconditions.checkNotNullFromProvides(module.provideExerciseApiService(exerciseApiProvider, exerciseApiForV2DomainProvider, retryControllerProvider))
    }
}
