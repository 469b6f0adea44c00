/*
 * Inflates the terms sheet layout through data binding against a real
 * TermsAndConditionsViewModelImpl and checks that texts, check boxes and visibility follow the
 * view model. sheet first reaches DataBindingUtil's global mapper by reflection and adds Mapper,
 * which maps the sheet's three layouts to their binding classes. It then resumes a hand-made
 * LifecycleOwner, sets the terms type, inflates under the app theme and binds. View-model changes
 * reach the views only after the main looper runs and pending bindings execute, so each change is
 * followed by refresh before the views are read. The repository and analytics are minimal fakes,
 * and the recorder rethrows.
 */
package onboarding.terms

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import android.os.Looper
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.ui.binding.LoadingButtonBinding
import app.ui.binding.OptionsBinding
import app.ui.binding.TermsConsentBinding
import app.ui.binding.TitledCheckboxBindingImpl
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import com.belriria.student.model.user.User
import com.belriria.student.model.user.createDefaultUser
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The terms sheet's view (fragment_terms_and_conditions and its bindings) showing its view model. */
@RunWith(RobolectricTestRunner::class)
class TermsSheetBindingTest {

    /**
     * Holds the user the view model reads and writes; unlike the view-model test, writes are not
     * recorded.
     */
    private var current: User = User.createDefaultUser()
    /**
     * Any repository method other than these three fails the test with AssertionError.
     */
    private val userRepository = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getCurrentUser" -> current
            "persist" -> { current = args[0] as User; Unit }
            "cacheAndReturnUser" -> { current = args[0] as User; current }
            else -> throw AssertionError("unexpected ${method.name}")
        }
    } as UserRepository

    private val analytics = object : Analytics {
        override fun logEvent(event: AnalyticsEvent) = Unit
        override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) = Unit
        override fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T) = Unit
        override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) = Unit
        override fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T? = null
        override fun deletePendingEvents(vararg params: PendingEventParams<*>) = Unit
    }
    private val recorder = object : ExceptionRecorder {
        // Rethrowing turns an error the view model would only record into a test failure.
        override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = throw error
    }

    private val viewModel = TermsAndConditionsViewModelImpl(
        recorder, userRepository, "https://t/terms", "https://t/privacy", "https://t/pa-terms", "https://t/pa-privacy", analytics
    )

    /**
     * The binding observes the view model through this owner, which the test moves to RESUMED
     * itself instead of hosting a fragment.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    // The sheet's entries of the app's layout-to-binding mapper (com.belriria.student.DataBinderMapperImpl).
    private object Mapper : DataBinderMapper() {
        /**
         * Other layout ids return null, so the merged mapper can go on to its other mappers.
         */
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
            R.layout.fragment_terms_and_conditions -> TermsConsentBinding(component, view)
            R.layout.titled_checkbox -> TitledCheckboxBindingImpl(component, view)
            R.layout.loading_button -> LoadingButtonBinding(component, view)
            else -> null
        }
        /**
         * These answer nothing: only single-view inflation by layout id goes through Mapper.
         */
        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?): Int = 0
        override fun convertBrIdToString(localId: Int): String? = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun sheet(type: TermsAndConditionsType): OptionsBinding {
        // sMapper is DataBindingUtil's private static mapper; adding Mapper to it is what lets
        // DataBindingUtil.inflate build the sheet's bindings.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper")
        field.isAccessible = true
        (field.get(null) as MergedDataBinderMapper).addMapper(Mapper)
        // The owner is resumed before binding, so the observers attached when the owner is set are
        // active at once.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Setting the type before inflation lets the first executePendingBindings already show
        // that type's texts and visibility.
        viewModel.setTermsType(type)
        val binding = DataBindingUtil.inflate<OptionsBinding>(
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), R.layout.fragment_terms_and_conditions, null, false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = owner
        binding.executePendingBindings()
        return binding
    }

    /**
     * Idling first lets the view model's updates reach the binding's observers;
     * executePendingBindings then writes them into the views at once.
     */
    private fun OptionsBinding.refresh() { idle(); executePendingBindings() }

    @Test
    fun consentBoxesFollowTheViewModelAndAgreeAllChecksThemAll() {
        val binding = sheet(TermsAndConditionsType.B2C)
        val app = RuntimeEnvironment.getApplication()
        // The B2C sheet shows the standard description, and fifthOption carries the terms consent
        // label and starts unchecked.
        assertEquals(app.getString(R.string.terms_and_condition_dialog_description), binding.counterText.text.toString())
        assertEquals(app.getString(R.string.consent_terms_and_condition), binding.fifthOption.labelView.text.toString())
        assertFalse(binding.fifthOption.checkBox.isChecked)

        // The terms box alone: agree-all stays off.
        viewModel.openTermsOfUse()
        binding.refresh()
        assertTrue(binding.fifthOption.checkBox.isChecked)
        assertFalse(binding.fourthOption.checkBox.isChecked)
        assertFalse(binding.firstOption.checkBox.isChecked)

        // Agree-all checks every box.
        viewModel.openPrivacyPolicy()
        binding.refresh()
        // All five option views, firstOption included, must be checked after openPrivacyPolicy.
        listOf(binding.firstOption, binding.secondOption, binding.thirdOption, binding.fourthOption, binding.fifthOption)
            .forEach { assertTrue(it.checkBox.isChecked) }

        // One box off (analytical) clears agree-all on screen too.
        viewModel.onDeclineClicked()
        binding.refresh()
        assertFalse(binding.secondOption.checkBox.isChecked)
        assertFalse(binding.firstOption.checkBox.isChecked)
        // fifthOption keeps the terms consent after the decline.
        assertTrue(binding.fifthOption.checkBox.isChecked)
    }

    @Test
    fun publicAdministrationHidesAnalyticalAndMarketingConsents() {
        val binding = sheet(TermsAndConditionsType.PUBLIC_ADMINISTRATION)
        val app = RuntimeEnvironment.getApplication()
        // The public administration type swaps the description and sets second and third options
        // to GONE, so they take no space, while fifthOption stays.
        assertEquals(app.getString(R.string.public_administration_terms_and_condition_dialog_description), binding.counterText.text.toString())
        assertEquals(View.GONE, binding.secondOption.root.visibility)
        assertEquals(View.GONE, binding.thirdOption.root.visibility)
        assertEquals(View.VISIBLE, binding.fifthOption.root.visibility)
    }
}
