/*
 * Produces the ExerciseEvaluationApi client by having the injected Retrofit instance generate an
 * implementation of the interface.
 */
package app.di2

import api.ExerciseEvaluationApi

class ExerciseApiProvider(
    private val module: NetworkModule,
    retrofitProvider: dagger.internal.Provider<retrofit2.Retrofit>
) : dagger.internal.Factory<ExerciseEvaluationApi> {

  private val retrofitProvider: javax.inject.Provider<retrofit2.Retrofit> = retrofitProvider

  override fun get(): ExerciseEvaluationApi {
    val retrofit = retrofitProvider.get()
    val api = retrofit.create(ExerciseEvaluationApi::class.java)
    // Throws NullPointerException if create returned null, so callers never receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
