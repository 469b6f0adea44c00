/*
 * Injects one PictureFinderFragment with an android injector, an email client, two view models, an
 * image request manager and a label animator. Both view model providers are created as properties
 * when the object is constructed, from app-level providers only. At injection the fields are
 * written on the fragment passed to inject, while every view model and request manager lookup uses
 * the fragment and modules given to the constructor.
 */
package app.di

import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.PictureFinderModule
import app.di2.PictureFinderProgressViewModelFactory
import app.di2.PictureFinderViewModelFactory
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import app.picturefinder.ExerciseFactory
import picturefinder.PictureFinderViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import dagger.android.AndroidInjector
import javax.inject.Provider
import di.AppComponentImpl

/**
 * Injector for one PictureFinderFragment; the two view models share the same fragment scope.
 */
class PictureFinderFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val pictureFinderModule: PictureFinderModule,
    private val imageLoaderModule: GlideModule,
    private val fragment: PictureFinderFragment
) : AndroidInjector<Any> {

    private val pictureFinderFragmentSubcomponentImpl = this
    /**
     * Reads only app-level providers, so its order relative to the shared provider does not
     * matter.
     */
    private val pictureFinderViewModelImplProvider: Provider<PictureFinderViewModelImpl> = ExerciseFactory(
        AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl),
        AppComponentImpl.getIoContextProvider(appComponentImpl),
        AppComponentImpl.getRetryControllerProvider(appComponentImpl)
    ) as Provider<PictureFinderViewModelImpl>
    /**
     * Created once per subcomponent from eleven app-level providers and handed to the shared view
     * model lookup on each injection.
     */
    private val lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl> = LessonSharedViewModelImplFactory(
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

    override fun inject(fragment: Any) {
        // Throws ClassCastException for any other type.
        injectPictureFinderFragment(fragment as PictureFinderFragment)
    }

    private fun injectPictureFinderFragment(fragment: PictureFinderFragment): PictureFinderFragment {
        // Inside this block, this and the unqualified fields refer to the injected fragment; the
        // constructor fragment must be reached through the this@ label because the parameter
        // shadows the property.
        with(fragment){
            // A fresh activity injector is built for each call.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(this, appComponentImpl.buildActivityInjector())
            // The email client provider is queried on each call.
            emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
            // Progress and shared view models are both keyed to the constructor fragment instance.
            viewModel = PictureFinderProgressViewModelFactory.providePictureFinderProgressViewModel(pictureFinderModule, this@PictureFinderFragmentSubcomponentImpl.fragment, pictureFinderViewModelImplProvider)
            sharedViewModel = PictureFinderViewModelFactory.providePictureFinderViewModel(pictureFinderModule, this@PictureFinderFragmentSubcomponentImpl.fragment, lessonSharedViewModelImplProvider)
            // The image request manager is built from the constructor fragment through
            // imageLoaderModule, not from the argument.
            requestManager = GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, this@PictureFinderFragmentSubcomponentImpl.fragment)
            // The label animator comes from an app-level provider on each injection.
            labelAnimator = AppComponentImpl.getPictureFinderLabelAnimatorProvider(appComponentImpl).get()
        }
        // Returns the argument, with its fields now set.
        return fragment
    }
}
