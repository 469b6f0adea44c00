package app.di

import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.CalroRelModule
import app.di2.CalroRelProgressViewModelFactory
import app.di2.CalroRelViewModelFactory
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import app.calroRel.ExerciseFactory
import calrorel.CalroRelViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment
import dagger.android.AndroidInjector
import javax.inject.Provider
import di.AppComponentImpl

/**
 * Injector for one CalroRelFragment; the two view models share the same fragment scope.
 */
class CalroRelFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val calroRelModule: CalroRelModule,
    private val imageLoaderModule: GlideModule,
    private val fragment: CalroRelFragment
) : AndroidInjector<Any> {

    private val calroRelFragmentSubcomponentImpl = this
    /**
     * Reads only app-level providers, so its order relative to the shared provider does not
     * matter.
     */
    private val calroRelViewModelImplProvider: Provider<CalroRelViewModelImpl> = ExerciseFactory(
        AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl),
        AppComponentImpl.getIoContextProvider(appComponentImpl),
        AppComponentImpl.getRetryControllerProvider(appComponentImpl)
    ) as Provider<CalroRelViewModelImpl>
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
        injectCalroRelFragment(fragment as CalroRelFragment)
    }

    private fun injectCalroRelFragment(fragment: CalroRelFragment): CalroRelFragment {
        with(fragment){
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(this, appComponentImpl.buildActivityInjector())
            emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
            // Progress and shared view models are both keyed to the constructor fragment instance.
            viewModel = CalroRelProgressViewModelFactory.provideCalroRelProgressViewModel(calroRelModule, this@CalroRelFragmentSubcomponentImpl.fragment, calroRelViewModelImplProvider)
            sharedViewModel = CalroRelViewModelFactory.provideCalroRelViewModel(calroRelModule, this@CalroRelFragmentSubcomponentImpl.fragment, lessonSharedViewModelImplProvider)
            requestManager = GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, this@CalroRelFragmentSubcomponentImpl.fragment)
            labelAnimator = AppComponentImpl.getCalroRelLabelAnimatorProvider(appComponentImpl).get()
        }
        return fragment
    }
}
