/*
 * Builds and injects the dependencies of one ChatbotFragment, implementing AndroidInjector so that
 * inject passes the fragment to a private routine that fills its fields. Provider fields are
 * created once, when the subcomponent is constructed, in textual order, and the init block runs
 * after the property initializers above it, completing the two providers declared without a value.
 * On each injection the Android injector is set first, then the email client, two view models
 * obtained through module factories from those providers, a Glide request manager, helpers created
 * on the spot and several services taken from the app component.
 */
package app.di

import app.chatbot.StickyChatbotAvatarScrollListener
import app.di2.ChatbotAltViewModelFactory
import app.di2.ChatbotModule
import app.di2.ChatbotViewModelFactory
import app.di2.ChatbotViewModelFactory2
import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.imeaction.TextInputViewModel
import app.imeaction.UserInputViewModel
import app.imeaction.UserInputViewModelProvider
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import imageloading.ImageLoaderHelper
import scroll.ScrollHelper
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import javax.inject.Provider
import di.AppComponentImpl

class ChatbotFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val chatbotModule: ChatbotModule,
    private val imageLoaderModule: GlideModule,
    private val fragment: ChatbotFragment
) : AndroidInjector<Any> {

    private val chatbotFragmentSubcomponentImpl = this
    /**
     * InstanceFactory wraps the constructor's fragment so that factories expecting a Provider get
     * that same instance back from every get call.
     */
    private val chatbotFragmentProvider: Provider<ChatbotFragment> =
        InstanceFactory.create(fragment)
    /**
     * Assigned in the init block below, which Kotlin runs only after the property initializers
     * declared above it.
     */
    private val chatbotViewModelImplProvider: Provider<ChatbotViewModelImpl>
    private val userInputViewModelImplProvider: Provider<UserInputViewModel> =
        UserInputViewModelProvider(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getSpecialCharacterProviderManagerProvider(appComponentImpl),
            AppComponentImpl.getSpeechRecognizerAdapterImplProvider(appComponentImpl)
        )
    /**
     * Combines the chatbot module, the fragment provider and the user input provider; the cast
     * holds because the field above is built as a UserInputViewModelProvider.
     */
    private val provideUserInputViewModelProvider: Provider<TextInputViewModel> =
        ChatbotViewModelFactory2(
            chatbotModule,
            chatbotFragmentProvider,
            userInputViewModelImplProvider as UserInputViewModelProvider
        )
    private val lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl>

    /**
     * Casts the argument to ChatbotFragment, so any other type fails with ClassCastException
     * before a single field is set.
     */
    override fun inject(fragment: Any) {
        injectChatbotFragment(fragment as ChatbotFragment)
    }

    private fun injectChatbotFragment(fragment: ChatbotFragment): ChatbotFragment {
        with(fragment) {
            // The Android injector is set before the other fields, using the activity injector
            // produced by the app component's buildActivityInjector.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(this, appComponentImpl.buildActivityInjector())
            emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
            // Inside with, this is the argument, so the qualified label is needed to pass the
            // constructor's fragment; the module factory gets it together with the lambda provider
            // built in init. Both fragments are normally the same object.
            viewModel = ChatbotViewModelFactory.provideChatbotViewModel(
                chatbotModule,
                this@ChatbotFragmentSubcomponentImpl.fragment,
                chatbotViewModelImplProvider
            )
            sharedViewModel = ChatbotAltViewModelFactory.provideChatbotAltViewModel(
                chatbotModule,
                this@ChatbotFragmentSubcomponentImpl.fragment,
                lessonSharedViewModelImplProvider
            )
            requestManager = GlideRequestManagerFactory.provideGlideRequestManager(
                imageLoaderModule,
                this@ChatbotFragmentSubcomponentImpl.fragment
            )
            // These helpers and the scroll listener below are constructed directly, so every
            // injection gives the fragment new instances rather than ones shared through a
            // provider.
            imageLoaderHelper = ImageLoaderHelper()
            animationRunner = AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get()
            scrollHelper = ScrollHelper()
            keyboardHelper = AppComponentImpl.getKeyboardManagerProvider(appComponentImpl).get()
            permissionRequester = AppComponentImpl.getRequestPermissionStrategyProvider(appComponentImpl).get()
            stickyChatbotAvatarScrollListener = StickyChatbotAvatarScrollListener()
        }
        return fragment
    }

    init {
        // A lambda Provider with no caching: every get builds a new ChatbotViewModelImpl and calls
        // get on nine app component providers at that moment.
        chatbotViewModelImplProvider = Provider {
            ChatbotViewModelImpl(
                AppComponentImpl.getCrashlyticsProvider(appComponentImpl).get(),
                AppComponentImpl.getUserRepositoryProvider(appComponentImpl).get(),
                AppComponentImpl.getChatbotModelFactoryProvider(appComponentImpl).get(),
                AppComponentImpl.getTranslationServiceImplProvider(appComponentImpl).get(),
                AppComponentImpl.getSpeechRecognizerAdapterImplProvider(appComponentImpl).get(),
                AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl).get(),
                AppComponentImpl.getSpecialCharacterProviderManagerProvider(appComponentImpl).get(),
                AppComponentImpl.getTextToSpeechAdapterImplProvider(appComponentImpl).get(),
                AppComponentImpl.getTextToSpeechFactoryProvider(appComponentImpl).get()
            )
        }
        // Unlike the lambda above, this factory receives the eleven app component providers
        // themselves rather than values already resolved from them.
        lessonSharedViewModelImplProvider = LessonSharedViewModelImplFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getLessonRepositoryProvider(appComponentImpl),
            AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl),
            AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl),
            AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl),
            AppComponentImpl.getZenreRiaProvider(appComponentImpl),
            AppComponentImpl.getAnalyticsProvider(appComponentImpl),
            AppComponentImpl.getAudioVolumeProvider(appComponentImpl)
        )
    }
}
