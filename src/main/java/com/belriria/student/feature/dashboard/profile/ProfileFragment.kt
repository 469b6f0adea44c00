/*
 * Shows the user's profile screen with its stats, a level animation, a leave-review button and a
 * toolbar menu. onCreate registers a fragment-result listener that tells the view model when a
 * review was sent. onStart starts the view model and, once first loading has ended and a user is
 * available, sets the level animation's progress; onStop cancels that animation and stops the view
 * model. onViewCreated wires up the action subscriber, the review-button overlay, bottom-of-scroll
 * reporting, fonts and the toolbar menu. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belriria.student.feature.dashboard.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import app.overlay.bindScrollChange
import app.overlay.subscribeToShowOverlayViews
import app.profile.ProfileActionsSubscriber
import app.profile.CallbackAdapter
import app.profile.ProfileView
import app.tooltip.TooltipConfig
import app.tooltip.lazyTooltip
import app.ui.binding.FragmentProfileBinding
import animation.AnimationEffects
import animation.AwaitableAnimations
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.belriria.student.architecture.base.BaseFragment
import dashboard.learn.setFontResource
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

open class ProfileFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val profileSettingsTooltip by lazyTooltip { TooltipConfig.ProfileSettings }

    val screenModel: ProfileView @JvmName("profileScreenModel") get() = viewModel
    override fun getScreenModel(): ProfileView = viewModel

    @Inject lateinit var viewModel: ProfileView
    @Inject
    lateinit var requestManager: RequestManager
    @Inject
    lateinit var animationController: AnimationEffects
    @Inject
    lateinit var suspendedAnimationRunner: AwaitableAnimations

    private var currentBinding : FragmentProfileBinding ?= null
    /**
     * Throws NullPointerException when read outside the onCreateView to onDestroyView window.
     */
    val binding : FragmentProfileBinding
        get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so it outlives view recreation; the
        // key must match the one the result sender uses.
        setFragmentResultListener("LEAVE_REVIEW_RESULT_KEY") { _, _ ->
            screenModel.onUserSentAppReview()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.screenModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is detached while the binding is still set, because after the next line any
        // binding read throws.
        binding.scrollContainer.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        screenModel.onStart()
        // Suspends until isFirstLoading emits false and userFlow emits a non-null user; if both
        // already hold, it continues at once.
        launchWhenStarted {
            screenModel.isFirstLoading.first { loading -> !loading }
            val user = screenModel.userFlow.filterNotNull().first()
            val currentLevel = user.level.levelUpRatio
            // The animation is set to a fixed progress equal to the user's levelUpRatio, not
            // played.
            binding.levelStat.lottieAnimation.setProgress(currentLevel)
        }
    }

    override fun onStop() {
        super.onStop()
        // The animation is cancelled before the view model stops.
        binding.levelStat.lottieAnimation.cancelAnimation()
        screenModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted { ProfileActionsSubscriber(this@ProfileFragment).subscribe(this) }
        // Passes the view model's visibility state, the button and the awaitable animation runner
        // to the overlay helper, which drives the button with them.
        launchWhenStarted { subscribeToShowOverlayViews(screenModel.leaveReviewButtonVisibility, binding.leaveReviewButton, suspendedAnimationRunner) }
        // Reports whether the scroll container is scrolled to its very end
        binding.scrollContainer.bindScrollChange(viewLifecycleOwner) { scrollView, _, _, _, _ ->
            screenModel.setScrolledToBottom(scrollView.getChildAt(0).height - (scrollView.scrollY + scrollView.height) == 0)
        }
        // The XP text gets the medium font, and the three arrays join into one list of nine
        // tickers, current, previous and change for each of the three stats, which each get the
        // bold font.
        binding.xpText.setFontResource(R.font.roboto_medium)
        (arrayOf((binding.timeSpentStat.currentTicker), binding.timeSpentStat.previousTicker,
            (binding.timeSpentStat.changeTicker)) +
                arrayOf((binding.starsStat.currentTicker), binding.starsStat.previousTicker,
                    (binding.starsStat.changeTicker)) +
                arrayOf(binding.streakStat.currentTicker, binding.streakStat.previousTicker,
                    (binding.streakStat.changeTicker))).forEach {  it.setFontResource(R.font.roboto_bold) }

        // Menu item clicks go to a CallbackAdapter built around this fragment.
        binding.toolbar.setOnMenuItemClickListener(CallbackAdapter(this))
    }

}
