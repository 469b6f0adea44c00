/*
 * Abstract base for exercise screens: subclasses supply the shared lesson view model, the exercise
 * and session ids, and their own exercise view model, and this class ties them together. On
 * creation it fetches the exercise by id and passes it, with the session id, to the exercise view
 * model. Once the view exists, it hands five subscriber objects, each built around this fragment,
 * to launchWhenStarted.
 */
package com.belriria.student.feature.dashboard.learning.exercise.common

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.learning.exercise.Exercise
import app.exercise.subscriptions.CurrentExerciseIdSubscriber
import app.exercise.subscriptions.EvaluationSubscriber
import app.exercise.subscriptions.ExerciseFilledSubscriber
import app.exercise.subscriptions.ExerciseViewModel
import app.exercise.subscriptions.ShowCheckButtonSubscriber
import app.exercise.subscriptions.ValidationCommandSubscriber
import fragmentutil.launchWhenStarted
import kotlinx.coroutines.launch
import app.lesson2.LessonSharedViewModel
import app.injection.LessonContent2

abstract class BaseExerciseFragment :
    BaseFragment() {

    internal abstract val sharedViewModel: LessonSharedViewModel

    abstract val exerciseId: Long

    abstract val sessionId: Long

    abstract val exerciseViewModel: ExerciseViewModel<*, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the exercise through the shared view model and hands it to this exercise's view model
        lifecycleScope.launch {
            // The coroutine starts at once on the main thread in lifecycleScope, so
            // sharedViewModel, exerciseId and exerciseViewModel are read during onCreate itself
            // and must be set before super.onCreate returns. The work is cancelled if the fragment
            // is destroyed first.
            val exercise = sharedViewModel.fetchExercise(exerciseId)
            exerciseViewModel.submitExerciseAnswer(sessionId, exercise)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted(
            this,
            ValidationCommandSubscriber(
                this
            )
        )
        launchWhenStarted(
            this,
            EvaluationSubscriber(
                this
            )
        )
        launchWhenStarted(
            this,
            ExerciseFilledSubscriber(
                this
            )
        )
        launchWhenStarted(
            this,
            ShowCheckButtonSubscriber(
                this
            )
        )
        launchWhenStarted(
            this,
            CurrentExerciseIdSubscriber(
                this
            )
        )
    }
}
