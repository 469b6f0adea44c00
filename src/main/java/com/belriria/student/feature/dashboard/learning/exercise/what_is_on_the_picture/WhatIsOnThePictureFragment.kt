/*
 * Plugs the what-is-on-the-picture exercise into the shared image-descriptor screen. Exercise and
 * lesson ids come lazily from the navigation arguments. A single injected view model, typed to
 * WhatIsOnThePictureExercise, is returned as both the screen model and the exercise view model.
 */
package com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture

import androidx.navigation.fragment.navArgs
import app.base.ErrorAwareViewModel
import app.navargs.WhatIsOnThePictureFragmentArgs
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import imagedescriptor.ImageDescriptorViewModel
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import app.exercise.subscriptions.ExerciseViewModel
import javax.inject.Inject

class WhatIsOnThePictureFragment : ImageDescriptorFragment() {
    private val args by navArgs<WhatIsOnThePictureFragmentArgs>()

    @Inject
    lateinit var viewModel: ImageDescriptorViewModel<WhatIsOnThePictureExercise>

    override fun getScreenModel(): ErrorAwareViewModel = viewModel

    override val exerciseId get() = args.exerciseId

    /**
     * The session id is the lessonId navigation argument, as it is in the true-or-false picture
     * screen.
     */
    override val sessionId get() = args.lessonId

    override val exerciseViewModel: ExerciseViewModel<*, *> get() = viewModel
}
