/*
 * Shows the debug menu by inflating its layout through data binding and binding the injected view
 * model, which also serves as the base class's error-aware view model.
 */
package com.belriria.student.feature.debug

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActivityDebugBinding
import com.application.xeropan.R
import app.base.BaseActivity
import app.base.ErrorAwareViewModel
import debugmenu.DebugViewModel
import flags.DevFlags
import javax.inject.Inject
import toast.ToastManager

/**
 * Provides access to the debug menu.
 */
class DebugActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: DebugViewModel

    @Inject
    lateinit var featureFlags: DevFlags

    @Inject
    lateinit var toastManager: ToastManager

    /**
     * Null until onCreate inflates the layout.
     */
    private var currentBinding: ActivityDebugBinding? = null

    override fun getBaseViewModel(): ErrorAwareViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentBinding = DataBindingUtil.setContentView(this, R.layout.activity_debug)
        currentBinding!!.apply {
            // Lets the layout observe LiveData through this activity's lifecycle.
            lifecycleOwner = this@DebugActivity
            // The qualifier selects the activity's injected field; inside apply, the bare name
            // refers to the binding's own viewModel property.
            viewModel = this@DebugActivity.viewModel
        }
    }
}
