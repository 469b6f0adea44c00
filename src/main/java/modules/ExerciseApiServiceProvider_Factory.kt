package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideExerciseApiService.
 */
class ExerciseApiServiceProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val exerciseApiProvider: Provider<api.ExerciseApi>,
    private val exerciseApiForV2DomainProvider: Provider<api.ExerciseApi>,
    private val retryControllerProvider: Provider<retry.RetryController>
) : Factory<apiservice.ExerciseApiService> {
    override fun get(): apiservice.ExerciseApiService = provideExerciseApiService(module, exerciseApiProvider.get(), exerciseApiForV2DomainProvider.get(), retryControllerProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, exerciseApiProvider: Provider<api.ExerciseApi>, exerciseApiForV2DomainProvider: Provider<api.ExerciseApi>, retryControllerProvider: Provider<retry.RetryController>): ExerciseApiServiceProvider_Factory =
            ExerciseApiServiceProvider_Factory(module, exerciseApiProvider, exerciseApiForV2DomainProvider, retryControllerProvider)

        @JvmStatic
        fun provideExerciseApiService(module: app.di2.NetworkModule, exerciseApiProvider: api.ExerciseApi, exerciseApiForV2DomainProvider: api.ExerciseApi, retryControllerProvider: retry.RetryController): apiservice.ExerciseApiService =
            Preconditions.checkNotNullFromProvides(module.provideExerciseApiService(exerciseApiProvider, exerciseApiForV2DomainProvider, retryControllerProvider))
    }
}
