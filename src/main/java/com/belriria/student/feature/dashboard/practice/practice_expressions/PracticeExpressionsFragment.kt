/*
 * Shows the practice expressions dashboard: a grid of expression categories fed from the view
 * model's expressions, number tickers, and a footer Lottie progress animation driven by the
 * passive/active ratio. The binding exists only from onCreateView until onDestroyView, and
 * requireBinding throws outside that window. Each onStart reads the first statistics value and
 * attaches a progress listener to the animation, and onStop cancels and pauses it.
 * NestedScrollListener turns the overlay on once the scroll nears the bottom, and overlay
 * subscriptions start only while resumed.
 */
package com.belriria.student.feature.dashboard.practice.practice_expressions

import actions.ExpressionsPostAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.PracticeExpressionsBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import decoration.GridSpacingItemDecoration
import diff.ExpressionDiffCallback
import app.practice.expressions.subscribeToActions
import app.practice.expressions.subscribeToCanShowOverlays
import app.practice.expressions.ExpressionItemAnimator
import app.practice.expressions.ExpressionProgressListener
import expressions.ExpressionViewHolderFactory
import app.practice.expressions.ModelTypeIndex
import app.practice.expressions.PracticeExpressionsViewModel
import fragmentutil.launchWhenResumed
import fragmentutil.launchWhenStarted
import kotlinx.coroutines.flow.first
import dashboard.learn.setFontResource
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import app.tooltip.TooltipConfig
import app.tooltip.lazyTooltip

class PracticeExpressionsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var currentBinding: PracticeExpressionsBinding? = null
        private set

    override fun getScreenModel(): PracticeExpressionsViewModel = viewModel
    /**
     * The JvmName gives this getter its own JVM name. Its default name would clash with the
     * getScreenModel() override above.
     */
    val screenModel
        @JvmName("practiceExpressionsScreenModel") get() = viewModel

    /**
     * Must be assigned before onCreateView, because the binding reads it there.
     */
    lateinit var viewModel: PracticeExpressionsViewModel

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    val requireBinding: PracticeExpressionsBinding
        get() = currentBinding!!

    val practicePagerTooltip by lazyTooltip { TooltipConfig.PracticePager }

    val practiceVocabularyStrengthTooltip by lazyTooltip { TooltipConfig.PracticeVocabularyStrength }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<PracticeExpressionsBinding>(
            inflater,
            R.layout.fragment_practice_expressions,
            container,
            false
        ).apply {
            currentBinding = this
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@PracticeExpressionsFragment.viewModel)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before currentBinding is cleared, because requireBinding fails
        // once it is null.
        requireBinding.list.adapter = null
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()

        viewModel.onStart()

        launchWhenStarted {
            // first() takes only one emission, so the listener gets the ratio current at start and
            // does not follow later changes.
            val passiveActiveRatio = viewModel.expressionStatistics.first().passiveActiveRatio

            requireBinding.footer.animationView.addLottieOnCompositionLoadedListener(
                ExpressionProgressListener(this@PracticeExpressionsFragment, passiveActiveRatio)
            )
        }
    }

    override fun onStop() {
        super.onStop()

        val progressAnimation = requireBinding.footer.animationView
        // Called in onStop, so the animation does not run while the fragment is not visible.
        progressAnimation.cancelAnimation()
        progressAnimation.pauseAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted { subscribeToActions() }

        listOf(
            requireBinding.footer.valueTicker,
            requireBinding.itemOne.tickerView,
            requireBinding.itemTwo.tickerView,
            requireBinding.itemThree.tickerView
        ).forEach { it.setFontResource(R.font.roboto_bold) }

        requireBinding.list.run {
            // The same spanCount feeds both the GridLayoutManager and the spacing decoration, so
            // the gaps line up with the columns.
            val spanCount = resources.getInteger(R.integer.expression_categories_grid_span_count)
            val spacing = resources.getDimension(R.dimen.expression_categories_grid_spacing).toInt()

            setupRecyclerView(
                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                items = viewModel.expressions,
                adapter = AdapterConfig(
                    diffCallback = ExpressionDiffCallback(),
                    viewHolderFactory = ExpressionViewHolderFactory(this@PracticeExpressionsFragment),
                    typeResolver = ModelTypeIndex
                ),
                layoutManager = GridLayoutManager(
                    context,
                    spanCount
                )
            )

            replaceItemDecoration(GridSpacingItemDecoration(spanCount, spacing))
            itemAnimator = ExpressionItemAnimator()

        }

        // Posted so that it runs after the scroll view's pending layout pass.
        requireBinding.scroll.post(
            ExpressionsPostAction(
                9,
                requireBinding.scroll,
                this
            )
        )

        // Overlay subscriptions are tied to the resumed state, unlike actions, which start when
        // the fragment is started.
        launchWhenResumed { subscribeToCanShowOverlays() }
    }

    /**
     * Its signature matches a scroll-change callback of the form (view, x, y, oldX, oldY). It
     * holds the fragment so that it can reach the view model and the list.
     */
    class NestedScrollListener(private val fragment: PracticeExpressionsFragment) :
        (NestedScrollView, Int, Int, Int, Int) -> Unit {

        /**
         * For example, with content 2000 px tall, a viewport of 800 and a first item of 150, the
         * threshold is 1050, and scrollY 1050 or more shows the overlay. If item 0 has no view
         * holder, the margin is 0 and the threshold is the exact bottom.
         */
        override fun invoke(
            view: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Visible once scrolled to within one item height of the bottom.
            fragment.viewModel.setOverlayVisible(
                scrollY >= view.getChildAt(0).measuredHeight - view.measuredHeight - (fragment.requireBinding.list.findViewHolderForAdapterPosition(
                    DEFAULT_INDEX
                )?.itemView?.measuredHeight ?: 0)
            )
        }

    }

    companion object {
        /**
         * The list position whose item height serves as the bottom margin in NestedScrollListener.
         */
        const val DEFAULT_INDEX = 0
    }

}
