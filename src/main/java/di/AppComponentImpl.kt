/*
 * Assembles the application's object graph: the init block creates one provider per binding and
 * wraps many with DoubleCheck, so their first get() builds the object and later calls return it,
 * while unwrapped ones go back to their factory on every get(). inject() must first receive the
 * application, which is given a class-keyed dispatching injector, the time logger, notification
 * presenter, worker factory, UI mode switcher and AppsFlyer object. Each later non-application
 * instance is forwarded to that stored injector, which picks a per-screen factory by class. The
 * internal fields and companion getters expose the shared providers to other code.
 */
package di

import android.app.Application
import android.content.ClipboardManager
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Vibrator
import android.speech.SpeechRecognizer
import android.view.inputmethod.InputMethodManager
import com.application.xeropan.R
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment
import com.belriria.student.feature.billing.info.InfoFragment
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment
import com.belriria.student.feature.billing.pro_welcome.BranoLorFragment
import com.belriria.student.feature.billing.sales.SalesFragment
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.billing.store_error.StoreErrorFragment
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.OddOneOutFragment
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.LessonIntroDialogFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import com.belriria.student.feature.dashboard.settings.promotion_code.PromotionCodeFragment
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment
import com.belriria.student.feature.debug.DebugActivity
import com.belriria.student.feature.debug.home.DebugHomeFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import com.belriria.student.feature.full_screen_blocker.FullScreenBlockerActivity
import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment
import com.belriria.student.feature.in_app_message.InAppMessageFragment
import com.belriria.student.feature.institutional_user.InstitutionalUserActivity
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import com.belriria.student.feature.web_view.WebViewActivity
import com.belriria.student.persistence.BelririaDatabase
import com.belriria.student.push.PushNotificationService
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import modules.CipherProvider_Factory
import modules.DecryptInitVectorProvider_Factory
import modules.DecryptKeyProvider_Factory
import app.di2.EmptyDaggerModule
import modules.IvParameterSpecProvider_Factory
import modules.SecretKeySpecProvider_Factory
import java.io.File
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext

/**
 * The suppression covers the many casts of an implementation factory to a provider of its
 * interface type. Type arguments are erased, so such a cast never fails where it is written. It
 * holds only while the implementation class really implements that interface; a mismatch shows up
 * later as a ClassCastException in whichever consumer first uses the value. Casts to a concrete
 * factory class, such as "as modules.ConnectionTypeProvider_Factory", are checked at runtime. They
 * succeed only because the field being cast was assigned that exact factory just before.
 */
