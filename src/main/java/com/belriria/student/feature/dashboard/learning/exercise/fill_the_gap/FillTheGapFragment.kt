/*
 * Runs a fill-the-gap exercise screen by inflating a data-bound layout and handing it the injected
 * exercise and shared lesson view models, then wiring the answers list, audio player, bottom sheet
 * and YouTube player to them. Navigation arguments supply the exercise and session ids that the
 * base exercise fragment reads. The drag metrics live in a private state flow that only the
 * companion extension updateDragMetaInfo writes, and the layout sees a read-only view of it.
 * Observers and the video subscription run only while the fragment is started. The YouTube player
 * is released before the binding is dropped.
 */
package com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import audioplayer.bindAudioPlayer
import ui.bottomsheet.SheetExpandListener
import ui.bottomsheet.bindSheetCallback
import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import app.ui.binding.ExerciseBindingBase
import diff.ItemDiffCallback
import app.exercise.subscriptions.ExerciseViewModel
import app.exercise.subscriptions.YouTubeBinding
import app.fillthegap.AnswerAdapterFactory
import fillthegap.DragLayoutChangeListener
import app.fillthegap.DragMetaInfo
import app.fillthegap.FillTheGapContextProvider
import app.fillthegap.FillTheGapFragmentArgs
import app.fillthegap.FillTheGapViewModel
import app.fillthegap.NestedScrollToggle
import app.fillthegap.subscribeObservers
import app.fillthegap.subscribeToVideo
import fragmentutil.launchWhenStarted
import decoration.ItemSpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.lesson2.LessonSharedViewModel
import app.ui.recycler.AdapterConfig
import app.ui.recycler.addScrollListener
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import app.dashboard.wordpuzzle.AnswerLayouts

/**
 * Hosts a fill-the-gap exercise. The view binding exists only between onCreateView and
 * onDestroyView, so anything reading binding must run inside that window.
 */
class FillTheGapFragment : BaseExerciseFragment() {

    /**
     * Backs both getScreenModel and exerciseViewModel, so the base class and the layout use the
     * same instance.
     */
    @Inject
    lateinit var viewModel: FillTheGapViewModel

    /**
     * Also bound to the layout as its sharedViewModel variable.
     */
    @Inject
    override lateinit var sharedViewModel: LessonSharedViewModel

    @Inject
    lateinit var fillTheGapContextProvider: FillTheGapContextProvider

    @Inject
    lateinit var youTubeBinding: YouTubeBinding

    /**
     * Parsed from the fragment's arguments on first access; navArgs throws if the fragment has no
     * arguments.
     */
    private val args by navArgs<FillTheGapFragmentArgs>()
    private var currentBinding: ExerciseBindingBase? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because currentBinding is null
     * there.
     */
    val binding get() = currentBinding!!

    override val exerciseId: Long
        get() = args.exerciseId
    override val sessionId: Long
        get() = args.lessonId

    override val exerciseViewModel: ExerciseViewModel<*, *>
        get() = viewModel

    /**
     * The return type is inferred as FillTheGapViewModel, so callers get the concrete type rather
     * than the base type.
     */
    override fun getScreenModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view is built, so the provider already holds a context when
        // the view model and adapters first use it.
        fillTheGapContextProvider.setContext(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container (false), because the fragment manager adds the returned root
        // itself.
        currentBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_fill_the_gap, container, false
        )
        // Uses the view's lifecycle, not the fragment's, so bound observers stop when the view is
        // destroyed even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel
        // Exposed read-only, so only updateDragMetaInfo writes new values. Set through the setter
        // (the bare field has no getter, so an assignment would write the field and skip it), which
        // registers the flow so that each new value rebinds the answer sheet.
        binding.setDragMetaInfo(dragMetaInfo.asStateFlow())
        binding.audioPlayer.setPlayerState(viewModel)

        // The sheet callback is tied to the view lifecycle owner rather than to the fragment.
        BottomSheetBehavior.from(binding.bottomSheet).apply {
            disableShapeAnimations()
            bindSheetCallback(viewLifecycleOwner, SheetExpandListener)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come before currentBinding is cleared. After that, binding would throw and the
        // player could no longer be reached.
        binding.youTube.youTubePlayerView.release()
        // Drops the reference to the destroyed view hierarchy, so later reads of binding throw.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Answers are collected in the view lifecycle scope, diffed by ItemDiffCallback, and laid
        // out by a flexbox layout manager created from the list's context.
        binding.answersRecyclerView.apply {
            setupRecyclerView(
                viewLifecycleOwner.lifecycleScope,
                viewModel.answers,
                AdapterConfig(ItemDiffCallback(), AnswerAdapterFactory(this@FillTheGapFragment)),
                layoutManager = AnswerLayouts.createFlexboxLayoutManager(this.context)
            )
            replaceItemDecoration(ItemSpacingDecoration(0, 8))
            // NestedScrollToggle gets this RecyclerView as its target, not the fragment.
            addScrollListener(viewLifecycleOwner, null, NestedScrollToggle(this@apply))
        }
        // Runs once the view exists; setPlayerState in onCreateView already gave the same view
        // model to this player view.
        bindAudioPlayer(binding.audioPlayer, viewModel)

        // Starts only when the fragment reaches STARTED, which comes after onViewCreated, so
        // binding can be read by then.
        launchWhenStarted { subscribeObservers(this@FillTheGapFragment) }

        // getDimension returns pixels as a Float. toInt truncates it, so 72.75 px becomes a peek
        // of 72.
        val peek =
            requireContext().resources.getDimension(R.dimen.bottom_sheet_default_peek_height)
                .toInt()
        // Rebuilt drag data depends on the answer container's measured size, so it is recalculated
        // on every layout change of that container.
        binding.bottomSheet.addOnLayoutChangeListener(DragLayoutChangeListener(this@FillTheGapFragment, peek))

        // A separate launch from the observers above, so the video subscription runs independently
        // of them.
        launchWhenStarted { subscribeToVideo(this@FillTheGapFragment) }

        binding.youTube.youTubePlayerView.matchParent()
    }

    /**
     * Holds zeros until the first updateDragMetaInfo call, so bound views must accept a zero-sized
     * state before layout.
     */
    private val dragMetaInfo = MutableStateFlow(
        DragMetaInfo(0, 0, 0)
    )

    /**
     * The extension is declared inside the class, so it can write the private dragMetaInfo, while
     * callers reach it through a fragment reference.
     */
    companion object {
        // sentenceHeight is half the root height. A 1600 px root gives 800. answerContainerHeight
        // is read as measured at call time, so calling this before layout yields zeros.
        fun FillTheGapFragment.updateDragMetaInfo(maxScroll: Int) {
            // StateFlow drops a value equal to the current one, so if DragMetaInfo compares by
            // value, an unchanged layout does not notify collectors.
            dragMetaInfo.value = DragMetaInfo(
                maxHeight = binding.root.height / 2,
                answerContainerHeight = binding.bottomSheet.height,
                defaultHeight = maxScroll,
            )
        }

    }
}
