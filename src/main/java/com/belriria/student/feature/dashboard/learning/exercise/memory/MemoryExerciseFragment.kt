/*
 * Runs a memory card exercise. It inflates a data-bound layout tied to the injected
 * MemoryExerciseView and shows the view model's solution stream as a three-column grid of cards.
 * It then starts two subscriptions, one for animated cards and one for solutions, in
 * launchWhenStarted blocks. The system navigation bar takes the base background colour while the
 * view exists and is set to the lesson colour when the view is destroyed. Every stop calls
 * finishExercise on the view model. The companion extensions give other code null-tolerant access
 * to the binding and let it hide a card's loading shimmer.
 */
package com.belriria.student.feature.dashboard.learning.exercise.memory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentMemoryExerciseBinding
import app.ui.binding.MemoryItemBinding
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import decoration.ItemSpacingDecoration
import app.exercise.subscriptions.ExerciseViewModel
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import app.dashboard.memory.MemoryCardItem
import app.dashboard.memory.MemoryCardViewHolderFactory
import app.dashboard.memory.MemoryExerciseFragmentArgs
import app.dashboard.memory.MemoryExerciseView
import app.dashboard.memory.SubscribeAnimatedCardsCoroutine
import fragmentutil.launchWhenStarted
import animation.AnimationEffects
import app.dashboard.memory.subscribeToSolutions
import app.ui.recycler.AdapterConfig
import app.ui.recycler.BindingViewHolder
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import overlay.setNavigationBarColor
import app.dashboard.memory.MemoryBoardObserver
import diff.ItemDiffCallback

class MemoryExerciseFragment : BaseExerciseFragment() {

    @Inject
    lateinit var viewModel: MemoryExerciseView

    @Inject
    lateinit var animationRunner: AnimationEffects

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var memoryCardAnimator: MemoryBoardObserver

    private val args: MemoryExerciseFragmentArgs by navArgs()
    override val exerciseId: Long get() = args.exerciseId
    override val sessionId: Long get() = args.lessonId
    override lateinit var sharedViewModel: LessonSharedViewModel

    override val exerciseViewModel: ExerciseViewModel<*, *> get() = getScreenModel()
    override fun getScreenModel(): MemoryExerciseView
        = viewModel

    private var currentBinding: FragmentMemoryExerciseBinding? = null
    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView;
     * bindingOrNull in the companion returns null instead.
     */
    val binding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        requireActivity().setNavigationBarColor(R.color.base_background)
        val binding =
            DataBindingUtil.inflate<FragmentMemoryExerciseBinding>(
                inflater,
                R.layout.fragment_memory_exercise,
                container,
                false
            )
        currentBinding = binding

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = getScreenModel()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Undoes the colour set in onCreateView; because both calls run on every view creation and
        // teardown, they stay paired.
        requireActivity().setNavigationBarColor(R.color.lesson_navbar_color)
        super.onDestroyView()
        binding.memoryRecyclerView.adapter = null
        currentBinding = null
    }

    override fun onStop() {
        super.onStop()
        // Runs on every onStop, for example when the app goes to the background, and not only when
        // the fragment is removed.
        getScreenModel().finishExercise()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.memoryRecyclerView.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            getScreenModel().observeSolutions(),
            AdapterConfig(ItemDiffCallback(), MemoryCardViewHolderFactory(this, binding.memoryRecyclerView)),
            layoutManager = GridLayoutManager(binding.memoryRecyclerView.context, 3)
        )
        binding.memoryRecyclerView.replaceItemDecoration(ItemSpacingDecoration())

        // The card-animation and solution subscriptions are launched as separate launchWhenStarted
        // blocks.
        launchWhenStarted { SubscribeAnimatedCardsCoroutine.subscribe(this@MemoryExerciseFragment) }
        launchWhenStarted { subscribeToSolutions() }
    }

    companion object {

        /** The current binding, or null while the view is not created. */
        @JvmStatic
        val MemoryExerciseFragment.bindingOrNull get() = currentBinding

        /** Hides the shimmer of the image card at [position] if the fragment is at least started. */
        @JvmStatic
        fun MemoryExerciseFragment.hideItemAt(position: Int) {
            // Each step tolerates null, so any of these cases yields null: a position with no
            // laid-out holder, a holder that is not a BindingViewHolder, a binding of another
            // type, or a fragment below STARTED. In every such case the visibility change below is
            // skipped instead of throwing.
            val imageBinding = currentBinding?.memoryRecyclerView?.findViewHolderForAdapterPosition(position)
                .let { it as? BindingViewHolder<*> }?.binding
                .let { if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) it as? MemoryItemBinding else null }
            imageBinding?.includedLayout?.shimmerLayout?.visibility = View.GONE
        }
    }
}
