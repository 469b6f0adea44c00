/*
 * Builds the exercise-evaluation API client by asking Retrofit to implement the
 * ExerciseEvaluationApi interface, taking the Retrofit instance from the injected provider on
 * every get call.
 */
package app.di2

import api.ExerciseEvaluationApi
import app.util2.MiscUtils
import javax.inject.Provider

class ApiServiceProvider2(
    private val module: NetworkModule,
    retrofitProvider: dagger.internal.Provider<retrofit2.Retrofit>
) : dagger.internal.Factory<ExerciseEvaluationApi> {
    private val retrofitProvider: Provider<retrofit2.Retrofit> = retrofitProvider

    override fun get(): ExerciseEvaluationApi {
        val api = retrofitProvider.get()
            .create(ExerciseEvaluationApi::class.java)
        MiscUtils.checkProvidesNotNull(api)
        return api
    }
}
