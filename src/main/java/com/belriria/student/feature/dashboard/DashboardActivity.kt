/*
 * Hosts the dashboard: a data-bound layout whose bottom navigation drives a NavHostFragment, plus
 * three subscriptions launched through launchWhenStartedOwner and a startup action taken from the
 * navigation args. The binding and the nav controller are set in onCreate. onStart relies on that
 * order to read the current destination and refresh the dashboard unless the classroom class list
 * is showing.
 */
package com.belriria.student.feature.dashboard

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.navigation.ui.NavigationUI
import app.base.BaseActivity
import app.dashboard.viewmodel.BadgeSubscription
import app.dashboard.viewmodel.ClassroomTabSubscription
import app.dashboard.viewmodel.DashboardActionsSubscription
import app.dashboard.viewmodel.DashboardActivityArgs
import app.dashboard.viewmodel.DashboardView
import app.overlay.overrideTransition
import overlay.setNavigationBarColor
import overlay.setStatusBarColor
import app.ui.binding.BottomNavBinding
import animation.AwaitableAnimations
import com.application.xeropan.R
import fragmentutil.launchWhenStartedOwner
import javax.inject.Inject

class DashboardActivity : BaseActivity() {

    @Inject
    lateinit var suspendedAnimationRunner: AwaitableAnimations

    private val args : DashboardActivityArgs by navArgs()

    @Inject
    lateinit var viewModel: DashboardView

    private var _binding: BottomNavBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout.
     */
    val binding: BottomNavBinding get() = _binding!!

    override fun getBaseViewModel(): DashboardView = viewModel

    /**
     * Set in onCreate; onStart reads it, and the lifecycle always runs onStart after onCreate.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(
            R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left
        )
        setStatusBarColor(R.color.base_background)
        setNavigationBarColor(R.color.dashboard_navbar_color)
        _binding = DataBindingUtil.setContentView<BottomNavBinding>(this, R.layout.activity_dashboard).apply {
            lifecycleOwner = this@DashboardActivity
            navData = viewModel
        }
        // The cast fails unless fragment_container holds a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHostFragment.navController
        // Bottom nav selections navigate through this controller, and the highlighted item follows
        // the current destination.
        NavigationUI.setupWithNavController(binding.bottomNav, navController)

        launchWhenStartedOwner { ClassroomTabSubscription(this@DashboardActivity).subscribe() }
        launchWhenStartedOwner { BadgeSubscription(this@DashboardActivity).subscribe() }
        launchWhenStartedOwner { DashboardActionsSubscription(this@DashboardActivity).subscribe() }

        // Not gated on savedInstanceState, so the startup action is handled again whenever the
        // activity is recreated.
        viewModel.handleStartupAction(args.startupAction)
    }

    override fun onStart() {
        super.onStart()

        // A null current destination also differs from the class list id, so it triggers a refresh
        // too.
        if (navController.currentDestination?.id
            != R.id.classroomClassListFragment
        ) viewModel.refreshDashboard()
    }
}
