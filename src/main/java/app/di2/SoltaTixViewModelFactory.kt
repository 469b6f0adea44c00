package app.di2

import androidx.lifecycle.ViewModelProvider
import soltatix.SoltaTixViewModel
import soltatix.SoltaTixViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.SoltaTixFragment
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provides the conversation guide view model scoped to the fragment; both providers must be set
 * before get() is called.
 */
class SoltaTixViewModelFactory : Factory<Any> {
    private var fragmentProvider: Provider<SoltaTixFragment>? = null
    private var providerProvider: Provider<SoltaTixViewModelImpl>? = null


    /**
     * Both fields are nullable, so an unset provider fails here with a NullPointerException.
     */
    override fun get(): Any {
        return provideSoltaTixViewModel(
            fragmentProvider!!.get(),
            providerProvider!!
        )
    }

    companion object {


        @JvmStatic
        fun provideSoltaTixViewModel(
            fragment: SoltaTixFragment,
            provider: Provider<SoltaTixViewModelImpl>
        ): SoltaTixViewModel {
            // Fragment scope: the instance survives configuration changes and is cleared with the
            // fragment.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(SoltaTixViewModelImpl::class.java)
            )
        }
    }
}
