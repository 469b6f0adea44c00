/*
 * Plugs the true-or-false picture exercise into the shared image-descriptor screen. Both ids come
 * lazily from the navigation arguments. The injected view model, typed to
 * TrueOrFalsePictureExercise, serves as both the error-aware screen model and the exercise view
 * model. Reading either before injection throws UninitializedPropertyAccessException.
 */
package com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture

import androidx.navigation.fragment.navArgs
import app.base.ErrorAwareViewModel
import exercise.args.TrueOrFalsePictureFragmentArgs
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import imagedescriptor.ImageDescriptorViewModel
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import app.exercise.subscriptions.ExerciseViewModel
import javax.inject.Inject

class TrueOrFalsePictureFragment : ImageDescriptorFragment() {
    private val args by navArgs<TrueOrFalsePictureFragmentArgs>()

    @Inject
    lateinit var viewModel: ImageDescriptorViewModel<TrueOrFalsePictureExercise>

    override fun getScreenModel(): ErrorAwareViewModel = viewModel

    override val exerciseId get() = args.exerciseId

    /**
     * The session id reads the lessonId argument, because no separate session argument is read.
     */
    override val sessionId get() = args.lessonId

    override val exerciseViewModel: ExerciseViewModel<*, *> get() = viewModel
}
