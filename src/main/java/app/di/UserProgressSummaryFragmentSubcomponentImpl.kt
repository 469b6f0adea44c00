/*
 * Injects one UserProgressSummaryFragment. Its only own provider, for the summary view model,
 * depends on just the Crashlytics and user repository providers of the app component. Each inject
 * call sets the Android injector first, then the email client, the view model, both animation
 * runners, a Glide request manager, an expression item fragment factory and an in-app review
 * adapter, with each service taken from the app component by one get call.
 */
package app.di

import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.ShopModule
import app.di2.UserProgressSummaryViewModelProvider
import app.userprogress.UserProgressSummaryViewModelImpl
import app.userprogress.UserProfileFactory
import dagger.android.support.DaggerFragment_MembersInjector
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import dagger.android.AndroidInjector
import javax.inject.Provider
import di.AppComponentImpl

class UserProgressSummaryFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val imageLoaderModule: GlideModule,
    private val userProgressSummaryModule: ShopModule,
    private val fragment: UserProgressSummaryFragment
) : AndroidInjector<Any> {

    private val userProgressSummaryFragmentSubcomponentImpl = this
    /**
     * Built once per subcomponent from providers rather than values; the cast to
     * Provider<UserProgressSummaryViewModelImpl> is unchecked because of erasure.
     */
    private val userProgressSummaryViewModelImplProvider: Provider<UserProgressSummaryViewModelImpl> = UserProfileFactory(
        AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getUserRepositoryProvider(appComponentImpl)
    ) as Provider<UserProgressSummaryViewModelImpl>

    override fun inject(fragment: Any) {
        // Any argument that is not a UserProgressSummaryFragment fails the cast with
        // ClassCastException.
        injectUserProgressSummaryFragment(fragment as UserProgressSummaryFragment)
    }

    private fun injectUserProgressSummaryFragment(fragment: UserProgressSummaryFragment): UserProgressSummaryFragment {
        with(fragment){
            DaggerFragment_MembersInjector.injectAndroidInjector(this, appComponentImpl.buildActivityInjector())
            emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
            // The view model comes from the constructor's fragment and the provider above; this
            // inside with is the argument, which is why the qualified label is used.
            viewModel = UserProgressSummaryViewModelProvider.provideViewModel(this@UserProgressSummaryFragmentSubcomponentImpl.fragment, userProgressSummaryViewModelImplProvider)
            animationRunner = AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get()
            suspendedAnimationRunner = AppComponentImpl.getSuspendedAnimationRunnerProvider(appComponentImpl).get()
            requestManager = GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, this@UserProgressSummaryFragmentSubcomponentImpl.fragment)
            expressionItemFragmentFactory = AppComponentImpl.getExpressionItemFragmentFactoryProvider(appComponentImpl).get()
            inAppReviewAdapter = AppComponentImpl.getInAppReviewAdapterProvider(appComponentImpl).get()
        }
        return fragment
    }
}
