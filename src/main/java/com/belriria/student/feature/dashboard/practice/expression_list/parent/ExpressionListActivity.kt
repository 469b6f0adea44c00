/*
 * Opens the expression list screen: it takes its own navigation arguments, binds the layout to the
 * view model, and starts the nested navigation graph with the list type passed as the start
 * arguments. It also sets slide animations when the screen opens and again when it finishes.
 */
package com.belriria.student.feature.dashboard.practice.expression_list.parent

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.base.BaseActivity
import app.base.ErrorAwareViewModel
import app.ui.binding.ActivityExpressionListBinding
import com.application.xeropan.R
import feature.expressionlist.ExpressionListActivityArgs
import feature.expressionlist.ExpressionListViewModel
import app.expressionlist.ExpressionListFragmentArgs
import app.overlay.overrideTransition

class ExpressionListActivity : BaseActivity() {

    private var currentBinding: ActivityExpressionListBinding? = null

    /**
     * Read lazily from the launching intent's extras the first time onCreate uses it, when the
     * type is forwarded to the start destination.
     */
    private val args: ExpressionListActivityArgs by navArgs()

    /**
     * Must be assigned before onCreate reaches the binding step and before getBaseViewModel is
     * called; otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ExpressionListViewModel

    override fun getBaseViewModel(): ErrorAwareViewModel
        = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransition(
            new = R.anim.slide_in_left,
            newAnim = R.anim.slide_out_right,
            currentAnim = R.anim.slide_in_right,
            current = R.anim.slide_out_left
        )

        currentBinding = DataBindingUtil.setContentView<ActivityExpressionListBinding>(this, R.layout.activity_expression_list)
        currentBinding!!.apply {
            setViewModel(this@ExpressionListActivity.viewModel)
            this.lifecycleOwner = this@ExpressionListActivity

            // The container must hold a NavHostFragment, or the cast throws. The graph is inflated
            // and set in code, not from the layout, so that the start destination gets the bundle
            // built from args.type.
            supportFragmentManager.findFragmentById(R.id.fragment_container).let {
                val navController = (it as NavHostFragment).navController
                val startArgs = ExpressionListFragmentArgs(args.type).toBundle()
                val graph = navController.navInflater.inflate(R.navigation.nav_expression_list)
                navController.setGraph(graph, startArgs)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that this forced slide-out pair applies to the exit of this
        // screen.
        overrideTransition(new = R.anim.slide_in_right, current = R.anim.slide_out_right, force = true)
    }
}
