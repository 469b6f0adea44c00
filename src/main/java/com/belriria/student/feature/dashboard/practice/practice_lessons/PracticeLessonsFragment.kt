/*
 * Shows the lessons of one practice type in a scrolling list, with the type taken from the
 * navigation arguments. onCreate passes the type to the injected view model before any view
 * exists. onCreateView inflates the data-bound layout, and onViewCreated feeds the view model's
 * lessons into the recycler view through a diff callback, a view-holder factory and a mapper. Two
 * scroll callbacks then report the list's position back through setInteractive and setLoading. The
 * binding exists only between onCreateView and onDestroyView, and reading it outside that window
 * throws.
 */
package com.belriria.student.feature.dashboard.practice.practice_lessons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.items.LevelContentDiffCallback
import app.practice.lessons.subscribeToCanShowOverlays
import app.practice.lessons.ModelToItemMapper
import app.practice.lessons.PracticeLessonsFragmentArgs
import app.practice.lessons.PracticeLessonsView
import app.practice.lessons.PracticeViewHolderFactory
import app.practice.lessons.RemovedItemAnimator
import app.practice.lessons.subscribeToActions
import app.ui.binding.FragmentPracticeLessonsBinding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.addLastItemListener
import app.ui.recycler.setupRecyclerView
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import fragmentutil.launchWhenResumed
import fragmentutil.launchWhenStarted
import javax.inject.Inject

class PracticeLessonsFragment : BaseFragment() {

    /**
     * Read from the fragment arguments on first use, which happens in onCreate.
     */
    private val args : PracticeLessonsFragmentArgs by navArgs()

    /**
     * getScreenModel and screenModel return the same instance; the JvmName keeps the property
     * getter from clashing on the JVM with getScreenModel().
     */
    override fun getScreenModel(): PracticeLessonsView = viewModel
    val screenModel: PracticeLessonsView
        @JvmName("practiceLessonsScreenModel") get() = viewModel
    /**
     * Must be injected before onCreate, because onCreate reads it and a lateinit read before
     * assignment throws.
     */
    @Inject
    lateinit var viewModel: PracticeLessonsView

    private var currentBinding : FragmentPracticeLessonsBinding ?= null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding : FragmentPracticeLessonsBinding
        get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.showLessonsType(args.type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_practice_lessons, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while the binding is still set, because after the next line any binding read
        // throws.
        binding.contentList.adapter = null
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        screenModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        screenModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Action collection runs only while the view is started, and overlay collection only while
        // it is resumed.
        launchWhenStarted { subscribeToActions(this@PracticeLessonsFragment) }
        launchWhenResumed { subscribeToCanShowOverlays(this@PracticeLessonsFragment) }

        binding.contentList.apply {
            setupRecyclerView(
                viewLifecycleOwner.lifecycleScope,
                screenModel.lessons,
                AdapterConfig(
                    LevelContentDiffCallback,
                    PracticeViewHolderFactory(this@PracticeLessonsFragment),
                    ModelToItemMapper
                )
            )

            itemAnimator = RemovedItemAnimator()
            addLastItemListener(
                viewLifecycleOwner,
                // Reports whether the list is scrolled to its very end
                { _, _ -> val recyclerView = this
                    // Worked example: with range 2000, offset 1200 and extent 800, the result is
                    // 2000 - 2000 = 0, so the list counts as interactive; with offset 1100 the
                    // remainder is 100, so it does not.
                    screenModel.setInteractive(recyclerView.computeVerticalScrollRange() - (recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent()) == 0)
                },
                // Reports whether the content is taller than the area left above the last fully visible item
                { val recyclerView = this
                    val range = recyclerView.computeVerticalScrollRange()
                    val recyclerViewHeight = recyclerView.measuredHeight
                    // The cast throws if the list uses any other layout manager.
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // When no item is fully visible, the position is NO_POSITION, no holder
                    // matches, and last falls back to 0.
                    val lastViewHolder = recyclerView.findViewHolderForLayoutPosition(
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    )
                    val last = lastViewHolder?.itemView?.measuredHeight ?: 0
                    // Worked example: with range 1500, height 1000 and a 300 px last item, 1500 >
                    // 700 is true.
                    screenModel.setLoading(range > recyclerViewHeight - last)
                }
            )
        }
    }
}
