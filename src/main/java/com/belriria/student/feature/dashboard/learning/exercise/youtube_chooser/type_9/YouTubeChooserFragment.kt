/*
 * Shows a YouTube video exercise, with a two-column grid of answer choices under the player. In
 * onCreateView the layout binds the exercise view model as both state and player data, and the
 * shared lesson model as data. onViewCreated then fills the grid from viewModel.answers, starts
 * the video subscription and initializes the player by hand when it does not start itself. The
 * binding exists only between onCreateView and onDestroyView, which releases the player and
 * detaches the adapter before dropping the binding.
 */
package com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import app.ui.binding.FragmentYoutubeChooserBinding
import decoration.ItemSpacingDecoration
import diff.ItemDiffCallback
import app.exercise.subscriptions.ExerciseViewModel
import app.exercise.subscriptions.YouTubeBinding
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import app.factory.exercise.YouTubeAnswerAdapterFactory
import app.factory.exercise.YouTubeChooserFragmentArgs
import app.factory.exercise.YouTubeChooserViewModel
import app.factory.exercise.subscribeToVideoSuspend

open class YouTubeChooserFragment : BaseExerciseFragment() {

    @Inject
    override lateinit var sharedViewModel: LessonSharedViewModel

    @Inject
    lateinit var viewModel: YouTubeChooserViewModel

    override fun getScreenModel() = viewModel

    @Inject
    var exerciseTracker: YouTubeBinding? = null

    private var currentBinding: FragmentYoutubeChooserBinding? = null
    private val args: YouTubeChooserFragmentArgs by navArgs()

    /**
     * Both ids come from the navigation arguments, and the session id is the argument named
     * lessonId.
     */
    override val exerciseId: Long
        get() = args.exerciseId
    override val sessionId: Long
        get() = args.lessonId

    override val exerciseViewModel: ExerciseViewModel<*, *>
        get() = viewModel

    /**
     * Throws if read before onCreateView or after onDestroyView, since currentBinding is null
     * outside that span.
     */
    val binding: FragmentYoutubeChooserBinding
        get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FragmentYoutubeChooserBinding =
            DataBindingUtil.inflate<FragmentYoutubeChooserBinding>(
                inflater,
                R.layout.fragment_youtube_chooser,
                container,
                false
            )
        currentBinding = binding

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setStateViewModel(viewModel)
        binding.setDataViewModel(sharedViewModel)
        binding.youtubePlayerBinding.setPlayerData(viewModel)

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super but before currentBinding is cleared, so binding still resolves
        // here. The player is released and the adapter detached so that neither outlives this
        // view.
        binding.youtubePlayerBinding.youTubePlayerView.release()
        binding.recyclerView.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items come from viewModel.answers under the view lifecycle scope, laid out two per row.
        // View holders come from a factory that is given this fragment.
        binding.recyclerView.setupRecyclerView(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            items = viewModel.answers,
            adapter = AdapterConfig(
                diffCallback = ItemDiffCallback(),
                viewHolderFactory = YouTubeAnswerAdapterFactory(this)
            ),
            layoutManager = GridLayoutManager(context, 2)
        )
        binding.recyclerView.replaceItemDecoration(ItemSpacingDecoration(2))
        // The video subscription is a suspend call, so it runs inside the coroutine that
        // launchWhenStarted starts rather than directly here.
        launchWhenStarted {
            subscribeToVideoSuspend(this@YouTubeChooserFragment)
        }
        // Manual initialization happens only when automatic initialization is off, so the player
        // is not set up twice. The listener passed here overrides no callbacks.
        binding.youtubePlayerBinding.youTubePlayerView.run { if (!enableAutomaticInitialization) initialize(object : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {}) }
    }

}
