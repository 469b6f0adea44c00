/*
 * Declares one evaluation call per exercise kind, each taking that kind's solution and returning a
 * flow of its evaluation result. ExerciseRepositoryImpl implements it by sending the solution to
 * EvaluationApi and emitting one mapped result per collection.
 */
package app.exercise.api

import app.dashboard.memory.ExerciseWithMemorySolution
import app.dragdrop2.ExerciseWithPronunciationSolution
import app.exercise.solution.ExerciseSolution
import app.injection.AnswerData
import app.injection.ExerciseWithGapsEvaluation
import app.injection.ExerciseWithMemoryEvaluation
import app.injection.ExerciseWithPronunciationEvaluation
import app.picturefinder.ExerciseWithCoordinatesEvaluation
import app.picturefinder.ExerciseWithCoordinatesSolution
import fillthegap.model.ExerciseWithGapsSolution
import kotlinx.coroutines.flow.Flow

interface SolutionEvaluator {

    /**
     * Single-choice solutions yield the shared AnswerData model rather than an evaluation type of
     * their own.
     */
    fun evaluateExerciseWithSingleChoiceSolution(solution: ExerciseSolution): Flow<AnswerData>

    fun evaluateExerciseWithGapsSolution(
        solution: ExerciseWithGapsSolution
    ): Flow<ExerciseWithGapsEvaluation>

    fun evaluateExerciseWithMemorySolution(
        solution: ExerciseWithMemorySolution
    ): Flow<ExerciseWithMemoryEvaluation>

    fun evaluateExerciseWithPronunciationSolution(
        solution: ExerciseWithPronunciationSolution
    ): Flow<ExerciseWithPronunciationEvaluation>

    fun evaluateExerciseWithCoordinatesSolution(
        solution: ExerciseWithCoordinatesSolution
    ): Flow<ExerciseWithCoordinatesEvaluation>
}
