/*
 * Fills a PushNotificationService's injectable fields when inject is called, reading the
 * repositories and presenter from the app component's providers at that moment rather than holding
 * them here.
 */
package app.di

import com.belriria.student.push.PushNotificationService
import dagger.android.AndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import di.AppComponentImpl

class PushNotificationServiceInjector(private val appComponentImpl: AppComponentImpl) : AndroidInjector<PushNotificationService> {

    private val pushNotificationServiceSubcomponentImpl = this

     override fun inject(instance: PushNotificationService) {
         // Each inject call creates a new main-thread scope; SupervisorJob keeps one failed child
         // coroutine from cancelling its siblings.
         instance.serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
         instance.deviceRepository = AppComponentImpl.getDeviceRepositoryProvider(appComponentImpl).get()
         instance.appSettingsRepository = appComponentImpl.appSettingsRepositoryImplProvider.get()
         instance.pushNotificationPresenter = AppComponentImpl.getNotificationPresenterProvider(appComponentImpl).get()
     }
}
