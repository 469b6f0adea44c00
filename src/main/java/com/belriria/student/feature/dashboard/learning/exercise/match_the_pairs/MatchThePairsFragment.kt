/*
 * Hosts a match-the-pairs exercise screen. It inflates a data-bound layout wired to the injected
 * MatchThePairsViewModel and to the lesson's shared view model. It then feeds the view model's
 * items into a RecyclerView and subscribes observers inside a launchWhenStarted block. viewModel,
 * screenModel and exerciseViewModel all resolve to the same injected instance. The binding exists
 * only between onCreateView and onDestroyView, so binding must not be read outside that window.
 */
package com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentMatchThePairsBinding
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import app.exercise.subscriptions.ExerciseViewModel
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import feature.matchthepairs.MatchThePairsFragmentArgs
import feature.matchthepairs.MatchThePairsItemFactory
import feature.matchthepairs.MatchThePairsViewModel
import feature.matchthepairs.subscribeObservers
import app.ui.recycler.AdapterConfig
import app.ui.recycler.setupRecyclerView
import fragmentutil.launchWhenStarted

open class MatchThePairsFragment : BaseExerciseFragment() {

    @Inject
    lateinit var viewModel: MatchThePairsViewModel

    private val args: MatchThePairsFragmentArgs by navArgs()
    override val exerciseId: Long get() = args.exerciseId
    override val sessionId: Long get() = args.lessonId
    override lateinit var sharedViewModel: LessonSharedViewModel

    override val exerciseViewModel: ExerciseViewModel<*, *> get() = screenModel
    /**
     * The JvmName is required because this property's default getter would have the same JVM
     * signature as the getScreenModel() function below.
     */
    @get:JvmName("getMatchThePairsScreenModel") val screenModel: MatchThePairsViewModel
        get() = viewModel
    override fun getScreenModel() = viewModel

    private var currentBinding: FragmentMatchThePairsBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView has run or after onDestroyView has
     * cleared currentBinding.
     */
    val binding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val binding =
            DataBindingUtil.inflate<FragmentMatchThePairsBinding>(
                inflater,
                R.layout.fragment_match_the_pairs,
                container,
                false
            )
        currentBinding = binding

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setFirstViewModel(screenModel)
            setSecondViewModel(this@MatchThePairsFragment.sharedViewModel)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This reads binding after super.onDestroyView() but before currentBinding is cleared, so
        // the RecyclerView drops its adapter while the reference is still valid.
        binding.list.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            screenModel.items,
            AdapterConfig(diff.ItemDiffCallback(), MatchThePairsItemFactory(this)),
            false,
            LinearLayoutManager(requireContext())
        )
        // Turns off RecyclerView's default item animations when the item list changes.
        binding.list.itemAnimator = null

        launchWhenStarted { subscribeObservers(this@MatchThePairsFragment) }
    }

}
