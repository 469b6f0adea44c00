/*
 * Supplies app-wide values to the Dagger component. Most provide methods wrap their inputs with
 * instance and ask an app.di2 factory for the value; a few build the value inline, such as the
 * coroutine scopes, analytics and OS version, or return the companion constants. Some values feed
 * others: the current locale goes into provideCurrentLanguageCode, that code into
 * provideSurveyUrl, the recorder file path into provideRecordedAudioFile, and the ResourceProvider
 * into every terms, privacy and survey link. The module keeps no state of its own, and each call
 * builds a fresh factory object.
 */
package modules

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.ExoPlayer
import app.crashlytics.ExceptionRecorder
import app.di2.AndroidIdProvider
import app.di2.AppForegroundProvider
import app.di2.AppsFlyerFactory
import app.di2.AudioManagerProvider
import app.di2.ChatbotReachedGoalUriFactory
import app.di2.ClipboardManagerFactory
import app.di2.CorrectSoundUriProvider
import app.di2.DefaultLanguageFactory
import app.di2.DeviceModelFactory
import app.di2.ExoPlayerFactory
import app.di2.FileFactory
import app.di2.FirebaseCrashlyticsProvider
import app.di2.FlavorProvider
import app.di2.GoogleSignInOptionsFactory
import app.di2.IncorrectSoundUriFactory
import app.di2.InputMethodManagerFactory
import app.di2.LanguageCodeFactory
import app.di2.LocaleFactory
import app.di2.NetworkTypeProvider
import app.di2.NotificationManagerFactory
import app.di2.OAuthRedirectFactory
import app.di2.PackageNameProvider
import app.di2.PowerSaveModeFactory
import app.di2.PrivacyPolicyPathFactory
import app.di2.PrivacyPolicyUrlFactory
import app.di2.PublicAdministrationPathFactory
import app.di2.RunningActivityTrackerFactory
import app.di2.SensorManagerFactory
import app.di2.SharedPreferencesProvider
import app.di2.SpeechRecognitionAvailableFactory
import app.di2.SurveyUrlFactory
import app.di2.TermsAndConditionsPathFactory
import app.di2.TermsUrlProvider
import app.di2.TocPathProvider
import app.di2.TranscriptionInputPathProvider
import app.di2.VibratorFactory
import app.localization.ResourceProvider
import app.locale.RunningActivityProvider
import app.model.BuildFlavor
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.InstanceFactory
import java.io.File
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide Dagger module. Its provide methods call the factories in app.di2 (each of which
 * holds this module) with the values the component hands in.
 */
class AppModule {

    /**
     * Wraps an already-built value as a Dagger provider that always returns that same instance,
     * which is the form the app.di2 factory constructors take. The T : Any bound keeps nulls out
     * at compile time.
     */
    private fun <T : Any> instance(value: T): dagger.internal.Provider<T> = InstanceFactory.create(value)

    /**
     * The explicit Context type argument makes this a Provider<Context> rather than a
     * Provider<Application>. Because Provider is invariant, the two types are not interchangeable.
     */
    fun provideAndroidId(application: Application): String =
        AndroidIdProvider(this, instance<Context>(application)).get()

    fun provideAppInForeground(crashlytics: ExceptionRecorder): Boolean =
        AppForegroundProvider(this, instance(crashlytics)).get()

    /** The build has no BuildConfig; the version values are fixed here. */
    fun provideAppVersion(): String = VERSION_NAME

    /**
     * This returns the same VERSION_NAME as provideAppVersion, so changing the constant changes
     * both values.
     */
    fun provideVersionName(): String = VERSION_NAME

    fun provideBuildNumber(): String = BUILD_NUMBER

    fun provideBuildTimestamp(): Long = BUILD_TIMESTAMP

    /**
     * Each call builds a new scope on the main dispatcher. Its SupervisorJob keeps one failing
     * child coroutine from cancelling its siblings or the scope, and nothing here cancels the
     * scope, so it stays active until a caller does.
     */
    fun provideApplicationCoroutineScope(): CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * This builds the same kind of scope as provideApplicationCoroutineScope, but as a separate
     * instance, so cancelling one leaves the other running.
     */
    fun provideSupervisorCoroutineJob(): CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Dispatchers.IO is for blocking work such as disk or network calls, so that work stays off
     * the main thread.
     */
    fun provideIoContext(): CoroutineContext = Dispatchers.IO

    fun provideAppsFlyerAnalytics(): AppsFlyerLib = AppsFlyerFactory(this).get()

    /**
     * The application context is read from the default FirebaseApp. FirebaseApp.getInstance throws
     * IllegalStateException if Firebase has not been initialized in the process yet.
     */
    fun provideFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(com.google.firebase.FirebaseApp.getInstance().applicationContext)

    /**
     * Each call creates a new AppEventsLogger bound to the application.
     */
    fun provideFacebookAnalytics(application: Application): AppEventsLogger = AppEventsLogger.newLogger(application)

    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlyticsProvider(this).get()

    fun provideAudioManager(application: Application): AudioManager =
        AudioManagerProvider(this, instance<Context>(application)).get()

    fun provideChatbotReachedGoalAudioResourceUri(): String = ChatbotReachedGoalUriFactory(this).get()

    fun provideCorrectSolutionResourceUri(): String = CorrectSoundUriProvider(this).get()

