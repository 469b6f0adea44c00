/*
 * Builds ExerciseRepositoryImpl for Dagger around its one dependency, the EvaluationApi. create
 * stores the provider, get resolves it and calls newInstance, and newInstance runs the
 * constructor.
 */
package app.exercise.api

import app.dashboard.memory.ExerciseWithMemorySolution
import app.dragdrop2.ExerciseWithPronunciationSolution
import app.exercise.solution.ExerciseSolution
import app.injection.AnswerData
import app.injection.EvaluatedAnswer
import app.injection.ExerciseWithGapsEvaluation
import app.injection.ExerciseWithMemoryEvaluation
import app.injection.ExerciseWithPronunciationEvaluation
import mapper.ExpressionMapper
import app.picturefinder.EvaluatedGraphicalOption
import app.picturefinder.ExerciseWithCoordinatesEvaluation
import app.picturefinder.ExerciseWithCoordinatesSolution
import app.remote.routing.EvaluationApi
import api.request.AnswerRequest
import api.request.ExerciseEvaluationRequest
import com.belriria.student.model.learning.lesson.toContentComponent
import fillthegap.model.ExerciseWithGapsSolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Dagger's factory of [ExerciseRepositoryImpl] (the form dagger-compiler generates).
 */
class ExerciseRepositoryImpl_Factory(
    private val exerciseApiServiceProvider: javax.inject.Provider<out EvaluationApi>
) : dagger.internal.Factory<ExerciseRepositoryImpl> {
    /**
     * Asks the provider on every call, so each repository gets whatever EvaluationApi the provider
     * returns at that moment; this factory never hands out the same repository twice.
     */
    override fun get(): ExerciseRepositoryImpl = newInstance(exerciseApiServiceProvider.get())

    companion object {
        @JvmStatic
        fun create(exerciseApiServiceProvider: javax.inject.Provider<out EvaluationApi>): ExerciseRepositoryImpl_Factory =
            ExerciseRepositoryImpl_Factory(exerciseApiServiceProvider)

        // Builds a repository from an EvaluationApi already in hand, with no provider involved.
        @JvmStatic
        fun newInstance(exerciseApiService: EvaluationApi): ExerciseRepositoryImpl =
            ExerciseRepositoryImpl(exerciseApiService)
    }
}
