/*
 * Turns each kind of exercise solution into an ExerciseEvaluationRequest, sends it through
 * EvaluationApi.requestEvaluation for the solution's exercise and session, and maps the one
 * response into that kind's evaluation model. Every method follows the same path: build the answer
 * list, await the request, convert lesson components with toContentComponent and audio with
 * ExpressionMapper.toAudio, then emit once. Each result is a cold flow, so no request is made
 * until it is collected, and each collection sends a new one. Errors from the request or from
 * mapping reach the collector.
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
 * Keeps no state of its own beyond the injected API service, and every call builds its request
 * from the given solution alone.
 */
class ExerciseRepositoryImpl(
    private val exerciseApiService: EvaluationApi
) : SolutionEvaluator {

    /**
     * Sends one answer per entry in solution.answers, pairing the question id with the selected
     * answer id, and emits a single AnswerData.
     */
    override fun evaluateExerciseWithSingleChoiceSolution(
        solution: ExerciseSolution
    ): Flow<AnswerData> = flow {
        val answers = solution.answers.map {
            AnswerRequest(it.questionId,
                it.selectedAnswerId)
        }
        val response = exerciseApiService.requestEvaluation(
            solution.exerciseId,
            ExerciseEvaluationRequest(solution.sessionId, answers)
        )

        val lessonComponents = response.lessonComponents?.map {
            it.toContentComponent()
        }

        // Unlike the other evaluators, this one accepts a response without answers and leaves
        // answers null. The returned answers carry no text, only id and correctness.
        val answersResponse = response.answers?.map {
            EvaluatedAnswer(
                text = null,
                id = it.id,
                isCorrect = it.isCorrect
            )
        }

        val audio = response.audio?.let { audio ->
            ExpressionMapper.toAudio(audio)
        }

        emit(
            AnswerData(
                id = response.id,
                audio = audio,
                availability = response.availability,
                title = response.title,
                text = response.text,
                components = lessonComponents,
                answers = answersResponse,
                isPassed = response.isPassed,
                isCorrect = response.isCorrect
            )
        )
    }

    override fun evaluateExerciseWithGapsSolution(
        solution: ExerciseWithGapsSolution
    ): Flow<ExerciseWithGapsEvaluation> = flow {
        // The first element of each pair becomes the question id, and the second supplies the
        // chosen option's id and text.
        val answers = solution.gapAnswers.toList().map {
            AnswerRequest(it.first, it.second.id, it.second.text)
        }
        val response = exerciseApiService.requestEvaluation(
            solution.exerciseId,
            ExerciseEvaluationRequest(solution.sessionId, answers)
        )

        val lessonComponents = response.lessonComponents?.map {
            it.toContentComponent()
        }

        // The response must include answers. If it is null, the assertion throws inside the flow
        // and the collector receives a NullPointerException instead of an evaluation.
        val answersResponse = response.answers!!.map {
            EvaluatedAnswer(
                text = null,
                id = it.id,
                isCorrect = it.isCorrect
            )
        }

        val audio = response.audio?.let { audio ->
            ExpressionMapper.toAudio(audio)
        }

        emit(
            ExerciseWithGapsEvaluation(
                id = response.id,
                audio = audio,
                availability = response.availability,
                title = response.title,
                text = response.text,
                components = lessonComponents,
                answers = answersResponse,
                isCorrect = response.isCorrect,
                isPassed = response.isPassed
            )
        )
    }

    override fun evaluateExerciseWithMemorySolution(
        solution: ExerciseWithMemorySolution
    ): Flow<ExerciseWithMemoryEvaluation> = flow {
        // Each map entry becomes one answer, with the key as question id and the value as the
        // second argument, so the request has exactly one answer per entry.
        val answers = solution.solution.map {
            AnswerRequest(it.key, it.value)
        }
        val response = exerciseApiService.requestEvaluation(
            solution.exerciseId,
            ExerciseEvaluationRequest(solution.sessionId, answers)
        )

        val lessonComponents = response.lessonComponents?.map {
            it.toContentComponent()
        }

        // The answer text from the response is kept here, unlike the single-choice and gap
        // mappings, which drop it. A null answers list throws, as in the gap evaluator.
        val answersResponse = response.answers!!.map {
            EvaluatedAnswer(
                text = it.text,
                id = it.id,
                isCorrect = it.isCorrect
            )
        }

        val audio = response.audio?.let { audio ->
            ExpressionMapper.toAudio(audio)
        }

        emit(
            ExerciseWithMemoryEvaluation(
                id = response.id,
                audio = audio,
                availability = response.availability,
                title = response.title,
                text = response.text,
                components = lessonComponents,
                answers = answersResponse,
                isCorrect = response.isCorrect,
                isPassed = response.isPassed
            )
        )
    }

    override fun evaluateExerciseWithPronunciationSolution(
        solution: ExerciseWithPronunciationSolution
    ): Flow<ExerciseWithPronunciationEvaluation> = flow {
        // Sends the answer as a single answer text with -1 in the question id position, so the
        // request always holds exactly one answer.
        val response = exerciseApiService.requestEvaluation(
            solution.exerciseId,
            ExerciseEvaluationRequest(solution.sessionId,
                listOf(AnswerRequest(-1, answerText = solution.answer)))
        )

        val lessonComponents = response.lessonComponents?.map {
            it.toContentComponent()
        }

        val audio = response.audio?.let { audio ->
            ExpressionMapper.toAudio(audio)
        }

        // No per-answer results are mapped here, so the evaluation carries only overall
        // correctness, pass state, audio and lesson content.
        emit(
            ExerciseWithPronunciationEvaluation(
                id = response.id,
                title = response.title,
                text = response.text,
                components = lessonComponents,
                availability = response.availability,
                isCorrect = response.isCorrect,
                isPassed = response.isPassed,
                audio = audio
            )
        )
    }

    override fun evaluateExerciseWithCoordinatesSolution(
        solution: ExerciseWithCoordinatesSolution
    ): Flow<ExerciseWithCoordinatesEvaluation> = flow {
        // Each coordinate is sent as "x;y"
        val answers = solution.solutions.map {
            // For example, key 3 with a point at x 120, y 45 is sent as answer text 120;45.
            AnswerRequest(it.key,
                answerText = "${it.value.x};${it.value.y}")
        }
        val response = exerciseApiService.requestEvaluation(
            solution.exerciseId,
            ExerciseEvaluationRequest(solution.sessionId, answers)
        )

        val lessonComponents = response.lessonComponents?.map {
            it.toContentComponent()
        }

        val answersResponse = response.answers!!.map {
            // Answer text holds "x;y;x2;y2;word"
            val location = it.text!!.split(';')
            EvaluatedGraphicalOption(
                id = it.id,
                startX = location[0].toInt(),
                endX = location[2].toInt(),
                startY = location[1].toInt(),
                endY = location[3].toInt(),
                text = location[4],
                isCorrect = it.isCorrect
            )
        }

        val audio = response.audio?.let { audio ->
            ExpressionMapper.toAudio(audio)
        }

        // Field names differ from the response here: title becomes solution, text becomes
        // translatedSolution and availability becomes grammarHelperState. No pass state is passed
        // on.
        emit(
            ExerciseWithCoordinatesEvaluation(
                exerciseId = response.id,
                solutionAudio = audio,
                grammarHelperState = response.availability,
                solution = response.title,
                translatedSolution = response.text,
                grammarHelper = lessonComponents,
                evaluatedGraphicalOptions = answersResponse,
                isCorrect = response.isCorrect,
                isGoogleTranslated = false
            )
        )
    }
}