@Suppress("UNCHECKED_CAST")
class AppComponentImpl(
    appModule: modules.AppModule,
    emptyDaggerModule: EmptyDaggerModule,
    networkModule: app.di2.NetworkModule,
    databaseModule: modules.DatabaseModule,
    application: BelririaApplication
) : AndroidInjector<Any> {
  /**
   * This initializer runs before the init block, because Kotlin runs property initializers and
   * init blocks in source order. The reference therefore exists from the start of construction.
   * getAppComponentImpl returns it, so code holding only the companion still reaches this same
   * component object.
   */
  @JvmField internal val appComponentImpl: AppComponentImpl = this

  /**
   * Of the module arguments, only the application module is stored as a field, so that
   * getAppModule can return it. The empty, network and database modules stay constructor
   * parameters. They are captured only by the factories built in init, so nothing else in this
   * class can call them later.
   */
  private val appModule: modules.AppModule = appModule

  /**
   * Each of the 83 fields of this kind, down to the push notification service, holds a lambda
   * whose get() builds a new factory object bound to this component. None is wrapped in
   * DoubleCheck, so every lookup made through the dispatching injector receives a fresh factory.
   * They are typed Provider<Any>; only the map cast in buildActivityInjector treats them as
   * injector factories, so a factory class that is not an AndroidInjector.Factory would fail only
   * when its screen is injected.
   */
  private val profileFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val practiceFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val practiceExpressionsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val practiceLessonsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val welcomeFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val thirdPartyLoginFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val termsAndConditionsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val onboardingItemFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val storyIntroFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val learnFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val debugLessonsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val debugHomeFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val fillTheGapFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val dragAndDropFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val youTubeChooserFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val singleChoiceFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val oddOneOutFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val matchThePairsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val lessonTranscriptFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val pictureFinderFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val wordPuzzleFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val memoryExerciseFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val trueOrFalsePictureFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val pronunciationFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val whatIsOnThePictureFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val imageDescriptorFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val blanksFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val chatbotFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val lessonItemContainerFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val microphonePermissionFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val lessonIntroDialogFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val lessonMenuFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val conversationSpeedFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val conversationGuideFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val lessonResultSummaryFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val userProgressSummaryFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val classroomMenuFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val classroomMenuLeaveFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val flashCardsPagerFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val flashCardFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val expressionItemFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val flashCardBottomSheetFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val levelChooserFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val lessonContentFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val languageChooserFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val assignmentsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val classroomJoinFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val classroomClassListFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val onboardingItemContainerFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val choiceFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val studyPlanFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val settingsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val expressionListFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val shopFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val storeErrorFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val priceCommunicationFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val familyProductInfoFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val infoFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val proDetailsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val institutionalLoginFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val promotionCodeFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val branoLorFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val discountSuccessFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val uiModeSwitcherFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val salesFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val dktOffboardingFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val trialExplainerFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val leaveReviewFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val updateVersionFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val inAppMessageFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val consentModeSettingsFragmentSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val dashboardActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val onboardingActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val webViewActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val debugActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val lessonActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val classroomActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val settingsActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val expressionListActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val shopActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val institutionalUserActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val fullScreenBlockerActivitySubcomponentFactoryProvider: dagger.internal.Provider<Any>
  private val pushNotificationServiceSubcomponentFactoryProvider: dagger.internal.Provider<Any>
  /**
   * One cached Gson object is shared by the database type converters, each Retrofit instance,
   * several OkHttp client providers, analytics, the legacy migrator and three deeplink parsers.
   * Changing its configuration therefore changes JSON handling for network traffic, stored data
   * and deeplinks at once.
   */
  private val provideGsonProvider: dagger.internal.Provider<com.google.gson.Gson>
  private val provideApiUrlProvider: dagger.internal.Provider<String>
  private val provideOkHttpClientBuilderProvider: dagger.internal.Provider<okhttp3.OkHttpClient.Builder>
  private val provideFlavorProvider: dagger.internal.Provider<app.model.BuildFlavor>
  private val provideLogLevelProvider: dagger.internal.Provider<okhttp3.logging.HttpLoggingInterceptor.Level>
  private val provideLoggingInterceptorProvider: dagger.internal.Provider<okhttp3.logging.HttpLoggingInterceptor>
  private val provideDeviceNameProvider: dagger.internal.Provider<String>
  private val provideOsVersionHeaderProvider: dagger.internal.Provider<String>
  private val provideIpAddressProvider: dagger.internal.Provider<String>
  /**
   * This is a constant binding over the application passed to the constructor. inject() reads
   * androidInjector from this object, not from the instance it is given. The application handed to
   * inject() must therefore be the same object, or forwarded injections would see an injector that
   * was never set.
   */
  private val applicationProvider: dagger.internal.Provider<BelririaApplication>
  private val provideApplicationProvider: dagger.internal.Provider<Application>
  private val providePackageNameProvider: dagger.internal.Provider<String>
  private val provideAppVersionProvider: dagger.internal.Provider<String>
  private val provideIsPowerSaveModeProvider: dagger.internal.Provider<Boolean>
  private val provideTypeConvertersProvider: dagger.internal.Provider<json.Converters>
  private val provideDatabaseProvider: dagger.internal.Provider<BelririaDatabase>
  private val provideUserDaoProvider: dagger.internal.Provider<app.data.user.UserDao>
  /**
   * A single cached DataStore backs the app settings repository. Both the repository factory and
   * createAppSettingsRepository call get() on this provider, so every repository object they
   * produce writes through the same DataStore object.
   */
  private val provideProtoDataStoreProvider: dagger.internal.Provider<androidx.datastore.core.DataStore<app.datastore.AppSettings>>
  /**
   * This provider is left unwrapped and internal. Each get() goes back to
   * AppSettingsRepositoryImpl_Factory, so the headers interceptors, time logger, analytics, user
   * repository, worker factory and other consumers may each hold a different repository object.
   * Their shared state lives only in the cached proto DataStore behind them.
   */
  @JvmField internal val appSettingsRepositoryImplProvider: dagger.internal.Provider<app.settings.AppSettingsRepositoryImpl>
  private val provideHeadersInterceptorProvider: dagger.internal.Provider<okhttp3.Interceptor>
  private val provideOkHttpClientProvider: dagger.internal.Provider<okhttp3.OkHttpClient>
  private val provideRetrofitProvider: dagger.internal.Provider<retrofit2.Retrofit>
  private val provideUserApiProvider: dagger.internal.Provider<api.UserApi>
  /**
   * One cached application scope is handed to the time logger, locale controller, analytics,
   * crashlytics recorder, email client, learning timer and user repository chain. Work launched by
   * any of them therefore runs in the same scope.
   */
  private val provideApplicationCoroutineScopeProvider: dagger.internal.Provider<kotlinx.coroutines.CoroutineScope>
  private val appTimeLoggerImplProvider: dagger.internal.Provider<app.timelogger.AppTimeLoggerImpl>
  private val provideAppTimeLoggerProvider: dagger.internal.Provider<app.timelogger.AppTimeLogger>
  private val provideNotificationManagerCompatProvider: dagger.internal.Provider<androidx.core.app.NotificationManagerCompat>
  private val provideFirebaseCrashlyticsProvider: dagger.internal.Provider<com.google.firebase.crashlytics.FirebaseCrashlytics>
  private val provideV2ApiUrlProvider: dagger.internal.Provider<String>
  private val provideRetrofitForV2DomainProvider: dagger.internal.Provider<retrofit2.Retrofit>
  private val provideUserApiForV2DomainProvider: dagger.internal.Provider<api.UserApi>
  private val provideConnectionTypeProvider: dagger.internal.Provider<String>
  private val retryControllerImplProvider: dagger.internal.Provider<retry.RetryControllerImpl>
  @JvmField internal val provideRetryControllerProvider: dagger.internal.Provider<retry.RetryController>
  private val provideUserApiServiceProvider: dagger.internal.Provider<app.remote.routing.UserRemoteApi>
  private val providePreferencesDataStoreProvider: dagger.internal.Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>>
  private val provideUserSettingsApiProvider: dagger.internal.Provider<api.SettingsApi>
  @JvmField internal val userSettingsRepositoryImplProvider: dagger.internal.Provider<app.user.settings.UserSettingsRepositoryImpl>
  /**
   * The tracker implementation is declared under its own class type. It is exposed as a
   * RunningActivityProvider only through the cached provideRunningActivityProvider. That provider
   * feeds both the locale controller and the resources provider, so both see the same tracker.
   */
  private val runningActivityProviderImplProvider: dagger.internal.Provider<app.locale.RunningActivityTracker>
  private val provideRunningActivityProvider: dagger.internal.Provider<app.locale.RunningActivityProvider>
  private val provideSystemLanguageCodeWithEnglishFallbackProvider: dagger.internal.Provider<String>
  private val appLocaleControllerImplProvider: dagger.internal.Provider<app.locale.AppLocaleControllerImpl>
  private val provideAppLocaleControllerProvider: dagger.internal.Provider<app.locale.AppLocaleController>
  private val provideProductApiProvider: dagger.internal.Provider<api.SubscriptionApi>
  private val playStoreBillingClientProvider: dagger.internal.Provider<PlayStoreBillingClient>
  private val provideCurrentLocaleProvider: dagger.internal.Provider<Locale>
  private val priceAdapterImplProvider: dagger.internal.Provider<priceformat.PriceFormatter>
  /**
   * This provider is internal and not cached. The user repository, the pending purchase worker
   * factory and getProductRepositoryImplProvider each obtain the repository by calling get() on
   * this factory. The getter widens its type to ProductRepository through an unchecked cast.
   */
  @JvmField internal val productRepositoryImplProvider: dagger.internal.Provider<billing2.BillingProductRepository>
  private val provideFirebaseAnalyticsProvider: dagger.internal.Provider<FirebaseAnalytics>
  private val provideFacebookAnalyticsProvider: dagger.internal.Provider<com.facebook.appevents.AppEventsLogger>
  private val provideAppsFlyerAnalyticsProvider: dagger.internal.Provider<AppsFlyerLib>
  private val analyticsImplProvider: dagger.internal.Provider<analytics2.AnalyticsImpl>
  private val provideAnalyticsProvider: dagger.internal.Provider<analytics2.Analytics>
  private val userRepositoryImplProvider: dagger.internal.Provider<app.user.repository.UserRepositoryImpl>
  private val provideUserRepositoryProvider: dagger.internal.Provider<app.user.repository.UserRepository>
  private val crashlyticsImplProvider: dagger.internal.Provider<app.crashlytics.CrashlyticsRecorder>
  @JvmField internal val provideCrashlyticsProvider: dagger.internal.Provider<app.crashlytics.ExceptionRecorder>
  private val provideIsAppInForegroundProvider: dagger.internal.Provider<Boolean>
  private val pushNotificationPresenterImplProvider: dagger.internal.Provider<push.PushNotificationPresenterImpl>
  private val provideNotificationPresenterProvider: dagger.internal.Provider<push.PushNotificationPresenter>
  /**
   * This is the only entry in the worker factory map that inject() installs on the application. It
   * is not cached, so each get() for the pending purchase worker goes back to
   * VerifyPendingPurchaseWorker_Factory. That factory is given the product repository, user
   * repository, crashlytics, analytics and app settings providers.
   */
  private val factoryProvider: dagger.internal.Provider<VerifyPendingPurchaseWorker.Factory>
  private val uiModeSwitcherImplProvider: dagger.internal.Provider<app.settings3.UiModeSwitcherImpl>
  private val provideUiModeSwitcherProvider: dagger.internal.Provider<app.settings3.UiModeSwitcher>
  private val provideDateTimeProvider: dagger.internal.Provider<app.factory.datetime.DateTimeProvider>
  private val screenshotTakerImplProvider: dagger.internal.Provider<app.email.ScreenshotTakerImpl>
  private val provideScreenshotTakerProvider: dagger.internal.Provider<app.email.ScreenshotTaker>
  private val provideVersionNameProvider: dagger.internal.Provider<String>
  private val provideBuildNumberProvider: dagger.internal.Provider<String>
  private val provideBuildTimestampProvider: dagger.internal.Provider<Long>
  private val emailClientImplProvider: dagger.internal.Provider<app.email.EmailClientImpl>
  private val provideEmailClientProvider: dagger.internal.Provider<app.email.EmailClient>
  private val provideAnimationRunnerProvider: dagger.internal.Provider<animation.AnimationEffects>
  private val provideSuspendedAnimationRunnerProvider: dagger.internal.Provider<animation.AwaitableAnimations>
  private val provideResourcesProvider: dagger.internal.Provider<app.localization.ResourceProvider>
  private val provideOsVersionProvider: dagger.internal.Provider<Int>
  private val provideTimerApiServiceProvider: dagger.internal.Provider<app.remote.routing.LevelInfoApi>
  private val provideTickerProvider: dagger.internal.Provider<app.content.Ticker>
  private val provideEventBusProvider: dagger.internal.Provider<app.classroom.events.ClassroomEventBus>
  private val learningTimerImplProvider: dagger.internal.Provider<app.content.LearningTimerImpl>
  /**
   * The learning timer implementation is exposed under the ContentStateHolder type. Timer and
   * content state are therefore one cached object. The zenreRiaProvider field and
   * getZenreRiaProvider both hand out this same provider.
   */
  private val provideZenreRiaProvider: dagger.internal.Provider<app.content.ContentStateHolder>
  private val provideClassroomApiUrlProvider: dagger.internal.Provider<String>
  private val provideClassroomApiKeyProvider: dagger.internal.Provider<String>
  private val provideClassroomHeadersInterceptorProvider: dagger.internal.Provider<okhttp3.Interceptor>
  private val provideOkHttpClientForClassroomProvider: dagger.internal.Provider<okhttp3.OkHttpClient>
  private val provideRetrofitForClassroomProvider: dagger.internal.Provider<retrofit2.Retrofit>
  private val provideClassroomApiProvider: dagger.internal.Provider<api.ClassroomApi>
  private val classroomRepositoryImplProvider: dagger.internal.Provider<app.classroom2.ClassroomRepositoryImpl>
  private val provideClassroomRepositoryProvider: dagger.internal.Provider<app.classroom2.ClassroomRepository>
  private val provideSensorManagerProvider: dagger.internal.Provider<SensorManager>
  private val shakeDetectorImplProvider: dagger.internal.Provider<app.sensor.SensorManagerImpl>
  private val provideShakeDetectorProvider: dagger.internal.Provider<app.sensor.ShakeDetector>
  private val provideExpressionApiProvider: dagger.internal.Provider<api.ExpressionApi>
  private val expressionRepositoryImplProvider: dagger.internal.Provider<expression.repository.ExpressionRepositoryImpl>
  private val provideExpressionRepositoryProvider: dagger.internal.Provider<expression.repository.ExpressionRepository>
  private val provideContentApiProvider: dagger.internal.Provider<api.ContentApi>
  private val contentRepositoryImplProvider: dagger.internal.Provider<app.content.repository.ContentRepositoryImpl>
  private val provideContentsRepositoryProvider: dagger.internal.Provider<app.content.repository.ContentRepository>
  private val provideCurrentLanguageCodeProvider: dagger.internal.Provider<String>
  private val provideGoogleSignInOptionsProvider: dagger.internal.Provider<GoogleSignInOptions>
  private val provideDktConnectIssuerUriProvider: dagger.internal.Provider<String>
  private val provideDktRedirectUriProvider: dagger.internal.Provider<String>
  private val dktIdentityProviderImplProvider: dagger.internal.Provider<auth.login.DktIdentityProviderImpl>
  private val provideAndroidIdProvider: dagger.internal.Provider<String>
  private val provideSocialAuthenticatorProvider: dagger.internal.Provider<auth.login.SocialAuthenticator>
  private val provideNotificationApiProvider: dagger.internal.Provider<api.NotificationApi>
  private val notificationRepositoryImplProvider: dagger.internal.Provider<app.notification.NotificationRepositoryImpl>
  private val provideNotificationRepositoryProvider: dagger.internal.Provider<app.notification.NotificationRepository>
  private val provideLessonApiProvider: dagger.internal.Provider<api.LessonApi>
  private val lessonRepositoryImplProvider: dagger.internal.Provider<lesson.repository.LessonRepositoryImpl>
  private val provideLessonRepositoryProvider: dagger.internal.Provider<lesson.repository.LessonRepository>
  private val provideSharedPreferencesProvider: dagger.internal.Provider<SharedPreferences>
  private val legacyMigratorImplProvider: dagger.internal.Provider<app.preferences.LegacyMigratorImpl>
  private val provideLegacyMigratorProvider: dagger.internal.Provider<app.preferences.LegacyMigrator>
  private val provideTermsUrlProvider: dagger.internal.Provider<String>
  private val providePpUrlProvider: dagger.internal.Provider<String>
  private val providePublicAdministrationTermsUrlProvider: dagger.internal.Provider<String>
  private val providePublicAdministrationPpUrlProvider: dagger.internal.Provider<String>
  private val userEngagementControllerImplProvider: dagger.internal.Provider<com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl>
  private val provideDefaultParserProvider: dagger.internal.Provider<deeplink.DeeplinkHandler>
  private val classroomJoinParserProvider: dagger.internal.Provider<deeplink.GsonDeeplinkHandler>
  private val provideClassroomJoinParserProvider: dagger.internal.Provider<deeplink.DeeplinkHandler>
  private val dktRedirectParserProvider: dagger.internal.Provider<deeplink.DktRedirectHandler>
  private val provideDktRedirectParserProvider: dagger.internal.Provider<deeplink.DeeplinkHandler>
  private val publicAdministrationLoginParserProvider: dagger.internal.Provider<deeplink.StringDeeplinkHandler>
  private val providePublicAdministrationLoginParserProvider: dagger.internal.Provider<deeplink.DeeplinkHandler>
  private val provideShopRedirectParserProvider: dagger.internal.Provider<deeplink.DeeplinkHandler>
  private val providePlayStoreSubscriptionsRedirectParserProvider: dagger.internal.Provider<deeplink.DeeplinkHandler>
  /**
   * The set is rebuilt from its six contributing providers on each get(). Each contributing
   * provider is cached, so every build yields the same six handler objects.
   */
  private val setOfDeeplinkParserProvider: dagger.internal.Provider<Set<deeplink.DeeplinkHandler>>
  private val provideDeeplinkProcessorProvider: dagger.internal.Provider<app.deeplink2.DeeplinkRouter>
  private val provideClipboardManagerProvider: dagger.internal.Provider<ClipboardManager>
  private val provideVibratorProvider: dagger.internal.Provider<Vibrator>
  private val vibratorWrapperImplProvider: dagger.internal.Provider<haptics.VibratorHaptics>
  private val provideVibratorWrapperProvider: dagger.internal.Provider<haptics.Haptics>
  private val clipboardManagerWrapperImplProvider: dagger.internal.Provider<clipboard.ClipboardManagerWrapperImpl>
  private val provideClipboardManagerWrapperProvider: dagger.internal.Provider<clipboard.ClipboardManagerWrapper>
  private val toastManagerImplProvider: dagger.internal.Provider<toast.ToastManagerImpl>
  private val provideToastManagerProvider: dagger.internal.Provider<toast.ToastManager>
  private val provideFillTheGapContextProvider: dagger.internal.Provider<app.fillthegap.FillTheGapContextProvider>
  private val fillTheGapSolvingFieldTextBuilderImplProvider: dagger.internal.Provider<app.fillthegap.SpannableTextBuilder>
  private val provideFillTheGapSolvingFieldTextBuilderProvider: dagger.internal.Provider<app.fillthegap.SolvingFieldTextBuilder>
  /**
   * The last step of the fill-the-gap chain is internal and uncached. Each get() asks the factory
   * again, while the text builder beneath it stays one cached object.
   */
  @JvmField internal val fillTheGapModelFactoryImplProvider: dagger.internal.Provider<app.fillthegap.GapTextParser>
  private val provideExerciseApiProvider: dagger.internal.Provider<api.ExerciseEvaluationApi>
  private val provideExerciseApiForV2DomainProvider: dagger.internal.Provider<api.ExerciseEvaluationApi>
  private val provideExerciseApiServiceProvider: dagger.internal.Provider<app.remote.routing.EvaluationApi>
  private val exerciseRepositoryImplProvider: dagger.internal.Provider<app.exercise.api.ExerciseRepositoryImpl>
  private val provideExerciseRepositoryProvider: dagger.internal.Provider<app.exercise.api.SolutionEvaluator>
  private val provideIoContextProvider: dagger.internal.Provider<CoroutineContext>
  private val provideExoPlayerProvider: dagger.internal.Provider<androidx.media3.exoplayer.ExoPlayer>
  private val audioPlayerImplProvider: dagger.internal.Provider<app.audio.slowplayback.AudioPlayerImpl>
  /**
   * The primary and secondary audio players wrap the same uncached implementation factory in two
   * separate DoubleCheck providers. They are therefore two distinct cached players, not one shared
   * player.
   */
  @JvmField internal val providePrimaryAudioPlayerProvider: dagger.internal.Provider<app.audio.slowplayback.AudioPlayer>
  private val provideCorrectSolutionResourceUriProvider: dagger.internal.Provider<String>
  private val provideIncorrectSolutionResourceUriProvider: dagger.internal.Provider<String>
  private val provideAudioManagerProvider: dagger.internal.Provider<AudioManager>
  private val audioVolumeProviderImplProvider: dagger.internal.Provider<app.audio.slowplayback.AudioVolumeMonitor>
  private val provideAudioVolumeProvider: dagger.internal.Provider<app.audio.slowplayback.VolumeMonitor>
  private val providePictureFinderLabelAnimatorProvider: dagger.internal.Provider<app.picturefinder.LabelAnimator>
  private val memoryCardAnimatorImplProvider: dagger.internal.Provider<app.dashboard.memory.CardAnimator>
  private val provideMemoryCardAnimatorProvider: dagger.internal.Provider<app.dashboard.memory.MemoryBoardObserver>
  /**
   * This strategy is built from the user settings repository factory alone. It is uncached, so
   * each get() goes back to its factory.
   */
  @JvmField internal val slowAudioPlaybackStrategyImplProvider: dagger.internal.Provider<app.audio.slowplayback.SlowAudioPlaybackStrategyImpl>
  private val provideIsNativeSpeechRecognitionServiceAvailableProvider: dagger.internal.Provider<Boolean>
  private val provideNativeSrComponentNameProvider: dagger.internal.Provider<String>
  private val nativeSpeechRecognizerFactoryImplProvider: dagger.internal.Provider<speechrecognition.NativeRecognizerProvider>
  private val provideNativeSpeechRecognizerProvider: dagger.internal.Provider<SpeechRecognizer>
  private val androidSpeechRecognizerFactoryProvider: dagger.internal.Provider<speechrecognition.RecognizerFactoryImpl>
  private val promptProviderImplProvider: dagger.internal.Provider<app.factory.prompt.AndroidPromptProvider>
  private val provideOpenAIApiUrlProvider: dagger.internal.Provider<String>
  /**
   * The cipher service receives three cached values: an IvParameterSpec built from one string
   * provider, a SecretKeySpec built from another, and a Cipher. Each comes from the empty module.
   * Both specs must be assigned after the strings they are built from.
   */
  private val provideDecryptInitVectorProvider: dagger.internal.Provider<String>
  private val provideIvParameterSpecProvider: dagger.internal.Provider<IvParameterSpec>
  private val provideDecryptKeyProvider: dagger.internal.Provider<String>
  private val provideSecretKeySpecProvider: dagger.internal.Provider<SecretKeySpec>
  private val provideChiperProvider: dagger.internal.Provider<Cipher>
  private val secretImplProvider: dagger.internal.Provider<crypto.CipherService>
  private val provideSecretProvider: dagger.internal.Provider<crypto.Secret>
  private val provideOpenAIHeadersInterceptorProvider: dagger.internal.Provider<okhttp3.Interceptor>
  private val provideOkHttpClientForOpenAIServicesProvider: dagger.internal.Provider<okhttp3.OkHttpClient>
  private val provideRetrofitForOpenAIProvider: dagger.internal.Provider<retrofit2.Retrofit>
  private val provideOpenAIApiProvider: dagger.internal.Provider<api.TranscriptionApi>
  private val openAiRepositoryImplProvider: dagger.internal.Provider<app.factory.prompt.OpenAiSpeechRecognizer>
  private val provideMediaRecorderFilePathProvider: dagger.internal.Provider<String>
  private val mediaRecorderFactoryImplProvider: dagger.internal.Provider<app.recording.AndroidMediaRecorderFactory>
  private val provideMediaRecorderProvider: dagger.internal.Provider<MediaRecorder>
  private val provideRecordedAudioFileProvider: dagger.internal.Provider<File>
  private val speechRecorderImplProvider: dagger.internal.Provider<app.factory.recorder.SpeechRecorderImpl>
  private val openAiSpeechRecognizerFactoryProvider: dagger.internal.Provider<app.speech.OpenAiSpeechRecognizerFactory>
  private val speechRecognizerProviderImplProvider: dagger.internal.Provider<speech.CachingRecognizerManager>
  /**
   * This is the supervisor scope handed to the speech recognizer adapter. It is not cached, so it
   * is not one shared scope the way the application coroutine scope is.
   */
  private val provideSupervisorCoroutineJobProvider: dagger.internal.Provider<kotlinx.coroutines.CoroutineScope>
  /**
   * This provider is internal and not cached, so each get() builds an adapter through its factory.
   * The adapter is given the application, the caching recognizer manager factory, app settings,
   * the supervisor scope factory and analytics.
   */
  @JvmField internal val speechRecognizerAdapterImplProvider: dagger.internal.Provider<app.recording.SpeechRecognizerAdapterImpl>
  private val permissionRequesterImplProvider: dagger.internal.Provider<permission2.PermissionRequesterImpl>
  private val provideRequestPermissionStrategyProvider: dagger.internal.Provider<permission2.PermissionRequester>
  private val provideSpecialCharacterProviderManagerProvider: dagger.internal.Provider<app.characters.CharacterProvider>
  private val provideInputMethodManagerProvider: dagger.internal.Provider<InputMethodManager>
  private val keyboardManagerImplProvider: dagger.internal.Provider<ui.keyboard.KeyboardControllerImpl>
  private val provideKeyboardManagerProvider: dagger.internal.Provider<ui.keyboard.KeyboardController>
  private val provideOkHttpClientWithoutApiErrorInterceptorProvider: dagger.internal.Provider<okhttp3.OkHttpClient>
  private val provideRetrofitForCompatibilityProvider: dagger.internal.Provider<retrofit2.Retrofit>
  private val provideChatbotApiProvider: dagger.internal.Provider<api.DynamicUrlApi>
  private val chatbotModelFactoryImplProvider: dagger.internal.Provider<chatbot.ChatbotSenderFactory>
  private val provideChatbotModelFactoryProvider: dagger.internal.Provider<chatbot.ChatbotService.ChatbotServiceFactory>
  private val provideUniqueIdProvider: dagger.internal.Provider<chatbot.ui.IdentifiableItem>
  private val provideTextToSpeechApiUrlProvider: dagger.internal.Provider<String>
  private val provideOkHttpClientForGoogleServicesProvider: dagger.internal.Provider<okhttp3.OkHttpClient>
  private val provideRetrofitForTextToSpeechProvider: dagger.internal.Provider<retrofit2.Retrofit>
  private val provideTextToSpeechApiProvider: dagger.internal.Provider<api.TextToSpeechApi>
  private val provideTextToSpeechApiKeyProvider: dagger.internal.Provider<String>
  private val textToSpeechAdapterImplProvider: dagger.internal.Provider<speech2.TextToSpeechAdapterImpl>
  private val provideChatbotReachedGoalAudioResourceUriProvider: dagger.internal.Provider<String>
  private val provideTextToSpeechFactoryProvider: dagger.internal.Provider<speech2.SpeedProvider>
  private val provideTranslateApiUrlProvider: dagger.internal.Provider<String>
  private val provideRetrofitForTranslateProvider: dagger.internal.Provider<retrofit2.Retrofit>
  private val provideTranslationApiProvider: dagger.internal.Provider<app.di.translation.TranslationApi>
  private val provideTranslateApiKeyProvider: dagger.internal.Provider<String>
  private val translationServiceImplProvider: dagger.internal.Provider<app.di.translation.TranslationServiceImpl>
  private val provideExerciseFragmentFactoryProvider: dagger.internal.Provider<app.lesson.navigation.LessonItemNavigationFactory>
  private val provideExpressionItemFragmentFactoryProvider: dagger.internal.Provider<app.expression2.ExpressionItemFragmentFactory>
  private val provideInAppReviewAdapterProvider: dagger.internal.Provider<app.review.ReviewRequester>
  /**
   * This provider caches its own object over the same AudioPlayerImpl factory as the primary
   * player. It is kept apart so that two players can exist at once.
   */
  private val provideSecondaryAudioPlayerProvider: dagger.internal.Provider<app.audio.slowplayback.AudioPlayer>
  private val provideClassroomPPLinkProvider: dagger.internal.Provider<String>
  private val getClassroomTocLinkProvider: dagger.internal.Provider<String>
  private val provideNativeSrPackageProvider: dagger.internal.Provider<String>
  private val provideSubscriptionApiProvider: dagger.internal.Provider<api.CouponApi>
  private val subscriptionRepositoryImplProvider: dagger.internal.Provider<app.subscription.SubscriptionRepositoryImpl>
  private val provideSubscriptionRepositoryProvider: dagger.internal.Provider<app.subscription.SubscriptionRepository>
  private val provideSurveyUrlProvider: dagger.internal.Provider<String>
  private val provideDeviceApiProvider: dagger.internal.Provider<api.DeviceApi>
  private val deviceRepositoryImplProvider: dagger.internal.Provider<app.device.DeviceRepositoryImpl>
  private val provideDeviceRepositoryProvider: dagger.internal.Provider<app.device.DeviceRepository>

  init {
    // These lambdas only capture this component. They do not call anything until the dispatching
    // injector asks for a factory, which happens after construction. The bindings assigned further
    // down are therefore complete by the time any subcomponent factory reads them.
    profileFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ProfileSubcomponentFactory(this) }
    practiceFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.PracticeFragmentInjectorFactory(this) }
    practiceExpressionsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.PracticeExpressionsSubcomponentFactory(this) }
    practiceLessonsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.PracticeLessonsFragmentInjectorFactory(this) }
    welcomeFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.WelcomeFragmentInjectorFactory(this) }
    thirdPartyLoginFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ThirdPartyLoginFragmentSubcomponentBuilder(this) }
    termsAndConditionsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.TermsAndConditionsSubcomponentFactory(this) }
    onboardingItemFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.OnboardingItemFragmentSubcomponentFactory(this) }
    storyIntroFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.StoryIntroFragmentSubcomponentFactory(this) }
    learnFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LearnFragmentSubcomponentBuilder(this) }
    debugLessonsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.DebugLessonsFragmentInjectorFactory(this) }
    debugHomeFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.DebugHomeFragmentSubcomponentFactory(this) }
    fillTheGapFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.FillTheGapFragmentSubcomponentFactory(this) }
    dragAndDropFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.DragAndDropFragmentSubcomponentFactory(this) }
    youTubeChooserFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.YouTubeChooserFragmentSubcomponentFactory(this) }
    singleChoiceFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.SingleChoiceFragmentInjectorFactory(this) }
    oddOneOutFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.OddOneOutFragmentSubcomponentFactory(this) }
    matchThePairsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.MatchThePairsFragmentSubcomponentFactory(this) }
    lessonTranscriptFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LessonTranscriptFragmentSubcomponentFactory(this) }
    pictureFinderFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.PictureFinderFragmentSubcomponentBuilder(this) }
    wordPuzzleFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.WordPuzzleFragmentSubcomponentFactory(this) }
    memoryExerciseFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.MemoryExerciseSubcomponentFactory(this) }
    trueOrFalsePictureFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.TrueOrFalsePictureFragmentSubcomponentFactory(this) }
    pronunciationFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.PronunciationFragmentSubcomponentFactory(this) }
    whatIsOnThePictureFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.WhatIsOnThePictureFragmentInjectorFactory(this) }
    imageDescriptorFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ImageDescriptorFragmentInjectorFactory(this) }
    blanksFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.BlanksFragmentSubcomponentFactory(this) }
    chatbotFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ChatbotFragmentInjectorFactory(this) }
    lessonItemContainerFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LessonItemContainerSubcomponentFactory(this) }
    microphonePermissionFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.MicrophonePermissionFragmentSubcomponentBuilder(this) }
    lessonIntroDialogFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LessonIntroDialogFragmentSubcomponentBuilder(this) }
    lessonMenuFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LessonMenuFragmentInjectorFactory(this) }
    conversationSpeedFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ConversationSpeedFragmentSubcomponentFactory(this) }
    conversationGuideFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ConversationGuideFragmentSubcomponentFactory(this) }
    lessonResultSummaryFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LessonResultSummaryFragmentInjectorFactory(this) }
    userProgressSummaryFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.UserProgressSummaryFragmentSubcomponentBuilder(this) }
    classroomMenuFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ClassroomMenuFragmentSubcomponentBuilder(this) }
    classroomMenuLeaveFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ClassroomMenuLeaveFragmentSubcomponentBuilder(this) }
    flashCardsPagerFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.FlashCardsPagerSubcomponentFactory(this) }
    flashCardFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.FlashCardFragmentSubcomponentBuilder(this) }
    expressionItemFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ExpressionItemSubcomponentFactory(this) }
    flashCardBottomSheetFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.FlashCardBottomSheetFragmentSubcomponentFactory(this) }
    levelChooserFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LevelChooserFragmentSubcomponentFactory(this) }
    lessonContentFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LessonContentFragmentSubcomponentFactory(this) }
    languageChooserFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LanguageChooserFragmentSubcomponentBuilder(this) }
    assignmentsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.AssignmentsFragmentSubcomponentFactory(this) }
    classroomJoinFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ClassroomJoinSubcomponentFactory(this) }
    classroomClassListFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ClassroomClassListFragmentSubcomponentFactory(this) }
    onboardingItemContainerFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.OnboardingItemContainerFragmentSubcomponentFactory(this) }
    choiceFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ChoiceFragmentSubcomponentFactory(this) }
    studyPlanFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.StudyPlanFragmentSubcomponentFactory(this) }
    settingsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.SettingsFragmentSubcomponentBuilder(this) }
    expressionListFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ExpressionListFragmentSubcomponentBuilder(this) }
    shopFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ShopFragmentInjectorFactory(this) }
    storeErrorFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.StoreErrorFragmentSubcomponentFactory(this) }
    priceCommunicationFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.PriceCommunicationFragmentSubcomponentFactory(this) }
    familyProductInfoFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.FamilyProductInfoFragmentSubcomponentFactory(this) }
    infoFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.InfoFragmentSubcomponentFactory(this) }
    proDetailsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ProDetailsFragmentSubcomponentFactory(this) }
    institutionalLoginFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.InstitutionalLoginFragmentSubcomponentFactory(this) }
    promotionCodeFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.PromotionCodeFragmentSubcomponentBuilder(this) }
    branoLorFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.BranoLorFragmentSubcomponentFactory(this) }
    discountSuccessFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.DiscountSuccessFragmentSubcomponentFactory(this) }
    uiModeSwitcherFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.UiModeSwitcherFragmentSubcomponentFactory(this) }
    salesFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.SalesFragmentSubcomponentFactory(this) }
    dktOffboardingFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.DktOffboardingFragmentSubcomponentFactory(this) }
    trialExplainerFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.TrialExplainerFragmentSubcomponentFactory(this) }
    leaveReviewFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LeaveReviewFragmentSubcomponentFactory(this) }
    updateVersionFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.UpdateVersionFragmentSubcomponentFactory(this) }
    inAppMessageFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.InAppMessageFragmentSubcomponentFactory(this) }
    consentModeSettingsFragmentSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ConsentModeSettingsFragmentSubcomponentFactory(this) }
    dashboardActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.DashboardActivitySubcomponentBuilder(this) }
    onboardingActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.OnboardingActivitySubcomponentFactory(this) }
    webViewActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.WebViewActivitySubcomponentFactory(this) }
    debugActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.DebugActivitySubcomponentFactory(this) }
    lessonActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.LessonActivitySubcomponentFactory(this) }
    classroomActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ClassroomActivitySubcomponentFactory(this) }
    settingsActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.SettingsActivitySubcomponentFactory(this) }
    expressionListActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ExpressionListActivitySubcomponentBuilder(this) }
    shopActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.ShopActivitySubcomponentFactory(this) }
    institutionalUserActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.InstitutionalUserActivitySubcomponentFactory(this) }
    fullScreenBlockerActivitySubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.FullScreenBlockerInjectorFactory(this) }
    pushNotificationServiceSubcomponentFactoryProvider = dagger.internal.Provider<Any> { app.di.PushNotificationServiceSubcomponentFactory(this) }
    // With DoubleCheck.provider, the first get() calls the wrapped factory and every later get()
    // returns that first result. Bindings wrapped this way act as one object per component, while
    // bare factories run again on every get(). Each provider here must be assigned before any line
    // that passes it on, so init follows dependency order.
    provideGsonProvider = dagger.internal.DoubleCheck.provider(modules.GsonProvider_Factory(networkModule))
    // This cached base URL serves both the main Retrofit and the compatibility Retrofit. Those two
    // clients therefore always talk to the same host.
    provideApiUrlProvider = dagger.internal.DoubleCheck.provider(modules.ApiUrlProvider_Factory(networkModule))
    // Unlike the gson and API URL providers around it, the client builder provider is not passed
    // through dagger.internal.DoubleCheck.a. The main, classroom, OpenAI, Google services and compatibility clients all
    // take this same object.
    provideOkHttpClientBuilderProvider = modules.OkHttpClientBuilderProvider_Factory(networkModule)
    // The build flavor feeds the log level, the main headers interceptor and the flavorProvider
    // alias. It must be assigned before the log level line, which captures it.
    provideFlavorProvider = dagger.internal.DoubleCheck.provider(modules.FlavorProvider_Factory(appModule))
    // The log level is derived from the flavor through the network module and cached. The logging
    // interceptor built next therefore always reuses the level chosen on first use.
    provideLogLevelProvider = dagger.internal.DoubleCheck.provider(modules.LogLevelProvider_Factory(networkModule, provideFlavorProvider))
    // The logging interceptor is not cached. Each client that requests it (main, classroom,
    // OpenAI, Google services and compatibility) goes back to the factory, so they need not share
    // one interceptor object.
    provideLoggingInterceptorProvider = modules.LoggingInterceptorProvider_Factory(networkModule, provideLogLevelProvider)
    provideDeviceNameProvider = dagger.internal.DoubleCheck.provider(modules.DeviceNameProvider_Factory(appModule))
    provideOsVersionHeaderProvider = dagger.internal.DoubleCheck.provider(modules.OsVersionHeaderProvider_Factory(appModule))
    // The device name, the OS version header and the IP address are cached strings. Each is
    // computed on first use and then reused for the component's whole life, so a later change is
    // not seen through these providers.
    provideIpAddressProvider = dagger.internal.DoubleCheck.provider(modules.IpAddressProvider_Factory(networkModule))
    applicationProvider = dagger.internal.InstanceFactory.create(application)
    // This cast only widens the type argument from BelririaApplication to Application. It is
    // unchecked but always holds, because BelririaApplication is used as an Application here.
    provideApplicationProvider = dagger.internal.DoubleCheck.provider(applicationProvider as dagger.internal.Provider<Application>)
    // The package name is read through the cached Application provider. It is used by both the
    // main and the classroom headers interceptors.
    providePackageNameProvider = dagger.internal.DoubleCheck.provider(modules.PackageNameProvider_Factory(appModule, provideApplicationProvider))
    provideAppVersionProvider = dagger.internal.DoubleCheck.provider(modules.AppVersionProvider_Factory(appModule))
    // Power save mode is not wrapped, unlike most values here. Whatever this factory produces, it
    // is read through the factory itself and is not held by a dagger.internal.DoubleCheck.a wrapper.
    provideIsPowerSaveModeProvider = modules.IsPowerSaveModeProvider_Factory(appModule, provideApplicationProvider)
    // The Room type converters are built from the shared Gson object. The database must be created
    // after them, because DatabaseProvider_Factory captures this provider.
    provideTypeConvertersProvider = dagger.internal.DoubleCheck.provider(modules.TypeConvertersProvider_Factory(databaseModule, provideGsonProvider))
    provideDatabaseProvider = dagger.internal.DoubleCheck.provider(modules.DatabaseProvider_Factory(databaseModule, provideApplicationProvider,
        provideTypeConvertersProvider))
    // The DAO is cached from the single cached database. The headers interceptor, analytics, the
    // locale controller and the user repository therefore share one DAO object.
    provideUserDaoProvider = dagger.internal.DoubleCheck.provider(modules.UserDaoProvider_Factory(databaseModule, provideDatabaseProvider))
    provideProtoDataStoreProvider = dagger.internal.DoubleCheck.provider(modules.ProtoDataStoreProvider_Factory(appModule, provideApplicationProvider))
    // This bare factory is captured by many bindings below. Wrapping it in DoubleCheck would break
    // the checked cast to AppSettingsRepositoryImpl_Factory in the headers interceptor line, which
    // would throw ClassCastException during construction.
    appSettingsRepositoryImplProvider = app.settings.AppSettingsRepositoryImpl_Factory(provideProtoDataStoreProvider)
    // The main headers interceptor combines device, OS, IP, package, version, power save, flavor,
    // the user DAO and app settings. Power save and app settings are passed as bare factories, so
    // whether they are re-read per request depends on the interceptor, not on caching here.
    provideHeadersInterceptorProvider = dagger.internal.DoubleCheck.provider(modules.HeadersInterceptorProvider_Factory(networkModule, provideDeviceNameProvider,
        provideOsVersionHeaderProvider, provideIpAddressProvider, providePackageNameProvider,
        provideAppVersionProvider, provideIsPowerSaveModeProvider, provideFlavorProvider,
        provideUserDaoProvider, appSettingsRepositoryImplProvider as app.settings.AppSettingsRepositoryImpl_Factory))
    // The main OkHttp client is built from the shared builder provider plus the logging and main
    // headers interceptors. Both the v1 and v2 Retrofit instances reuse this one cached client.
    provideOkHttpClientProvider = dagger.internal.DoubleCheck.provider(modules.OkHttpClientProvider_Factory(networkModule, provideGsonProvider,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider, provideHeadersInterceptorProvider))
    // The main Retrofit joins Gson, the API URL and the main client. The user, settings, product,
    // expression, content, notification, lesson, exercise, subscription and device APIs are all
    // created from it.
    provideRetrofitProvider = dagger.internal.DoubleCheck.provider(modules.RetrofitProvider_Factory(networkModule, provideGsonProvider, provideApiUrlProvider,
        provideOkHttpClientProvider))
    provideUserApiProvider = dagger.internal.DoubleCheck.provider(modules.UserApiProvider_Factory(networkModule, provideRetrofitProvider))
    provideApplicationCoroutineScopeProvider = dagger.internal.DoubleCheck.provider(modules.ApplicationCoroutineScopeProvider_Factory(appModule))
    // The time logger implementation takes the user API, the application scope and app settings.
    // It is cached only through provideAppTimeLoggerProvider, which inject() reads to set
    // application.appTimeLogger.
    appTimeLoggerImplProvider = app.timelogger.AppTimeLoggerImpl_Factory(provideUserApiProvider, provideApplicationCoroutineScopeProvider,
        appSettingsRepositoryImplProvider)
    provideAppTimeLoggerProvider = dagger.internal.DoubleCheck.provider(appTimeLoggerImplProvider as dagger.internal.Provider<app.timelogger.AppTimeLogger>)
    provideNotificationManagerCompatProvider = dagger.internal.DoubleCheck.provider(modules.NotificationManagerCompatProvider_Factory(appModule, provideApplicationProvider))
    provideFirebaseCrashlyticsProvider = dagger.internal.DoubleCheck.provider(modules.FirebaseCrashlyticsProvider_Factory(appModule))
    // The v2 Retrofit gets a different base URL but the same cached main OkHttp client. Its calls
    // therefore carry the same headers and logging as v1 calls.
    provideV2ApiUrlProvider = dagger.internal.DoubleCheck.provider(modules.V2ApiUrlProvider_Factory(networkModule))
    provideRetrofitForV2DomainProvider = dagger.internal.DoubleCheck.provider(modules.RetrofitForV2DomainProvider_Factory(networkModule, provideGsonProvider,
        provideV2ApiUrlProvider, provideOkHttpClientProvider))
    provideUserApiForV2DomainProvider = dagger.internal.DoubleCheck.provider(modules.UserApiForV2DomainProvider_Factory(networkModule, provideRetrofitForV2DomainProvider))
    // The connection type is not cached, so every get() asks the module again. It is passed to the
    // retry controller factory and to the email client.
    provideConnectionTypeProvider = modules.ConnectionTypeProvider_Factory(appModule, provideApplicationProvider)
    // The checked cast to ConnectionTypeProvider_Factory works only while
    // provideConnectionTypeProvider stays a bare factory. Wrapping it in DoubleCheck above would
    // make this line throw during construction.
    retryControllerImplProvider = retry.RetryControllerImpl_Factory(provideConnectionTypeProvider as modules.ConnectionTypeProvider_Factory)
    provideRetryControllerProvider = dagger.internal.DoubleCheck.provider(retryControllerImplProvider as dagger.internal.Provider<retry.RetryController>)
    // The user API service combines the v1 and v2 user APIs with the cached retry controller. The
    // timer API service and the exercise API service are built with the same three-part pattern.
    provideUserApiServiceProvider = dagger.internal.DoubleCheck.provider(modules.UserApiServiceProvider_Factory(networkModule, provideUserApiProvider,
        provideUserApiForV2DomainProvider, provideRetryControllerProvider))
    providePreferencesDataStoreProvider = dagger.internal.DoubleCheck.provider(modules.PreferencesDataStoreProvider_Factory(appModule, provideApplicationProvider))
    provideUserSettingsApiProvider = dagger.internal.DoubleCheck.provider(modules.UserSettingsApiProvider_Factory(networkModule, provideRetrofitProvider))
    // The user settings repository factory is uncached and internal. Each get() yields a
    // repository built on the cached preferences DataStore and the settings API from the main
    // Retrofit.
    userSettingsRepositoryImplProvider = app.user.settings.UserSettingsRepositoryImpl_Factory(providePreferencesDataStoreProvider,
        provideUserSettingsApiProvider)
    runningActivityProviderImplProvider = app.locale.RunningActivityTracker_Factory(provideApplicationProvider)
    provideRunningActivityProvider = dagger.internal.DoubleCheck.provider(runningActivityProviderImplProvider as dagger.internal.Provider<app.locale.RunningActivityProvider>)
    provideSystemLanguageCodeWithEnglishFallbackProvider = modules.SystemLanguageCodeWithEnglishFallbackProvider_Factory(appModule)
    // The locale controller depends on the app scope, the user DAO, the running-activity provider
    // and the system language fallback. The fallback is cast to its concrete factory class, so it
    // must stay unwrapped.
    appLocaleControllerImplProvider = app.locale.AppLocaleControllerImpl_Factory(provideApplicationCoroutineScopeProvider, provideUserDaoProvider,
        provideRunningActivityProvider,
        provideSystemLanguageCodeWithEnglishFallbackProvider as modules.SystemLanguageCodeWithEnglishFallbackProvider_Factory)
    provideAppLocaleControllerProvider = dagger.internal.DoubleCheck.provider(appLocaleControllerImplProvider as dagger.internal.Provider<app.locale.AppLocaleController>)
    provideProductApiProvider = dagger.internal.DoubleCheck.provider(modules.ProductApiProvider_Factory(networkModule, provideRetrofitProvider))
    // The unchecked cast only fixes the type argument. Neither the billing client nor the product
    // repository is cached here, so each product repository built by its factory receives its own
    // get() of the billing client.
    playStoreBillingClientProvider = billing.PlayStoreBillingClientFactory(provideApplicationProvider) as dagger.internal.Provider<PlayStoreBillingClient>
    // The current locale is not cached. Each price formatter, and each language code derived from
    // it, asks the module again rather than reusing an earlier Locale.
    provideCurrentLocaleProvider = modules.CurrentLocaleProvider_Factory(appModule, provideApplicationProvider)
    priceAdapterImplProvider = priceformat.PriceFormatter_Factory(provideCurrentLocaleProvider)
    productRepositoryImplProvider = billing2.BillingProductRepository_Factory(provideProductApiProvider, playStoreBillingClientProvider,
        priceAdapterImplProvider as priceformat.PriceFormatter_Factory)
    provideFirebaseAnalyticsProvider = dagger.internal.DoubleCheck.provider(modules.FirebaseAnalyticsProvider_Factory(appModule))
    provideFacebookAnalyticsProvider = dagger.internal.DoubleCheck.provider(modules.FacebookAnalyticsProvider_Factory(appModule, provideApplicationProvider))
    provideAppsFlyerAnalyticsProvider = dagger.internal.DoubleCheck.provider(modules.AppsFlyerAnalyticsProvider_Factory(appModule))
    // The analytics implementation joins the Firebase, Facebook and AppsFlyer loggers with the
    // user DAO, the application scope, Gson and both settings repositories. It is cached only
    // through provideAnalyticsProvider, which every later consumer uses.
    analyticsImplProvider = analytics2.AnalyticsImpl_Factory(provideApplicationProvider, provideFirebaseAnalyticsProvider,
        provideFacebookAnalyticsProvider, provideAppsFlyerAnalyticsProvider, provideUserDaoProvider,
        provideApplicationCoroutineScopeProvider, provideGsonProvider, appSettingsRepositoryImplProvider,
        userSettingsRepositoryImplProvider)
    provideAnalyticsProvider = dagger.internal.DoubleCheck.provider(analyticsImplProvider as dagger.internal.Provider<analytics2.Analytics>)
    // The push token source factory is a single shared instance. It is passed straight into the
    // user repository factory and has no field of its own.
    val pushNotificationHelperFactory = pushnotifications.FirebasePushTokenSource_Factory.InstanceHolder.getInstance()
    // The user repository depends on the DAO, user API service, both settings repositories, the
    // push token source, the locale controller, product repository and analytics. All of these
    // providers must be assigned before this line.
    userRepositoryImplProvider = app.user.repository.UserRepositoryImpl_Factory(provideUserDaoProvider, provideUserApiServiceProvider,
        userSettingsRepositoryImplProvider, appSettingsRepositoryImplProvider, pushNotificationHelperFactory,
        provideAppLocaleControllerProvider, productRepositoryImplProvider, provideAnalyticsProvider)
    provideUserRepositoryProvider = dagger.internal.DoubleCheck.provider(userRepositoryImplProvider as dagger.internal.Provider<app.user.repository.UserRepository>)
    // The crashlytics recorder needs the cached user repository. The exception recorder is
    // therefore the first thing created after the whole user repository chain, and every later
    // binding that takes provideCrashlyticsProvider depends on that order.
    crashlyticsImplProvider = app.crashlytics.CrashlyticsRecorder_Factory(provideFirebaseCrashlyticsProvider, provideUserRepositoryProvider,
        provideApplicationCoroutineScopeProvider)
    provideCrashlyticsProvider = dagger.internal.DoubleCheck.provider(crashlyticsImplProvider as dagger.internal.Provider<app.crashlytics.ExceptionRecorder>)
    // The foreground check is built from the exception recorder and is not cached, so each get()
    // asks the module again. The presenter line below casts it to its concrete factory, so it must
    // stay unwrapped.
    provideIsAppInForegroundProvider = modules.AppInForegroundProvider_Factory(appModule, provideCrashlyticsProvider)
    pushNotificationPresenterImplProvider = push.PushNotificationPresenterImpl_Factory(provideApplicationProvider,
        provideNotificationManagerCompatProvider, provideIsAppInForegroundProvider as modules.AppInForegroundProvider_Factory)
    provideNotificationPresenterProvider = dagger.internal.DoubleCheck.provider(pushNotificationPresenterImplProvider as dagger.internal.Provider<push.PushNotificationPresenter>)
    // The worker factory receives providers rather than objects. Nothing it depends on is created
    // until a worker is actually requested.
    factoryProvider = com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker_Factory(productRepositoryImplProvider,
        provideUserRepositoryProvider, provideCrashlyticsProvider, provideAnalyticsProvider,
        appSettingsRepositoryImplProvider)
    uiModeSwitcherImplProvider = app.settings3.UiModeSwitcherImpl_Factory(appSettingsRepositoryImplProvider)
    provideUiModeSwitcherProvider = dagger.internal.DoubleCheck.provider(uiModeSwitcherImplProvider as dagger.internal.Provider<app.settings3.UiModeSwitcher>)
    // The shared date-time source is cached. It is used by the screenshot taker, the email client,
    // the classroom repository, the Dkt identity provider and the lesson repository.
    provideDateTimeProvider = dagger.internal.DoubleCheck.provider(app.factory.datetime.DateTimeProvider_Factory.InstanceHolder.getInstance())
    screenshotTakerImplProvider = app.email.ScreenshotTakerImpl_Factory(provideDateTimeProvider, provideCrashlyticsProvider)
    provideScreenshotTakerProvider = dagger.internal.DoubleCheck.provider(screenshotTakerImplProvider as dagger.internal.Provider<app.email.ScreenshotTaker>)
    provideVersionNameProvider = dagger.internal.DoubleCheck.provider(modules.VersionNameProvider_Factory(appModule))
    provideBuildNumberProvider = dagger.internal.DoubleCheck.provider(modules.BuildNumberProvider_Factory(appModule))
    provideBuildTimestampProvider = dagger.internal.DoubleCheck.provider(modules.BuildTimestampProvider_Factory(appModule))
    // The email client collects the scope, the recorder, the user repository, the date source,
    // screenshots, device and OS strings, version name, build number, build timestamp and
    // connection type. All of these providers must be assigned above this line.
    emailClientImplProvider = app.email.EmailClientImpl_Factory(provideApplicationCoroutineScopeProvider, provideCrashlyticsProvider,
        provideUserRepositoryProvider, provideDateTimeProvider, provideScreenshotTakerProvider,
        provideDeviceNameProvider, provideOsVersionHeaderProvider, provideVersionNameProvider,
        provideBuildNumberProvider, provideBuildTimestampProvider, provideConnectionTypeProvider)
    provideEmailClientProvider = dagger.internal.DoubleCheck.provider(emailClientImplProvider as dagger.internal.Provider<app.email.EmailClient>)
    // Here the DoubleCheck wrapper itself is cast to the interface provider. It is not the inner
    // factory that is cast, as in other lines. Both forms are unchecked and behave the same at
    // runtime.
    provideAnimationRunnerProvider = dagger.internal.DoubleCheck.provider(animation.AnimationPlayer_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<animation.AnimationEffects>
    provideSuspendedAnimationRunnerProvider = dagger.internal.DoubleCheck.provider(animation.SuspendedAnimationRunnerImpl_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<animation.AwaitableAnimations>
    // The resources provider takes the running-activity provider, so it depends on the tracker.
    // The terms, privacy, classroom and survey URL providers below all read through this one
    // cached object.
    provideResourcesProvider = dagger.internal.DoubleCheck.provider(modules.ResourcesProvider_Factory(appModule, provideApplicationProvider,
        provideRunningActivityProvider))
    // The OS version is not cached. It feeds the native speech recognition component name, its
    // package name and the recognizer factory.
    provideOsVersionProvider = modules.OsVersionProvider_Factory(appModule)
    provideTimerApiServiceProvider = dagger.internal.DoubleCheck.provider(modules.TimerApiServiceProvider_Factory(networkModule, provideUserApiProvider,
        provideUserApiForV2DomainProvider, provideRetryControllerProvider))
    provideTickerProvider = dagger.internal.DoubleCheck.provider(app.content.Ticker_Factory.InstanceHolder.getInstance())
    provideEventBusProvider = dagger.internal.DoubleCheck.provider(app.classroom.events.ClassroomEventBus_Factory.InstanceHolder.getInstance())
    // The learning timer combines the timer API service, the user repository, the app scope, the
    // cached ticker and the classroom event bus. It is cached as a ContentStateHolder by the next
    // line.
    learningTimerImplProvider = app.content.LearningTimerImpl_Factory(provideTimerApiServiceProvider, provideUserRepositoryProvider,
        provideApplicationCoroutineScopeProvider, provideTickerProvider, provideEventBusProvider)
    provideZenreRiaProvider = dagger.internal.DoubleCheck.provider(learningTimerImplProvider as dagger.internal.Provider<app.content.ContentStateHolder>)
    provideClassroomApiUrlProvider = dagger.internal.DoubleCheck.provider(modules.ClassroomApiUrlProvider_Factory(networkModule))
    provideClassroomApiKeyProvider = dagger.internal.DoubleCheck.provider(modules.ClassroomApiKeyProvider_Factory(networkModule))
    // The classroom headers interceptor carries its own API key plus the device, OS, IP, package,
    // version and app settings values. Unlike the main interceptor, it receives no flavor, power
    // save or user DAO.
    provideClassroomHeadersInterceptorProvider = dagger.internal.DoubleCheck.provider(modules.ClassroomHeadersInterceptorProvider_Factory(networkModule,
        provideClassroomApiKeyProvider, provideDeviceNameProvider, provideOsVersionHeaderProvider,
        provideIpAddressProvider, providePackageNameProvider, provideAppVersionProvider,
        appSettingsRepositoryImplProvider))
    // The classroom client reuses the builder provider and the logging interceptor but adds only
    // the classroom headers interceptor. Its Retrofit uses the classroom API URL.
    provideOkHttpClientForClassroomProvider = dagger.internal.DoubleCheck.provider(modules.OkHttpClientForClassroomProvider_Factory(networkModule, provideGsonProvider,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider,
        provideClassroomHeadersInterceptorProvider))
    provideRetrofitForClassroomProvider = dagger.internal.DoubleCheck.provider(modules.RetrofitForClassroomProvider_Factory(networkModule, provideGsonProvider,
        provideClassroomApiUrlProvider, provideOkHttpClientForClassroomProvider))
    provideClassroomApiProvider = dagger.internal.DoubleCheck.provider(modules.ClassroomApiProvider_Factory(networkModule, provideRetrofitForClassroomProvider))
    // The classroom repository is built from the classroom API, the date source, app settings and
    // the user repository. It is cached through the interface provider on the next line.
    classroomRepositoryImplProvider = app.classroom2.ClassroomRepositoryImpl_Factory(provideClassroomApiProvider, provideDateTimeProvider,
        appSettingsRepositoryImplProvider, provideUserRepositoryProvider)
    provideClassroomRepositoryProvider = dagger.internal.DoubleCheck.provider(classroomRepositoryImplProvider as dagger.internal.Provider<app.classroom2.ClassroomRepository>)
    provideSensorManagerProvider = dagger.internal.DoubleCheck.provider(modules.SensorManagerProvider_Factory(appModule, provideApplicationProvider))
    // The shake detector is built over the cached SensorManager. It is cached under the
    // ShakeDetector interface and exposed through shakeDetectorProvider.
    shakeDetectorImplProvider = app.sensor.SensorManagerImpl_Factory(provideSensorManagerProvider)
    provideShakeDetectorProvider = dagger.internal.DoubleCheck.provider(shakeDetectorImplProvider as dagger.internal.Provider<app.sensor.ShakeDetector>)
    provideExpressionApiProvider = dagger.internal.DoubleCheck.provider(modules.ExpressionApiProvider_Factory(networkModule, provideRetrofitProvider))
    expressionRepositoryImplProvider = expression.repository.ExpressionRepositoryImpl_Factory(provideExpressionApiProvider)
    provideExpressionRepositoryProvider = dagger.internal.DoubleCheck.provider(expressionRepositoryImplProvider as dagger.internal.Provider<expression.repository.ExpressionRepository>)
    provideContentApiProvider = dagger.internal.DoubleCheck.provider(modules.ContentApiProvider_Factory(networkModule, provideRetrofitProvider))
    contentRepositoryImplProvider = app.content.repository.ContentRepositoryImpl_Factory(provideContentApiProvider)
    provideContentsRepositoryProvider = dagger.internal.DoubleCheck.provider(contentRepositoryImplProvider as dagger.internal.Provider<app.content.repository.ContentRepository>)
    // The language code is derived from the uncached current locale and is itself uncached. The
    // social authenticator and the survey URL therefore read the locale again whenever they ask.
    provideCurrentLanguageCodeProvider = modules.CurrentLanguageCodeProvider_Factory(appModule, provideCurrentLocaleProvider)
    provideGoogleSignInOptionsProvider = dagger.internal.DoubleCheck.provider(modules.GoogleSignInOptionsProvider_Factory(appModule))
    provideDktConnectIssuerUriProvider = dagger.internal.DoubleCheck.provider(modules.DktConnectIssuerUriProvider_Factory(appModule))
    provideDktRedirectUriProvider = dagger.internal.DoubleCheck.provider(modules.DktRedirectUriProvider_Factory(appModule, provideApplicationProvider))
    // The Dkt identity provider is not cached. It is passed as a factory to the social
    // authenticator, which is cached, so its object is created however that authenticator uses the
    // provider.
    dktIdentityProviderImplProvider = auth.login.DktIdentityProviderImpl_Factory(provideDktConnectIssuerUriProvider, provideDktRedirectUriProvider,
        provideDateTimeProvider)
    provideAndroidIdProvider = dagger.internal.DoubleCheck.provider(modules.AndroidIdProvider_Factory(appModule, provideApplicationProvider))
    provideSocialAuthenticatorProvider = dagger.internal.DoubleCheck.provider(modules.SocialAuthenticatorProvider_Factory(appModule, provideGoogleSignInOptionsProvider,
        provideUserRepositoryProvider, dktIdentityProviderImplProvider, provideCurrentLanguageCodeProvider,
        provideAndroidIdProvider, provideDeviceNameProvider))
    provideNotificationApiProvider = dagger.internal.DoubleCheck.provider(modules.NotificationApiProvider_Factory(networkModule, provideRetrofitProvider))
    notificationRepositoryImplProvider = app.notification.NotificationRepositoryImpl_Factory(provideNotificationApiProvider, provideCrashlyticsProvider)
    provideNotificationRepositoryProvider = dagger.internal.DoubleCheck.provider(notificationRepositoryImplProvider as dagger.internal.Provider<app.notification.NotificationRepository>)
    provideLessonApiProvider = dagger.internal.DoubleCheck.provider(modules.LessonApiProvider_Factory(networkModule, provideRetrofitProvider))
    // The lesson mapper comes from a shared instance holder. It is cast to the LessonItemMapper
    // provider type and passed only to the lesson repository factory.
    val lessonMapperFactory = app.injection.DefaultFactory.InstanceHolder.getInstance() as dagger.internal.Provider<app.injection.LessonItemMapper>
    lessonRepositoryImplProvider = lesson.repository.LessonRepositoryImpl_Factory(provideLessonApiProvider, lessonMapperFactory, provideDateTimeProvider,
        provideUserRepositoryProvider, appSettingsRepositoryImplProvider)
    provideLessonRepositoryProvider = dagger.internal.DoubleCheck.provider(lessonRepositoryImplProvider as dagger.internal.Provider<lesson.repository.LessonRepository>)
    provideSharedPreferencesProvider = dagger.internal.DoubleCheck.provider(modules.SharedPreferencesProvider_Factory(appModule, provideApplicationProvider))
    // The legacy migrator reads SharedPreferences and writes through the user repository with
    // Gson. It is cached and exposed through legacyMigratorProvider.
    legacyMigratorImplProvider = app.preferences.LegacyMigratorImpl_Factory(provideSharedPreferencesProvider, provideUserRepositoryProvider,
        provideGsonProvider)
    provideLegacyMigratorProvider = dagger.internal.DoubleCheck.provider(legacyMigratorImplProvider as dagger.internal.Provider<app.preferences.LegacyMigrator>)
    // The terms and privacy URLs, including the public administration ones, are not cached. Each
    // get() asks the module again through the cached resources provider.
    provideTermsUrlProvider = modules.TermsUrlProvider_Factory(appModule, provideResourcesProvider)
    providePpUrlProvider = modules.PpUrlProvider_Factory(appModule, provideResourcesProvider)
    providePublicAdministrationTermsUrlProvider = modules.PublicAdministrationTermsUrlProvider_Factory(appModule, provideResourcesProvider)
    providePublicAdministrationPpUrlProvider = modules.PublicAdministrationPpUrlProvider_Factory(appModule, provideResourcesProvider)
    // The engagement controller is uncached and takes crashlytics, the user repository, the
    // notification repository, user settings and the classroom event bus.
    userEngagementControllerImplProvider = com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl_Factory(provideCrashlyticsProvider, provideUserRepositoryProvider,
        provideNotificationRepositoryProvider, userSettingsRepositoryImplProvider, provideEventBusProvider)
    provideDefaultParserProvider = dagger.internal.DoubleCheck.provider(deeplink.FallbackDeeplinkHandler_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<deeplink.DeeplinkHandler>
    // The classroom join, Dkt redirect and public administration parsers are each built with Gson.
    // Each is then cached as a DeeplinkHandler, so the set receives the same handler objects every
    // time it is built.
    classroomJoinParserProvider = deeplink.GsonDeeplinkHandler_Factory(provideGsonProvider)
    provideClassroomJoinParserProvider = dagger.internal.DoubleCheck.provider(classroomJoinParserProvider as dagger.internal.Provider<deeplink.DeeplinkHandler>)
    dktRedirectParserProvider = deeplink.DktRedirectHandler_Factory(provideGsonProvider)
    provideDktRedirectParserProvider = dagger.internal.DoubleCheck.provider(dktRedirectParserProvider as dagger.internal.Provider<deeplink.DeeplinkHandler>)
    publicAdministrationLoginParserProvider = deeplink.StringDeeplinkHandler_Factory(provideGsonProvider)
    providePublicAdministrationLoginParserProvider = dagger.internal.DoubleCheck.provider(publicAdministrationLoginParserProvider as dagger.internal.Provider<deeplink.DeeplinkHandler>)
    provideShopRedirectParserProvider = dagger.internal.DoubleCheck.provider(deeplink.EmptyDeeplinkHandler_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<deeplink.DeeplinkHandler>
    providePlayStoreSubscriptionsRedirectParserProvider = dagger.internal.DoubleCheck.provider(deeplink.PlainDeeplinkHandler_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<deeplink.DeeplinkHandler>
    // Every deeplink parser goes into one set that the deeplink processor receives.
    val setFactoryMarker = dagger.internal.SetFactory.empty<Any>()
    // The builder is sized for six single providers and zero collection providers. These counts
    // must match the addProvider calls below, so adding a parser means raising the first number.
    val deeplinkParserSetBuilder = dagger.internal.SetFactory.builder<deeplink.DeeplinkHandler>(6, 0)
    deeplinkParserSetBuilder.addProvider(provideDefaultParserProvider)
    deeplinkParserSetBuilder.addProvider(provideClassroomJoinParserProvider)
    deeplinkParserSetBuilder.addProvider(provideDktRedirectParserProvider)
    deeplinkParserSetBuilder.addProvider(providePublicAdministrationLoginParserProvider)
    deeplinkParserSetBuilder.addProvider(provideShopRedirectParserProvider)
    deeplinkParserSetBuilder.addProvider(providePlayStoreSubscriptionsRedirectParserProvider)
    // The finished set is not cached. The deeplink router captures this SetFactory, and the router
    // itself is cached, so it is built once.
    setOfDeeplinkParserProvider = deeplinkParserSetBuilder.build()
    // The checked cast to SetFactory relies on setOfDeeplinkParserProvider being the builder's
    // result. Wrapping it in DoubleCheck would make this line throw.
    provideDeeplinkProcessorProvider = dagger.internal.DoubleCheck.provider(modules.DeeplinkProcessorProvider_Factory(appModule,
        setOfDeeplinkParserProvider as dagger.internal.SetFactory<deeplink.DeeplinkHandler>))
    provideClipboardManagerProvider = dagger.internal.DoubleCheck.provider(modules.ClipboardManagerProvider_Factory(appModule, provideApplicationProvider))
    // The Vibrator is not cached. Each haptics object built by its factory asks the module again,
    // and the next line casts it to its concrete factory class.
    provideVibratorProvider = modules.VibratorProvider_Factory(appModule, provideApplicationProvider)
    vibratorWrapperImplProvider = haptics.VibratorHaptics_Factory(provideVibratorProvider as modules.VibratorProvider_Factory)
    provideVibratorWrapperProvider = dagger.internal.DoubleCheck.provider(vibratorWrapperImplProvider as dagger.internal.Provider<haptics.Haptics>)
    // The clipboard wrapper takes the cached ClipboardManager and the cached haptics. A copy
    // action can therefore reach the same vibrator wrapper used elsewhere.
    clipboardManagerWrapperImplProvider = clipboard.ClipboardManagerWrapperImpl_Factory(provideClipboardManagerProvider,
        provideVibratorWrapperProvider)
    provideClipboardManagerWrapperProvider = dagger.internal.DoubleCheck.provider(clipboardManagerWrapperImplProvider as dagger.internal.Provider<clipboard.ClipboardManagerWrapper>)
    toastManagerImplProvider = toast.ToastManagerImpl_Factory(provideApplicationProvider)
    provideToastManagerProvider = dagger.internal.DoubleCheck.provider(toastManagerImplProvider as dagger.internal.Provider<toast.ToastManager>)
    provideFillTheGapContextProvider = dagger.internal.DoubleCheck.provider(app.fillthegap.FillTheGapContextProvider_Factory.InstanceHolder.getInstance())
    // The fill-the-gap chain is ordered: the cached context provider, then the text builder
    // factory over it, which is cached as a SolvingFieldTextBuilder, then the gap text parser
    // factory over that.
    fillTheGapSolvingFieldTextBuilderImplProvider = app.fillthegap.FillTheGapContextFactory(provideFillTheGapContextProvider) as dagger.internal.Provider<app.fillthegap.SpannableTextBuilder>
    provideFillTheGapSolvingFieldTextBuilderProvider = dagger.internal.DoubleCheck.provider(fillTheGapSolvingFieldTextBuilderImplProvider
        as dagger.internal.Provider<app.fillthegap.SolvingFieldTextBuilder>)
    fillTheGapModelFactoryImplProvider = app.fillthegap.SolvingFieldTextFactory(provideFillTheGapSolvingFieldTextBuilderProvider) as dagger.internal.Provider<app.fillthegap.GapTextParser>
    provideExerciseApiProvider = dagger.internal.DoubleCheck.provider(modules.ExerciseApiProvider_Factory(networkModule, provideRetrofitProvider))
    provideExerciseApiForV2DomainProvider = dagger.internal.DoubleCheck.provider(modules.ExerciseApiForV2DomainProvider_Factory(networkModule, provideRetrofitForV2DomainProvider))
    // The exercise API service pairs the v1 and v2 exercise APIs with the retry controller. The
    // repository built from it is cached as a SolutionEvaluator.
    provideExerciseApiServiceProvider = dagger.internal.DoubleCheck.provider(modules.ExerciseApiServiceProvider_Factory(networkModule, provideExerciseApiProvider,
        provideExerciseApiForV2DomainProvider, provideRetryControllerProvider))
    exerciseRepositoryImplProvider = app.exercise.api.ExerciseRepositoryImpl_Factory(provideExerciseApiServiceProvider)
    provideExerciseRepositoryProvider = dagger.internal.DoubleCheck.provider(exerciseRepositoryImplProvider as dagger.internal.Provider<app.exercise.api.SolutionEvaluator>)
    provideIoContextProvider = dagger.internal.DoubleCheck.provider(modules.IoContextProvider_Factory(appModule))
    // The ExoPlayer is not cached, so the audio player factory calls the module again for each
    // player it builds. The next line casts it to its concrete factory class.
    provideExoPlayerProvider = modules.ExoPlayerProvider_Factory(appModule, provideApplicationProvider)
    audioPlayerImplProvider = app.audio.slowplayback.AudioPlayerImpl_Factory(provideExoPlayerProvider as modules.ExoPlayerProvider_Factory)
    providePrimaryAudioPlayerProvider = dagger.internal.DoubleCheck.provider(audioPlayerImplProvider as dagger.internal.Provider<app.audio.slowplayback.AudioPlayer>)
    provideCorrectSolutionResourceUriProvider = dagger.internal.DoubleCheck.provider(modules.CorrectSolutionResourceUriProvider_Factory(appModule))
    provideIncorrectSolutionResourceUriProvider = dagger.internal.DoubleCheck.provider(modules.IncorrectSolutionResourceUriProvider_Factory(appModule))
    provideAudioManagerProvider = dagger.internal.DoubleCheck.provider(modules.AudioManagerProvider_Factory(appModule, provideApplicationProvider))
    // The volume monitor is built over the cached AudioManager. It is cached under the
    // VolumeMonitor interface.
    audioVolumeProviderImplProvider = app.audio.slowplayback.AudioVolumeMonitor_Factory(provideAudioManagerProvider)
    provideAudioVolumeProvider = dagger.internal.DoubleCheck.provider(audioVolumeProviderImplProvider as dagger.internal.Provider<app.audio.slowplayback.VolumeMonitor>)
    providePictureFinderLabelAnimatorProvider = dagger.internal.DoubleCheck.provider(app.picturefinder.SingletonFactory.SingletonHolder.getInstance()) as dagger.internal.Provider<app.picturefinder.LabelAnimator>
    // The memory card animator is built from the cached animation runner. It is cached under the
    // MemoryBoardObserver interface.
    memoryCardAnimatorImplProvider = app.dashboard.memory.CardAnimator_Factory(provideAnimationRunnerProvider)
    provideMemoryCardAnimatorProvider = dagger.internal.DoubleCheck.provider(memoryCardAnimatorImplProvider as dagger.internal.Provider<app.dashboard.memory.MemoryBoardObserver>)
    slowAudioPlaybackStrategyImplProvider = app.audio.slowplayback.SlowAudioPlaybackStrategyImpl_Factory(userSettingsRepositoryImplProvider)
    // Availability, component name and the native recognizer are each left unwrapped. The
    // factories below cast them to their concrete classes, so none of them may be wrapped in
    // DoubleCheck.
    provideIsNativeSpeechRecognitionServiceAvailableProvider = modules.IsNativeSpeechRecognitionServiceAvailableProvider_Factory(appModule,
        provideApplicationProvider)
    provideNativeSrComponentNameProvider = modules.NativeSrComponentNameProvider_Factory(appModule, provideOsVersionProvider)
    nativeSpeechRecognizerFactoryImplProvider = speechrecognition.NativeRecognizerProvider_Factory(provideApplicationProvider,
        provideNativeSrComponentNameProvider as modules.NativeSrComponentNameProvider_Factory)
    provideNativeSpeechRecognizerProvider = modules.NativeSpeechRecognizerProvider_Factory(appModule,
        nativeSpeechRecognizerFactoryImplProvider as speechrecognition.NativeRecognizerProvider_Factory)
    val recognizerIntentBuilderFactory = speechrecognition.SpeechRecognitionServiceFactory.SingletonHolder.getInstance() as dagger.internal.Provider<speechrecognition.TimeoutChecker>
    // The Android recognizer factory receives the OS version, native availability, the timeout
    // checker, analytics and the native recognizer provider. None of these is resolved until that
    // factory asks for them.
    androidSpeechRecognizerFactoryProvider = speechrecognition.RecognizerFactoryImpl_Factory(provideOsVersionProvider,
        provideIsNativeSpeechRecognitionServiceAvailableProvider as modules.IsNativeSpeechRecognitionServiceAvailableProvider_Factory,
        recognizerIntentBuilderFactory, provideAnalyticsProvider, provideNativeSpeechRecognizerProvider)
    promptProviderImplProvider = app.factory.prompt.AndroidPromptProvider_Factory(provideApplicationProvider)
    provideOpenAIApiUrlProvider = dagger.internal.DoubleCheck.provider(modules.OpenAIApiUrlProvider_Factory(networkModule))
    provideDecryptInitVectorProvider = dagger.internal.DoubleCheck.provider(DecryptInitVectorProvider_Factory(emptyDaggerModule))
    provideIvParameterSpecProvider = dagger.internal.DoubleCheck.provider(IvParameterSpecProvider_Factory(emptyDaggerModule, provideDecryptInitVectorProvider))
    provideDecryptKeyProvider = dagger.internal.DoubleCheck.provider(DecryptKeyProvider_Factory(emptyDaggerModule))
    provideSecretKeySpecProvider = dagger.internal.DoubleCheck.provider(SecretKeySpecProvider_Factory(emptyDaggerModule, provideDecryptKeyProvider))
    provideChiperProvider = dagger.internal.DoubleCheck.provider(CipherProvider_Factory(emptyDaggerModule))
    // The cipher service is uncached. It is cached as a Secret by the next line, and the OpenAI
    // headers interceptor reads that cached Secret.
    secretImplProvider = crypto.CipherFactory(provideIvParameterSpecProvider, provideSecretKeySpecProvider,
        provideChiperProvider, provideCrashlyticsProvider) as dagger.internal.Provider<crypto.CipherService>
    provideSecretProvider = dagger.internal.DoubleCheck.provider(secretImplProvider as dagger.internal.Provider<crypto.Secret>)
    // The OpenAI client uses the shared builder and the logging interceptor plus its own headers
    // interceptor. Unlike the other clients, it takes no Gson. Its Retrofit uses the OpenAI URL.
    provideOpenAIHeadersInterceptorProvider = dagger.internal.DoubleCheck.provider(modules.OpenAIHeadersInterceptorProvider_Factory(networkModule,
        appSettingsRepositoryImplProvider, provideSecretProvider))
    provideOkHttpClientForOpenAIServicesProvider = dagger.internal.DoubleCheck.provider(modules.OkHttpClientForOpenAIServicesProvider_Factory(networkModule,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider, provideOpenAIHeadersInterceptorProvider))
    provideRetrofitForOpenAIProvider = dagger.internal.DoubleCheck.provider(modules.RetrofitForOpenAIProvider_Factory(networkModule, provideGsonProvider,
        provideOpenAIApiUrlProvider, provideOkHttpClientForOpenAIServicesProvider))
    provideOpenAIApiProvider = dagger.internal.DoubleCheck.provider(modules.OpenAIApiProvider_Factory(networkModule, provideRetrofitForOpenAIProvider))
    // The prompt client factory pairs the prompt provider with the OpenAI API. It is not cached,
    // so each get() builds through the factory.
    openAiRepositoryImplProvider = app.factory.prompt.PromptClientFactory(promptProviderImplProvider, provideOpenAIApiProvider) as dagger.internal.Provider<app.factory.prompt.OpenAiSpeechRecognizer>
    // The recording file path is cached. The media recorder factory and the recorded audio file
    // therefore both use the path read on first use.
    provideMediaRecorderFilePathProvider = dagger.internal.DoubleCheck.provider(modules.MediaRecorderFilePathProvider_Factory(appModule, provideApplicationProvider))
    mediaRecorderFactoryImplProvider = app.recording.AndroidMediaRecorderFactory_Factory(provideApplicationProvider,
        provideMediaRecorderFilePathProvider)
    // The MediaRecorder is not cached, so the speech recorder factory asks the module again
    // whenever it needs a recorder.
    provideMediaRecorderProvider = modules.MediaRecorderProvider_Factory(appModule,
        mediaRecorderFactoryImplProvider as app.recording.AndroidMediaRecorderFactory_Factory)
    provideRecordedAudioFileProvider = dagger.internal.DoubleCheck.provider(modules.RecordedAudioFileProvider_Factory(appModule, provideMediaRecorderFilePathProvider))
    speechRecorderImplProvider = app.factory.recorder.SpeechRecorderImpl_Factory(provideMediaRecorderProvider, provideRecordedAudioFileProvider,
        provideAnalyticsProvider)
    openAiSpeechRecognizerFactoryProvider = app.speech.OpenAiSpeechRecognizerFactory_Factory(openAiRepositoryImplProvider,
        speechRecorderImplProvider as app.factory.recorder.SpeechRecorderImpl_Factory)
    // The caching recognizer manager receives both the Android and the OpenAI recognizer
    // factories. The OpenAI factory is cast to its concrete class, so it must stay unwrapped.
    speechRecognizerProviderImplProvider = speech.CachingRecognizerManager_Factory(androidSpeechRecognizerFactoryProvider,
        openAiSpeechRecognizerFactoryProvider as app.speech.OpenAiSpeechRecognizerFactory_Factory)
    provideSupervisorCoroutineJobProvider = modules.SupervisorCoroutineJobProvider_Factory(appModule)
    speechRecognizerAdapterImplProvider = app.recording.SpeechRecognizerAdapterImpl_Factory(provideApplicationProvider,
        speechRecognizerProviderImplProvider as speech.CachingRecognizerManager_Factory, appSettingsRepositoryImplProvider,
        provideSupervisorCoroutineJobProvider as modules.SupervisorCoroutineJobProvider_Factory, provideAnalyticsProvider)
    permissionRequesterImplProvider = permission2.PermissionRequesterImpl_Factory(provideApplicationProvider)
    provideRequestPermissionStrategyProvider = dagger.internal.DoubleCheck.provider(permissionRequesterImplProvider as dagger.internal.Provider<permission2.PermissionRequester>)
    provideSpecialCharacterProviderManagerProvider = dagger.internal.DoubleCheck.provider(app.characters.LanguageCharacterProvider_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<app.characters.CharacterProvider>
    provideInputMethodManagerProvider = modules.InputMethodManagerProvider_Factory(appModule, provideApplicationProvider)
    keyboardManagerImplProvider = ui.keyboard.KeyboardControllerImpl_Factory(provideInputMethodManagerProvider as modules.InputMethodManagerProvider_Factory)
    provideKeyboardManagerProvider = dagger.internal.DoubleCheck.provider(keyboardManagerImplProvider as dagger.internal.Provider<ui.keyboard.KeyboardController>)
    // This second main-domain client takes the same builder, logging and main headers interceptor
    // as the main client. It is built by a different module method and takes no Gson. It backs
    // only the compatibility Retrofit.
    provideOkHttpClientWithoutApiErrorInterceptorProvider = dagger.internal.DoubleCheck.provider(modules.OkHttpClientWithoutApiErrorInterceptorProvider_Factory(networkModule,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider,
        provideHeadersInterceptorProvider))
    // The compatibility Retrofit uses the main API URL, but through the client above. The chatbot
    // API built from it therefore shares the host but not the client object.
    provideRetrofitForCompatibilityProvider = dagger.internal.DoubleCheck.provider(modules.RetrofitForCompatibilityProvider_Factory(networkModule, provideGsonProvider,
        provideApiUrlProvider, provideOkHttpClientWithoutApiErrorInterceptorProvider))
    provideChatbotApiProvider = dagger.internal.DoubleCheck.provider(modules.ChatbotApiProvider_Factory(networkModule, provideRetrofitForCompatibilityProvider))
    chatbotModelFactoryImplProvider = chatbot.ChatbotSenderFactory_Factory(provideChatbotApiProvider, provideApplicationProvider,
        provideUserRepositoryProvider)
    provideChatbotModelFactoryProvider = dagger.internal.DoubleCheck.provider(chatbotModelFactoryImplProvider as dagger.internal.Provider<chatbot.ChatbotService.ChatbotServiceFactory>)
    provideUniqueIdProvider = dagger.internal.DoubleCheck.provider(chatbot.ui.UuidGenerator_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<chatbot.ui.IdentifiableItem>
    provideTextToSpeechApiUrlProvider = dagger.internal.DoubleCheck.provider(modules.TextToSpeechApiUrlProvider_Factory(networkModule))
    // The Google services client gets only the builder and the logging interceptor, with no
    // headers interceptor. The text-to-speech and translate Retrofits both reuse this one cached
    // client.
    provideOkHttpClientForGoogleServicesProvider = dagger.internal.DoubleCheck.provider(modules.OkHttpClientForGoogleServicesProvider_Factory(networkModule, provideGsonProvider,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider))
    provideRetrofitForTextToSpeechProvider = dagger.internal.DoubleCheck.provider(modules.RetrofitForTextToSpeechProvider_Factory(networkModule, provideGsonProvider,
        provideTextToSpeechApiUrlProvider, provideOkHttpClientForGoogleServicesProvider))
    provideTextToSpeechApiProvider = dagger.internal.DoubleCheck.provider(modules.TextToSpeechApiProvider_Factory(networkModule, provideRetrofitForTextToSpeechProvider))
    provideTextToSpeechApiKeyProvider = dagger.internal.DoubleCheck.provider(modules.TextToSpeechApiKeyProvider_Factory(networkModule))
    // The text-to-speech adapter takes the API and its key. It is uncached, and
    // getTextToSpeechAdapterImplProvider exposes it.
    textToSpeechAdapterImplProvider = speech2.TextToSpeechAdapterImpl_Factory(provideTextToSpeechApiProvider, provideTextToSpeechApiKeyProvider)
    provideChatbotReachedGoalAudioResourceUriProvider = dagger.internal.DoubleCheck.provider(modules.ChatbotReachedGoalAudioResourceUriProvider_Factory(appModule))
    provideTextToSpeechFactoryProvider = dagger.internal.DoubleCheck.provider(speech2.SpeedProviderImpl_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<speech2.SpeedProvider>
    provideTranslateApiUrlProvider = dagger.internal.DoubleCheck.provider(modules.TranslateApiUrlProvider_Factory(networkModule))
    provideRetrofitForTranslateProvider = dagger.internal.DoubleCheck.provider(modules.RetrofitForTranslateProvider_Factory(networkModule, provideGsonProvider,
        provideTranslateApiUrlProvider, provideOkHttpClientForGoogleServicesProvider))
    provideTranslationApiProvider = dagger.internal.DoubleCheck.provider(modules.TranslationApiProvider_Factory(networkModule, provideRetrofitForTranslateProvider))
    provideTranslateApiKeyProvider = dagger.internal.DoubleCheck.provider(modules.TranslateApiKeyProvider_Factory(networkModule))
    // The translation service takes the translate API and its key. It is uncached, and
    // getTranslationServiceImplProvider exposes it.
    translationServiceImplProvider = app.di.translation.TranslationServiceImpl_Factory(provideTranslationApiProvider, provideTranslateApiKeyProvider)
    provideExerciseFragmentFactoryProvider = dagger.internal.DoubleCheck.provider(app.lesson.navigation.LessonItemNavigationFactoryImpl_Factory.InstanceHolder.getInstance()) as dagger.internal.Provider<app.lesson.navigation.LessonItemNavigationFactory>
    provideExpressionItemFragmentFactoryProvider = dagger.internal.DoubleCheck.provider(app.expression2.ExpressionItemFragmentFactory_Factory.InstanceHolder.getInstance())
    provideInAppReviewAdapterProvider = dagger.internal.DoubleCheck.provider(app.review.HolderProvider.InstanceHolder.getInstance()) as dagger.internal.Provider<app.review.ReviewRequester>
    // This is a second DoubleCheck over the same audio player factory used for the primary player.
    // Its first get() builds a separate player, which this provider then keeps.
    provideSecondaryAudioPlayerProvider = dagger.internal.DoubleCheck.provider(audioPlayerImplProvider as dagger.internal.Provider<app.audio.slowplayback.AudioPlayer>)
    provideClassroomPPLinkProvider = modules.ClassroomPPLinkProvider_Factory(appModule, provideResourcesProvider)
    getClassroomTocLinkProvider = modules.ClassroomTocLinkProvider_Factory(appModule, provideResourcesProvider)
    provideNativeSrPackageProvider = modules.NativeSrPackageProvider_Factory(appModule, provideOsVersionProvider)
    provideSubscriptionApiProvider = dagger.internal.DoubleCheck.provider(modules.SubscriptionApiProvider_Factory(networkModule, provideRetrofitProvider))
    subscriptionRepositoryImplProvider = app.subscription.SubscriptionRepositoryImpl_Factory(provideSubscriptionApiProvider)
    provideSubscriptionRepositoryProvider = dagger.internal.DoubleCheck.provider(subscriptionRepositoryImplProvider as dagger.internal.Provider<app.subscription.SubscriptionRepository>)
    // The survey URL combines the cached resources provider with the uncached language code. Each
    // get() therefore reflects the locale read at that moment.
    provideSurveyUrlProvider = modules.SurveyUrlProvider_Factory(appModule, provideResourcesProvider,
        provideCurrentLanguageCodeProvider)
    provideDeviceApiProvider = dagger.internal.DoubleCheck.provider(modules.DeviceApiProvider_Factory(networkModule, provideRetrofitProvider))
    // The device repository takes app settings, the device API and the device name. It is cached
    // through the interface provider on the next line.
    deviceRepositoryImplProvider = app.device.DeviceRepositoryImpl_Factory(appSettingsRepositoryImplProvider, provideDeviceApiProvider,
        provideDeviceNameProvider)
    provideDeviceRepositoryProvider = dagger.internal.DoubleCheck.provider(deviceRepositoryImplProvider as dagger.internal.Provider<app.device.DeviceRepository>)
  }

  /**
   * The names the subcomponents read the shared providers by (as fields). Declared after init, so each
   * one is read once init has assigned it.
   */
  @JvmField internal val userRepositoryProvider = provideUserRepositoryProvider
  /**
   * Each alias holds the same provider object as the private field it copies. Code that reads the
   * field and code that calls the matching companion getter share one cached instance.
   */
  @JvmField internal val crashlyticsProvider = provideCrashlyticsProvider
  @JvmField internal val emailClientProvider = provideEmailClientProvider
  @JvmField internal val analyticsProvider = provideAnalyticsProvider
  @JvmField internal val lessonRepositoryProvider = provideLessonRepositoryProvider
  @JvmField internal val retryControllerProvider = provideRetryControllerProvider
  @JvmField internal val zenreRiaProvider = provideZenreRiaProvider
  @JvmField internal val primaryAudioPlayerProvider = providePrimaryAudioPlayerProvider
  @JvmField internal val correctSolutionResourceUriProvider = provideCorrectSolutionResourceUriProvider
  @JvmField internal val incorrectSolutionResourceUriProvider = provideIncorrectSolutionResourceUriProvider
  @JvmField internal val exerciseRepositoryProvider = provideExerciseRepositoryProvider
  @JvmField internal val ioContextProvider = provideIoContextProvider
  @JvmField internal val eventBusProvider = provideEventBusProvider
  @JvmField internal val notificationRepositoryProvider = provideNotificationRepositoryProvider
  @JvmField internal val appLocaleControllerProvider = provideAppLocaleControllerProvider
  @JvmField internal val classroomRepositoryProvider = provideClassroomRepositoryProvider
  @JvmField internal val flavorProvider = provideFlavorProvider
  @JvmField internal val socialAuthenticatorProvider = provideSocialAuthenticatorProvider
  @JvmField internal val suspendedAnimationRunnerProvider = provideSuspendedAnimationRunnerProvider
  @JvmField internal val audioVolumeProvider = provideAudioVolumeProvider
  @JvmField internal val toastManagerProvider = provideToastManagerProvider
  @JvmField internal val termsUrlProvider = provideTermsUrlProvider
  @JvmField internal val ppUrlProvider = providePpUrlProvider
  @JvmField internal val systemLanguageCodeWithEnglishFallbackProvider = provideSystemLanguageCodeWithEnglishFallbackProvider
  @JvmField internal val specialCharacterProviderManagerProvider = provideSpecialCharacterProviderManagerProvider
  @JvmField internal val shakeDetectorProvider = provideShakeDetectorProvider
  @JvmField internal val osVersionProvider = provideOsVersionProvider
  @JvmField internal val legacyMigratorProvider = provideLegacyMigratorProvider
  @JvmField internal val keyboardManagerProvider = provideKeyboardManagerProvider
  @JvmField internal val fillTheGapContextProvider = provideFillTheGapContextProvider
  @JvmField internal val currentLanguageCodeProvider = provideCurrentLanguageCodeProvider
  @JvmField internal val contentsRepositoryProvider = provideContentsRepositoryProvider
  @JvmField internal val clipboardManagerWrapperProvider = provideClipboardManagerWrapperProvider

  /**
   * Builds a new DispatchingAndroidInjector on every call. Its map is keyed by exact class, so a
   * subclass of a listed fragment, activity or service finds no entry and needs its own.
   */
  fun buildActivityInjector(): DispatchingAndroidInjector<Any> {
    require(83 >= 0) { "expectedSize" }
    // The capacity of 83 equals the number of put calls below. Adding a screen means adding a put
    // here, a factory field and its lambda in init.
    val injectorFactoriesBuilder = LinkedHashMap<Class<*>, dagger.internal.Provider<Any>>(83)
    injectorFactoriesBuilder.put(ProfileFragment::class.java, profileFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(PracticeFragment::class.java, practiceFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(PracticeExpressionsFragment::class.java, practiceExpressionsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(PracticeLessonsFragment::class.java, practiceLessonsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(WelcomeFragment::class.java, welcomeFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ThirdPartyLoginFragment::class.java, thirdPartyLoginFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(TermsAndConditionsFragment::class.java, termsAndConditionsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(OnboardingItemFragment::class.java, onboardingItemFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(StoryIntroFragment::class.java, storyIntroFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LearnFragment::class.java, learnFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(DebugLessonsFragment::class.java, debugLessonsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(DebugHomeFragment::class.java, debugHomeFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(FillTheGapFragment::class.java, fillTheGapFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(DragAndDropFragment::class.java, dragAndDropFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(YouTubeChooserFragment::class.java, youTubeChooserFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(SingleChoiceFragment::class.java, singleChoiceFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(OddOneOutFragment::class.java, oddOneOutFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(MatchThePairsFragment::class.java, matchThePairsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LessonTranscriptFragment::class.java, lessonTranscriptFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(PictureFinderFragment::class.java, pictureFinderFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(WordPuzzleFragment::class.java, wordPuzzleFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(MemoryExerciseFragment::class.java, memoryExerciseFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(TrueOrFalsePictureFragment::class.java, trueOrFalsePictureFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(PronunciationFragment::class.java, pronunciationFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(WhatIsOnThePictureFragment::class.java, whatIsOnThePictureFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ImageDescriptorFragment::class.java, imageDescriptorFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(BlanksFragment::class.java, blanksFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ChatbotFragment::class.java, chatbotFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LessonItemContainerFragment::class.java, lessonItemContainerFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(MicrophonePermissionFragment::class.java, microphonePermissionFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LessonIntroDialogFragment::class.java, lessonIntroDialogFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LessonMenuFragment::class.java, lessonMenuFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ConversationSpeedFragment::class.java, conversationSpeedFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ConversationGuideFragment::class.java, conversationGuideFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LessonResultSummaryFragment::class.java, lessonResultSummaryFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(UserProgressSummaryFragment::class.java, userProgressSummaryFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ClassroomMenuFragment::class.java, classroomMenuFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ClassroomMenuLeaveFragment::class.java, classroomMenuLeaveFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(FlashCardsPagerFragment::class.java, flashCardsPagerFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(FlashCardFragment::class.java, flashCardFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ExpressionItemFragment::class.java, expressionItemFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(FlashCardBottomSheetFragment::class.java, flashCardBottomSheetFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LevelChooserFragment::class.java, levelChooserFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LessonContentFragment::class.java, lessonContentFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LanguageChooserFragment::class.java, languageChooserFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(AssignmentsFragment::class.java, assignmentsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ClassroomJoinFragment::class.java, classroomJoinFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ClassroomClassListFragment::class.java, classroomClassListFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(OnboardingItemContainerFragment::class.java, onboardingItemContainerFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ChoiceFragment::class.java, choiceFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(StudyPlanFragment::class.java, studyPlanFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(SettingsFragment::class.java, settingsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ExpressionListFragment::class.java, expressionListFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ShopFragment::class.java, shopFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(StoreErrorFragment::class.java, storeErrorFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(PriceCommunicationFragment::class.java, priceCommunicationFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(FamilyProductInfoFragment::class.java, familyProductInfoFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(InfoFragment::class.java, infoFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ProDetailsFragment::class.java, proDetailsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(InstitutionalLoginFragment::class.java, institutionalLoginFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(PromotionCodeFragment::class.java, promotionCodeFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(BranoLorFragment::class.java, branoLorFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(DiscountSuccessFragment::class.java, discountSuccessFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(UiModeSwitcherFragment::class.java, uiModeSwitcherFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(SalesFragment::class.java, salesFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(DktOffboardingFragment::class.java, dktOffboardingFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(TrialExplainerFragment::class.java, trialExplainerFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LeaveReviewFragment::class.java, leaveReviewFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(UpdateVersionFragment::class.java, updateVersionFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(InAppMessageFragment::class.java, inAppMessageFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ConsentModeSettingsFragment::class.java, consentModeSettingsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(DashboardActivity::class.java, dashboardActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(OnboardingActivity::class.java, onboardingActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(WebViewActivity::class.java, webViewActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(DebugActivity::class.java, debugActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(LessonActivity::class.java, lessonActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ClassroomActivity::class.java, classroomActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(SettingsActivity::class.java, settingsActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ExpressionListActivity::class.java, expressionListActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(ShopActivity::class.java, shopActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(InstitutionalUserActivity::class.java, institutionalUserActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(FullScreenBlockerActivity::class.java, fullScreenBlockerActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.put(PushNotificationService::class.java, pushNotificationServiceSubcomponentFactoryProvider)
    // toMap copies the entries into a new map. The unchecked cast makes each Provider<Any> look
    // like a provider of injector factories; it is the dispatching injector that later relies on
    // each factory really being one.
    val injectorFactories = injectorFactoriesBuilder.toMap() as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>
    // No string-keyed factories exist, so the injector resolves targets only through the
    // class-keyed map above.
    val emptyInjectorFactories = emptyMap<String, javax.inject.Provider<AndroidInjector.Factory<*>>>()
    // The returned injector calls get() on the matching factory provider each time it injects, so
    // every injected screen is served by a fresh factory object.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance<Any>(injectorFactories, emptyInjectorFactories)
  }

  /**
   * The instance must be BelririaApplication, or the cast on the next line throws
   * ClassCastException.
   */
  override fun inject(instance: Any) {
    // Activities, fragments and services are passed on to the dispatching injector.
    if (instance !is BelririaApplication) return applicationProvider.get().androidInjector.inject(instance)
    // Only the application reaches this line, because of the early return above, so the cast
    // cannot fail here.
    val application = instance as BelririaApplication
    // The injector stored here is what every later non-application inject() reads through
    // applicationProvider. The application must be injected before any screen, and it must be the
    // same object given to the constructor.
    application.androidInjector = buildActivityInjector()
    // Here get() creates the cached time logger on its first call. Its user API and app settings
    // are supplied through their providers.
    application.appTimeLogger = provideAppTimeLoggerProvider.get()
    // The presenter is cached, so the application and getNotificationPresenterProvider share one
    // presenter object.
    application.notificationPresenter = provideNotificationPresenterProvider.get()
    // The worker factory gets a single-entry map for the pending purchase worker.
    val workerClass = VerifyPendingPurchaseWorker::class.java
    // This local copy shadows the field of the same name. The map below reads the field's provider
    // through it.
    val factoryProvider = this.factoryProvider
    checkNotNull(workerClass); checkNotNull(factoryProvider)
    // The map holds a single entry, so the pending purchase worker is the only worker class listed
    // for the application's worker factory. Any new worker needs its own entry here.
    val workerFactories = mapOf<Class<out androidx.work.ListenableWorker>, javax.inject.Provider<out workerfactory.WorkerFactory>>(VerifyPendingPurchaseWorker::class.java to factoryProvider)
    application.workerFactory = workers.AppWorkerFactory(workerFactories)
    // Both values come from cached providers. Later calls to getUiModeSwitcherProvider return the
    // same switcher that is stored on the application.
    application.uiModeSwitcher = provideUiModeSwitcherProvider.get()
    application.appsFlyer = provideAppsFlyerAnalyticsProvider.get()
  }

  /**
   * These static getters hand other code the providers held in private fields. Each returns the
   * provider itself, not a value, so caching behaves exactly as set up in init.
   */
  companion object {
    @JvmStatic
    fun getEventBusProvider(component: AppComponentImpl) = component.provideEventBusProvider

    @JvmStatic
    fun getPriceCommunicationFaqUrl(component: AppComponentImpl): String {
      val resourceProvider = component.provideResourcesProvider.get()
      val url = resourceProvider.getString(R.string.price_communication_faq_url)
      // If the resource lookup returns null, this check throws a NullPointerException, so callers
      // never receive a null URL.
      dagger.internal.Preconditions.checkNotNullFromProvides(url)
      return url
    }

    @JvmStatic
    fun getExerciseFragmentFactoryProvider(component: AppComponentImpl) = component.provideExerciseFragmentFactoryProvider

    @JvmStatic
    fun getExerciseRepositoryProvider(component: AppComponentImpl) = component.provideExerciseRepositoryProvider

    @JvmStatic
    fun getExpressionItemFragmentFactoryProvider(component: AppComponentImpl) =
        component.provideExpressionItemFragmentFactoryProvider

    @JvmStatic
    fun getExpressionRepositoryProvider(component: AppComponentImpl) = component.provideExpressionRepositoryProvider

    @JvmStatic
    fun getFillTheGapContextProvider(component: AppComponentImpl) = component.provideFillTheGapContextProvider

    @JvmStatic
    fun getFlavorProvider(component: AppComponentImpl) = component.provideFlavorProvider

    @JvmStatic
    fun getInAppReviewAdapterProvider(component: AppComponentImpl) = component.provideInAppReviewAdapterProvider

    @JvmStatic
    fun getIncorrectSolutionResourceUriProvider(component: AppComponentImpl) =
        component.provideIncorrectSolutionResourceUriProvider

    @JvmStatic
    fun getIoContextProvider(component: AppComponentImpl) = component.provideIoContextProvider

    @JvmStatic
    fun getKeyboardManagerProvider(component: AppComponentImpl) = component.provideKeyboardManagerProvider

    @JvmStatic
    fun getLegacyMigratorProvider(component: AppComponentImpl) = component.provideLegacyMigratorProvider

    @JvmStatic
    fun getLessonRepositoryProvider(component: AppComponentImpl) = component.provideLessonRepositoryProvider

    @JvmStatic
    fun getZenreRiaProvider(component: AppComponentImpl) = component.provideZenreRiaProvider

    @JvmStatic
    fun getMemoryCardAnimatorProvider(component: AppComponentImpl) = component.provideMemoryCardAnimatorProvider

    @JvmStatic
    fun getNativeSrPackageProvider(component: AppComponentImpl) = component.provideNativeSrPackageProvider

    @JvmStatic
    fun getNotificationManagerCompatProvider(component: AppComponentImpl) =
        component.provideNotificationManagerCompatProvider

    @JvmStatic
    fun getNotificationPresenterProvider(component: AppComponentImpl) = component.provideNotificationPresenterProvider

    @JvmStatic
    fun getNotificationRepositoryProvider(component: AppComponentImpl) = component.provideNotificationRepositoryProvider

    @JvmStatic
    fun getOsVersionProvider(component: AppComponentImpl) = component.provideOsVersionProvider

    @JvmStatic
    fun getPictureFinderLabelAnimatorProvider(component: AppComponentImpl) =
        component.providePictureFinderLabelAnimatorProvider

    @JvmStatic
    fun getPpUrlProvider(component: AppComponentImpl) = component.providePpUrlProvider

    @JvmStatic
    fun getPrimaryAudioPlayerProvider(component: AppComponentImpl) = component.providePrimaryAudioPlayerProvider

    @JvmStatic
    fun getPublicAdministrationPpUrlProvider(component: AppComponentImpl) =
        component.providePublicAdministrationPpUrlProvider

    @JvmStatic
    fun getPublicAdministrationTermsUrlProvider(component: AppComponentImpl) =
        component.providePublicAdministrationTermsUrlProvider

    @JvmStatic
    fun getRequestPermissionStrategyProvider(component: AppComponentImpl) =
        component.provideRequestPermissionStrategyProvider

    @JvmStatic
    fun getResourcesProvider(component: AppComponentImpl) = component.provideResourcesProvider

    /**
     * This returns the self reference assigned at construction, which is always the component
     * passed in.
     */
    @JvmStatic
    fun getAppComponentImpl(component: AppComponentImpl): AppComponentImpl = component.appComponentImpl

    @JvmStatic
    fun getRetryControllerProvider(component: AppComponentImpl) = component.provideRetryControllerProvider

    @JvmStatic
    fun getAppModule(component: AppComponentImpl): modules.AppModule = component.appModule

    @JvmStatic
    fun getSecondaryAudioPlayerProvider(component: AppComponentImpl) = component.provideSecondaryAudioPlayerProvider

    /**
     * The unchecked cast widens the implementation factory to the AppSettingsRepository type. Each
     * get() still returns a repository from the uncached factory.
     */
    @JvmStatic
    fun getAppSettingsRepositoryImplProvider(component: AppComponentImpl) = component.appSettingsRepositoryImplProvider as dagger.internal.Provider<app.settings.AppSettingsRepository>

    @JvmStatic
    fun getShakeDetectorProvider(component: AppComponentImpl) = component.provideShakeDetectorProvider

    /**
     * The return type is a star-projected provider, so callers must cast its value themselves.
     */
    @JvmStatic
    fun getFillTheGapModelFactoryImplProvider(component: AppComponentImpl): dagger.internal.Provider<*> = component.fillTheGapModelFactoryImplProvider

    @JvmStatic
    fun getSocialAuthenticatorProvider(component: AppComponentImpl) = component.provideSocialAuthenticatorProvider

    /**
     * The field keeps its get-prefixed name, so this getter simply returns the uncached classroom
     * terms link provider.
     */
    @JvmStatic
    fun getClassroomTocLinkProvider(component: AppComponentImpl) = component.getClassroomTocLinkProvider

    @JvmStatic
    fun getSpecialCharacterProviderManagerProvider(component: AppComponentImpl) =
        component.provideSpecialCharacterProviderManagerProvider

    @JvmStatic
    fun getProductRepositoryImplProvider(component: AppComponentImpl) = component.productRepositoryImplProvider as dagger.internal.Provider<billing2.ProductRepository>

    @JvmStatic
    fun getSubscriptionRepositoryProvider(component: AppComponentImpl) = component.provideSubscriptionRepositoryProvider

    @JvmStatic
    fun getAnalyticsProvider(component: AppComponentImpl) = component.provideAnalyticsProvider

    @JvmStatic
    fun getSurveyUrlProvider(component: AppComponentImpl) = component.provideSurveyUrlProvider

    @JvmStatic
    fun getAnimationRunnerProvider(component: AppComponentImpl) = component.provideAnimationRunnerProvider

    @JvmStatic
    fun getSuspendedAnimationRunnerProvider(component: AppComponentImpl) =
        component.provideSuspendedAnimationRunnerProvider

    @JvmStatic
    fun getAppLocaleControllerProvider(component: AppComponentImpl) = component.provideAppLocaleControllerProvider

    @JvmStatic
    fun getSystemLanguageCodeWithEnglishFallbackProvider(component: AppComponentImpl) =
        component.provideSystemLanguageCodeWithEnglishFallbackProvider

    @JvmStatic
    fun getApplicationCoroutineScopeProvider(component: AppComponentImpl) =
        component.provideApplicationCoroutineScopeProvider

    @JvmStatic
    fun getTermsUrlProvider(component: AppComponentImpl) = component.provideTermsUrlProvider

    @JvmStatic
    fun getAudioVolumeProvider(component: AppComponentImpl) = component.provideAudioVolumeProvider

    @JvmStatic
    fun getTextToSpeechFactoryProvider(component: AppComponentImpl) = component.provideTextToSpeechFactoryProvider

    @JvmStatic
    fun getBuildNumberProvider(component: AppComponentImpl) = component.provideBuildNumberProvider

    @JvmStatic
    fun getTickerProvider(component: AppComponentImpl) = component.provideTickerProvider

    @JvmStatic
    fun getChatbotModelFactoryProvider(component: AppComponentImpl) = component.provideChatbotModelFactoryProvider

    @JvmStatic
    fun getToastManagerProvider(component: AppComponentImpl) = component.provideToastManagerProvider

    @JvmStatic
    fun getChatbotReachedGoalAudioResourceUriProvider(component: AppComponentImpl) =
        component.provideChatbotReachedGoalAudioResourceUriProvider

    @JvmStatic
    fun getUiModeSwitcherProvider(component: AppComponentImpl) = component.provideUiModeSwitcherProvider

    @JvmStatic
    fun getClassroomPPLinkProvider(component: AppComponentImpl) = component.provideClassroomPPLinkProvider

    @JvmStatic
    fun getUniqueIdProvider(component: AppComponentImpl) = component.provideUniqueIdProvider

    @JvmStatic
    fun getClassroomRepositoryProvider(component: AppComponentImpl) = component.provideClassroomRepositoryProvider

    @JvmStatic
    fun getUserRepositoryProvider(component: AppComponentImpl) = component.provideUserRepositoryProvider

    @JvmStatic
    fun getClipboardManagerWrapperProvider(component: AppComponentImpl) = component.provideClipboardManagerWrapperProvider

    @JvmStatic
    fun getVersionNameProvider(component: AppComponentImpl) = component.provideVersionNameProvider

    @JvmStatic
    fun getContentsRepositoryProvider(component: AppComponentImpl) = component.provideContentsRepositoryProvider

    @JvmStatic
    fun getSlowAudioPlaybackStrategyImplProvider(component: AppComponentImpl) =
        component.slowAudioPlaybackStrategyImplProvider

    @JvmStatic
    fun getCorrectSolutionResourceUriProvider(component: AppComponentImpl) =
        component.provideCorrectSolutionResourceUriProvider

    @JvmStatic
    fun getSpeechRecognizerAdapterImplProvider(component: AppComponentImpl) =
        component.speechRecognizerAdapterImplProvider

    @JvmStatic
    fun getCrashlyticsProvider(component: AppComponentImpl) = component.provideCrashlyticsProvider

    @JvmStatic
    fun getTextToSpeechAdapterImplProvider(component: AppComponentImpl) = component.textToSpeechAdapterImplProvider

    @JvmStatic
    fun getCurrentLanguageCodeProvider(component: AppComponentImpl) = component.provideCurrentLanguageCodeProvider

    @JvmStatic
    fun getTranslationServiceImplProvider(component: AppComponentImpl) = component.translationServiceImplProvider

    @JvmStatic
    fun getDateTimeProvider(component: AppComponentImpl) = component.provideDateTimeProvider

    @JvmStatic
    fun getUserEngagementControllerImplProvider(component: AppComponentImpl) =
        component.userEngagementControllerImplProvider

    @JvmStatic
    fun getDeeplinkProcessorProvider(component: AppComponentImpl) = component.provideDeeplinkProcessorProvider

    @JvmStatic
    fun getUserSettingsRepositoryImplProvider(component: AppComponentImpl) = component.userSettingsRepositoryImplProvider

    @JvmStatic
    fun getDeviceRepositoryProvider(component: AppComponentImpl) = component.provideDeviceRepositoryProvider

    /**
     * Constructs a new repository on every call, without going through the factory. It shares only
     * the cached proto DataStore with the other repository objects.
     */
    @JvmStatic
    fun createAppSettingsRepository(component: AppComponentImpl): app.settings.AppSettingsRepository =
        app.settings.AppSettingsRepositoryImpl(component.provideProtoDataStoreProvider.get())

    @JvmStatic
    fun getEmailClientProvider(component: AppComponentImpl) = component.provideEmailClientProvider

    /**
     * Builds a new observer on every call. Each observer gets the cached deeplink router and the
     * cached user repository, so calling this repeatedly yields distinct observers over shared
     * dependencies.
     */
    @JvmStatic
    fun createDeeplinkHandler(component: AppComponentImpl): app.deeplink.DeeplinkActionObserverImpl =
        app.deeplink.DeeplinkActionObserverImpl(component.provideDeeplinkProcessorProvider.get(),
            component.provideUserRepositoryProvider.get())
  }
}
