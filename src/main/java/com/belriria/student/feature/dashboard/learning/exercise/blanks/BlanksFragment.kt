/*
 * Hosts the fill-in-the-blanks exercise screen. It takes the lesson and exercise ids from
 * navigation arguments. Data binding wires the exercise view model into the main layout, the audio
 * player and the input area, with the shared lesson view model beside them. Once the view exists,
 * five subscriptions start, each given this fragment. Audio playback is then set up, and the
 * special-characters list is bound to the view model's suggestions and the text input.
 */
package com.belriria.student.feature.dashboard.learning.exercise.blanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import audio.playTextExercise
import app.ui.binding.BlanksBinding
import app.blanks.ActiveGapIndexSubscription
import app.blanks.BlanksActionsSubscription
import app.blanks.BlanksFragmentArgs
import app.blanks.setupRecycler
import app.blanks.BlanksViewModel
import app.blanks.ExerciseIdSubscription
import app.blanks.KeyboardClosedSubscription
import app.blanks.KeyboardStateSubscription
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import app.fillthegap.FillTheGapContextProvider
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import ui.keyboard.KeyboardController
import app.lesson2.LessonSharedViewModel

class BlanksFragment : BaseExerciseFragment() {
    private val args: BlanksFragmentArgs by navArgs()

    @Inject
    internal lateinit var viewModel: BlanksViewModel

    @Inject
    override lateinit var sharedViewModel: LessonSharedViewModel

    @Inject
    internal lateinit var keyboardManager: KeyboardController

    @Inject
    internal lateinit var fillTheGapContextProvider: FillTheGapContextProvider

    private var currentBinding: BlanksBinding? = null

    /**
     * Throws when read before onCreateView or after onDestroyView, because currentBinding is null
     * then.
     */
    val binding get() = currentBinding!!

    override val exerciseViewModel get() = getScreenModel()

    /**
     * The base class's session id is this screen's lessonId argument.
     */
    override val sessionId get() = args.lessonId

    override val exerciseId get() = args.exerciseId

    override fun getScreenModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Context is handed over in onCreate, before any view is built.
        fillTheGapContextProvider.setContext(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate<BlanksBinding>(inflater, R.layout.fragment_blanks, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@BlanksFragment.getScreenModel()
            sharedViewModel = this@BlanksFragment.sharedViewModel
            audioPlayer.setPlayerState(this@BlanksFragment.getScreenModel())
            inputLayout.viewModel = this@BlanksFragment.getScreenModel()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Done before the binding is cleared, since reading binding after the next line would
        // throw.
        binding.inputLayout.specialCharacters.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each subscription runs in its own launchWhenStarted block, so a long-running subscribe
        // does not hold up the ones after it.
        launchWhenStarted { ActiveGapIndexSubscription(this@BlanksFragment).subscribe() }
        launchWhenStarted { ExerciseIdSubscription(this@BlanksFragment).subscribe() }
        launchWhenStarted { KeyboardStateSubscription(this@BlanksFragment).subscribe() }
        launchWhenStarted { KeyboardClosedSubscription(this@BlanksFragment).subscribe() }
        launchWhenStarted { BlanksActionsSubscription(this@BlanksFragment).subscribe() }

        binding.audioPlayer.playTextExercise(getScreenModel())

        val specialCharacters = binding.inputLayout.specialCharacters
        // The view lifecycle scope ends the suggestions collection when the view is destroyed, not
        // when the fragment is.
        specialCharacters.setupRecycler(
            lifecycleCoroutineScope = this.viewLifecycleOwner.lifecycleScope,
            specialCharacters = getScreenModel().suggestions,
            textInput = binding.inputLayout.textInput
        )
    }
}
