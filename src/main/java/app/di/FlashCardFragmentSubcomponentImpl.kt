/*
 * Injects one FlashCardFragment with its dependencies. The provider fields form a chain built at
 * construction: an audio player view model provider and an expression view model provider are each
 * wrapped by a module factory bound to the fragment, and both wrapped providers feed the factory
 * for the flash card view model alongside app component providers. Because Kotlin runs property
 * initializers in textual order, each provider has to be declared below those it uses. Each inject
 * call sets the Android injector, the email client, the card and pager view models, a Glide
 * request manager and the speech player, in that order.
 */
package app.di

import app.audio.slowplayback.LessonContentViewModelProvider
import app.di.expression.ExpressionFavouriteViewModel
import app.di.expression.ExpressionViewModel
import app.di.expression.ExpressionViewModelFactory
import app.di2.FlashCardModule as FlashCardModule2
import app.di2.FlashCardViewModelFactory3
import app.di2.FlashCardsPagerViewModelFactory
import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import flashcard.FlashCardViewModelImpl
import flashcard.AudioViewModelFactory as FlashCardViewModelImplFactory
import flashcard.FlashCardsPagerViewModelFactory as FlashCardsPagerViewModelImplFactory
import javax.inject.Provider
import di.AppComponentImpl

class FlashCardFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val flashCardModule: FlashCardModule2,
    private val imageLoaderModule: GlideModule,
    private val flashCardFragment: FlashCardFragment
) : AndroidInjector<Any> {

    private val flashCardFragmentSubcomponentImpl = this
    /**
     * InstanceFactory wraps the constructor's fragment so module factories can take it as a
     * provider; get returns that same instance each time.
     */
    private val flashCardFragmentProvider: dagger.internal.Provider<FlashCardFragment> =
        InstanceFactory.create(flashCardFragment)
    private val audioPlayerViewModelImplProvider =
        app.audio.slowplayback.LessonContentViewModelProvider(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl)
        )
    /**
     * Binds the audio player view model to the fragment through the module; this wrapped provider,
     * not the raw one above, is what the flash card factory receives.
     */
    private val provideAudioPlayerViewModelProvider: dagger.internal.Provider<app.audio.slowplayback.AudioPlayerController> =
        app.di2.FlashCardViewModelProvider(
            flashCardModule,
            flashCardFragmentProvider,
            audioPlayerViewModelImplProvider as LessonContentViewModelProvider
        )
    private val expressionViewModelImplProvider =
        ExpressionViewModelFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl)
        )
    /**
     * Same pattern for expressions; the cast to Provider<ExpressionFavouriteViewModel> is
     * unchecked because generic types are erased, so a mismatch would only surface when a value is
     * used.
     */
    private val provideExpressionViewModelProvider: dagger.internal.Provider<ExpressionViewModel> =
        app.di2.FlashCardViewModelFactory2(
            flashCardModule,
            flashCardFragmentProvider,
            expressionViewModelImplProvider as Provider<ExpressionFavouriteViewModel>
        )
    /**
     * Takes providers rather than instances, including the two fragment-bound ones above, so those
     * must already be initialized; the result is cast to Provider<FlashCardViewModelImpl> without
     * a runtime check of its type argument.
     */
    private val flashCardViewModelImplProvider: Provider<FlashCardViewModelImpl> =
        FlashCardViewModelImplFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            provideAudioPlayerViewModelProvider,
            provideExpressionViewModelProvider,
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl),
            AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getSecondaryAudioPlayerProvider(appComponentImpl)
        ) as Provider<FlashCardViewModelImpl>
    /**
     * The pager view model depends on the secondary audio player, as the card view model does, but
     * on none of the fragment-bound providers.
     */
    private val flashCardsPagerViewModelImplProvider: Provider<FlashCardsPagerViewModelImpl> =
        FlashCardsPagerViewModelImplFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getSecondaryAudioPlayerProvider(appComponentImpl)
        ) as Provider<FlashCardsPagerViewModelImpl>

    /**
     * An argument that is not a FlashCardFragment fails the cast with ClassCastException before
     * any injection happens.
     */
    override fun inject(flashCardFragment: Any) {
        injectFlashCardFragment(flashCardFragment as FlashCardFragment)
    }

    private fun injectFlashCardFragment(flashCardFragment: FlashCardFragment): FlashCardFragment {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(flashCardFragment, appComponentImpl.buildActivityInjector())
        flashCardFragment.emailClient =
            AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
        // The factories get the fragment the subcomponent was built with rather than the argument,
        // although both are normally the same object.
        flashCardFragment.viewModel = FlashCardViewModelFactory3.provideViewModel(
            flashCardModule,
            this@FlashCardFragmentSubcomponentImpl.flashCardFragment,
            flashCardViewModelImplProvider
        )
        flashCardFragment.pagerViewModel =
            FlashCardsPagerViewModelFactory.provideFlashCardsPagerViewModel(
                flashCardModule,
                this@FlashCardFragmentSubcomponentImpl.flashCardFragment,
                flashCardsPagerViewModelImplProvider
            )
        flashCardFragment.requestManager =
            GlideRequestManagerFactory.provideGlideRequestManager(
                imageLoaderModule,
                this@FlashCardFragmentSubcomponentImpl.flashCardFragment
            )
        // speechPlayer is filled from the app component's animation runner provider, with get
        // called once per injection.
        flashCardFragment.speechPlayer = AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get()
        return flashCardFragment
    }
}
