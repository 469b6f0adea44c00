/*
 * Assembles an EvaluationApiImpl from two ExerciseEvaluationApi clients and a RetryController,
 * resolving each provider on every get() call.
 */
package app.di2

import api.ExerciseEvaluationApi
import app.remote.routing.EvaluationApiImpl
import retry.RetryController

class ExerciseRepositoryProvider(
    private val module: NetworkModule,
    exerciseApiProvider: dagger.internal.Provider<ExerciseEvaluationApi>,
    exerciseApiForV2DomainProvider: dagger.internal.Provider<ExerciseEvaluationApi>,
    retryControllerProvider: dagger.internal.Provider<RetryController>
) : dagger.internal.Factory<EvaluationApiImpl> {

  private val exerciseApiProvider: javax.inject.Provider<ExerciseEvaluationApi> = exerciseApiProvider

  private val exerciseApiForV2DomainProvider: javax.inject.Provider<ExerciseEvaluationApi> = exerciseApiForV2DomainProvider

  private val retryControllerProvider: javax.inject.Provider<RetryController> = retryControllerProvider

  override fun get(): EvaluationApiImpl {
    val exerciseApi = exerciseApiProvider.get()
    val exerciseApiForV2Domain = exerciseApiForV2DomainProvider.get()
    val retryController = retryControllerProvider.get()
    // Both API arguments share a type, so only their position separates the default client from
    // the V2-domain client; swapping the two providers or arguments would compile and silently
    // route requests to the other backend setup.
    return EvaluationApiImpl(exerciseApi, exerciseApiForV2Domain, retryController)
  }
}
