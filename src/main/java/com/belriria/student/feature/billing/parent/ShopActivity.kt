/*
 * Hosts the shop flow. In onCreate it passes the launch mode to the view model, loads the shop
 * navigation graph and picks its start screen from the launch arguments. Only the Sales start
 * screen gets its own start arguments. Shop actions are collected while the activity is started,
 * authentication actions are subscribed, and activity results go to the view model with the SHOP
 * login type. Opening slides up and finishing slides down.
 */
package com.belriria.student.feature.billing.parent

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import auth.login.DktLoginType
import auth.login.subscribeToAuthenticationActions
import app.base.BaseActivity
import app.ui.binding.ActivityShopBinding
import com.application.xeropan.R
import fragmentutil.launchWhenStartedOwner
import app.overlay.overrideTransition
import app.di.purchase.SalesFragmentArgs
import app.shop.ShopActionsSubscription
import app.shop.ShopActivityArgs
import app.shop.ShopViewModel

class ShopActivity : BaseActivity() {

    /**
     * Must be initialized before onCreate calls getBaseViewModel, or the lateinit access throws.
     */
    lateinit var viewModel: ShopViewModel

    override fun getBaseViewModel() = viewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model handles the result before super passes it on to fragments.
        getBaseViewModel().onActivityResult(DktLoginType.SHOP, this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private var currentBinding: ActivityShopBinding? = null

    private val args by navArgs<ShopActivityArgs>()

    override fun finish() {
        super.finish()
        // Runs after super.finish, and force = true applies the slide-down exit even where the
        // non-forced call made in onCreate would not.
        overrideTransition(
            R.anim.wait_anim,
            R.anim.slide_down,
            force = true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(
            R.anim.slide_up,
            R.anim.slide_down
        )
        // Set before the graph is built, because destinations such as BranoLorFragment read the
        // current mode value once in their onCreate.
        getBaseViewModel().setMode(args.mode)
        // Draws edge-to-edge, so the layouts must apply system bar insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        currentBinding = DataBindingUtil.setContentView<ActivityShopBinding>(
            this,
            R.layout.activity_shop
        ).apply {
            lifecycleOwner = this@ShopActivity
        }

        bindLoading(getBaseViewModel().observeProStatus())

        // The cast assumes fragment_container holds a NavHostFragment; anything else fails here
        // with an exception.
        val graphSource = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val controller = graphSource.navController
        val graph = controller.navInflater.inflate(R.navigation.nav_shop)
        // The start destination is set on the inflated graph before setGraph. For example,
        // Sales(mode) starts at salesFragment with SalesFragmentArgs(mode) as a bundle, while
        // every other case passes a null bundle.
        val bundle = when (val d = args.startDestination) {
            ShopActivityStartDestination.Shop -> {
                graph.setStartDestination(R.id.shopFragment)
                null
            }

            ShopActivityStartDestination.BranoLor -> {
                graph.setStartDestination(R.id.branoLorFragment)
                null
            }

            ShopActivityStartDestination.DiscountSuccess -> {
                graph.setStartDestination(R.id.discountSuccessFragment)
                null
            }

            is ShopActivityStartDestination.Sales -> {
                graph.setStartDestination(R.id.salesFragment)
                SalesFragmentArgs(d.mode).toBundle()
            }
        }
        controller.setGraph(graph, bundle)

        // A new ShopActionsSubscription is tied to the started state of this activity.
        launchWhenStartedOwner { ShopActionsSubscription(this@ShopActivity) }

        subscribeToAuthenticationActions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding reference so the destroyed activity's views are not held.
        currentBinding = null
    }
}
