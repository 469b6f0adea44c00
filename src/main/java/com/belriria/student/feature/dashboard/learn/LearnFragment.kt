/*
 * Runs the dashboard's learn screen: it inflates a data-bound layout backed by the injected
 * LearnView, fills a vertical list of level content, builds section tabs, and passes lifecycle,
 * scroll and tab events to the view model. In onViewCreated, several collectors (actions, startup
 * actions, engagement, sections, overlays) are each started through launchWhenStarted, and
 * deeplinks are dispatched against the view lifecycle. Scroll callbacks emit into a one-slot
 * shared flow that is debounced before the visible range is reported. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.dashboard.learn

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.xeropan.R
import com.google.android.material.tabs.TabLayout
import com.belriria.student.architecture.base.BaseFragment
import app.ui.binding.StatsBinding
import scroll.CenterScrollAction
import scroll.StartScrollAction
import scroll.scrollRecyclerView
import app.dashboard.viewmodel.DashboardView
import animation.AnimationEffects
import animation.AwaitableAnimations
import app.deeplink.DeeplinkActionObserver
import app.overlay.subscribeToShowOverlayViews
import app.tooltip.TooltipConfig
import app.tooltip.lazyTooltip
import app.ui.recycler.AdapterConfig
import recycler.bindScrollListener
import app.ui.recycler.setupRecyclerView
import app.level.items.LevelContentDiffCallback as LevelItemComparator
import dashboard.learn.ContentItemToRowMapper
import dashboard.learn.DeeplinkActionHandler
import dashboard.learn.EngagementActionsCollector
import dashboard.learn.LearnActionSubscriber
import dashboard.learn.LearnView
import dashboard.learn.LevelClickListener
import dashboard.learn.levelViewHolderFactory
import dashboard.learn.ScrollAlignment
import dashboard.learn.SectionIndicator
import dashboard.learn.subscribeToStartupActions
import dashboard.learn.subscribeToSections
import dashboard.learn.setFontResource
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class LearnFragment : BaseFragment() {

    /**
     * Backing reference for the binding: set in onCreateView and cleared in onDestroyView, so it
     * is non-null only while the view exists.
     */
    private var currentBinding: StatsBinding? = null
    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView.
     */
    val binding: StatsBinding get() = currentBinding!!

    @Inject
    lateinit var viewModel: LearnView

    override fun getScreenModel(): LearnView = viewModel
    val screenModel: LearnView @JvmName("learnScreenModel") get() = viewModel

    @Inject
    lateinit var eventTracker: DashboardView

    @Inject
    lateinit var animationRunner: AnimationEffects

    @Inject
    lateinit var suspendedAnimationRunner: AwaitableAnimations

    @Inject
    lateinit var deeplinkActionObserver: DeeplinkActionObserver

    /**
     * Each tooltip property is delegated to lazyTooltip with its own TooltipConfig entry.
     */
    val homeLevelTooltip by lazyTooltip { TooltipConfig.HomeLevel }
    val homeStreakTooltip by lazyTooltip { TooltipConfig.HomeStreak }
    val homeSectionIndicatorsTooltip by lazyTooltip { TooltipConfig.HomeSectionIndicators }
    val homeNextLessonContinueTooltip by lazyTooltip { TooltipConfig.HomeNextLessonContinue }
    val homeStarsTooltip by lazyTooltip { TooltipConfig.HomeStars }
    val homePracticeTabTooltip by lazyTooltip { TooltipConfig.HomePracticeTab }
    val homeUpdateNextLessonContinueTooltip by lazyTooltip { TooltipConfig.HomeUpdateNextLessonContinue }
    val homeUpdateSectionIndicatorsTooltip by lazyTooltip { TooltipConfig.HomeUpdateSectionIndicators }
    val homeUpdateBonusLessonsTooltip by lazyTooltip { TooltipConfig.HomeUpdateBonusLessons }
    val homeUpdateBonusLessonsScrollToEndTooltip by lazyTooltip { TooltipConfig.HomeUpdateBonusLessonsScrollToEnd }

    /**
     * With no replay and one extra buffer slot, tryEmit from the scroll callback does not suspend;
     * a signal that does not fit is dropped, which costs nothing because only the pause after the
     * last signal matters.
     */
    private val scrollEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Rebuilds every tab from scratch, so repeated calls do not stack tabs; each tab's click
     * listener receives that indicator's index in the list. An empty list leaves the bar without
     * tabs and skips hideLoading.
     */
    fun populateTabs(tabLayout: TabLayout, list: List<SectionIndicator>) {
        tabLayout.removeAllTabs()

        if (list.isNotEmpty()) {
            list.forEachIndexed { index, item ->
                tabLayout.run {
                    val tabView = newTab()
                    tabView.view.setOnClickListener(LevelClickListener(this@LearnFragment, index))
                    tabView.text = item.text
                    addTab(tabView)
                }
            }

            viewModel.hideLoading()

            // Casts the TabLayout's first child to a ViewGroup and treats its children as the tab
            // views with LinearLayout params; the first tab gets a start margin and the last gets
            // an end margin. With a single tab, both margins land on the same view.
            val margin = tabLayout.resources.getDimension(R.dimen.default_padding).toInt()
            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).apply {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).also { it.marginStart = margin }
                tabLayout.requestLayout()
            }

            (tabLayout.getChildAt(0) as ViewGroup).getChildAt((tabLayout.getChildAt(0) as ViewGroup).childCount - 1).apply {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).also { it.marginEnd = margin }
                tabLayout.requestLayout()
            }
        }
    }

    /**
     * showEmptyState runs before every scroll and is undone by hideEmptyState in the result
     * listener set up in onCreate. TOP uses a start-aligned scroll action and CENTER uses a
     * centring one, both for the same position.
     */
    fun scrollToItem(position: Int, scrollAlignment: ScrollAlignment) {
        viewModel.showEmptyState()

        val recyclerView = binding.levelContentRecyclerView
        when (scrollAlignment) {
            ScrollAlignment.TOP -> {
                recyclerView.scrollRecyclerView(
                    scrollAction = StartScrollAction(recyclerView.context),
                    position = position
                )
            }
            ScrollAlignment.CENTER -> {
                recyclerView.scrollRecyclerView(
                    scrollAction = CenterScrollAction(recyclerView.context),
                    position = position
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each result delivered under this request key calls hideEmptyState; the bundle's contents
        // are ignored.
        setFragmentResultListener("selected_level_request_key") { _, _ ->
            viewModel.hideEmptyState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding = DataBindingUtil.inflate<StatsBinding>(inflater, R.layout.fragment_learn, container, false)
        currentBinding = binding
        // Binding to the view lifecycle, not the fragment's, stops observed data from updating
        // views after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setStatsData(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is detached before the binding is dropped; swapping these two lines would
        // make the binding getter throw.
        binding.levelContentRecyclerView.adapter = null
        currentBinding = null
    }

    /**
     * The view model is paused before super.onPause, and onResume calls it only after
     * super.onResume, so isResumed is already true when notifyVisibleRange runs there.
     */
    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        notifyVisibleRange()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector runs in its own launchWhenStarted block, so one long-running subscription
        // does not block the others.
        launchWhenStarted { LearnActionSubscriber(this@LearnFragment)() }

        deeplinkActionObserver.initDeeplinkDispatcher(viewLifecycleOwner, DeeplinkActionHandler(this))

        launchWhenStarted { subscribeToStartupActions() }

        launchWhenStarted { EngagementActionsCollector(this@LearnFragment)() }

        launchWhenStarted { subscribeToSections() }

        launchWhenStarted {
            subscribeToShowOverlayViews(
                viewModel.bannerState,
                binding.overlay,
                suspendedAnimationRunner
            )
        }

        // Items come from viewModel.lessons and are collected in the view lifecycle's scope; the
        // anonymous layout manager adds a hook after each layout pass.
        binding.levelContentRecyclerView.setupRecyclerView(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            items = viewModel.lessons,
            adapter = AdapterConfig(
                LevelItemComparator,
                levelViewHolderFactory(),
                ContentItemToRowMapper.instance
            ),
            fixedSize = false,
            layoutManager = object : LinearLayoutManager(activity) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // Runs after every completed layout, so openNextLesson can be called many
                    // times; it fires once the last visible position is past 0, meaning a second
                    // item is on screen.
                    if (findLastVisibleItemPosition() > 0) {
                        viewModel.openNextLesson()
                    }
                }
            }
        )

        // onScrollChange reacts only to IDLE and DRAGGING, so SETTLING is ignored. onScrolled
        // emits a scroll signal only for vertical movement and passes highlightLesson the first
        // visible, last visible and first completely visible positions.
        binding.levelContentRecyclerView.bindScrollListener(
            lifecycleOwner = viewLifecycleOwner,
            onScrollChange = { _, scrollState ->
                when (scrollState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        viewModel.hideProgress()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        viewModel.showSnackbar()
                    }
                }
            },
            onScrolled = { recyclerView, _, dy ->
                if (dy != 0) scrollEvents.tryEmit(Unit)
                val manager = (recyclerView.layoutManager as LinearLayoutManager)
                val firstCompleteVisibleItemPosition = manager.findFirstVisibleItemPosition()
                val lastCompleteVisibleItemPosition = manager.findLastVisibleItemPosition()
                val position = manager.findFirstCompletelyVisibleItemPosition()

                viewModel.highlightLesson(
                    firstCompleteVisibleItemPosition,
                    lastCompleteVisibleItemPosition,
                    position
                )
            }
        )

        launchWhenStarted {
            // A fling that fires many onScrolled calls yields a single notifyVisibleRange, 500 ms
            // after the last emission.
            scrollEvents.debounce(timeoutMillis = 500).collectLatest {
                notifyVisibleRange()
            }
        }

        // The fonts are set in code for these three bound text views.
        binding.secondaryValueView.setFontResource(R.font.roboto_medium)
        binding.valueView.setFontResource(R.font.roboto_bold)
        binding.footerValueView.setFontResource(R.font.roboto_bold)
    }

    // Reports the visible item range, widened by 10 items on each side and clamped to the list bounds.
    fun notifyVisibleRange() {
        (binding.levelContentRecyclerView.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
            var start = linearLayoutManager.findFirstVisibleItemPosition() - 10
            // For example, with first visible 3, last visible 8 and 12 items, start becomes -7 and
            // is raised to 0, and end becomes 18 and is cut to 11, so (0, 11) is reported. With no
            // items, the result is (0, -1).
            if (start < 0) start = 0
            var end = linearLayoutManager.findLastVisibleItemPosition() + 10
            if (end > linearLayoutManager.itemCount - 1) end = linearLayoutManager.itemCount - 1
            // A debounced call can arrive while the fragment is not resumed; such a call reports
            // nothing.
            if (isResumed) viewModel.scrollToPosition(start, end)
        }
    }
}
