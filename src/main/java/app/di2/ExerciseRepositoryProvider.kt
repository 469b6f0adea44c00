package app.di2

import api.ExerciseEvaluationApi
import app.remote.routing.EvaluationApiImpl
import retry.RetryController

class ExerciseRepositoryProvider(
    private val module: NetworkModule,
    exerciseApiProvider: tm.d_2<ExerciseEvaluationApi>,
    exerciseApiForV2DomainProvider: tm.d_2<ExerciseEvaluationApi>,
    retryControllerProvider: tm.d_2<RetryController>
) : tm.b_2<EvaluationApiImpl> {

  private val exerciseApiProvider: ym.a_2<ExerciseEvaluationApi> = exerciseApiProvider

  private val exerciseApiForV2DomainProvider: ym.a_2<ExerciseEvaluationApi> = exerciseApiForV2DomainProvider

  private val retryControllerProvider: ym.a_2<RetryController> = retryControllerProvider

  override fun get(): EvaluationApiImpl {
    val exerciseApi = exerciseApiProvider.get()
    val exerciseApiForV2Domain = exerciseApiForV2DomainProvider.get()
    val retryController = retryControllerProvider.get()
    // Two API instances of the same interface are passed, likely differing only in base domain;
    // argument order must match the constructor.
    return EvaluationApiImpl(exerciseApi, exerciseApiForV2Domain, retryController)
  }
}