    fun provideIncorrectSolutionResourceUri(): String = IncorrectSoundUriFactory(this).get() as String

    fun provideClipboardManager(application: Application): ClipboardManager =
        ClipboardManagerFactory(this, instance<Context>(application)).get()

    fun provideConnectionType(application: Application): String =
        NetworkTypeProvider(this, instance<Context>(application)).get()

    /**
     * The locale returned here is the input provideCurrentLanguageCode derives its code from when
     * the component wires the two together.
     */
    fun provideCurrentLocale(application: Application): Locale =
        LocaleFactory(this, instance<Context>(application)).get()

    /**
     * The code depends only on the locale passed in, so it changes whenever the provided locale
     * does.
     */
    fun provideCurrentLanguageCode(currentLocale: Locale): String =
        LanguageCodeFactory(this, instance(currentLocale)).get()

    fun provideSystemLanguageCodeWithEnglishFallback(): String = DefaultLanguageFactory(this).get() as String

    fun provideDeviceName(): String = DeviceModelFactory(this).get() as String

    fun provideDktRedirectUri(application: Application): String =
        OAuthRedirectFactory(this, instance<Context>(application)).get()

    fun provideExoPlayer(application: Application): ExoPlayer =
        ExoPlayerFactory(this, instance<Context>(application)).get()

    fun provideFlavor(): BuildFlavor = FlavorProvider(this).get()

    fun provideGoogleSignInOptions(): GoogleSignInOptions = GoogleSignInOptionsFactory(this).get() as GoogleSignInOptions

    fun provideInputMethodManager(application: Application): InputMethodManager =
        InputMethodManagerFactory(this, instance<Context>(application)).get() as InputMethodManager

    fun provideIsNativeSpeechRecognitionServiceAvailable(application: Application): Boolean =
        SpeechRecognitionAvailableFactory(this, instance<Context>(application)).get()

    fun provideIsPowerSaveMode(application: Application): Boolean =
        PowerSaveModeFactory(this, instance<Context>(application)).get()

    /**
     * The application goes in without the Context type argument, so this factory receives a
     * Provider<Application>.
     */
    fun provideMediaRecorderFilePath(application: Application): String =
        TranscriptionInputPathProvider(this, instance(application)).get()

    /**
     * The File is built from the path passed in, so when the component wires this to
     * provideMediaRecorderFilePath it names the same file the recorder path points to.
     */
    fun provideRecordedAudioFile(mediaRecorderFilePath: String): File =
        FileFactory(this, instance(mediaRecorderFilePath)).get()

    fun provideNotificationManagerCompat(application: Application): NotificationManagerCompat =
        NotificationManagerFactory(this, instance<Context>(application)).get()

    /**
     * SDK_INT is the API level number, for example 34 on Android 14, whereas
     * provideOsVersionHeader returns the release string, such as "14".
     */
    fun provideOsVersion(): Int = Build.VERSION.SDK_INT

    fun provideOsVersionHeader(): String = Build.VERSION.RELEASE

    fun providePackageName(application: Application): String =
        PackageNameProvider(this, instance(application)).get()

    /**
     * The ResourceProvider built from the application and the running activity tracker is the
     * input of every terms, privacy and survey link below.
     */
    fun provideResources(application: Application, runningActivityProvider: RunningActivityProvider): ResourceProvider =
        RunningActivityTrackerFactory(this, instance<Context>(application), instance(runningActivityProvider)).get()

    /**
     * Four factories produce the app's and the classroom's terms and privacy links. All of them
     * read from the same ResourceProvider, so they follow whatever resources it resolves.
     */
    fun provideTermsUrl(resources: ResourceProvider): String = TocPathProvider(this, instance(resources)).get()

    fun providePpUrl(resources: ResourceProvider): String = PrivacyPolicyPathFactory(this, instance(resources)).get()

    fun provideClassroomTocLink(resources: ResourceProvider): String = TermsUrlProvider(this, instance(resources)).get()

    fun provideClassroomPPLink(resources: ResourceProvider): String = PrivacyPolicyUrlFactory(this, instance(resources)).get()

    fun providePublicAdministrationTermsUrl(resources: ResourceProvider): String =
        TermsAndConditionsPathFactory(this, instance(resources)).get() as String

    fun providePublicAdministrationPpUrl(resources: ResourceProvider): String =
        PublicAdministrationPathFactory(this, instance(resources)).get() as String

    /**
     * This takes the current language code as well as the resources, so the survey link can differ
     * per language.
     */
    fun provideSurveyUrl(resources: ResourceProvider, currentLanguageCode: String): String =
        SurveyUrlFactory(this, instance(resources), instance(currentLanguageCode)).get() as String

    fun provideSensorManager(application: Application): SensorManager =
        SensorManagerFactory(this, instance<Context>(application)).get()

    fun provideSharedPreferences(application: Application): SharedPreferences =
        SharedPreferencesProvider(this, instance<Context>(application)).get()

    fun provideVibrator(application: Application): Vibrator =
        VibratorFactory(this, instance<Context>(application)).get()

    /**
     * These constants feed the version, build number and timestamp providers above; changing one
     * changes every value it feeds.
     */
    companion object {
        const val VERSION_NAME = "1.0.0"
        const val BUILD_NUMBER = "1"
        const val BUILD_TIMESTAMP = 0L
    }
}
