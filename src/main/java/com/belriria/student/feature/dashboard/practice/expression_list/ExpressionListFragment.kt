/*
 * Shows a scrolling list of expressions for the screen type given in the navigation arguments. The
 * type is pushed to the view model in onCreate, and start and stop events are forwarded to it. The
 * RecyclerView renders viewModel.expressionItems through a diffing adapter. A scroll listener
 * reports the last visible position to the view model, and reaching the list end sets a loading
 * flag and signals the bottom. Screen-type, action and overlay collectors run while the fragment
 * is started.
 */
package com.belriria.student.feature.dashboard.practice.expression_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import animation.AwaitableAnimations
import app.expressionlist.ActionTypeIndexer
import app.expressionlist.ExpressionListAdapter
import app.expressionlist.ExpressionListFragmentArgs
import app.expressionlist.ExpressionListViewModel
import app.expressionlist.ScreenTypeSubscriber
import app.expressionlist.SubscribeToActionsCoroutine
import app.expressionlist2.ExpressionItemDiffCallback
import overlay.setStatusBarColor
import app.overlay.subscribeToShowOverlayViews
import app.ui.binding.FragmentExpressionListBinding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.addLastItemListener
import app.ui.recycler.bindAppBarScroll
import app.ui.recycler.setupRecyclerView
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import fragmentutil.launchWhenStarted
import javax.inject.Inject

class ExpressionListFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: ExpressionListViewModel
    private val args by navArgs<ExpressionListFragmentArgs>()

    @Inject
    lateinit var suspendedAnimationRunner: AwaitableAnimations

    private var currentBinding: FragmentExpressionListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    val binding: FragmentExpressionListBinding get() = currentBinding!!

    override fun getScreenModel(): ExpressionListViewModel = viewModel
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getScreenModel() override,
     * which has the same name and return type.
     */
    val screenModel: ExpressionListViewModel @JvmName("expressionListScreenModel") get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the type is already in the view model when the collectors in
        // onViewCreated start.
        viewModel.setScreenType(args.type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireActivity()
        // Applied on every view creation, so returning to this screen resets the status bar
        // colour.
        context.setStatusBarColor(R.color.base_background)

        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_expression_list, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setToolbarViewModel(this@ExpressionListFragment.viewModel)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the RecyclerView adapter while the binding is still non-null; after the next
        // line, binding would throw.
        binding.expressionItems.adapter = null
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector runs in its own launchWhenStarted block, so they run only while the
        // fragment is at least started.
        launchWhenStarted { ScreenTypeSubscriber(this@ExpressionListFragment).subscribe() }
        launchWhenStarted { SubscribeToActionsCoroutine.subscribe(this@ExpressionListFragment) }

        binding.toolbarView.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        launchWhenStarted { subscribeToShowOverlayViews(
            viewModel.bannerState,
            binding.contentLayout,
            suspendedAnimationRunner
        ) }

        // Items from viewModel.expressionItems are diffed with ExpressionItemDiffCallback, and
        // ActionTypeIndexer chooses each view type.
        binding.expressionItems.setupRecyclerView(
            viewLifecycleOwner.lifecycleScope,
            viewModel.expressionItems,
            AdapterConfig(
                diffCallback = ExpressionItemDiffCallback,
                viewHolderFactory = ExpressionListAdapter(this@ExpressionListFragment),
                typeResolver = ActionTypeIndexer
            ),
        )

        binding.expressionItems.addLastItemListener(
            viewLifecycleOwner,
            onScrolled = { _, _ -> val recyclerView = this
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                val pageNumber = layoutManager.findLastVisibleItemPosition()
                viewModel.setPage(pageNumber)
            },
            onLastItemReached = {
                val recyclerView = this
                val verticalOffset = recyclerView.computeVerticalScrollRange()
                val listHeight = recyclerView.measuredHeight
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)

                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = recyclerView.findViewHolderForLayoutPosition(lastPosition)
                val size = lastVisibleItemPosition?.itemView?.measuredHeight ?: 0

                viewModel.setLoading(verticalOffset > listHeight - size)
                viewModel.onListBottomReached()
            }
        )

        binding.expressionItems.bindAppBarScroll(viewLifecycleOwner, binding.appbar)
    }
}
