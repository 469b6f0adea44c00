/*
 * Launcher activity that keeps the splash up while the view model decides, then acts on the
 * actions the model emits. onCreate installs the splash before super.onCreate, binds the layout
 * and subscribes to authentication actions. It collects the model's actions while started, then
 * either finishes a DKT redirect from the extras or starts the deeplink dispatcher. handleAction
 * maps each action to a step inside the onboarding graph or to another activity, and finishes this
 * activity whenever it leaves.
 */
package com.belriria.student.feature.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import animation.AnimationEffects
import app.base.BaseActivity
import app.base.ErrorAwareViewModel
import app.dashboard.viewmodel.DashboardActivityArgs
import app.deeplink.DeeplinkActionObserver
import app.deeplink2.DeeplinkHandler
import app.factory.language.ActionWelcomeFragmentToOnboardingItemContainerFragment
import app.factory.language.ActionWelcomeFragmentToTermsAndConditionsFragment
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemStep
import app.locale.AppLocaleController
import app.navigation2.LessonNavigator
import app.ui.binding.ActivityOnboardingBinding
import auth.login.DktLoginType
import auth.login.subscribeToAuthenticationActions
import com.application.xeropan.R
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.DashboardActivity
import fragmentutil.launchWhenStartedOwner
import kotlinx.coroutines.launch
import onboarding.DeeplinkActionHandler
import onboarding.OnboardingActivityCallbacks
import onboarding.OnboardingView
import onboarding.RequestPushPermissionCoroutine
import permission2.PermissionRequester
import javax.inject.Inject
import org.json.JSONObject

/**
 * Launcher activity. It holds the splash while the view model decides where to go: without a
 * stored token the onboarding graph (Welcome first), with one the profile is loaded and the
 * dashboard, the shop or onboarding opens.
 */
class OnboardingActivity : BaseActivity() {

    @Inject
    lateinit var onboardingViewModel: OnboardingView

    @Inject
    lateinit var animationEffects: AnimationEffects

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var appLocaleController: AppLocaleController

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var deeplinkEventReceiver: DeeplinkActionObserver

    @Inject
    lateinit var viewUtils: Any

    /**
     * Alias of the injected onboardingViewModel; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: OnboardingView
        get() = onboardingViewModel

    private var binding: ActivityOnboardingBinding? = null

    /** Returns from InstitutionalUserActivity; the view model then opens the next screen. */
    val institutionalUserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OnboardingActivityCallbacks(this))

    /**
     * Built on first read. Without extras the defaults apply, so there is no redirect and no
     * startup action.
     */
    private val args: OnboardingActivityArgs by lazy {
        intent?.extras?.let { OnboardingActivityArgs.fromBundle(it) } ?: OnboardingActivityArgs()
    }

    override fun getBaseViewModel(): ErrorAwareViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The splash stays while the view model still decides the first screen.
        splashScreen.setKeepOnScreenCondition(OnboardingActivityCallbacks(this))
        binding = DataBindingUtil.setContentView<ActivityOnboardingBinding>(this, R.layout.activity_onboarding)
            .also { it.lifecycleOwner = this }

        // Subscribed before the routing below starts, so authentication actions are not missed.
        subscribeToAuthenticationActions()
        launchWhenStartedOwner {
            viewModel.actions.collect { handleAction(it) }
        }

        // A DKT redirect handed over in the extras is finished first; otherwise the default
        // routing runs.
        val redirect = args.redirect
        if (redirect != null) {
            DeeplinkActionHandler(this).invoke(redirect)
        } else {
            // The dispatcher gets a handler bound to this activity, the same handler type the
            // redirect branch uses.
            deeplinkEventReceiver.initDeeplinkDispatcher(this, DeeplinkActionHandler(this))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Sign-in results (DKT, Google, Facebook) go to the view model as onboarding logins.
        viewModel.onActivityResult(DktLoginType.ONBOARDING, this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleAction(action: OnboardingAction) {
        when (action) {
            // The dispatcher runs again on each start; the default step is taken only from Welcome.
            OnboardingAction.NavigateToDefault -> Navigation.findNavController(this, R.id.onboarding_fragment_container)
                .takeIf { it.currentDestination?.id == R.id.welcomeFragment }
                ?.navigate(ActionWelcomeFragmentToOnboardingItemContainerFragment(OnboardingItemStep.TargetLanguageStep))
            OnboardingAction.OpenDashboard -> openDashboard()
            OnboardingAction.OpenProPurchase -> {
                // Each shop start finishes this activity, so going back from the shop does not
                // return to onboarding.
                LessonNavigator.startShopActivity(this, ShopActivityStartDestination.BranoLor)
                finish()
            }
            OnboardingAction.OpenDiscountPurchase -> {
                LessonNavigator.startShopActivity(this, ShopActivityStartDestination.DiscountSuccess)
                finish()
            }
            OnboardingAction.RequestNotificationPermission -> {
                // Launched in lifecycleScope, so the permission request is cancelled if the
                // activity is destroyed.
                lifecycleScope.launch { RequestPushPermissionCoroutine(this@OnboardingActivity).invoke(this) }
            }
            is OnboardingAction.ShowTermsAndConditions -> {
                // Unlike the default step, this has no destination check; NavController throws
                // IllegalArgumentException if the current destination lacks this action.
                Navigation.findNavController(this, R.id.onboarding_fragment_container)
                    .navigate(ActionWelcomeFragmentToTermsAndConditionsFragment(action.type))
            }
            is OnboardingAction.OpenDktDeeplink -> {
                action.redirect?.let { viewModel.onDktRedirect(it) }
            }
            // The assigned lesson is reached from the dashboard.
            is OnboardingAction.OpenGenericLesson -> openDashboard()
        }
    }

    private fun openDashboard() {
        startActivity(
            Intent(this, DashboardActivity::class.java)
                .putExtras(DashboardActivityArgs(args.startupAction).toBundle())
        )
        // Finishing after the start removes onboarding from the back stack.
        finish()
    }

    /** The link data Branch hands over goes to the deeplink router, which the learn screen follows. */
    override fun onBranchDataReceived(data: JSONObject?) {
        deeplinkHandler.handleDeeplink(data)
    }

    override fun onDestroy() {
        // Releases the binding's reference to the view hierarchy before the activity is torn down.
        binding = null
        super.onDestroy()
    }
}
