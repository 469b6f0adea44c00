/*
 * Hosts the pronunciation exercise screen. It inflates a data-bound layout, binds the injected
 * PronunciationViewModel and the lesson-wide shared view model into it, and then leaves rendering
 * to three collectors that run while the fragment is started. The same view model instance backs
 * exerciseViewModel, screenModel and getScreenModel(). Any recording is cancelled on every stop,
 * and the view model is notified through onPermissionReturned on every start.
 */
package com.belriria.student.feature.dashboard.learning.exercise.pronunciation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import audio.configureForExercise
import app.ui.binding.FragmentPronunciationBinding
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import app.exercise.subscriptions.ExerciseViewModel
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import permission2.PermissionRequester
import pronunciation.ActionsCollector
import pronunciation.ImageUriCollector
import pronunciation.MinHeightSyncListener
import pronunciation.PronunciationFragmentArgs
import pronunciation.PronunciationViewModel
import pronunciation.stateFlowLambda
import animation.AnimationEffects
import app.factory.datetime.DateTimeProvider
import touch.setOnTouchAction

class PronunciationFragment : BaseExerciseFragment() {

    @Inject lateinit var viewModel: PronunciationViewModel

    @Inject lateinit var requestManager: RequestManager
    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var animationRunner: AnimationEffects
    @Inject lateinit var dateTimeProvider: DateTimeProvider

    private val args: PronunciationFragmentArgs by navArgs()

    /**
     * The exercise id comes straight from the navigation arguments, while the session id is read
     * from the lessonId argument.
     */
    override val exerciseId: Long get() = args.exerciseId
    override val sessionId: Long get() = args.lessonId

    /**
     * Because this is lateinit and onCreateView reads it, it must be assigned before the view is
     * created, or that read throws.
     */
    override lateinit var sharedViewModel: LessonSharedViewModel
    override val exerciseViewModel: ExerciseViewModel<*, *> get() = viewModel
    /**
     * Without the JvmName, this getter would compile to getScreenModel() and clash on the JVM with
     * the function override below.
     */
    @get:JvmName("getPronunciationScreenModel") val screenModel: PronunciationViewModel get() = viewModel
    override fun getScreenModel() = viewModel

    private var currentBinding: FragmentPronunciationBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    val binding: FragmentPronunciationBinding get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_pronunciation, container, false
        )
        binding.apply {
            // Ties bound observers to the view's lifecycle rather than the fragment's, so they
            // stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setFlashcardState(screenModel)
            setFlashcardChat(this@PronunciationFragment.sharedViewModel)
            with(flashcardHeader) {
                headerBinding.setPlayerState(screenModel)
                footerBinding.setViewModel(screenModel)
            }
            binding.flashcardHeader.headerBinding.configureForExercise(screenModel)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held for as long as the
        // fragment instance lives.
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so the view model is told each time the screen
        // comes back to the foreground.
        screenModel.onPermissionReturned()
    }

    override fun onStop() {
        super.onStop()
        // Ends any recording in progress, so capture does not continue while the screen is not
        // visible.
        screenModel.cancelRecording()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector runs only while the fragment is at least started; they can use binding
        // because onCreateView has already run by this point.
        launchWhenStarted { ImageUriCollector(this@PronunciationFragment, binding.flashcardHeader.loadingBinding, requestManager).collect() }
        launchWhenStarted { ActionsCollector(this@PronunciationFragment).collect(this) }
        launchWhenStarted { this@PronunciationFragment.stateFlowLambda() }

        // Touches on flashcardClose are forwarded to the view model's record-button handler.
        binding.flashcardClose.setOnTouchAction(screenModel::onRecordButtonTouched)
        // The listener is called on every layout pass of the root view.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(MinHeightSyncListener(this))
    }
}
