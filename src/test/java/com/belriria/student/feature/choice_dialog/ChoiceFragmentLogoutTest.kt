package com.belriria.student.feature.choice_dialog

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.content.ContentStateHolder
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import app.user.settings.UserSettingsRepository
import choice.ChoiceArguments
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hands each choice dialog a view model built on the repositories the test controls. */
class ChoiceTestApp : Application(), HasAndroidInjector {
    var logoutCalls = 0

    private val userRepository = fake<UserRepository> { name ->
        if (name == "logout") {
            logoutCalls++
            flowOf(Unit)
        } else null
    }

    override fun androidInjector() = AndroidInjector<Any> { instance ->
        (instance as? ChoiceFragment)?.viewModel = ChoiceViewModelImpl(
            fake<ExceptionRecorder> { null },
            userRepository,
            fake<UserSettingsRepository> { null },
            fake<ContentStateHolder> { null },
            "com.google.android.googlequicksearchbox",
        )
    }
}

private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> T::class.java.simpleName
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> answer(method.name)
        }
    } as T

@RunWith(RobolectricTestRunner::class)
@Config(application = ChoiceTestApp::class)
class ChoiceFragmentLogoutTest {

    @Test
    fun confirmingTheLogoutChoiceLogsTheUserOut() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChoiceFragment().apply {
            arguments = ChoiceArguments(ChoiceType.Logout).toBundle()
        }
        fragment.show(activity.supportFragmentManager, "choice")
        shadowOf(Looper.getMainLooper()).idle()

        val primary = fragment.binding.leftButton
        assertEquals(activity.getString(ChoiceType.Logout.primaryButtonLabel), primary.titleView.text.toString())

        // The click runs on the main thread's immediate dispatcher, so the logout starts at once.
        primary.root.performClick()

        assertEquals(1, (activity.application as ChoiceTestApp).logoutCalls)
    }
}
