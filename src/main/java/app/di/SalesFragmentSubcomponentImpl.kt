/*
 * Injects one SalesFragment. A single provider for the sales view model is built at construction
 * from nine app component providers, among them product, subscription and notification
 * repositories, an application coroutine scope, and the terms URL and PpUrl providers. Each inject
 * call sets the Android injector, the email client, the view model made by the sales module from
 * that provider, and a Glide request manager.
 */
package app.di

import app.di.purchase.PurchaseViewModelFactory
import app.di.purchase.SalesViewModelImpl
import app.di2.GlideModule
import app.di2.GlideRequestManagerFactory
import app.di2.SalesModule
import app.di2.SalesViewModelFactory
import com.belriria.student.feature.billing.sales.SalesFragment
import dagger.android.AndroidInjector
import javax.inject.Provider
import di.AppComponentImpl

class SalesFragmentSubcomponentImpl(
    private val appComponentImpl: AppComponentImpl,
    private val salesModule: SalesModule,
    private val imageLoaderModule: GlideModule,
    private val fragment: SalesFragment
) : AndroidInjector<Any> {

    private val salesFragmentSubcomponentImpl = this
    /**
     * The cast to Provider<SalesViewModelImpl> is unchecked under erasure; this one provider
     * instance serves every injection done by this subcomponent.
     */
    private val salesViewModelImplProvider: Provider<SalesViewModelImpl> = PurchaseViewModelFactory(
        AppComponentImpl.getCrashlyticsProvider(appComponentImpl),
        AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
        AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl),
        AppComponentImpl.getSubscriptionRepositoryProvider(appComponentImpl),
        AppComponentImpl.getNotificationRepositoryProvider(appComponentImpl),
        AppComponentImpl.getApplicationCoroutineScopeProvider(appComponentImpl),
        AppComponentImpl.getTermsUrlProvider(appComponentImpl),
        AppComponentImpl.getPpUrlProvider(appComponentImpl),
        AppComponentImpl.getAnalyticsProvider(appComponentImpl)
    ) as Provider<SalesViewModelImpl>

    override fun inject(fragment: Any) {
        // Anything but a SalesFragment fails the cast with ClassCastException.
        injectSalesFragment(fragment as SalesFragment)
    }

    private fun injectSalesFragment(fragment: SalesFragment): SalesFragment {
        with(fragment){
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(this, appComponentImpl.buildActivityInjector())
            emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get()
            // Inside with, this is the argument, so the qualified label is what passes the
            // constructor's fragment to both factories.
            viewModel = SalesViewModelFactory.provideSalesViewModel(salesModule, this@SalesFragmentSubcomponentImpl.fragment, salesViewModelImplProvider)
            requestManager = GlideRequestManagerFactory.provideGlideRequestManager(imageLoaderModule, this@SalesFragmentSubcomponentImpl.fragment)
        }
        return fragment
    }
}
