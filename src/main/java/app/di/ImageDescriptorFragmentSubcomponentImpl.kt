/*
 * Builds the injected members of an ImageDescriptorFragment from app-wide providers held by
 * AppComponentImpl, plus the modules and fragment handed to the constructor. The constructor sets
 * up one factory for the lesson-shared view model. inject then casts its argument and fills the
 * fragment's fields in a fixed sequence. It hands that factory, the module and the host fragment
 * to the view model factory, and the Glide module with the host fragment to the request-manager
 * factory.
 */
package app.di

import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.ImageDescriptorModule
import app.di2.ImageDescriptorViewModelFactory
import app.lesson2.LessonSharedViewModelImpl
import app.lesson2.LessonSharedViewModelImplFactory
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import dagger.android.AndroidInjector
import dagger.internal.Provider
import di.AppComponentImpl

class ImageDescriptorFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val imageDescriptorModule: ImageDescriptorModule,
    private val imageLoaderModule: GlideModule,
    private val hostFragment: ImageDescriptorFragment
) : AndroidInjector<Any> {

    private val imageDescriptorFragmentSubcomponentImpl: ImageDescriptorFragmentSubcomponentImpl =
        this

    /**
     * Built once when this subcomponent is created and reused by every inject call; it holds
     * eleven app-level providers, and no value is obtained from any of them in this class.
     */
    private val lessonSharedViewModelImplProvider: Provider<LessonSharedViewModelImpl> =
        LessonSharedViewModelImplFactory(
            appComponentImpl.crashlyticsProvider,
            appComponentImpl.userRepositoryProvider,
            appComponentImpl.lessonRepositoryProvider,
            appComponentImpl.primaryAudioPlayerProvider,
            appComponentImpl.userSettingsRepositoryImplProvider,
            appComponentImpl.appSettingsRepositoryImplProvider,
            appComponentImpl.correctSolutionResourceUriProvider,
            appComponentImpl.incorrectSolutionResourceUriProvider,
            appComponentImpl.zenreRiaProvider,
            appComponentImpl.analyticsProvider,
            appComponentImpl.audioVolumeProvider
        )

    override fun inject(instance: Any) {
        // An argument that is not an ImageDescriptorFragment makes this cast throw
        // ClassCastException before any field is set.
        injectImageDescriptorFragment(instance as ImageDescriptorFragment)
    }

    private fun injectImageDescriptorFragment(instance: ImageDescriptorFragment): ImageDescriptorFragment {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector())
        instance.emailClient = appComponentImpl.emailClientProvider.get()
        // The provider itself is handed over rather than an instance from it, so whether and when
        // the shared view model is built is left to ImageDescriptorViewModelFactory; the
        // constructor's host fragment, not the instance argument, is passed in.
        instance.sharedViewModel = ImageDescriptorViewModelFactory.provideViewModel(
            imageDescriptorModule,
            hostFragment,
            lessonSharedViewModelImplProvider
        )
        // A @Provides binding may not yield null.
        val providedFragment = hostFragment
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        instance.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(
            imageLoaderModule,
            providedFragment
        )
        return instance
    }
}
