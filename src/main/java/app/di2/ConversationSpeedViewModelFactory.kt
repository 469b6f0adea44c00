/*
 * Supplies the ConversationSpeedViewModelImpl, typed as ConversationSpeedView, from the
 * ConversationSpeedFragment's own ViewModelStore. The two providers are stored by the constructor.
 * get() resolves the fragment on each call and forwards it, with the unresolved view-model
 * provider, to the static provideConversationSpeedViewModel. There a ViewModelFactoryCopy wraps
 * the provider for ViewModelProvider.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.conversationspeed.ConversationSpeedView
import app.conversationspeed.ConversationSpeedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment
import dagger.internal.Factory
import javax.inject.Provider

class ConversationSpeedViewModelFactory : Factory<Any> {
    private var fragmentProvider: Provider<ConversationSpeedFragment>? = null
    private var providerProvider: Provider<ConversationSpeedViewModelImpl>? = null

    /**
     * The only constructor assigns both nullable fields, so get() never meets a null behind its !!
     * operators.
     */
    constructor(
        fragmentProvider: Provider<ConversationSpeedFragment>,
        providerProvider: Provider<ConversationSpeedViewModelImpl>,
    ) {
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }


    override fun get(): Any {
        return provideConversationSpeedViewModel(
            fragmentProvider!!.get(),
            providerProvider!!
        )
    }

    companion object {


        @JvmStatic
        fun provideConversationSpeedViewModel(
            fragment: ConversationSpeedFragment,
            provider: Provider<ConversationSpeedViewModelImpl>
        ): ConversationSpeedView {
            // ViewModelFactoryCopy is invoked only on the first lookup for a given fragment. Later
            // calls for that fragment return the stored instance, and a different fragment
            // instance gets its own.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(ConversationSpeedViewModelImpl::class.java)
            )
        }
    }
}
