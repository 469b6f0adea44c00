/*
 * Supplies a ConversationGuideViewModel kept in the ConversationGuideFragment's own
 * ViewModelStore. The factory holds only the fragment and view-model providers. get() resolves the
 * fragment when called and delegates to the static provideConversationGuideViewModel. That method
 * builds a ViewModelProvider over the fragment, with a ViewModelFactoryCopy around the provider,
 * and returns the lookup after MiscUtils.checkProvidesNotNull.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import conversationguide.ConversationGuideViewModel
import conversationguide.ConversationGuideViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment
import dagger.internal.Factory
import javax.inject.Provider

class ConversationGuideViewModelFactory : Factory<Any> {
    private var fragmentProvider: Provider<ConversationGuideFragment>? = null
    private var providerProvider: Provider<ConversationGuideViewModelImpl>? = null

    /**
     * Both nullable fields are set by this only constructor, which is why the !! in get() cannot
     * fail here.
     */
    constructor(
        fragmentProvider: Provider<ConversationGuideFragment>,
        providerProvider: Provider<ConversationGuideViewModelImpl>,
    ) {
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }


    override fun get(): Any {
        return provideConversationGuideViewModel(
            fragmentProvider!!.get(),
            providerProvider!!
        )
    }

    companion object {


        @JvmStatic
        fun provideConversationGuideViewModel(
            fragment: ConversationGuideFragment,
            provider: Provider<ConversationGuideViewModelImpl>
        ): ConversationGuideViewModel {
            // Because the owner is the fragment, a second fragment instance gets its own view
            // model, while repeated calls for one fragment return the stored one.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                ).get(ConversationGuideViewModelImpl::class.java)
            )
        }
    }
}
