/*
 * Creates an ExerciseEvaluationApi from the Retrofit given for the V2 domain, through
 * NetworkModule.provideExerciseApiForV2Domain. Its result type matches the one
 * ExerciseApiProvider_Factory produces, so the two differ only in which Retrofit they receive and
 * which module method runs.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideExerciseApiForV2Domain.
 */
class ExerciseApiForV2DomainProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitForV2DomainProvider: Provider<retrofit2.Retrofit>
) : Factory<api.ExerciseEvaluationApi> {
    override fun get(): api.ExerciseEvaluationApi = provideExerciseApiForV2Domain(module, retrofitForV2DomainProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitForV2DomainProvider: Provider<retrofit2.Retrofit>): ExerciseApiForV2DomainProvider_Factory =
            ExerciseApiForV2DomainProvider_Factory(module, retrofitForV2DomainProvider)

        // A null API throws here.
        @JvmStatic
        fun provideExerciseApiForV2Domain(module: app.di2.NetworkModule, retrofitForV2DomainProvider: retrofit2.Retrofit): api.ExerciseEvaluationApi =
            Preconditions.checkNotNullFromProvides(module.provideExerciseApiForV2Domain(retrofitForV2DomainProvider))
    }
}
