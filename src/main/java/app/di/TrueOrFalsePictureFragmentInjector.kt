/*
 * Builds the dependency graph for one TrueOrFalsePictureFragment and injects it. Provider fields
 * are assembled once at construction: app-wide providers from AppComponentImpl feed factories for
 * a shared lesson view model, an audio player view model and an expression view model. The module
 * adapts the latter two, bound to the fragment arg0, into the audio and expression controllers,
 * which in turn feed the image-descriptor view model factory. inject then reads these providers to
 * set the fragment's fields.
 */
package app.di

import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.AudioPlayerViewModelFactory
import app.di.expression.ExpressionFavouriteViewModel
import app.di.expression.ExpressionViewModel
import app.di.expression.ExpressionViewModelFactory
import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.TrueOrFalseActivityViewModelFactory
import app.di2.TrueOrFalseExerciseViewModelFactory
import app.di2.TrueOrFalseFragmentViewModelFactory
import app.di2.TrueOrFalsePictureModule
import app.di2.TrueOrFalsePictureViewModelFactory
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory
import imagedescriptor.ImageDescriptorViewModelImpl
import imagedescriptor.AudioExerciseFactory
import dagger.internal.Provider
import di.AppComponentImpl

class TrueOrFalsePictureFragmentInjector(private val appComponentImpl: AppComponentImpl,
                                         private val trueOrFalsePictureModule: TrueOrFalsePictureModule,
                                         private val imageLoaderModule: GlideModule,
                                         private val arg0: TrueOrFalsePictureFragment)
    : AndroidInjector<TrueOrFalsePictureFragment> {
    private val trueOrFalsePictureFragmentSubcomponentImpl = this

    /**
     * Factory for the lesson-wide shared view model; it is not invoked here but passed as a
     * provider to the module's activity view model call in inject.
     */
    private val lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl> = LessonSharedViewModelImpl_Factory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl))

    /**
     * Wraps the fragment given at construction as a Provider; the module bindings below are tied
     * to this fragment.
     */
    private val arg0Provider: Provider<TrueOrFalsePictureFragment> = InstanceFactory.create(arg0)

    /**
     * Audio player view model factory from crash reporting, user repository and primary audio
     * player providers; in this class it is read only by the module binding below.
     */
    private val audioPlayerViewModelImplProvider: Provider<AudioPlayerViewModelImpl> = AudioPlayerViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl))

    /**
     * Module binding that turns the fragment and the audio view model factory into the
     * AudioPlayerController the exercise view model depends on.
     */
    private val provideAudioPlayerViewModelProvider: Provider<AudioPlayerController> = TrueOrFalsePictureViewModelFactory(trueOrFalsePictureModule, arg0Provider, audioPlayerViewModelImplProvider)

    /**
     * Declared with its concrete factory type rather than Provider; it feeds the module's
     * expression binding next.
     */
    private val expressionViewModelImplProvider: ExpressionViewModelFactory = ExpressionViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl))

    private val provideExpressionViewModelProvider: Provider<ExpressionViewModel> = TrueOrFalseFragmentViewModelFactory(trueOrFalsePictureModule, arg0Provider, expressionViewModelImplProvider)

    /**
     * Image-descriptor view model factory for TrueOrFalsePictureExercise, combining repositories,
     * IO context, slow-playback strategy, retry controller and both module-built controllers; the
     * cast gives it the typed Provider the module expects. It must stay below the providers it
     * reads, since Kotlin initialises properties top to bottom and an earlier position would pass
     * null.
     */
    private val imageDescriptorViewModelImplProvider: Provider<ImageDescriptorViewModelImpl<TrueOrFalsePictureExercise>> = AudioExerciseFactory<TrueOrFalsePictureExercise>(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getIoContextProvider(appComponentImpl), provideAudioPlayerViewModelProvider,
            provideExpressionViewModelProvider, AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl)) as Provider<ImageDescriptorViewModelImpl<TrueOrFalsePictureExercise>>

    override fun inject(instance: TrueOrFalsePictureFragment) {
        // Sets the fragment's android injector from the app component, which DaggerFragment uses
        // to inject its child fragments.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector())
        instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
        instance.sharedViewModel = TrueOrFalseActivityViewModelFactory.provideTrueOrFalseActivityViewModel(trueOrFalsePictureModule, arg0, lessonSharedViewModelImplProvider)
        instance.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, arg0)
        // The exercise view model comes from the module using the image-descriptor provider, which
        // pulls in the audio and expression controllers.
        instance.viewModel = TrueOrFalseExerciseViewModelFactory.provideTrueOrFalseExerciseViewModel(trueOrFalsePictureModule, arg0, imageDescriptorViewModelImplProvider)
    }
}
