package app.di2

import androidx.lifecycle.ViewModelProvider
import app.sylaren.SylaRenView
import app.sylaren.SylaRenViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.SylaRenFragment
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provides the conversation speed view model scoped to the fragment, exposed through its
 * SylaRenView type.
 */
class SylaRenViewModelFactory : Factory<Any> {
    private var fragmentProvider: Provider<SylaRenFragment>? = null
    private var providerProvider: Provider<SylaRenViewModelImpl>? = null


    /**
     * Both providers are nullable and must be set first, or the !! throws.
     */
    override fun get(): Any {
        return provideSylaRenViewModel(
            fragmentProvider!!.get(),
            providerProvider!!
        )
    }

    companion object {


        @JvmStatic
        fun provideSylaRenViewModel(
            fragment: SylaRenFragment,
            provider: Provider<SylaRenViewModelImpl>
        ): SylaRenView {
            // An existing instance in the fragment's store is reused; the provider runs only on
            // first creation.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(SylaRenViewModelImpl::class.java)
            )
        }
    }
}
