/*
 * Shows one list of assignments chosen by navigation arguments. onCreate asks the view model for
 * the assignments of the given type, class and language, and onStart refreshes them each time the
 * screen starts. The RecyclerView is fed from the view model's assignment stream. Scrolling
 * reports loading and refreshing flags back to the view model and requests more items at the end
 * of the list, and the binding exists only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.classroom.assignments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.classroom.assignments.AssignmentItemBinderFactory
import app.classroom.assignments.AssignmentItemTypeResolver
import app.classroom.assignments.AssignmentsFragmentArgs
import app.classroom.assignments.AssignmentsView
import app.classroom.assignments.subscribeToActionsContinuation
import app.classroom.assignments.subscribeToOverlayViewsContinuation
import app.ui.recycler.AdapterConfig
import app.ui.recycler.addLastItemListener
import app.ui.recycler.setupRecyclerView
import assignment.AssignmentItem
import classroom.parent.ClassroomViewModel
import com.application.xeropan.R
import app.ui.binding.FragmentAssignmentsBinding
import com.belriria.student.architecture.base.BaseFragment
import fragmentutil.launchWhenResumed
import fragmentutil.launchWhenStarted

class AssignmentsFragment : BaseFragment() {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    private val args: AssignmentsFragmentArgs by navArgs()

    private val diffCallback = AssignmentsDiffCallback()
    /**
     * This must be assigned before onCreate runs, because onCreate, onCreateView and
     * getScreenModel all read it, and reading an unassigned lateinit throws.
     */
    lateinit var viewModel: AssignmentsView
    lateinit var assignmentsAdapter: ClassroomViewModel
    private var currentBinding: FragmentAssignmentsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only code
     * that runs while the view exists may use it.
     */
    val binding: FragmentAssignmentsBinding get() = currentBinding!!

    override fun getScreenModel(): AssignmentsView = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.showAssignments(
            assignmentsType = args.assignmentsType,
            classId = args.classId,
            languageCode = args.languageCode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate<FragmentAssignmentsBinding>(
            inflater,
            R.layout.fragment_assignments,
            container,
            false
        ).apply {
            lifecycleOwner = this@AssignmentsFragment.viewLifecycleOwner
            setViewModel(this@AssignmentsFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared while the binding is still set, since the getter throws once
        // currentBinding is null.
        binding.recyclerView.adapter = null
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is deferred to a later message on the UI thread instead of running inside
        // onViewCreated.
        binding.recyclerView.post { setupRecyclerView() }
        launchWhenStarted { subscribeToActionsContinuation() }
        launchWhenResumed { subscribeToOverlayViewsContinuation() }
    }

    private fun setupRecyclerView() {
        // The view lifecycle's scope is passed rather than the fragment's, which ties the list's
        // work to the current view.
        binding.recyclerView.setupRecyclerView(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            items = viewModel.observeAssignments,
            adapter = AdapterConfig(
                diffCallback = diffCallback,
                typeResolver = AssignmentItemTypeResolver,
                viewHolderFactory = AssignmentItemBinderFactory(this)
            )
        )
        binding.recyclerView.addLastItemListener(
            viewLifecycleOwner,
            onScrolled = { _, _ ->
                run {
                    val computedVerticalScrollRange = computeVerticalScrollRange()
                    val computedVerticalScrollExtent = computeVerticalScrollExtent()
                    val computedVerticalScrollOffset = computeVerticalScrollOffset()
                    // Zero when the list is scrolled to its very end
                    val remaining =
                        computedVerticalScrollRange - (computedVerticalScrollOffset + computedVerticalScrollExtent)
                    // For example, range 2000, offset 1200 and extent 800 give remaining 0, so
                    // loading is set true; at offset 1000, remaining is 200 and loading is false.
                    viewModel.setLoading(remaining == 0)
                    // This is true only when the content is taller than the RecyclerView itself,
                    // meaning the list can scroll at all.
                    viewModel.setRefreshing(
                        computeVerticalScrollRange() > measuredHeight
                    )
                }
            },
            onLastItemReached = { viewModel.load() }
        )
    }

    class AssignmentsDiffCallback : DiffUtil.ItemCallback<AssignmentItem>() {

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame matched. Same-class header,
         * loading and lesson items compare by equals, and any other subtype returns false, so it
         * is rebound on every update.
         */
        override fun areContentsTheSame(oldItem: AssignmentItem, newItem: AssignmentItem): Boolean =
            oldItem.javaClass == newItem.javaClass &&
                    when {
                        oldItem is AssignmentItem.HeaderItem && newItem is AssignmentItem.HeaderItem -> {
                            oldItem == newItem
                        }
                        oldItem is AssignmentItem.LoadingItem && newItem is AssignmentItem.LoadingItem -> {
                            oldItem == newItem
                        }
                        oldItem is AssignmentItem.AssignmentLessonItem && newItem is AssignmentItem.AssignmentLessonItem -> {
                            oldItem == newItem
                        }
                        else -> false
                    }

        /**
         * Identity is the id plus the concrete class, so items of different types that share an id
         * still count as different rows.
         */
        override fun areItemsTheSame(oldItem: AssignmentItem, newItem: AssignmentItem): Boolean =
            oldItem.id == newItem.id && oldItem.javaClass == newItem.javaClass

    }

}
