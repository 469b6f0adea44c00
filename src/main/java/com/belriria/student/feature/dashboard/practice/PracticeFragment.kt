/*
 * Shows a three-tab pager whose pages are an expressions page, then grammar lessons and then
 * conversation lessons, with tab titles in that same order. onCreate registers two fragment-result
 * listeners. One forwards a chosen LevelNameDetails to the lessons page currently shown, and the
 * other lets a child page turn on the overlay flag in the view model. onCreateView builds the
 * adapter and the binding, and onViewCreated attaches the tab mediator and starts the action and
 * overlay collectors. onDestroyView releases the view-scoped objects.
 */
package com.belriria.student.feature.dashboard.practice

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentFactory
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dashboard.viewmodel.DashboardView
import app.practice.lessons.PracticeLessonsFragmentArgs
import app.ui.binding.PracticeFragmentBinding
import animation.AwaitableAnimations
import app.overlay.subscribeToShowOverlayViews
import com.application.xeropan.R
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.user.LevelNameDetails
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import practice.PracticeViewModel
import practice.subscribeToActions

class PracticeFragment : BaseFragment() {
    @Inject
    lateinit var practicePagerFragmentFactory: FragmentFactory
    @Inject
    lateinit var viewModel: PracticeViewModel
    @Inject
    lateinit var dashboardViewModel: DashboardView
    @Inject
    lateinit var suspendedAnimationRunner: AwaitableAnimations

    internal var currentBinding: PracticeFragmentBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because currentBinding is
     * null there.
     */
    val binding: PracticeFragmentBinding get() = currentBinding!!
    private var adapter: PracticePagerAdapter? = null
    private var mediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Fragment extension listens on the parent fragment manager, so this result comes from
        // a sibling or host rather than from a pager page.
        setFragmentResultListener("selected_level_name_details_request_key") { _, bundle ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "selected_level_name_details_bundle_key", LevelNameDetails::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("selected_level_name_details_bundle_key") as? LevelNameDetails
            }

            if (data != null) {
                // FragmentStateAdapter tags each page "f" plus its item id, which here equals its
                // position, so page 1 is "f1". Only positions 1 and 2 hold
                // PracticeLessonsFragment, so on the expressions page the cast yields null and
                // nothing happens.
                val currentFragment = childFragmentManager.findFragmentByTag("f${binding.pager.currentItem}")
                (currentFragment as? PracticeLessonsFragment)?.getScreenModel()?.showLevelDetails(data)
            }
        }

        // Registered on childFragmentManager, so it receives results that the pager pages post.
        // Only true sets the flag, and a false result never clears it.
        childFragmentManager.setFragmentResultListener("CAN_SHOW_OVERLAY_REQUEST_KEY", this) { _, bundle ->
            val canShowOverlay =
                bundle.getBoolean("CAN_SHOW_OVERLAY_BUNDLE_KEY", false)
            if (canShowOverlay) {
                viewModel.setCanShowOverlay(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val lifecycle = viewLifecycleOwner.lifecycle

        // Fails fast when the factory has not been injected.
        practicePagerFragmentFactory

        // New page instances are created on every view creation. Their list order fixes the
        // positions that the tab titles in onViewCreated rely on.
        adapter = PracticePagerAdapter(
            childFragmentManager,
            lifecycle,
            listOf(
                PracticeExpressionsFragment(),
                PracticeLessonsFragment().apply {
                    arguments = PracticeLessonsFragmentArgs(PracticeLessonsType.GRAMMAR).toBundle()
                },
                PracticeLessonsFragment().apply {
                    arguments = PracticeLessonsFragmentArgs(PracticeLessonsType.CONVERSATION).toBundle()
                }
            )
        )

        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_practice, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setTabsModel(this@PracticeFragment.viewModel)
            this.pager.adapter = this@PracticeFragment.adapter
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown runs in this order: the mediator detaches from the tabs and pager, the pager
        // drops its adapter while the binding still exists, and the binding is nulled last, since
        // any later binding access would throw.
        mediator?.detach()
        mediator = null
        adapter = null
        binding.pager.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.card_title_expressions)
                1 -> getString(R.string.card_title_grammar)
                2 -> getString(R.string.card_title_conversation)
                else -> null
            }
        }.apply { attach() }

        launchWhenStarted { subscribeToActions(this@PracticeFragment) }

        launchWhenStarted { subscribeToShowOverlayViews(
            viewModel.bannerState,
            binding.contentFrame,
            suspendedAnimationRunner
        ) }
    }

    override fun getScreenModel(): PracticeViewModel = viewModel

    /**
     * Hands back the prebuilt instances instead of constructing new ones, indexing the list
     * directly: position 2 returns the conversation lessons fragment.
     */
    class PracticePagerAdapter(
        fragmentManager: FragmentManager, lifecycle: Lifecycle,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
