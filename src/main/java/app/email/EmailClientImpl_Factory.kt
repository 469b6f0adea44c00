/*
 * Builds EmailClientImpl for Dagger from one provider per constructor argument. create only stores
 * the providers, get resolves them in constructor order and passes the values to newInstance, and
 * newInstance calls the constructor, so every get makes a new client. The connection type is the
 * one dependency handed over as its Provider instead of a value, so the client receives the
 * provider itself rather than a string fixed at construction.
 */
package app.email

import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import app.crashlytics.ExceptionRecorder
import app.factory.datetime.DateTimeProvider
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.model.user.User
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation2.LessonNavigator

/**
 * Dagger's factory of [EmailClientImpl] (the form dagger-compiler generates).
 */
internal class EmailClientImpl_Factory(
    private val coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>,
    private val crashlyticsProvider: javax.inject.Provider<out ExceptionRecorder>,
    private val userRepositoryProvider: javax.inject.Provider<out UserRepository>,
    private val dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>,
    private val screenshotTakerProvider: javax.inject.Provider<out ScreenshotTaker>,
    private val deviceNameProvider: javax.inject.Provider<out String>,
    private val osVersionProvider: javax.inject.Provider<out String>,
    private val appVersionProvider: javax.inject.Provider<out String>,
    private val buildNumberProvider: javax.inject.Provider<out String>,
    private val buildTimestampProvider: javax.inject.Provider<out Long>,
    private val connectionTypeProvider: Provider<String>
) : dagger.internal.Factory<EmailClientImpl> {
    /**
     * Ten providers are asked here, in argument order, so their values are fixed for this client;
     * connectionTypeProvider is forwarded unresolved, and no connection type is read at this
     * point.
     */
    override fun get(): EmailClientImpl = newInstance(coroutineScopeProvider.get(), crashlyticsProvider.get(), userRepositoryProvider.get(), dateTimeProviderProvider.get(), screenshotTakerProvider.get(), deviceNameProvider.get(), osVersionProvider.get(), appVersionProvider.get(), buildNumberProvider.get(), buildTimestampProvider.get(), connectionTypeProvider)

    companion object {
        // Only stores the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>, crashlyticsProvider: javax.inject.Provider<out ExceptionRecorder>, userRepositoryProvider: javax.inject.Provider<out UserRepository>, dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>, screenshotTakerProvider: javax.inject.Provider<out ScreenshotTaker>, deviceNameProvider: javax.inject.Provider<out String>, osVersionProvider: javax.inject.Provider<out String>, appVersionProvider: javax.inject.Provider<out String>, buildNumberProvider: javax.inject.Provider<out String>, buildTimestampProvider: javax.inject.Provider<out Long>, connectionTypeProvider: Provider<String>): EmailClientImpl_Factory =
            EmailClientImpl_Factory(coroutineScopeProvider, crashlyticsProvider, userRepositoryProvider, dateTimeProviderProvider, screenshotTakerProvider, deviceNameProvider, osVersionProvider, appVersionProvider, buildNumberProvider, buildTimestampProvider, connectionTypeProvider)

        // Takes already-resolved values, apart from the connection-type provider, so a client can
        // be built without providers; keep the argument order in step with the EmailClientImpl
        // constructor, because four adjacent parameters are Strings and a swap would still
        // compile.
        @JvmStatic
        fun newInstance(coroutineScope: CoroutineScope, crashlytics: ExceptionRecorder, userRepository: UserRepository, dateTimeProvider: DateTimeProvider, screenshotTaker: ScreenshotTaker, deviceName: String, osVersion: String, appVersion: String, buildNumber: String, buildTimestamp: Long, connectionType: Provider<String>): EmailClientImpl =
            EmailClientImpl(coroutineScope, crashlytics, userRepository, dateTimeProvider, screenshotTaker, deviceName, osVersion, appVersion, buildNumber, buildTimestamp, connectionType)
    }
}
