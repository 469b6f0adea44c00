/*
 * Drag-and-drop exercise screen built on BaseExerciseFragment. The ids come from navigation
 * arguments, and one viewModel serves as screen model, exercise view model, binding data and
 * audio-player state. onCreateView inflates the data binding, which lives in currentBinding until
 * onDestroyView. onViewCreated then sets up the target-item list with a flexbox layout, a drag
 * listener, an item touch helper and two collectors, and binds the audio player. viewModel and
 * sharedViewModel are lateinit and must be assigned before onCreate reads them.
 */
package com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import audioplayer.bindAudioPlayer
import com.application.xeropan.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import app.ui.binding.AnswersBinding
import app.di.dragdrop.BindItemViewHolder
import app.di.dragdrop.collectAnswers
import app.di.dragdrop.collectState
import app.di.dragdrop.DragAndDropFragmentArgs
import app.di.dragdrop.DragAndDropTouchListener
import app.di.dragdrop.DragAndDropContract as DragAndDropViewModel
import app.di.dragdrop.DragCallback
import app.di.dragdrop.DragEventListener
import app.di.dragdrop.ViewHolderFactory
import app.dragdrop.DragAndDropItem
import fragmentutil.launchWhenStarted
import app.lesson2.LessonSharedViewModel
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView

class DragAndDropFragment : BaseExerciseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding and every !! use here throw
     * outside that window.
     */
    private var currentBinding: AnswersBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0

        // Sets a fresh touch listener on the list and rebinds all of its items
        fun DragAndDropFragment.refreshTouchListener() {
            // Needs a live view, since it dereferences currentBinding; notifyDataSetChanged
            // rebinds every item instead of diffing.
            with(currentBinding!!.dragAndDropRecyclerView) {
                setOnTouchListener(DragAndDropTouchListener())
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private val args: DragAndDropFragmentArgs by navArgs()

    private val answersDiffCallback = AnswersDiffCallback()

    lateinit var viewModel: DragAndDropViewModel

    override lateinit var sharedViewModel: LessonSharedViewModel

    /**
     * Built on first use in onViewCreated, reading viewModel then; the same helper outlives the
     * view and is attached again to each new recycler view.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(DragCallback(viewModel)) }

    override val exerciseId: Long
        get() = args.exerciseId

    /**
     * The session id handed to the base class is the lesson id argument.
     */
    override val sessionId: Long
        get() = args.lessonId

    override val exerciseViewModel: DragAndDropViewModel
        get() = viewModel

    override fun getScreenModel() = viewModel

    val binding: AnswersBinding
        get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AnswersBinding>(
            inflater,
            R.layout.fragment_drag_and_drop,
            container,
            false
        )
        currentBinding = binding

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            answerData = viewModel
            questionData = sharedViewModel
            audioPlayer.setPlayerState(viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached from the recycler view before the binding reference is dropped.
        currentBinding!!.dragAndDropRecyclerView.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.justifyContent = DEFAULT_VALUE
        flexboxLayoutManager.alignItems = DEFAULT_VALUE

        currentBinding!!.dragAndDropRecyclerView.setupRecyclerView(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            items = viewModel.targetItems,
            adapter = AdapterConfig(
                diffCallback = answersDiffCallback,
                viewHolderFactory = ViewHolderFactory(this)
            ),
            layoutManager = flexboxLayoutManager
        )

        currentBinding!!.dragAndDropRecyclerView.apply {
            setOnDragListener(DragEventListener(this, viewModel))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        itemTouchHelper.attachToRecyclerView(currentBinding!!.dragAndDropRecyclerView)

        launchWhenStarted(
            this
        ) { collectAnswers() }

        launchWhenStarted(
            this
        ) { collectState() }

        bindAudioPlayer(
            currentBinding!!.audioPlayer,
            viewModel
        )
    }

    /**
     * Items are matched by id, but their contents always count as different, so each matched item
     * is rebound whenever a new list is submitted.
     */
    class AnswersDiffCallback : DiffUtil.ItemCallback<DragAndDropItem>() {
        override fun areItemsTheSame(
            oldItem: DragAndDropItem,
            newItem: DragAndDropItem
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: DragAndDropItem,
            newItem: DragAndDropItem
        ) = false
    }
}
