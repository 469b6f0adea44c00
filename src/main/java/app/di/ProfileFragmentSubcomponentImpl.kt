/*
 * Fills a ProfileFragment's members from AppComponentImpl, reached through its static getter
 * methods, plus the profile module, Glide module and fragment given to the constructor. One
 * provider, for the profile view model, is built at construction. inject sets the email client,
 * the image request manager and two animation helpers. It sets the view model last, obtaining it
 * from that provider through ProfileViewModelFactory with the module and host fragment.
 */
package app.di

import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.ProfileModule2
import app.di2.ProfileViewModelFactory
import app.profile.ProfileViewModel
import app.profile.UserSettingsFactory
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import dagger.android.AndroidInjector
import dagger.internal.Provider
import di.AppComponentImpl

class ProfileFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val profileModule: ProfileModule2,
    private val imageLoaderModule: GlideModule,
    private val hostFragment: ProfileFragment
) : AndroidInjector<Any> {

    private val profileFragmentSubcomponentImpl: ProfileFragmentSubcomponentImpl = this

    /**
     * Holds six app-level providers, including date-time, resources and OS version; none of them
     * is queried in this class, only handed to the factory.
     */
    private val profileViewModelImplProvider: Provider<ProfileViewModel> =
        UserSettingsFactory(
            AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
            AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
            AppComponentImpl.getDateTimeProvider(appComponentImpl),
            AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl),
            AppComponentImpl.getResourcesProvider(appComponentImpl),
            AppComponentImpl.getOsVersionProvider(appComponentImpl)
        ) as Provider<ProfileViewModel>

    override fun inject(instance: Any) {
        // An argument that is not a ProfileFragment makes this cast throw ClassCastException
        // before any field is set.
        injectProfileFragment(instance as ProfileFragment)
    }

    private fun injectProfileFragment(instance: ProfileFragment): ProfileFragment {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector())
        instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
        // A @Provides binding may not yield null.
        val providedFragment = hostFragment
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        instance.requestManager = GlideRequestManagerFactory.provideGlideRequestManager(
            imageLoaderModule,
            providedFragment
        )
        // Two separate app providers feed these fields; animationController is filled from the
        // provider named for an animation runner, and suspendedAnimationRunner from a different
        // one.
        instance.animationController = AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get()
        instance.suspendedAnimationRunner = AppComponentImpl.getSuspendedAnimationRunnerProvider(appComponentImpl).get()
        // The view model is assigned last, after all helpers, and receives the constructor's host
        // fragment rather than the instance argument.
        instance.viewModel = ProfileViewModelFactory.provideProfileViewModel(
            profileModule,
            hostFragment,
            profileViewModelImplProvider
        )
        return instance
    }
}
