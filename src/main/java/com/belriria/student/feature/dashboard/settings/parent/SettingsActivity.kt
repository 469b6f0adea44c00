/*
 * Hosts the settings screen as an activity. It sets slide transitions and bar colours, inflates
 * the data-bound layout, and ties loading state, view-model actions and authentication actions to
 * this activity. Results from other activities go to the shared view model tagged as a settings
 * login. Finishing plays a forced slide-out transition. Because viewModel is lateinit, it must be
 * assigned before onCreate reads it, or the read throws.
 */
package com.belriria.student.feature.dashboard.settings.parent

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.ActivitySettingsBinding
import com.application.xeropan.R
import fragmentutil.launchWhenStartedOwner
import auth.login.DktLoginType
import auth.login.subscribeToAuthenticationActions
import app.overlay.overrideTransition
import app.overlay.setNavigationBarColor2
import app.overlay.setStatusBarColor2
import consent.ActionSubscriptionLambda
import consent.SettingsSharedViewModel

class SettingsActivity : BaseActivity() {


    companion object {
        const val DEFAULT_CODE = 0
    }

    private var currentBinding: ActivitySettingsBinding? = null

    lateinit var viewModel: SettingsSharedViewModel

    /**
     * Gives the base activity the same shared view model this screen uses.
     */
    override fun getBaseViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_right,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            false
        )

        setStatusBarColor2(R.color.base_background)
        setNavigationBarColor2(R.color.settings_navbar_color)

        val binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings).apply {
            // Setting the activity as lifecycle owner lets observable data in the layout update
            // the views.
            lifecycleOwner = this@SettingsActivity
        }
        currentBinding = binding

        bindLoading(viewModel.isLoading)
        launchWhenStartedOwner(ActionSubscriptionLambda(this))

        subscribeToAuthenticationActions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees every result first, tagged with the SETTINGS login type, and only
        // then does base handling run.
        viewModel.onActivityResult(DktLoginType.SETTINGS, this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // Runs after the base finish, with force set, so the closing slide is applied regardless
        // of the flag's default behaviour.
        overrideTransition(R.anim.slide_in_right, R.anim.slide_out_right, force = true)
    }
}
