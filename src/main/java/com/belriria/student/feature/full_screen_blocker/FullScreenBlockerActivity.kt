/*
 * Full screen activity that hosts a navigation graph starting at the update-version screen, with
 * back presses intercepted and slide transitions on open and close. onCreate binds the layout to
 * the view model and inflates the graph. It then sets the graph's start destination and passes the
 * Intent extras as the graph's arguments. The extras are read through ArgsDelegate and
 * ExtrasProvider.
 */
package com.belriria.student.feature.full_screen_blocker

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.base.ErrorAwareViewModel
import app.navargs.ArgsDelegate
import app.overlay.interceptBackPress
import app.overlay.overrideTransition
import app.ui.binding.ActionBinding
import com.application.xeropan.R
import fullscreenblocker.FullScreenBlockerArgs
import fullscreenblocker.FullScreenBlockerViewModel

class FullScreenBlockerActivity : BaseActivity() {

    private var currentBinding: ActionBinding? = null

    /**
     * This is lateinit, so it must be assigned before onCreate sets the binding.
     */
    lateinit var viewModel: FullScreenBlockerViewModel

    override fun getBaseViewModel(): ErrorAwareViewModel = viewModel

    /**
     * The extras come through ExtrasProvider, which reads activity.intent when invoked, not when
     * this field is created.
     */
    private val argsDelegate: ArgsDelegate<FullScreenBlockerArgs> = ArgsDelegate(
        clazz = FullScreenBlockerArgs::class,
        extrasProvider = ExtrasProvider(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is set before the content view, so the slide-up plays on open.
        overrideTransition(new = R.anim.slide_up, current = R.anim.slide_down)
        val binding: ActionBinding = DataBindingUtil.setContentView(
            /* activity = */ this,
            /* layoutId = */ R.layout.activity_full_screen_blocker
        )
        currentBinding = binding
        binding.actionItem = viewModel
        // With the activity as lifecycle owner, LiveData in the layout updates while the activity
        // is started.
        binding.lifecycleOwner = this

        // The cast throws if the layout has no fragment_container fragment or if that fragment is
        // not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.nav_full_screen_blocker)
        navGraph.setStartDestination(R.id.updateVersionFragment)
        // The start destination is set before setGraph, so the args bundle reaches the
        // update-version screen. Reading argsDelegate.value here calls ExtrasProvider.
        navController.setGraph(navGraph, argsDelegate.value.toBundle())

        interceptBackPress()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish() with isClosing set, so the screen slides down on close.
        overrideTransition(new = R.anim.wait_anim, current = R.anim.slide_down, force = true)
    }

    /**
     * Supplies the Intent extras to ArgsDelegate. It keeps a reference to the activity and reads
     * the activity's current Intent on each call.
     */
    private class ExtrasProvider(
        private val activity: Activity
    ) : Function0<Bundle> {
        override fun invoke(): Bundle {
            val intent = activity.intent
            return intent?.let {
                // The extras are required, because the nav graph below is started with them as its
                // arguments. A missing Intent and missing extras fail with separate messages.
                it.extras ?: throw IllegalStateException("Activity ${activity} has null extras in ${intent}")
            } ?: throw IllegalStateException("Activity ${activity} has a null Intent")
        }
    }
}
