package com.belriria.student.feature.dashboard.settings.promotion_code

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.crashlytics.ExceptionRecorder
import app.promotion.PromotionCodeViewModelImpl
import app.user.repository.UserRepository
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.keyboard.KeyboardController

private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        if (method.name == "equals") proxy === args?.get(0) else null
    } as T

/** Injects the promotion code sheet with its real view model. */
class PromotionTestApp : Application(), HasAndroidInjector {
    override fun androidInjector() = AndroidInjector<Any> { instance ->
        (instance as? PromotionCodeFragment)?.let {
            it.viewModel = PromotionCodeViewModelImpl(unused<ExceptionRecorder>(), unused<UserRepository>())
            it.keyboardManager = unused<KeyboardController>()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PromotionTestApp::class)
class PromotionCodeFragmentTest {

    @Test
    fun aTypedCodeIsSentBackTrimmedWhenRedeemed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val navController = navHost.navController
        val graph = navController.createGraph(startDestination = "settings") { fragment<Fragment>("settings") }
        graph.addDestination(
            navController.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java).createDestination().apply {
                setClassName(PromotionCodeFragment::class.java.name)
                route = "promotion_code"
            }
        )
        navController.graph = graph
        var redeemed: String? = null
        navHost.childFragmentManager.setFragmentResultListener("PROMOTION_CODE_REQUEST_KEY", activity) { _, result ->
            redeemed = result.getString("PROMOTION_CODE")
        }

        navController.navigate("promotion_code")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<PromotionCodeFragment>().single()

        sheet.binding.headerView.inputField.setText("  SPRING24 ")
        shadowOf(Looper.getMainLooper()).idle()
        // The redeem button runs on the main thread's immediate dispatcher, so the result is back at once.
        sheet.binding.loadingButton.root.performClick()

        assertEquals("SPRING24", redeemed)
        assertEquals("settings", navController.currentDestination?.route)
    }
}
