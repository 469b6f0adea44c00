/*
 * Shows an odd-one-out exercise as a data-bound screen with a list of answers. onCreateView
 * inflates the layout and binds the exercise view model and the shared lesson view model, then
 * onViewCreated attaches a RecyclerView fed by the view model's answer items. Both view models are
 * lateinit and must be assigned before onCreateView runs, because they are read there. The
 * exercise and session ids come from navigation args parsed from the fragment's arguments Bundle.
 */
package com.belriria.student.feature.dashboard.learning.exercise.odd_one_out

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.ui.decoration.ItemSpacingDecoration2
import app.exercise.oddoneout.OddOneOutAnswerCardFactory
import app.exercise.oddoneout.OddOneOutFragmentArgs
import app.exercise.oddoneout.OddOneOutViewModel
import app.exercise.subscriptions.ExerciseViewModel
import app.lesson2.LessonSharedViewModel
import app.ui.binding.RecyclerBinding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import diff.ItemDiffCallback
import app.base.ErrorAwareViewModel
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment

open class OddOneOutFragment : BaseExerciseFragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var currentBinding: RecyclerBinding? = null
    override fun getScreenModel(): ErrorAwareViewModel
        = viewModel
    override lateinit var sharedViewModel: LessonSharedViewModel
    /**
     * The args are parsed on first access, so reading exerciseId or sessionId before arguments are
     * set throws IllegalStateException from FragmentArguments.
     */
    private val args: OddOneOutFragmentArgs by NavArgsLazy(
        OddOneOutFragmentArgs::class,
        FragmentArguments(this))

    override val exerciseId: Long
        get() = args.exerciseId
    /**
     * The session id comes from the lessonId navigation argument.
     */
    override val sessionId: Long
        get() = args.lessonId
    val sharedViewModel2: LessonSharedViewModel
        get() = sharedViewModel
    override val exerciseViewModel: ExerciseViewModel<*, *>
        get() = viewModel

    lateinit var viewModel: OddOneOutViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: RecyclerBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_odd_one_out,
            container,
            false
        )
        currentBinding = binding
        // With the view lifecycle owner, binding observation stops when the view is destroyed,
        // even if the fragment itself lives on.
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        binding.itemData = viewModel
        binding.listData = sharedViewModel2
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding keeps the old view tree from staying
        // reachable through the adapter.
        currentBinding!!.answersRecyclerView.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting answerItems in the view lifecycle scope ends updates along with the view, and
        // onCreateView must already have set currentBinding or the !! throws.
        currentBinding!!.answersRecyclerView.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            viewModel.answerItems,
            AdapterConfig(
                viewHolderFactory = OddOneOutAnswerCardFactory(viewModel),
                diffCallback = ItemDiffCallback()),
            true)
        currentBinding!!.answersRecyclerView.replaceItemDecoration(ItemSpacingDecoration2(1, 8))
    }
}
