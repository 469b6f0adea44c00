/*
 * Hosts a single-choice exercise screen. It inflates a data-bound layout, binds the exercise view
 * model and the shared lesson view model into it, then fills a RecyclerView from the view model's
 * questionItems. Exercise and session ids come from navigation arguments. The binding lives only
 * from onCreateView to onDestroyView, and onViewCreated depends on it having been inflated first.
 */
package com.belriria.student.feature.dashboard.learning.exercise.single_choice

import diff.ItemDiffCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import audio.configureForExercise
import app.ui.binding.LessonListBinding
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import decoration.ItemSpacingDecoration
import app.lesson2.LessonSharedViewModel
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import app.singlechoice.AnswerColumnsSelector
import app.singlechoice.QuestionCardFactory
import app.singlechoice.SingleChoiceFragmentArgs
import app.singlechoice.SingleChoiceViewModel

open class SingleChoiceFragment : BaseExerciseFragment() {

    private val args: SingleChoiceFragmentArgs by navArgs()
    private var currentBinding: LessonListBinding? = null
    /**
     * Must be assigned before onCreateView runs, since inflation binds it as state and an unset
     * lateinit throws.
     */
    override lateinit var sharedViewModel: LessonSharedViewModel
    /**
     * Also needed before inflation, because getScreenModel returns it for listItem and the header.
     */
    lateinit var viewModel: SingleChoiceViewModel

    override val exerciseId: Long get() = args.exerciseId

    /**
     * The session id is taken from the lessonId navigation argument.
     */
    override val sessionId: Long get() = args.lessonId

    override fun getScreenModel() = viewModel

    override val exerciseViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is non-null from here until onDestroyView, which is why the later !! uses
        // are expected to hold.
        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_single_choice,
            container,
            false
        )
        // Setting the view lifecycle owner lets LiveData-bound expressions update and stop with
        // the view rather than the fragment.
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        currentBinding!!.listItem = getScreenModel()
        currentBinding!!.state = sharedViewModel
        currentBinding!!.header.playerState = getScreenModel()
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped, so the RecyclerView releases its
        // view holders along with the view.
        currentBinding!!.recycler.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Items are collected in the view lifecycle scope, so collection stops when the view is
        // destroyed.
        currentBinding!!.recycler.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            getScreenModel().questionItems,
            AdapterConfig(
                diffCallback = ItemDiffCallback(),
                viewHolderFactory = QuestionCardFactory(
                    viewLifecycleOwner,
                    getScreenModel()
                ),
                typeResolver = AnswerColumnsSelector
            )
        )

        currentBinding!!.recycler.replaceItemDecoration(ItemSpacingDecoration(1, 8))
        // With no item animator, diff updates swap cards without change animations.
        currentBinding!!.recycler.itemAnimator = null

        currentBinding!!.header.configureForExercise(getScreenModel())
    }
}
