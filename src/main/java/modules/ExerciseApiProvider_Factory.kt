/*
 * Creates an ExerciseEvaluationApi from the default Retrofit through
 * NetworkModule.provideExerciseApi. ExerciseApiServiceProvider_Factory takes one API of this type
 * alongside the V2-domain one, and this factory calls the module anew on every get().
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideExerciseApi.
 */
class ExerciseApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.ExerciseEvaluationApi> {
    override fun get(): api.ExerciseEvaluationApi = provideExerciseApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): ExerciseApiProvider_Factory =
            ExerciseApiProvider_Factory(module, retrofitProvider)

        @JvmStatic
        fun provideExerciseApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.ExerciseEvaluationApi =
            Preconditions.checkNotNullFromProvides(module.provideExerciseApi(retrofitProvider))
    }
}
