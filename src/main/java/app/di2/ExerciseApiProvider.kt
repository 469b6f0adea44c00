package app.di2

import api.ExerciseEvaluationApi

class ExerciseApiProvider(
    private val module: NetworkModule,
    retrofitProvider: tm.d_2<pr.a0_2>
) : tm.b_2<ExerciseEvaluationApi> {

  private val retrofitProvider: ym.a_2<pr.a0_2> = retrofitProvider

  override fun get(): ExerciseEvaluationApi {
    val retrofit = retrofitProvider.get()
    // Each call asks the shared Retrofit instance for a fresh service proxy of this interface.
    val api = retrofit.b(ExerciseEvaluationApi::class.java) as ExerciseEvaluationApi
    ja.a_2.g(api)
    return api
  }
}
