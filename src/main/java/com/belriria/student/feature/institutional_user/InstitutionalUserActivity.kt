/*
 * Hosts the institutional login and DKT offboarding flows in one navigation graph, picked from the
 * launch mode passed in the activity's navigation arguments. onCreate binds the layout and loading
 * indicator to the shared view model. It then chooses both the graph's start destination and its
 * start arguments from that same mode, so each destination gets the argument class it expects.
 * Activity results go to the shared view model before the superclass sees them. Slide-up and
 * slide-down transitions are applied when the activity opens and when it finishes.
 */
package com.belriria.student.feature.institutional_user

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseActivity
import app.base.ErrorAwareViewModel
import com.application.xeropan.R
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginStep
import app.ui.binding.ActivityInstitutionalUserBinding
import auth.login.DktLoginType
import auth.login.subscribeToAuthenticationActions
import dktoffboarding.DktOffboardingFragmentArgs
import di.institutional.InstitutionalLoginFragmentArgs
import app.auth.InstitutionalUserActivityArgs
import app.auth.InstitutionalUserSharedViewModel
import javax.inject.Inject
import app.overlay.interceptBackPress
import app.overlay.overrideTransition

class InstitutionalUserActivity : BaseActivity() {
    override fun finish() {
        super.finish()
        // Applied after super.finish so the closing animation replaces the default exit, with
        // force set to true.
        overrideTransition(
            R.anim.wait_anim,
            R.anim.slide_down,
            force = true
        )
    }

    override fun getBaseViewModel(): ErrorAwareViewModel {
        return viewModel
    }

    private val args: InstitutionalUserActivityArgs by navArgs()
    private var currentBinding: ActivityInstitutionalUserBinding? = null

    @Inject
    lateinit var viewModel: InstitutionalUserSharedViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Always passes B2C_TO_DKT_LOGIN as the login type, whatever args.mode is.
        viewModel.onActivityResult(
            DktLoginType.B2C_TO_DKT_LOGIN,
            this,
            requestCode,
            resultCode,
            data
        )
        // The superclass gets the result only after the view model has handled it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(
            R.anim.slide_up,
            R.anim.slide_down
        )
        currentBinding = DataBindingUtil.setContentView<ActivityInstitutionalUserBinding>(
            this,
            R.layout.activity_institutional_user
        ).also {
            // Lets the bound layout observe data for as long as the activity lives.
            it.lifecycleOwner = this
        }

        bindLoading(viewModel.isLoading)

        // Must run after setContentView so fragment_container exists; if that container is not a
        // NavHostFragment, this cast throws.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = fragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.nav_institutional_user)
        // Start destination must be set before setGraph, since the graph is started as soon as it
        // is assigned. Both login modes and the error mode share dktLoginFragment; only
        // offboarding differs.
        navGraph.setStartDestination(
            when (args.mode) {
                is InstitutionalUserActivityMode.B2cToDktLogin,
                is InstitutionalUserActivityMode.PublicAdministrationLogin,
                is InstitutionalUserActivityMode.PublicAdministrationError -> R.id.dktLoginFragment
                is InstitutionalUserActivityMode.DktOffboarding -> R.id.dktOffboardingFragment
            }
        )
        // The bundle must match the start destination chosen above. Both login modes and the error
        // mode build InstitutionalLoginFragmentArgs, while offboarding builds
        // DktOffboardingFragmentArgs. For example, PublicAdministrationError wraps mode.throwable
        // in its step and keeps the auth token but passes no poll token. isPro can only be true in
        // B2cToDktLogin mode.
        navController.setGraph(
            navGraph,
            when (val mode = args.mode) {
                is InstitutionalUserActivityMode.B2cToDktLogin -> InstitutionalLoginFragmentArgs(
                    cancelSubscriptionFaqType = null,
                    dktLoginRequirement = mode.dktLoginRequirement,
                    step = InstitutionalLoginStep.B2cToDktLogin,
                    publicAdministrationAuthToken = null,
                    publicAdministrationPollToken = null,
                    isPro = mode.isPro
                ).toBundle()

                is InstitutionalUserActivityMode.DktOffboarding -> DktOffboardingFragmentArgs(
                    title = mode.title,
                    description = mode.description,
                    primaryButtonLabel = mode.primaryButtonLabel,
                    secondaryButtonLabel = mode.secondaryButtonLabel
                ).toBundle()

                is InstitutionalUserActivityMode.PublicAdministrationLogin -> InstitutionalLoginFragmentArgs(
                    cancelSubscriptionFaqType = null,
                    dktLoginRequirement = null,
                    step = InstitutionalLoginStep.PublicAdministrationLoginVerification,
                    publicAdministrationAuthToken = mode.publicAdministrationAuthToken,
                    publicAdministrationPollToken = mode.pollToken,
                    isPro = false
                ).toBundle()

                is InstitutionalUserActivityMode.PublicAdministrationError -> InstitutionalLoginFragmentArgs(
                    cancelSubscriptionFaqType = null,
                    dktLoginRequirement = null,
                    step = InstitutionalLoginStep.PublicAdministrationAuthError(mode.throwable),
                    publicAdministrationAuthToken = mode.publicAdministrationAuthToken,
                    publicAdministrationPollToken = null,
                    isPro = false
                ).toBundle()
            }
        )
        // Called once the graph and its start arguments are in place.
        subscribeToAuthenticationActions()
        interceptBackPress()
    }

    override fun onDestroy() {
        // The binding is released before the superclass tears the activity down.
        currentBinding = null
        super.onDestroy()
    }
}
