/*
 * Hosts a lesson flow whose screens live in a navigation host inside fragment_container. onCreate
 * loads the lesson from the activity arguments into the shared view model. It then collects the
 * view model's navigation directions and toolbar title while the activity is started and builds
 * the data-bound layout. Toolbar visibility follows the current destination through a listener.
 * That listener reads the binding, so it is added only after the binding exists and is removed in
 * onDestroy before the binding is cleared.
 */
package com.belriria.student.feature.dashboard.learning.lesson

import app.lesson2.BackPressCallbackLambda
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.navigation.navOptions
import app.base.BaseActivity
import com.application.xeropan.R
import com.belriria.student.model.core.LessonType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BaseTimerBinding as ActivityLessonBinding
import app.factory.datetime.DateTimeProvider
import fragmentutil.launchWhenStartedOwner
import javax.inject.Inject
import ui.keyboard.KeyboardController
import app.lesson2.LessonActivityArgs
import app.lesson2.LessonSharedViewModel
import app.lesson2.SubscribeActionsCoroutine
import app.overlay.applyAccessibilityDelegate
import app.overlay.overrideTransition
import overlay.setNavigationBarColor
import overlay.setStatusBarColor
import animation.AnimationEffects as LessonSettings

/**
 * Chat bot lessons get base_background, and every other lesson type gets lesson_flow_bg; onCreate
 * uses this for the status bar.
 */
private val LessonType.backgroundColor: Int
    get() = when (this) {
        LessonType.CHAT_BOT -> R.color.base_background
        else -> R.color.lesson_flow_bg
    }

@AndroidEntryPoint
class LessonActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val args: LessonActivityArgs by navArgs()

    private var _binding: ActivityLessonBinding? = null
    val binding get() = _binding!!

    @Inject
    lateinit var viewModel: LessonSharedViewModel


    @Inject
    lateinit var lessonTracker: DateTimeProvider

    @Inject
    lateinit var keyboardManager: KeyboardController

    @Inject
    lateinit var lessonSettings: LessonSettings

    override fun getBaseViewModel(): LessonSharedViewModel = viewModel

    /**
     * Resolved once, on first access. It is null if fragment_container holds no fragment, which is
     * why every use goes through ?.
     */
    private val navController by lazy {
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.findNavController()
    }

    /**
     * Fires on each destination change and touches binding, so it must not run while _binding is
     * null.
     */
    private val onDestinationChangedListener: OnDestinationChangedListener =
        OnDestinationChangedListener { _, destination, _ ->
            with(binding) {
                toolbar.updateToolbarVisibility(destination)
            }
        }

    /**
     * Fades between screens and pops the whole nav_lesson graph inclusively, so each navigated
     * screen replaces the lesson back stack instead of stacking on it.
     */
    private val firstNavOptions = navOptions {
        anim {
            enter = R.anim.fade_in
            exit = R.anim.fade_out
        }

        popUpTo(R.id.nav_lesson) {
            inclusive = true
        }
    }

    /**
     * Returns the same instance as firstNavOptions.
     */
    fun chatbotNavOptions() = firstNavOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransition(R.anim.slide_up, R.anim.slide_down)

        val lessonType = args.lessonArguments.lessonType
        setStatusBarColor(lessonType.backgroundColor)
        setNavigationBarColor(R.color.lesson_navbar_color)

        viewModel.loadLesson(args.lessonArguments)

        // Handle ViewModel Actions
        launchWhenStartedOwner {
            // Each emitted direction is navigated with firstNavOptions. If navController is null,
            // the direction is silently dropped.
            viewModel.navigationActions.collect { directions ->
                navController?.navigate(directions, firstNavOptions)
            }
        }
        launchWhenStartedOwner(SubscribeActionsCoroutine(this))

        // Bind keyboard events
        keyboardManager.bindKeyboardStateEvents(this)

        _binding = DataBindingUtil.setContentView<ActivityLessonBinding>(
            this,
            R.layout.activity_lesson
        ).apply {
            // Setting the lifecycle owner lets the layout's bindings observe the view model.
            this.lifecycleOwner = this@LessonActivity
            setViewModel(this@LessonActivity.viewModel)
        }.also {
            it.root.applyAccessibilityDelegate()
        }


        with(binding) {
            // The navigation icon and the finish_lesson menu item both end the activity. Any other
            // menu item returns false, so it is left unhandled.
            toolbar.setNavigationOnClickListener { finish() }

            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.finish_lesson -> {
                        finish()
                        true
                    }
                    else -> false
                }
            }
        }

        // Configure top app bar
        launchWhenStartedOwner {
            viewModel.toolbarTitle.collect { title ->
                binding.toolbar.title = title
            }
        }

        navController?.addOnDestinationChangedListener(onDestinationChangedListener)

        // Back presses are routed to BackPressCallbackLambda for as long as this activity's
        // lifecycle is active.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressCallbackLambda(this))
    }



    override fun onDestroy() {
        // Restores the default decor-fits-system-windows setting when the activity goes away.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        navController?.removeOnDestinationChangedListener(onDestinationChangedListener)
        _binding = null

        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()

        viewModel.onStop()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that the exit uses wait_anim and slide_down.
        overrideTransition(R.anim.wait_anim, R.anim.slide_down)
    }

    private fun Toolbar.updateToolbarVisibility(
        destination: NavDestination
    ) {
        // The two summary screens hide the toolbar. For example, arriving at
        // lessonResultSummaryFragment sets GONE, while any other destination id sets VISIBLE.
        val fragmentIdSet = setOf(
            R.id.lessonResultSummaryFragment,
            R.id.userProgressSummaryFragment
        )

        visibility = if (fragmentIdSet.contains(destination.id)) View.GONE
        else View.VISIBLE
    }
}
