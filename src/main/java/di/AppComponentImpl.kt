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
import com.belriria.student.feature.billing.price_communication.BrabeDexFragment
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
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.DalsaLixFragment
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.OddOneOutFragment
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment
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
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.ValteVelDialogFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.SoltaTixFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.SylaRenFragment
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
import com.belriria.student.feature.debug.home.JalreVikFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import com.belriria.student.feature.full_screen_blocker.VeltaRexActivity
import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment
import com.belriria.student.feature.in_app_message.InAppMessageFragment
import com.belriria.student.feature.institutional_user.InstitutionalUserActivity
import com.belriria.student.feature.institutional_user.dkt_offboarding.CyroDexFragment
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
 * The unchecked-cast suppression covers the many casts of providers between generic types below.
 * Generic arguments are erased at runtime, so those casts are not checked when they run. The casts
 * to a concrete factory class are the exception: they are checked and fail at once if the assigned
 * object has a different class.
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
   * This is a self-reference kept so that getAppComponentImpl can return the component that owns
   * the injectors. Every nested subcomponent factory is built with this same instance.
   */
  private val appComponentImpl: AppComponentImpl = this

  /**
   * The module is kept as a field because getAppModule exposes it. The other constructor modules
   * are only used inside init and are not stored.
   */
  private val appModule: modules.AppModule = appModule

  /**
   * The fields from here through the push notification service hold one subcomponent factory per
   * injectable fragment, activity or service. Each of them must also be registered in
   * buildActivityInjector, or that class has no entry in the dispatching map.
   */
  private val profileFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val practiceFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val practiceExpressionsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val practiceLessonsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val welcomeFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val thirdPartyLoginFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val termsAndConditionsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val onboardingItemFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val storyIntroFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val learnFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val debugLessonsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val jalreVikFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val dalsaLixFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val dragAndDropFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val youTubeChooserFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val singleChoiceFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val oddOneOutFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val matchThePairsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val lessonTranscriptFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val calroRelFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val wordPuzzleFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val memoryExerciseFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val trueOrFalsePictureFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val pronunciationFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val whatIsOnThePictureFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val imageDescriptorFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val blanksFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val chatbotFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val lessonItemContainerFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val microphonePermissionFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val valteVelDialogFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val drariRiaFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val sylaRenFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val soltaTixFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val lessonResultSummaryFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val userProgressSummaryFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val classroomMenuFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val classroomMenuLeaveFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val flashCardsPagerFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val flashCardFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val expressionItemFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val flashCardBottomSheetFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val levelChooserFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val lessonContentFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val languageChooserFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val assignmentsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val classroomJoinFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val classroomClassListFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val onboardingItemContainerFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val choiceFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val studyPlanFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val settingsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val expressionListFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val shopFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val storeErrorFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val brabeDexFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val familyProductInfoFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val infoFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val proDetailsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val institutionalLoginFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val promotionCodeFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val branoLorFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val discountSuccessFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val uiModeSwitcherFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val salesFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val cyroDexFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val trialExplainerFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val leaveReviewFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val updateVersionFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val inAppMessageFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val consentModeSettingsFragmentSubcomponentFactoryProvider: tm.d_2<Any>
  private val dashboardActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val onboardingActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val webViewActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val debugActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val lessonActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val classroomActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val settingsActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val expressionListActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val shopActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val institutionalUserActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val veltaRexActivitySubcomponentFactoryProvider: tm.d_2<Any>
  private val pushNotificationServiceSubcomponentFactoryProvider: tm.d_2<Any>
  /**
   * All providers below are read-only properties assigned exactly once in init. A provider can
   * only be built from providers assigned above it, so the assignment order in init is fixed by
   * these references.
   */
  private val provideGsonProvider: tm.d_2<nc.j_2>
  private val provideApiUrlProvider: tm.d_2<String>
  private val provideOkHttpClientBuilderProvider: tm.d_2<yq.c0_2.a_2>
  private val provideFlavorProvider: tm.d_2<app.model.BuildFlavor>
  private val provideLogLevelProvider: tm.d_2<mr.a_2.a_3>
  private val provideLoggingInterceptorProvider: tm.d_2<mr.a_2>
  private val provideDeviceNameProvider: tm.d_2<String>
  private val provideOsVersionHeaderProvider: tm.d_2<String>
  private val provideIpAddressProvider: tm.d_2<String>
  private val applicationProvider: tm.d_2<BelririaApplication>
  private val provideApplicationProvider: tm.d_2<Application>
  private val providePackageNameProvider: tm.d_2<String>
  private val provideAppVersionProvider: tm.d_2<String>
  private val provideIsPowerSaveModeProvider: tm.d_2<Boolean>
  private val provideTypeConvertersProvider: tm.d_2<converters.TypeConverters>
  private val provideDatabaseProvider: tm.d_2<BelririaDatabase>
  private val provideUserDaoProvider: tm.d_2<app.data.user.UserDao>
  private val provideProtoDataStoreProvider: tm.d_2<z0.h_2<appsettings.AppSettings>>
  private val appSettingsRepositoryImplProvider: tm.d_2<app.settings.AppSettingsRepositoryImpl>
  private val provideHeadersInterceptorProvider: tm.d_2<yq.z_2>
  private val provideOkHttpClientProvider: tm.d_2<yq.c0_2>
  private val provideRetrofitProvider: tm.d_2<pr.a0_2>
  private val provideUserApiProvider: tm.d_2<api.UserApi>
  private val provideApplicationCoroutineScopeProvider: tm.d_2<iq.h0_2>
  private val appTimeLoggerImplProvider: tm.d_2<apptime.AppTimeLoggerImpl>
  private val provideAppTimeLoggerProvider: tm.d_2<apptime.AppTimeLogger>
  private val provideNotificationManagerCompatProvider: tm.d_2<e0.s_2>
  private val provideFirebaseCrashlyticsProvider: tm.d_2<wa.f_2>
  private val provideV2ApiUrlProvider: tm.d_2<String>
  private val provideRetrofitForV2DomainProvider: tm.d_2<pr.a0_2>
  private val provideUserApiForV2DomainProvider: tm.d_2<api.UserApi>
  private val provideConnectionTypeProvider: tm.d_2<String>
  private val retryControllerImplProvider: tm.d_2<retry.RetryControllerImpl>
  private val provideRetryControllerProvider: tm.d_2<retry.RetryController>
  private val provideUserApiServiceProvider: tm.d_2<apiservice.UserApiService>
  private val providePreferencesDataStoreProvider: tm.d_2<z0.h_2<c1.e_2>>
  private val provideUserSettingsApiProvider: tm.d_2<api.UserSettingsApi>
  private val userSettingsRepositoryImplProvider: tm.d_2<app.user.settings.UserSettingsRepositoryImpl>
  private val runningActivityProviderImplProvider: tm.d_2<locale.RunningActivityProviderImpl>
  private val provideRunningActivityProvider: tm.d_2<app.locale.RunningActivityProvider>
  private val provideSystemLanguageCodeWithEnglishFallbackProvider: tm.d_2<String>
  private val appLocaleControllerImplProvider: tm.d_2<app.locale.AppLocaleControllerImpl>
  private val provideAppLocaleControllerProvider: tm.d_2<app.locale.AppLocaleController>
  private val provideProductApiProvider: tm.d_2<api.ProductApi>
  private val playStoreBillingClientProvider: tm.d_2<PlayStoreBillingClient>
  private val provideCurrentLocaleProvider: tm.d_2<Locale>
  private val priceAdapterImplProvider: tm.d_2<price.PriceAdapterImpl>
  private val productRepositoryImplProvider: tm.d_2<product.ProductRepositoryImpl>
  private val provideFirebaseAnalyticsProvider: tm.d_2<FirebaseAnalytics>
  private val provideFacebookAnalyticsProvider: tm.d_2<a7.j_2>
  private val provideAppsFlyerAnalyticsProvider: tm.d_2<AppsFlyerLib>
  private val analyticsImplProvider: tm.d_2<analytics2.AnalyticsImpl>
  private val provideAnalyticsProvider: tm.d_2<analytics2.Analytics>
  private val userRepositoryImplProvider: tm.d_2<app.user.repository.UserRepositoryImpl>
  private val provideUserRepositoryProvider: tm.d_2<app.user.repository.UserRepository>
  private val crashlyticsImplProvider: tm.d_2<crashreporting.CrashlyticsImpl>
  private val provideCrashlyticsProvider: tm.d_2<app.crashlytics.ExceptionRecorder>
  private val provideIsAppInForegroundProvider: tm.d_2<Boolean>
  private val pushNotificationPresenterImplProvider: tm.d_2<push.PushNotificationPresenterImpl>
  private val provideNotificationPresenterProvider: tm.d_2<push.PushNotificationPresenter>
  private val factoryProvider: tm.d_2<VerifyPendingPurchaseWorker.Factory>
  private val uiModeSwitcherImplProvider: tm.d_2<app.settings3.UiModeSwitcherImpl>
  private val provideUiModeSwitcherProvider: tm.d_2<app.settings3.UiModeSwitcher>
  private val provideDateTimeProvider: tm.d_2<app.factory.datetime.DateTimeProvider>
  private val screenshotTakerImplProvider: tm.d_2<app.email.ScreenshotTakerImpl>
  private val provideScreenshotTakerProvider: tm.d_2<app.email.ScreenshotTaker>
  private val provideVersionNameProvider: tm.d_2<String>
  private val provideBuildNumberProvider: tm.d_2<String>
  private val provideBuildTimestampProvider: tm.d_2<Long>
  private val emailClientImplProvider: tm.d_2<app.email.EmailClientImpl>
  private val provideEmailClientProvider: tm.d_2<app.email.EmailClient>
  private val provideAnimationRunnerProvider: tm.d_2<animation.AnimationRunner>
  private val provideSuspendedAnimationRunnerProvider: tm.d_2<animation.SuspendedAnimationRunner>
  private val provideResourcesProvider: tm.d_2<resources.ResourceProvider>
  private val provideOsVersionProvider: tm.d_2<Int>
  private val provideTimerApiServiceProvider: tm.d_2<apiservice.TimerApiService>
  private val provideTickerProvider: tm.d_2<app.content.Ticker>
  private val provideEventBusProvider: tm.d_2<app.classroom.events.ClassroomEventBus>
  private val learningTimerImplProvider: tm.d_2<app.content.LearningTimerImpl>
  private val provideZenreRiaProvider: tm.d_2<timer.LearningTimer>
  private val provideClassroomApiUrlProvider: tm.d_2<String>
  private val provideClassroomApiKeyProvider: tm.d_2<String>
  private val provideClassroomHeadersInterceptorProvider: tm.d_2<yq.z_2>
  private val provideOkHttpClientForClassroomProvider: tm.d_2<yq.c0_2>
  private val provideRetrofitForClassroomProvider: tm.d_2<pr.a0_2>
  private val provideClassroomApiProvider: tm.d_2<api.ClassroomApi>
  private val classroomRepositoryImplProvider: tm.d_2<classroom.ClassroomRepositoryImpl>
  private val provideClassroomRepositoryProvider: tm.d_2<app.classroom2.ClassroomRepository>
  private val provideSensorManagerProvider: tm.d_2<SensorManager>
  private val shakeDetectorImplProvider: tm.d_2<shake.ShakeDetectorImpl>
  private val provideShakeDetectorProvider: tm.d_2<shake.ShakeDetector>
  private val provideExpressionApiProvider: tm.d_2<api.ExpressionApi>
  private val expressionRepositoryImplProvider: tm.d_2<expression.repository.ExpressionRepositoryImpl>
  private val provideExpressionRepositoryProvider: tm.d_2<expression.repository.ExpressionRepository>
  private val provideContentApiProvider: tm.d_2<api.ContentApi>
  private val contentRepositoryImplProvider: tm.d_2<app.content.repository.ContentRepositoryImpl>
  private val provideContentsRepositoryProvider: tm.d_2<app.content.repository.ContentRepository>
  private val provideCurrentLanguageCodeProvider: tm.d_2<String>
  private val provideGoogleSignInOptionsProvider: tm.d_2<GoogleSignInOptions>
  private val provideDktConnectIssuerUriProvider: tm.d_2<String>
  private val provideDktRedirectUriProvider: tm.d_2<String>
  private val dktIdentityProviderImplProvider: tm.d_2<auth.login.DktIdentityProviderImpl>
  private val provideAndroidIdProvider: tm.d_2<String>
  private val provideSocialAuthenticatorProvider: tm.d_2<auth.SocialAuthenticator>
  private val provideNotificationApiProvider: tm.d_2<api.NotificationApi>
  private val notificationRepositoryImplProvider: tm.d_2<app.notification.NotificationRepositoryImpl>
  private val provideNotificationRepositoryProvider: tm.d_2<app.notification.NotificationRepository>
  private val provideLessonApiProvider: tm.d_2<api.LessonApi>
  private val lessonRepositoryImplProvider: tm.d_2<lesson.repository.LessonRepositoryImpl>
  private val provideLessonRepositoryProvider: tm.d_2<lesson.repository.LessonRepository>
  private val provideSharedPreferencesProvider: tm.d_2<SharedPreferences>
  private val legacyMigratorImplProvider: tm.d_2<migration.LegacyMigratorImpl>
  private val provideLegacyMigratorProvider: tm.d_2<app.preferences.LegacyMigrator>
  private val provideTermsUrlProvider: tm.d_2<String>
  private val providePpUrlProvider: tm.d_2<String>
  private val providePublicAdministrationTermsUrlProvider: tm.d_2<String>
  private val providePublicAdministrationPpUrlProvider: tm.d_2<String>
  private val userEngagementControllerImplProvider: tm.d_2<engagement.UserEngagementControllerImpl>
  private val provideDefaultParserProvider: tm.d_2<deeplink.DeeplinkParser>
  private val classroomJoinParserProvider: tm.d_2<deeplink.ClassroomJoinParser>
  private val provideClassroomJoinParserProvider: tm.d_2<deeplink.DeeplinkParser>
  private val dktRedirectParserProvider: tm.d_2<deeplink.DktRedirectParser>
  private val provideDktRedirectParserProvider: tm.d_2<deeplink.DeeplinkParser>
  private val publicAdministrationLoginParserProvider: tm.d_2<deeplink.PublicAdministrationLoginParser>
  private val providePublicAdministrationLoginParserProvider: tm.d_2<deeplink.DeeplinkParser>
  private val provideShopRedirectParserProvider: tm.d_2<deeplink.DeeplinkParser>
  private val providePlayStoreSubscriptionsRedirectParserProvider: tm.d_2<deeplink.DeeplinkParser>
  private val setOfDeeplinkParserProvider: tm.d_2<Set<deeplink.DeeplinkParser>>
  private val provideDeeplinkProcessorProvider: tm.d_2<deeplinkprocessing.DeeplinkProcessor>
  private val provideClipboardManagerProvider: tm.d_2<ClipboardManager>
  private val provideVibratorProvider: tm.d_2<Vibrator>
  private val vibratorWrapperImplProvider: tm.d_2<vibration.VibratorWrapperImpl>
  private val provideVibratorWrapperProvider: tm.d_2<vibration.VibratorWrapper>
  private val clipboardManagerWrapperImplProvider: tm.d_2<clipboard.ClipboardManagerWrapperImpl>
  private val provideClipboardManagerWrapperProvider: tm.d_2<clipboard.ClipboardManagerWrapper>
  private val toastManagerImplProvider: tm.d_2<toast.ToastManagerImpl>
  private val provideToastManagerProvider: tm.d_2<toast.ToastManager>
  private val provideDalsaLixContextProvider: tm.d_2<app.dalsalix.DalsaLixContextProvider>
  private val dalsaLixSolvingFieldTextBuilderImplProvider: tm.d_2<dalsalix.DalsaLixSolvingFieldTextBuilderImpl>
  private val provideDalsaLixSolvingFieldTextBuilderProvider: tm.d_2<dalsalix.DalsaLixSolvingFieldTextBuilder>
  private val dalsaLixModelFactoryImplProvider: tm.d_2<dalsalix.DalsaLixModelFactoryImpl>
  private val provideExerciseApiProvider: tm.d_2<api.ExerciseApi>
  private val provideExerciseApiForV2DomainProvider: tm.d_2<api.ExerciseApi>
  private val provideExerciseApiServiceProvider: tm.d_2<apiservice.ExerciseApiService>
  private val exerciseRepositoryImplProvider: tm.d_2<app.exercise.api.ExerciseRepositoryImpl>
  private val provideExerciseRepositoryProvider: tm.d_2<exercise.ExerciseRepository>
  private val provideIoContextProvider: tm.d_2<CoroutineContext>
  private val provideExoPlayerProvider: tm.d_2<y1.l_2>
  private val audioPlayerImplProvider: tm.d_2<app.audio.slowplayback.AudioPlayerImpl>
  private val providePrimaryAudioPlayerProvider: tm.d_2<audio.AudioPlayer>
  private val provideCorrectSolutionResourceUriProvider: tm.d_2<String>
  private val provideIncorrectSolutionResourceUriProvider: tm.d_2<String>
  private val provideAudioManagerProvider: tm.d_2<AudioManager>
  private val audioVolumeProviderImplProvider: tm.d_2<audio.AudioVolumeProviderImpl>
  private val provideAudioVolumeProvider: tm.d_2<audio.AudioVolumeProvider>
  private val provideCalroRelLabelAnimatorProvider: tm.d_2<calrorel.CalroRelLabelAnimator>
  private val memoryCardAnimatorImplProvider: tm.d_2<memorycard.MemoryCardAnimatorImpl>
  private val provideMemoryCardAnimatorProvider: tm.d_2<memorycard.MemoryCardAnimator>
  private val slowAudioPlaybackStrategyImplProvider: tm.d_2<app.audio.slowplayback.SlowAudioPlaybackStrategyImpl>
  private val provideIsNativeSpeechRecognitionServiceAvailableProvider: tm.d_2<Boolean>
  private val provideNativeSrComponentNameProvider: tm.d_2<String>
  private val nativeSpeechRecognizerFactoryImplProvider: tm.d_2<nativespeech.NativeSpeechRecognizerFactoryImpl>
  private val provideNativeSpeechRecognizerProvider: tm.d_2<SpeechRecognizer>
  private val androidSpeechRecognizerFactoryProvider: tm.d_2<nativespeech.AndroidSpeechRecognizerFactory>
  private val promptProviderImplProvider: tm.d_2<openai.PromptProviderImpl>
  private val provideOpenAIApiUrlProvider: tm.d_2<String>
  private val provideDecryptInitVectorProvider: tm.d_2<String>
  private val provideIvParameterSpecProvider: tm.d_2<IvParameterSpec>
  private val provideDecryptKeyProvider: tm.d_2<String>
  private val provideSecretKeySpecProvider: tm.d_2<SecretKeySpec>
  private val provideChiperProvider: tm.d_2<Cipher>
  private val secretImplProvider: tm.d_2<secret.SecretImpl>
  private val provideSecretProvider: tm.d_2<crypto.Secret>
  private val provideOpenAIHeadersInterceptorProvider: tm.d_2<yq.z_2>
  private val provideOkHttpClientForOpenAIServicesProvider: tm.d_2<yq.c0_2>
  private val provideRetrofitForOpenAIProvider: tm.d_2<pr.a0_2>
  private val provideOpenAIApiProvider: tm.d_2<api.OpenAIApi>
  private val openAiRepositoryImplProvider: tm.d_2<openai.OpenAiRepositoryImpl>
  private val provideMediaRecorderFilePathProvider: tm.d_2<String>
  private val mediaRecorderFactoryImplProvider: tm.d_2<speech.MediaRecorderFactoryImpl>
  private val provideMediaRecorderProvider: tm.d_2<MediaRecorder>
  private val provideRecordedAudioFileProvider: tm.d_2<File>
  private val speechRecorderImplProvider: tm.d_2<recording.SpeechRecorderImpl>
  private val openAiSpeechRecognizerFactoryProvider: tm.d_2<app.speech.OpenAiSpeechRecognizerFactory>
  private val speechRecognizerProviderImplProvider: tm.d_2<recognition.SpeechRecognizerProviderImpl>
  private val provideSupervisorCoroutineJobProvider: tm.d_2<iq.h0_2>
  private val speechRecognizerAdapterImplProvider: tm.d_2<app.recording.SpeechRecognizerAdapterImpl>
  private val permissionRequesterImplProvider: tm.d_2<permission2.PermissionRequesterImpl>
  private val provideRequestPermissionStrategyProvider: tm.d_2<permission2.PermissionRequester>
  private val provideSpecialCharacterProviderManagerProvider: tm.d_2<specialcharacters.SpecialCharacterProviderManager>
  private val provideInputMethodManagerProvider: tm.d_2<InputMethodManager>
  private val keyboardManagerImplProvider: tm.d_2<keyboard.KeyboardManagerImpl>
  private val provideKeyboardManagerProvider: tm.d_2<keyboard.KeyboardManager>
  private val provideOkHttpClientWithoutApiErrorInterceptorProvider: tm.d_2<yq.c0_2>
  private val provideRetrofitForCompatibilityProvider: tm.d_2<pr.a0_2>
  private val provideChatbotApiProvider: tm.d_2<api.ChatbotApi>
  private val chatbotModelFactoryImplProvider: tm.d_2<chatbot.ChatbotModelFactoryImpl>
  private val provideChatbotModelFactoryProvider: tm.d_2<chatbot.ChatbotModel.Factory>
  private val provideUniqueIdProvider: tm.d_2<uniqueid.UniqueIdProvider>
  private val provideTextToSpeechApiUrlProvider: tm.d_2<String>
  private val provideOkHttpClientForGoogleServicesProvider: tm.d_2<yq.c0_2>
  private val provideRetrofitForTextToSpeechProvider: tm.d_2<pr.a0_2>
  private val provideTextToSpeechApiProvider: tm.d_2<api.TextToSpeechApi>
  private val provideTextToSpeechApiKeyProvider: tm.d_2<String>
  private val textToSpeechAdapterImplProvider: tm.d_2<speech2.TextToSpeechAdapterImpl>
  private val provideChatbotReachedGoalAudioResourceUriProvider: tm.d_2<String>
  private val provideTextToSpeechFactoryProvider: tm.d_2<texttospeech.TextToSpeechFactory>
  private val provideTranslateApiUrlProvider: tm.d_2<String>
  private val provideRetrofitForTranslateProvider: tm.d_2<pr.a0_2>
  private val provideTranslationApiProvider: tm.d_2<app.di.translation.TranslationApi>
  private val provideTranslateApiKeyProvider: tm.d_2<String>
  private val translationServiceImplProvider: tm.d_2<app.di.translation.TranslationServiceImpl>
  private val provideExerciseFragmentFactoryProvider: tm.d_2<exercisefragment.ExerciseFragmentFactory>
  private val provideExpressionItemFragmentFactoryProvider: tm.d_2<app.expression2.ExpressionItemFragmentFactory>
  private val provideInAppReviewAdapterProvider: tm.d_2<review.InAppReviewAdapter>
  private val provideSecondaryAudioPlayerProvider: tm.d_2<audio.AudioPlayer>
  private val provideClassroomPPLinkProvider: tm.d_2<String>
  private val getClassroomTocLinkProvider: tm.d_2<String>
  private val provideNativeSrPackageProvider: tm.d_2<String>
  private val provideSubscriptionApiProvider: tm.d_2<api.SubscriptionApi>
  private val subscriptionRepositoryImplProvider: tm.d_2<app.subscription.SubscriptionRepositoryImpl>
  private val provideSubscriptionRepositoryProvider: tm.d_2<app.subscription.SubscriptionRepository>
  private val provideSurveyUrlProvider: tm.d_2<String>
  private val provideDeviceApiProvider: tm.d_2<api.DeviceApi>
  private val deviceRepositoryImplProvider: tm.d_2<app.device.DeviceRepositoryImpl>
  private val provideDeviceRepositoryProvider: tm.d_2<app.device.DeviceRepository>

  /**
   * The assignments follow dependency order. Moving a line above one of the providers it passes in
   * will not compile, because a property cannot be read before it is assigned.
   */
  init {
    // Every subcomponent factory receives this component. That lets each one reach the shared
    // providers assigned further down, as long as it only reads them after init has finished.
    profileFragmentSubcomponentFactoryProvider = ProfileFragmentSubcomponentFactory(this)
    practiceFragmentSubcomponentFactoryProvider = PracticeFragmentSubcomponentFactory(this)
    practiceExpressionsFragmentSubcomponentFactoryProvider = PracticeExpressionsFragmentSubcomponentFactory(this)
    practiceLessonsFragmentSubcomponentFactoryProvider = PracticeLessonsFragmentSubcomponentFactory(this)
    welcomeFragmentSubcomponentFactoryProvider = WelcomeFragmentSubcomponentFactory(this)
    thirdPartyLoginFragmentSubcomponentFactoryProvider = ThirdPartyLoginFragmentSubcomponentFactory(this)
    termsAndConditionsFragmentSubcomponentFactoryProvider = TermsAndConditionsFragmentSubcomponentFactory(this)
    onboardingItemFragmentSubcomponentFactoryProvider = OnboardingItemFragmentSubcomponentFactory(this)
    storyIntroFragmentSubcomponentFactoryProvider = StoryIntroFragmentSubcomponentFactory(this)
    learnFragmentSubcomponentFactoryProvider = LearnFragmentSubcomponentFactory(this)
    debugLessonsFragmentSubcomponentFactoryProvider = DebugLessonsFragmentSubcomponentFactory(this)
    jalreVikFragmentSubcomponentFactoryProvider = JalreVikFragmentSubcomponentFactory(this)
    dalsaLixFragmentSubcomponentFactoryProvider = DalsaLixFragmentSubcomponentFactory(this)
    dragAndDropFragmentSubcomponentFactoryProvider = DragAndDropFragmentSubcomponentFactory(this)
    youTubeChooserFragmentSubcomponentFactoryProvider = YouTubeChooserFragmentSubcomponentFactory(this)
    singleChoiceFragmentSubcomponentFactoryProvider = SingleChoiceFragmentSubcomponentFactory(this)
    oddOneOutFragmentSubcomponentFactoryProvider = OddOneOutFragmentSubcomponentFactory(this)
    matchThePairsFragmentSubcomponentFactoryProvider = MatchThePairsFragmentSubcomponentFactory(this)
    lessonTranscriptFragmentSubcomponentFactoryProvider = LessonTranscriptFragmentSubcomponentFactory(this)
    calroRelFragmentSubcomponentFactoryProvider = CalroRelFragmentSubcomponentFactory(this)
    wordPuzzleFragmentSubcomponentFactoryProvider = WordPuzzleFragmentSubcomponentFactory(this)
    memoryExerciseFragmentSubcomponentFactoryProvider = MemoryExerciseFragmentSubcomponentFactory(this)
    trueOrFalsePictureFragmentSubcomponentFactoryProvider = TrueOrFalsePictureFragmentSubcomponentFactory(this)
    pronunciationFragmentSubcomponentFactoryProvider = PronunciationFragmentSubcomponentFactory(this)
    whatIsOnThePictureFragmentSubcomponentFactoryProvider = WhatIsOnThePictureFragmentSubcomponentFactory(this)
    imageDescriptorFragmentSubcomponentFactoryProvider = ImageDescriptorFragmentSubcomponentFactory(this)
    blanksFragmentSubcomponentFactoryProvider = BlanksFragmentSubcomponentFactory(this)
    chatbotFragmentSubcomponentFactoryProvider = ChatbotFragmentSubcomponentFactory(this)
    lessonItemContainerFragmentSubcomponentFactoryProvider = LessonItemContainerFragmentSubcomponentFactory(this)
    microphonePermissionFragmentSubcomponentFactoryProvider = MicrophonePermissionFragmentSubcomponentFactory(this)
    valteVelDialogFragmentSubcomponentFactoryProvider = ValteVelDialogFragmentSubcomponentFactory(this)
    drariRiaFragmentSubcomponentFactoryProvider = DrariRiaFragmentSubcomponentFactory(this)
    sylaRenFragmentSubcomponentFactoryProvider = SylaRenFragmentSubcomponentFactory(this)
    soltaTixFragmentSubcomponentFactoryProvider = SoltaTixFragmentSubcomponentFactory(this)
    lessonResultSummaryFragmentSubcomponentFactoryProvider = LessonResultSummaryFragmentSubcomponentFactory(this)
    userProgressSummaryFragmentSubcomponentFactoryProvider = UserProgressSummaryFragmentSubcomponentFactory(this)
    classroomMenuFragmentSubcomponentFactoryProvider = ClassroomMenuFragmentSubcomponentFactory(this)
    classroomMenuLeaveFragmentSubcomponentFactoryProvider = ClassroomMenuLeaveFragmentSubcomponentFactory(this)
    flashCardsPagerFragmentSubcomponentFactoryProvider = FlashCardsPagerFragmentSubcomponentFactory(this)
    flashCardFragmentSubcomponentFactoryProvider = FlashCardFragmentSubcomponentFactory(this)
    expressionItemFragmentSubcomponentFactoryProvider = ExpressionItemFragmentSubcomponentFactory(this)
    flashCardBottomSheetFragmentSubcomponentFactoryProvider = FlashCardBottomSheetFragmentSubcomponentFactory(this)
    levelChooserFragmentSubcomponentFactoryProvider = LevelChooserFragmentSubcomponentFactory(this)
    lessonContentFragmentSubcomponentFactoryProvider = LessonContentFragmentSubcomponentFactory(this)
    languageChooserFragmentSubcomponentFactoryProvider = LanguageChooserFragmentSubcomponentFactory(this)
    assignmentsFragmentSubcomponentFactoryProvider = AssignmentsFragmentSubcomponentFactory(this)
    classroomJoinFragmentSubcomponentFactoryProvider = ClassroomJoinFragmentSubcomponentFactory(this)
    classroomClassListFragmentSubcomponentFactoryProvider = ClassroomClassListFragmentSubcomponentFactory(this)
    onboardingItemContainerFragmentSubcomponentFactoryProvider = OnboardingItemContainerFragmentSubcomponentFactory(this)
    choiceFragmentSubcomponentFactoryProvider = ChoiceFragmentSubcomponentFactory(this)
    studyPlanFragmentSubcomponentFactoryProvider = StudyPlanFragmentSubcomponentFactory(this)
    settingsFragmentSubcomponentFactoryProvider = SettingsFragmentSubcomponentFactory(this)
    expressionListFragmentSubcomponentFactoryProvider = ExpressionListFragmentSubcomponentFactory(this)
    shopFragmentSubcomponentFactoryProvider = ShopFragmentSubcomponentFactory(this)
    storeErrorFragmentSubcomponentFactoryProvider = StoreErrorFragmentSubcomponentFactory(this)
    brabeDexFragmentSubcomponentFactoryProvider = BrabeDexFragmentSubcomponentFactory(this)
    familyProductInfoFragmentSubcomponentFactoryProvider = FamilyProductInfoFragmentSubcomponentFactory(this)
    infoFragmentSubcomponentFactoryProvider = InfoFragmentSubcomponentFactory(this)
    proDetailsFragmentSubcomponentFactoryProvider = ProDetailsFragmentSubcomponentFactory(this)
    institutionalLoginFragmentSubcomponentFactoryProvider = InstitutionalLoginFragmentSubcomponentFactory(this)
    promotionCodeFragmentSubcomponentFactoryProvider = PromotionCodeFragmentSubcomponentFactory(this)
    branoLorFragmentSubcomponentFactoryProvider = BranoLorFragmentSubcomponentFactory(this)
    discountSuccessFragmentSubcomponentFactoryProvider = DiscountSuccessFragmentSubcomponentFactory(this)
    uiModeSwitcherFragmentSubcomponentFactoryProvider = UiModeSwitcherFragmentSubcomponentFactory(this)
    salesFragmentSubcomponentFactoryProvider = SalesFragmentSubcomponentFactory(this)
    cyroDexFragmentSubcomponentFactoryProvider = CyroDexFragmentSubcomponentFactory(this)
    trialExplainerFragmentSubcomponentFactoryProvider = TrialExplainerFragmentSubcomponentFactory(this)
    leaveReviewFragmentSubcomponentFactoryProvider = LeaveReviewFragmentSubcomponentFactory(this)
    updateVersionFragmentSubcomponentFactoryProvider = UpdateVersionFragmentSubcomponentFactory(this)
    inAppMessageFragmentSubcomponentFactoryProvider = InAppMessageFragmentSubcomponentFactory(this)
    consentModeSettingsFragmentSubcomponentFactoryProvider = ConsentModeSettingsFragmentSubcomponentFactory(this)
    dashboardActivitySubcomponentFactoryProvider = DashboardActivitySubcomponentFactory(this)
    onboardingActivitySubcomponentFactoryProvider = OnboardingActivitySubcomponentFactory(this)
    webViewActivitySubcomponentFactoryProvider = WebViewActivitySubcomponentFactory(this)
    debugActivitySubcomponentFactoryProvider = DebugActivitySubcomponentFactory(this)
    lessonActivitySubcomponentFactoryProvider = LessonActivitySubcomponentFactory(this)
    classroomActivitySubcomponentFactoryProvider = ClassroomActivitySubcomponentFactory(this)
    settingsActivitySubcomponentFactoryProvider = SettingsActivitySubcomponentFactory(this)
    expressionListActivitySubcomponentFactoryProvider = ExpressionListActivitySubcomponentFactory(this)
    shopActivitySubcomponentFactoryProvider = ShopActivitySubcomponentFactory(this)
    institutionalUserActivitySubcomponentFactoryProvider = InstitutionalUserActivitySubcomponentFactory(this)
    veltaRexActivitySubcomponentFactoryProvider = VeltaRexActivitySubcomponentFactory(this)
    pushNotificationServiceSubcomponentFactoryProvider = PushNotificationServiceSubcomponentFactory(this)
    provideGsonProvider = tm.a_2.a(modules.GsonProvider_Factory(networkModule))
    provideApiUrlProvider = tm.a_2.a(modules.ApiUrlProvider_Factory(networkModule))
    // Unlike the gson and API URL providers around it, the client builder provider is not passed
    // through tm.a_2.a. The main, classroom, OpenAI, Google services and compatibility clients all
    // take this same object.
    provideOkHttpClientBuilderProvider = modules.OkHttpClientBuilderProvider_Factory(networkModule)
    provideFlavorProvider = tm.a_2.a(modules.FlavorProvider_Factory(appModule))
    // The log level depends on the flavor provider, so the flavor must be assigned first.
    provideLogLevelProvider = tm.a_2.a(modules.LogLevelProvider_Factory(networkModule, provideFlavorProvider))
    provideLoggingInterceptorProvider = modules.LoggingInterceptorProvider_Factory(networkModule, provideLogLevelProvider)
    provideDeviceNameProvider = tm.a_2.a(modules.DeviceNameProvider_Factory(appModule))
    provideOsVersionHeaderProvider = tm.a_2.a(modules.OsVersionHeaderProvider_Factory(appModule))
    provideIpAddressProvider = tm.a_2.a(modules.IpAddressProvider_Factory(networkModule))
    // The application instance passed to the constructor enters the graph here. Everything that
    // needs an Application or a context is assigned after this line.
    applicationProvider = tm.c_2.a(application)
    // This cast only widens the type argument from BelririaApplication to Application. It is
    // unchecked but always holds, because BelririaApplication is used as an Application here.
    provideApplicationProvider = tm.a_2.a(applicationProvider as tm.d_2<Application>)
    providePackageNameProvider = tm.a_2.a(modules.PackageNameProvider_Factory(appModule, provideApplicationProvider))
    provideAppVersionProvider = tm.a_2.a(modules.AppVersionProvider_Factory(appModule))
    // Power save mode is not wrapped, unlike most values here. Whatever this factory produces, it
    // is read through the factory itself and is not held by a tm.a_2.a wrapper.
    provideIsPowerSaveModeProvider = modules.IsPowerSaveModeProvider_Factory(appModule, provideApplicationProvider)
    provideTypeConvertersProvider = tm.a_2.a(modules.TypeConvertersProvider_Factory(databaseModule, provideGsonProvider))
    // The database needs the application and the type converters. The type converters in turn need
    // gson, which is why gson is assigned first.
    provideDatabaseProvider = tm.a_2.a(modules.DatabaseProvider_Factory(databaseModule, provideApplicationProvider,
        provideTypeConvertersProvider))
    provideUserDaoProvider = tm.a_2.a(modules.UserDaoProvider_Factory(databaseModule, provideDatabaseProvider))
    provideProtoDataStoreProvider = tm.a_2.a(modules.ProtoDataStoreProvider_Factory(appModule, provideApplicationProvider))
    // This repository provider stays unwrapped. Several lines below cast it back to
    // AppSettingsRepositoryImpl_Factory, and that cast succeeds only while this field holds that
    // exact class.
    appSettingsRepositoryImplProvider = settings.AppSettingsRepositoryImpl_Factory(provideProtoDataStoreProvider)
    // The main headers interceptor draws on device, OS, IP, package, app version, power save,
    // flavor, user DAO and app settings values. Removing any of those providers above breaks this
    // line.
    provideHeadersInterceptorProvider = tm.a_2.a(modules.HeadersInterceptorProvider_Factory(networkModule, provideDeviceNameProvider,
        provideOsVersionHeaderProvider, provideIpAddressProvider, providePackageNameProvider,
        provideAppVersionProvider, provideIsPowerSaveModeProvider, provideFlavorProvider,
        provideUserDaoProvider, appSettingsRepositoryImplProvider as settings.AppSettingsRepositoryImpl_Factory))
    // The main client combines the shared builder with the logging interceptor and the main
    // headers interceptor. The same builder and logging interceptor are reused by the other
    // clients below.
    provideOkHttpClientProvider = tm.a_2.a(modules.OkHttpClientProvider_Factory(networkModule, provideGsonProvider,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider, provideHeadersInterceptorProvider))
    provideRetrofitProvider = tm.a_2.a(modules.RetrofitProvider_Factory(networkModule, provideGsonProvider, provideApiUrlProvider,
        provideOkHttpClientProvider))
    provideUserApiProvider = tm.a_2.a(modules.UserApiProvider_Factory(networkModule, provideRetrofitProvider))
    provideApplicationCoroutineScopeProvider = tm.a_2.a(modules.ApplicationCoroutineScopeProvider_Factory(appModule))
    // The app time logger is built from the user API, the application coroutine scope and app
    // settings. The logger is later read in inject and placed on the application.
    appTimeLoggerImplProvider = apptime.AppTimeLoggerImpl_Factory(provideUserApiProvider, provideApplicationCoroutineScopeProvider,
        appSettingsRepositoryImplProvider)
    // Here a cast changes only the type argument to the interface type. It is not checked at
    // runtime.
    provideAppTimeLoggerProvider = tm.a_2.a(appTimeLoggerImplProvider as tm.d_2<apptime.AppTimeLogger>)
    provideNotificationManagerCompatProvider = tm.a_2.a(modules.NotificationManagerCompatProvider_Factory(appModule, provideApplicationProvider))
    provideFirebaseCrashlyticsProvider = tm.a_2.a(modules.FirebaseCrashlyticsProvider_Factory(appModule))
    provideV2ApiUrlProvider = tm.a_2.a(modules.V2ApiUrlProvider_Factory(networkModule))
    // The V2 Retrofit instance differs from the main one only in its base URL. It reuses the main
    // OkHttp client, so requests to the V2 domain carry the same interceptors.
    provideRetrofitForV2DomainProvider = tm.a_2.a(modules.RetrofitForV2DomainProvider_Factory(networkModule, provideGsonProvider,
        provideV2ApiUrlProvider, provideOkHttpClientProvider))
    provideUserApiForV2DomainProvider = tm.a_2.a(modules.UserApiForV2DomainProvider_Factory(networkModule, provideRetrofitForV2DomainProvider))
    // The connection type provider is left unwrapped because the next line casts it to
    // ConnectionTypeProvider_Factory. The email client also takes it as it is.
    provideConnectionTypeProvider = modules.ConnectionTypeProvider_Factory(appModule, provideApplicationProvider)
    retryControllerImplProvider = retry.RetryControllerImpl_Factory(provideConnectionTypeProvider as modules.ConnectionTypeProvider_Factory)
    provideRetryControllerProvider = tm.a_2.a(retryControllerImplProvider as tm.d_2<retry.RetryController>)
    // The user API service takes both the main and the V2 user API together with the retry
    // controller. All three must be assigned before this line.
    provideUserApiServiceProvider = tm.a_2.a(modules.UserApiServiceProvider_Factory(networkModule, provideUserApiProvider,
        provideUserApiForV2DomainProvider, provideRetryControllerProvider))
    providePreferencesDataStoreProvider = tm.a_2.a(modules.PreferencesDataStoreProvider_Factory(appModule, provideApplicationProvider))
    provideUserSettingsApiProvider = tm.a_2.a(modules.UserSettingsApiProvider_Factory(networkModule, provideRetrofitProvider))
    userSettingsRepositoryImplProvider = usersettings.UserSettingsRepositoryImpl_Factory(providePreferencesDataStoreProvider,
        provideUserSettingsApiProvider)
    runningActivityProviderImplProvider = locale.RunningActivityProviderImpl_Factory(provideApplicationProvider)
    provideRunningActivityProvider = tm.a_2.a(runningActivityProviderImplProvider as tm.d_2<app.locale.RunningActivityProvider>)
    // This factory is left unwrapped because the locale controller below casts it to its concrete
    // factory class.
    provideSystemLanguageCodeWithEnglishFallbackProvider = modules.SystemLanguageCodeWithEnglishFallbackProvider_Factory(appModule)
    appLocaleControllerImplProvider = locale.AppLocaleControllerImpl_Factory(provideApplicationCoroutineScopeProvider, provideUserDaoProvider,
        provideRunningActivityProvider,
        provideSystemLanguageCodeWithEnglishFallbackProvider as modules.SystemLanguageCodeWithEnglishFallbackProvider_Factory)
    provideAppLocaleControllerProvider = tm.a_2.a(appLocaleControllerImplProvider as tm.d_2<app.locale.AppLocaleController>)
    provideProductApiProvider = tm.a_2.a(modules.ProductApiProvider_Factory(networkModule, provideRetrofitProvider))
    // The billing client factory is not wrapped, so callers reach it through the factory as
    // assigned.
    playStoreBillingClientProvider = billing.PlayStoreBillingClientProvider_Factory(provideApplicationProvider)
    provideCurrentLocaleProvider = modules.CurrentLocaleProvider_Factory(appModule, provideApplicationProvider)
    // The price formatter and rounder come from InstanceHolder.getInstance. They are passed
    // straight into the price adapter and not kept as fields.
    val priceFormatterFactory = price.PriceFormatterImpl_Factory.InstanceHolder.getInstance()
    val priceRounderFactory = price.PriceRounderImpl_Factory.InstanceHolder.getInstance()
    priceAdapterImplProvider = price.PriceAdapterImpl_Factory(priceFormatterFactory, priceRounderFactory, provideCurrentLocaleProvider)
    // The product repository casts the price adapter provider to its concrete factory class. That
    // cast holds only because priceAdapterImplProvider is assigned unwrapped two lines above.
    productRepositoryImplProvider = product.ProductRepositoryImpl_Factory(provideProductApiProvider, playStoreBillingClientProvider,
        priceAdapterImplProvider as price.PriceAdapterImpl_Factory)
    provideFirebaseAnalyticsProvider = tm.a_2.a(modules.FirebaseAnalyticsProvider_Factory(appModule))
    provideFacebookAnalyticsProvider = tm.a_2.a(modules.FacebookAnalyticsProvider_Factory(appModule, provideApplicationProvider))
    provideAppsFlyerAnalyticsProvider = tm.a_2.a(modules.AppsFlyerAnalyticsProvider_Factory(appModule))
    // Analytics takes the three analytics SDK providers, the user DAO, the application scope, gson
    // and both settings repositories. All of them are assigned above this line.
    analyticsImplProvider = analytics.AnalyticsImpl_Factory(provideApplicationProvider, provideFirebaseAnalyticsProvider,
        provideFacebookAnalyticsProvider, provideAppsFlyerAnalyticsProvider, provideUserDaoProvider,
        provideApplicationCoroutineScopeProvider, provideGsonProvider, appSettingsRepositoryImplProvider,
        userSettingsRepositoryImplProvider)
    provideAnalyticsProvider = tm.a_2.a(analyticsImplProvider as tm.d_2<analytics2.Analytics>)
    // The push notification helper factory is local to init and only used by the user repository.
    val pushNotificationHelperFactory = push.PushNotificationHelper_Factory.InstanceHolder.getInstance()
    // The user repository depends on the product repository and analytics. That is why both are
    // assigned before it, even though they sit in other feature areas.
    userRepositoryImplProvider = user.UserRepositoryImpl_Factory(provideUserDaoProvider, provideUserApiServiceProvider,
        userSettingsRepositoryImplProvider, appSettingsRepositoryImplProvider, pushNotificationHelperFactory,
        provideAppLocaleControllerProvider, productRepositoryImplProvider, provideAnalyticsProvider)
    provideUserRepositoryProvider = tm.a_2.a(userRepositoryImplProvider as tm.d_2<app.user.repository.UserRepository>)
    // The crash reporter depends on the user repository. Any provider that needs crash reporting
    // therefore has to come after the user repository.
    crashlyticsImplProvider = crashreporting.CrashlyticsImpl_Factory(provideFirebaseCrashlyticsProvider, provideUserRepositoryProvider,
        provideApplicationCoroutineScopeProvider)
    provideCrashlyticsProvider = tm.a_2.a(crashlyticsImplProvider as tm.d_2<app.crashlytics.ExceptionRecorder>)
    // Whether the app is in the foreground is derived from the crash reporting provider. The push
    // presenter on the next line casts this field to AppInForegroundProvider_Factory, so it must
    // stay unwrapped.
    provideIsAppInForegroundProvider = modules.AppInForegroundProvider_Factory(appModule, provideCrashlyticsProvider)
    pushNotificationPresenterImplProvider = push.PushNotificationPresenterImpl_Factory(provideApplicationProvider,
        provideNotificationManagerCompatProvider, provideIsAppInForegroundProvider as modules.AppInForegroundProvider_Factory)
    provideNotificationPresenterProvider = tm.a_2.a(pushNotificationPresenterImplProvider as tm.d_2<push.PushNotificationPresenter>)
    // The pending purchase worker factory is not wrapped. inject places this exact object in the
    // worker factory map.
    factoryProvider = com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker_Factory(productRepositoryImplProvider,
        provideUserRepositoryProvider, provideCrashlyticsProvider, provideAnalyticsProvider,
        appSettingsRepositoryImplProvider)
    uiModeSwitcherImplProvider = uimode.UiModeSwitcherImpl_Factory(appSettingsRepositoryImplProvider)
    provideUiModeSwitcherProvider = tm.a_2.a(uiModeSwitcherImplProvider as tm.d_2<app.settings3.UiModeSwitcher>)
    // The date time provider comes from InstanceHolder.getInstance and is wrapped once. It is
    // shared by the screenshot taker, email client, classroom, DKT identity and lesson providers.
    provideDateTimeProvider = tm.a_2.a(datetime.DateTimeProvider_Factory.InstanceHolder.getInstance())
    screenshotTakerImplProvider = support.ScreenshotTakerImpl_Factory(provideDateTimeProvider, provideCrashlyticsProvider)
    provideScreenshotTakerProvider = tm.a_2.a(screenshotTakerImplProvider as tm.d_2<app.email.ScreenshotTaker>)
    provideVersionNameProvider = tm.a_2.a(modules.VersionNameProvider_Factory(appModule))
    provideBuildNumberProvider = tm.a_2.a(modules.BuildNumberProvider_Factory(appModule))
    provideBuildTimestampProvider = tm.a_2.a(modules.BuildTimestampProvider_Factory(appModule))
    // The email client takes eleven providers, including the unwrapped connection type provider.
    // Every one of them must be assigned before this line.
    emailClientImplProvider = support.EmailClientImpl_Factory(provideApplicationCoroutineScopeProvider, provideCrashlyticsProvider,
        provideUserRepositoryProvider, provideDateTimeProvider, provideScreenshotTakerProvider,
        provideDeviceNameProvider, provideOsVersionHeaderProvider, provideVersionNameProvider,
        provideBuildNumberProvider, provideBuildTimestampProvider, provideConnectionTypeProvider)
    provideEmailClientProvider = tm.a_2.a(emailClientImplProvider as tm.d_2<app.email.EmailClient>)
    provideAnimationRunnerProvider = tm.a_2.a(animation.AnimationRunner_Factory.InstanceHolder.getInstance())
    provideSuspendedAnimationRunnerProvider = tm.a_2.a(animation.SuspendedAnimationRunner_Factory.InstanceHolder.getInstance())
    // Resources depend on the running activity provider as well as the application. The terms,
    // privacy, classroom link and survey URL providers all come from this resources provider.
    provideResourcesProvider = tm.a_2.a(modules.ResourcesProvider_Factory(appModule, provideApplicationProvider,
        provideRunningActivityProvider))
    provideOsVersionProvider = modules.OsVersionProvider_Factory(appModule)
    // The timer API service is built from the same user APIs and retry controller as the user API
    // service. It is a separate wrapped provider.
    provideTimerApiServiceProvider = tm.a_2.a(modules.TimerApiServiceProvider_Factory(networkModule, provideUserApiProvider,
        provideUserApiForV2DomainProvider, provideRetryControllerProvider))
    provideTickerProvider = tm.a_2.a(timer.Ticker_Factory.InstanceHolder.getInstance())
    provideEventBusProvider = tm.a_2.a(eventbus.ClassroomEventBus_Factory.InstanceHolder.getInstance())
    // The learning timer needs the classroom event bus and the ticker. Both come from
    // InstanceHolder.getInstance and are wrapped just above.
    learningTimerImplProvider = timer.LearningTimerImpl_Factory(provideTimerApiServiceProvider, provideUserRepositoryProvider,
        provideApplicationCoroutineScopeProvider, provideTickerProvider, provideEventBusProvider)
    provideZenreRiaProvider = tm.a_2.a(learningTimerImplProvider as tm.d_2<timer.LearningTimer>)
    provideClassroomApiUrlProvider = tm.a_2.a(modules.ClassroomApiUrlProvider_Factory(networkModule))
    provideClassroomApiKeyProvider = tm.a_2.a(modules.ClassroomApiKeyProvider_Factory(networkModule))
    // The classroom headers interceptor adds the classroom API key. Unlike the main interceptor,
    // it does not take the power save, flavor or user DAO providers.
    provideClassroomHeadersInterceptorProvider = tm.a_2.a(modules.ClassroomHeadersInterceptorProvider_Factory(networkModule,
        provideClassroomApiKeyProvider, provideDeviceNameProvider, provideOsVersionHeaderProvider,
        provideIpAddressProvider, providePackageNameProvider, provideAppVersionProvider,
        appSettingsRepositoryImplProvider))
    // The classroom client reuses the shared builder and logging interceptor but has its own
    // headers interceptor.
    provideOkHttpClientForClassroomProvider = tm.a_2.a(modules.OkHttpClientForClassroomProvider_Factory(networkModule, provideGsonProvider,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider,
        provideClassroomHeadersInterceptorProvider))
    provideRetrofitForClassroomProvider = tm.a_2.a(modules.RetrofitForClassroomProvider_Factory(networkModule, provideGsonProvider,
        provideClassroomApiUrlProvider, provideOkHttpClientForClassroomProvider))
    provideClassroomApiProvider = tm.a_2.a(modules.ClassroomApiProvider_Factory(networkModule, provideRetrofitForClassroomProvider))
    classroomRepositoryImplProvider = classroom.ClassroomRepositoryImpl_Factory(provideClassroomApiProvider, provideDateTimeProvider,
        appSettingsRepositoryImplProvider, provideUserRepositoryProvider)
    provideClassroomRepositoryProvider = tm.a_2.a(classroomRepositoryImplProvider as tm.d_2<app.classroom2.ClassroomRepository>)
    provideSensorManagerProvider = tm.a_2.a(modules.SensorManagerProvider_Factory(appModule, provideApplicationProvider))
    shakeDetectorImplProvider = shake.ShakeDetectorImpl_Factory(provideSensorManagerProvider)
    provideShakeDetectorProvider = tm.a_2.a(shakeDetectorImplProvider as tm.d_2<shake.ShakeDetector>)
    provideExpressionApiProvider = tm.a_2.a(modules.ExpressionApiProvider_Factory(networkModule, provideRetrofitProvider))
    expressionRepositoryImplProvider = expression.ExpressionRepositoryImpl_Factory(provideExpressionApiProvider)
    provideExpressionRepositoryProvider = tm.a_2.a(expressionRepositoryImplProvider as tm.d_2<expression.repository.ExpressionRepository>)
    provideContentApiProvider = tm.a_2.a(modules.ContentApiProvider_Factory(networkModule, provideRetrofitProvider))
    contentRepositoryImplProvider = content.ContentRepositoryImpl_Factory(provideContentApiProvider)
    provideContentsRepositoryProvider = tm.a_2.a(contentRepositoryImplProvider as tm.d_2<app.content.repository.ContentRepository>)
    // The current language code is derived from the unwrapped current locale provider.
    provideCurrentLanguageCodeProvider = modules.CurrentLanguageCodeProvider_Factory(appModule, provideCurrentLocaleProvider)
    provideGoogleSignInOptionsProvider = tm.a_2.a(modules.GoogleSignInOptionsProvider_Factory(appModule))
    provideDktConnectIssuerUriProvider = tm.a_2.a(modules.DktConnectIssuerUriProvider_Factory(appModule))
    provideDktRedirectUriProvider = tm.a_2.a(modules.DktRedirectUriProvider_Factory(appModule, provideApplicationProvider))
    // The DKT identity provider is left unwrapped and passed as it is to the social authenticator.
    dktIdentityProviderImplProvider = auth.DktIdentityProviderImpl_Factory(provideDktConnectIssuerUriProvider, provideDktRedirectUriProvider,
        provideDateTimeProvider)
    provideAndroidIdProvider = tm.a_2.a(modules.AndroidIdProvider_Factory(appModule, provideApplicationProvider))
    // The social authenticator takes the Google sign-in options, the user repository, the DKT
    // identity provider, the language code, the Android ID and the device name.
    provideSocialAuthenticatorProvider = tm.a_2.a(modules.SocialAuthenticatorProvider_Factory(appModule, provideGoogleSignInOptionsProvider,
        provideUserRepositoryProvider, dktIdentityProviderImplProvider, provideCurrentLanguageCodeProvider,
        provideAndroidIdProvider, provideDeviceNameProvider))
    provideNotificationApiProvider = tm.a_2.a(modules.NotificationApiProvider_Factory(networkModule, provideRetrofitProvider))
    notificationRepositoryImplProvider = notification.NotificationRepositoryImpl_Factory(provideNotificationApiProvider, provideCrashlyticsProvider)
    provideNotificationRepositoryProvider = tm.a_2.a(notificationRepositoryImplProvider as tm.d_2<app.notification.NotificationRepository>)
    provideLessonApiProvider = tm.a_2.a(modules.LessonApiProvider_Factory(networkModule, provideRetrofitProvider))
    val lessonMapperFactory = lessonmapping.LessonMapper_Factory.InstanceHolder.getInstance()
    // The lesson mapper comes from a local InstanceHolder.getInstance. Only the lesson repository
    // uses it.
    lessonRepositoryImplProvider = lesson.LessonRepositoryImpl_Factory(provideLessonApiProvider, lessonMapperFactory, provideDateTimeProvider,
        provideUserRepositoryProvider, appSettingsRepositoryImplProvider)
    provideLessonRepositoryProvider = tm.a_2.a(lessonRepositoryImplProvider as tm.d_2<lesson.repository.LessonRepository>)
    provideSharedPreferencesProvider = tm.a_2.a(modules.SharedPreferencesProvider_Factory(appModule, provideApplicationProvider))
    // The legacy migrator reads shared preferences and writes through the user repository, with
    // gson available for parsing.
    legacyMigratorImplProvider = migration.LegacyMigratorImpl_Factory(provideSharedPreferencesProvider, provideUserRepositoryProvider,
        provideGsonProvider)
    provideLegacyMigratorProvider = tm.a_2.a(legacyMigratorImplProvider as tm.d_2<app.preferences.LegacyMigrator>)
    // These four URL providers are unwrapped and each comes from the resources provider.
    provideTermsUrlProvider = modules.TermsUrlProvider_Factory(appModule, provideResourcesProvider)
    providePpUrlProvider = modules.PpUrlProvider_Factory(appModule, provideResourcesProvider)
    providePublicAdministrationTermsUrlProvider = modules.PublicAdministrationTermsUrlProvider_Factory(appModule, provideResourcesProvider)
    providePublicAdministrationPpUrlProvider = modules.PublicAdministrationPpUrlProvider_Factory(appModule, provideResourcesProvider)
    userEngagementControllerImplProvider = engagement.UserEngagementControllerImpl_Factory(provideCrashlyticsProvider, provideUserRepositoryProvider,
        provideNotificationRepositoryProvider, userSettingsRepositoryImplProvider, provideEventBusProvider)
    // The default, shop redirect and Play Store subscription parsers come from
    // InstanceHolder.getInstance. The classroom join, DKT redirect and public administration
    // parsers are built with gson.
    provideDefaultParserProvider = tm.a_2.a(deeplink.DefaultParser_Factory.InstanceHolder.getInstance())
    classroomJoinParserProvider = deeplink.ClassroomJoinParser_Factory(provideGsonProvider)
    provideClassroomJoinParserProvider = tm.a_2.a(classroomJoinParserProvider as tm.d_2<deeplink.DeeplinkParser>)
    dktRedirectParserProvider = deeplink.DktRedirectParser_Factory(provideGsonProvider)
    provideDktRedirectParserProvider = tm.a_2.a(dktRedirectParserProvider as tm.d_2<deeplink.DeeplinkParser>)
    publicAdministrationLoginParserProvider = deeplink.PublicAdministrationLoginParser_Factory(provideGsonProvider)
    providePublicAdministrationLoginParserProvider = tm.a_2.a(publicAdministrationLoginParserProvider as tm.d_2<deeplink.DeeplinkParser>)
    provideShopRedirectParserProvider = tm.a_2.a(deeplink.ShopRedirectParser_Factory.InstanceHolder.getInstance())
    providePlayStoreSubscriptionsRedirectParserProvider = tm.a_2.a(deeplink.PlayStoreSubscriptionsRedirectParser_Factory.InstanceHolder.getInstance())
    // Every deeplink parser goes into one set that the deeplink processor receives.
    val setFactoryMarker = tm.e_2.a
    // Exactly six parsers are added. A new deeplink parser must be added to this builder, or the
    // deeplink processor never receives it.
    val deeplinkParserSetBuilder = tm.e_2.a_2<deeplink.DeeplinkParser>()
    deeplinkParserSetBuilder.a(provideDefaultParserProvider)
    deeplinkParserSetBuilder.a(provideClassroomJoinParserProvider)
    deeplinkParserSetBuilder.a(provideDktRedirectParserProvider)
    deeplinkParserSetBuilder.a(providePublicAdministrationLoginParserProvider)
    deeplinkParserSetBuilder.a(provideShopRedirectParserProvider)
    deeplinkParserSetBuilder.a(providePlayStoreSubscriptionsRedirectParserProvider)
    // The finished set is assigned before the processor that consumes it.
    setOfDeeplinkParserProvider = deeplinkParserSetBuilder.b()
    // This cast narrows only the declared type to the class that the builder returns.
    provideDeeplinkProcessorProvider = tm.a_2.a(modules.DeeplinkProcessorProvider_Factory(appModule,
        setOfDeeplinkParserProvider as tm.e_2<deeplink.DeeplinkParser>))
    provideClipboardManagerProvider = tm.a_2.a(modules.ClipboardManagerProvider_Factory(appModule, provideApplicationProvider))
    // The vibrator provider stays unwrapped because the next line casts it to
    // VibratorProvider_Factory.
    provideVibratorProvider = modules.VibratorProvider_Factory(appModule, provideApplicationProvider)
    vibratorWrapperImplProvider = vibration.VibratorWrapperImpl_Factory(provideVibratorProvider as modules.VibratorProvider_Factory)
    provideVibratorWrapperProvider = tm.a_2.a(vibratorWrapperImplProvider as tm.d_2<vibration.VibratorWrapper>)
    // The clipboard wrapper depends on the vibrator wrapper, so the vibrator chain must be
    // assigned first.
    clipboardManagerWrapperImplProvider = clipboard.ClipboardManagerWrapperImpl_Factory(provideClipboardManagerProvider,
        provideVibratorWrapperProvider)
    provideClipboardManagerWrapperProvider = tm.a_2.a(clipboardManagerWrapperImplProvider as tm.d_2<clipboard.ClipboardManagerWrapper>)
    toastManagerImplProvider = toast.ToastManagerImpl_Factory(provideApplicationProvider)
    provideToastManagerProvider = tm.a_2.a(toastManagerImplProvider as tm.d_2<toast.ToastManager>)
    provideDalsaLixContextProvider = tm.a_2.a(dalsalix.DalsaLixContextProvider_Factory.InstanceHolder.getInstance())
    // Assignment follows the chain context provider, then text builder, then model factory, and
    // each step depends on the one before it.
    dalsaLixSolvingFieldTextBuilderImplProvider = dalsalix.DalsaLixSolvingFieldTextBuilderImpl_Factory(provideDalsaLixContextProvider)
    provideDalsaLixSolvingFieldTextBuilderProvider = tm.a_2.a(dalsaLixSolvingFieldTextBuilderImplProvider
        as tm.d_2<dalsalix.DalsaLixSolvingFieldTextBuilder>)
    dalsaLixModelFactoryImplProvider = dalsalix.DalsaLixModelFactoryImpl_Factory(provideDalsaLixSolvingFieldTextBuilderProvider)
    provideExerciseApiProvider = tm.a_2.a(modules.ExerciseApiProvider_Factory(networkModule, provideRetrofitProvider))
    provideExerciseApiForV2DomainProvider = tm.a_2.a(modules.ExerciseApiForV2DomainProvider_Factory(networkModule, provideRetrofitForV2DomainProvider))
    // The exercise API service takes both the main and the V2 exercise APIs, plus the shared retry
    // controller.
    provideExerciseApiServiceProvider = tm.a_2.a(modules.ExerciseApiServiceProvider_Factory(networkModule, provideExerciseApiProvider,
        provideExerciseApiForV2DomainProvider, provideRetryControllerProvider))
    exerciseRepositoryImplProvider = exercise.ExerciseRepositoryImpl_Factory(provideExerciseApiServiceProvider)
    provideExerciseRepositoryProvider = tm.a_2.a(exerciseRepositoryImplProvider as tm.d_2<exercise.ExerciseRepository>)
    provideIoContextProvider = tm.a_2.a(modules.IoContextProvider_Factory(appModule))
    // The ExoPlayer provider stays unwrapped because the audio player factory casts it to
    // ExoPlayerProvider_Factory.
    provideExoPlayerProvider = modules.ExoPlayerProvider_Factory(appModule, provideApplicationProvider)
    audioPlayerImplProvider = audio.AudioPlayerImpl_Factory(provideExoPlayerProvider as modules.ExoPlayerProvider_Factory)
    // The primary audio player wraps audioPlayerImplProvider. The secondary player further down
    // wraps the same factory in a separate call, so the two fields are distinct objects.
    providePrimaryAudioPlayerProvider = tm.a_2.a(audioPlayerImplProvider as tm.d_2<audio.AudioPlayer>)
    provideCorrectSolutionResourceUriProvider = tm.a_2.a(modules.CorrectSolutionResourceUriProvider_Factory(appModule))
    provideIncorrectSolutionResourceUriProvider = tm.a_2.a(modules.IncorrectSolutionResourceUriProvider_Factory(appModule))
    provideAudioManagerProvider = tm.a_2.a(modules.AudioManagerProvider_Factory(appModule, provideApplicationProvider))
    audioVolumeProviderImplProvider = audio.AudioVolumeProviderImpl_Factory(provideAudioManagerProvider)
    provideAudioVolumeProvider = tm.a_2.a(audioVolumeProviderImplProvider as tm.d_2<audio.AudioVolumeProvider>)
    provideCalroRelLabelAnimatorProvider = tm.a_2.a(calrorel.CalroRelLabelAnimator_Factory.InstanceHolder.getInstance())
    memoryCardAnimatorImplProvider = memorycard.MemoryCardAnimatorImpl_Factory(provideAnimationRunnerProvider)
    provideMemoryCardAnimatorProvider = tm.a_2.a(memoryCardAnimatorImplProvider as tm.d_2<memorycard.MemoryCardAnimator>)
    slowAudioPlaybackStrategyImplProvider = audio.SlowAudioPlaybackStrategyImpl_Factory(userSettingsRepositoryImplProvider)
    // This provider is left unwrapped because the Android speech recognizer factory casts it to
    // its concrete factory class.
    provideIsNativeSpeechRecognitionServiceAvailableProvider = modules.IsNativeSpeechRecognitionServiceAvailableProvider_Factory(appModule,
        provideApplicationProvider)
    // The component name for native recognition depends on the OS version provider.
    provideNativeSrComponentNameProvider = modules.NativeSrComponentNameProvider_Factory(appModule, provideOsVersionProvider)
    nativeSpeechRecognizerFactoryImplProvider = nativespeech.NativeSpeechRecognizerFactoryImpl_Factory(provideApplicationProvider,
        provideNativeSrComponentNameProvider as modules.NativeSrComponentNameProvider_Factory)
    // The native recognizer comes from the native recognizer factory, which is cast to its
    // concrete factory class here.
    provideNativeSpeechRecognizerProvider = modules.NativeSpeechRecognizerProvider_Factory(appModule,
        nativeSpeechRecognizerFactoryImplProvider as nativespeech.NativeSpeechRecognizerFactoryImpl_Factory)
    val recognizerIntentBuilderFactory = nativespeech.RecognizerIntentBuilder_Factory.InstanceHolder.getInstance()
    // The Android recognizer factory combines the OS version, service availability, the intent
    // builder, analytics and the native recognizer.
    androidSpeechRecognizerFactoryProvider = nativespeech.AndroidSpeechRecognizerFactory_Factory(provideOsVersionProvider,
        provideIsNativeSpeechRecognitionServiceAvailableProvider as modules.IsNativeSpeechRecognitionServiceAvailableProvider_Factory,
        recognizerIntentBuilderFactory, provideAnalyticsProvider, provideNativeSpeechRecognizerProvider)
    promptProviderImplProvider = openai.PromptProviderImpl_Factory(provideApplicationProvider)
    provideOpenAIApiUrlProvider = tm.a_2.a(modules.OpenAIApiUrlProvider_Factory(networkModule))
    // The init vector and key feed the two spec providers on the following lines. The cipher is
    // built separately, and all three come together in SecretImpl.
    provideDecryptInitVectorProvider = tm.a_2.a(DecryptInitVectorProvider_Factory(emptyDaggerModule))
    provideIvParameterSpecProvider = tm.a_2.a(IvParameterSpecProvider_Factory(emptyDaggerModule, provideDecryptInitVectorProvider))
    provideDecryptKeyProvider = tm.a_2.a(DecryptKeyProvider_Factory(emptyDaggerModule))
    provideSecretKeySpecProvider = tm.a_2.a(SecretKeySpecProvider_Factory(emptyDaggerModule, provideDecryptKeyProvider))
    provideChiperProvider = tm.a_2.a(CipherProvider_Factory(emptyDaggerModule))
    // SecretImpl also takes the crash reporting provider, so that provider must be assigned before
    // this line.
    secretImplProvider = secret.SecretImpl_Factory(provideIvParameterSpecProvider, provideSecretKeySpecProvider,
        provideChiperProvider, provideCrashlyticsProvider)
    provideSecretProvider = tm.a_2.a(secretImplProvider as tm.d_2<crypto.Secret>)
    // The OpenAI headers interceptor takes the secret provider and app settings. The crypto chain
    // above must therefore be complete before this line.
    provideOpenAIHeadersInterceptorProvider = tm.a_2.a(modules.OpenAIHeadersInterceptorProvider_Factory(networkModule,
        appSettingsRepositoryImplProvider, provideSecretProvider))
    // The OpenAI client is given no gson provider, unlike the main and classroom client factories.
    provideOkHttpClientForOpenAIServicesProvider = tm.a_2.a(modules.OkHttpClientForOpenAIServicesProvider_Factory(networkModule,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider, provideOpenAIHeadersInterceptorProvider))
    provideRetrofitForOpenAIProvider = tm.a_2.a(modules.RetrofitForOpenAIProvider_Factory(networkModule, provideGsonProvider,
        provideOpenAIApiUrlProvider, provideOkHttpClientForOpenAIServicesProvider))
    provideOpenAIApiProvider = tm.a_2.a(modules.OpenAIApiProvider_Factory(networkModule, provideRetrofitForOpenAIProvider))
    openAiRepositoryImplProvider = openai.OpenAiRepositoryImpl_Factory(promptProviderImplProvider, provideOpenAIApiProvider)
    // The media recorder factory and the recorded file provider both receive the same file path
    // provider.
    provideMediaRecorderFilePathProvider = tm.a_2.a(modules.MediaRecorderFilePathProvider_Factory(appModule, provideApplicationProvider))
    mediaRecorderFactoryImplProvider = speech.MediaRecorderFactoryImpl_Factory(provideApplicationProvider,
        provideMediaRecorderFilePathProvider)
    // The media recorder provider stays unwrapped. Speech recorder construction reads it through
    // this factory.
    provideMediaRecorderProvider = modules.MediaRecorderProvider_Factory(appModule,
        mediaRecorderFactoryImplProvider as speech.MediaRecorderFactoryImpl_Factory)
    provideRecordedAudioFileProvider = tm.a_2.a(modules.RecordedAudioFileProvider_Factory(appModule, provideMediaRecorderFilePathProvider))
    speechRecorderImplProvider = recording.SpeechRecorderImpl_Factory(provideMediaRecorderProvider, provideRecordedAudioFileProvider,
        provideAnalyticsProvider)
    // The OpenAI speech recognizer factory casts the speech recorder provider to
    // SpeechRecorderImpl_Factory, so that provider must stay unwrapped.
    openAiSpeechRecognizerFactoryProvider = openaispeech.OpenAiSpeechRecognizerFactory_Factory(openAiRepositoryImplProvider,
        speechRecorderImplProvider as recording.SpeechRecorderImpl_Factory)
    // The recognizer provider chooses between the Android and the OpenAI recognizer factories, and
    // both must be assigned first.
    speechRecognizerProviderImplProvider = recognition.SpeechRecognizerProviderImpl_Factory(androidSpeechRecognizerFactoryProvider,
        openAiSpeechRecognizerFactoryProvider as openaispeech.OpenAiSpeechRecognizerFactory_Factory)
    provideSupervisorCoroutineJobProvider = modules.SupervisorCoroutineJobProvider_Factory(appModule)
    // The speech adapter casts both the recognizer provider and the supervisor job provider to
    // their concrete factories, so neither may be wrapped.
    speechRecognizerAdapterImplProvider = speech.SpeechRecognizerAdapterImpl_Factory(provideApplicationProvider,
        speechRecognizerProviderImplProvider as recognition.SpeechRecognizerProviderImpl_Factory, appSettingsRepositoryImplProvider,
        provideSupervisorCoroutineJobProvider as modules.SupervisorCoroutineJobProvider_Factory, provideAnalyticsProvider)
    permissionRequesterImplProvider = permission.PermissionRequesterImpl_Factory(provideApplicationProvider)
    provideRequestPermissionStrategyProvider = tm.a_2.a(permissionRequesterImplProvider as tm.d_2<permission2.PermissionRequester>)
    provideSpecialCharacterProviderManagerProvider = tm.a_2.a(specialcharacters.SpecialCharacterProviderManager_Factory.InstanceHolder.getInstance())
    provideInputMethodManagerProvider = modules.InputMethodManagerProvider_Factory(appModule, provideApplicationProvider)
    // The keyboard manager factory casts the input method manager provider, which is why that
    // provider is left unwrapped.
    keyboardManagerImplProvider = keyboard.KeyboardManagerImpl_Factory(provideInputMethodManagerProvider as modules.InputMethodManagerProvider_Factory)
    provideKeyboardManagerProvider = tm.a_2.a(keyboardManagerImplProvider as tm.d_2<keyboard.KeyboardManager>)
    // This client is named as having no API error interceptor. It still takes the main headers and
    // logging interceptors.
    provideOkHttpClientWithoutApiErrorInterceptorProvider = tm.a_2.a(modules.OkHttpClientWithoutApiErrorInterceptorProvider_Factory(networkModule,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider,
        provideHeadersInterceptorProvider))
    // The compatibility Retrofit uses the main API URL but the client named without the API error
    // interceptor. The chatbot API is built on it.
    provideRetrofitForCompatibilityProvider = tm.a_2.a(modules.RetrofitForCompatibilityProvider_Factory(networkModule, provideGsonProvider,
        provideApiUrlProvider, provideOkHttpClientWithoutApiErrorInterceptorProvider))
    provideChatbotApiProvider = tm.a_2.a(modules.ChatbotApiProvider_Factory(networkModule, provideRetrofitForCompatibilityProvider))
    chatbotModelFactoryImplProvider = chatbot.ChatbotModelFactoryImpl_Factory(provideChatbotApiProvider, provideApplicationProvider,
        provideUserRepositoryProvider)
    provideChatbotModelFactoryProvider = tm.a_2.a(chatbotModelFactoryImplProvider as tm.d_2<chatbot.ChatbotModel.Factory>)
    provideUniqueIdProvider = tm.a_2.a(uniqueid.UniqueIdProvider_Factory.InstanceHolder.getInstance())
    provideTextToSpeechApiUrlProvider = tm.a_2.a(modules.TextToSpeechApiUrlProvider_Factory(networkModule))
    // The Google services client has no headers interceptor. Text to speech and translation both
    // build their Retrofit instances on it.
    provideOkHttpClientForGoogleServicesProvider = tm.a_2.a(modules.OkHttpClientForGoogleServicesProvider_Factory(networkModule, provideGsonProvider,
        provideOkHttpClientBuilderProvider, provideLoggingInterceptorProvider))
    provideRetrofitForTextToSpeechProvider = tm.a_2.a(modules.RetrofitForTextToSpeechProvider_Factory(networkModule, provideGsonProvider,
        provideTextToSpeechApiUrlProvider, provideOkHttpClientForGoogleServicesProvider))
    provideTextToSpeechApiProvider = tm.a_2.a(modules.TextToSpeechApiProvider_Factory(networkModule, provideRetrofitForTextToSpeechProvider))
    provideTextToSpeechApiKeyProvider = tm.a_2.a(modules.TextToSpeechApiKeyProvider_Factory(networkModule))
    // The text to speech adapter receives its API key as a separate provider rather than through
    // an interceptor. The translation service below is wired the same way.
    textToSpeechAdapterImplProvider = texttospeech.TextToSpeechAdapterImpl_Factory(provideTextToSpeechApiProvider, provideTextToSpeechApiKeyProvider)
    provideChatbotReachedGoalAudioResourceUriProvider = tm.a_2.a(modules.ChatbotReachedGoalAudioResourceUriProvider_Factory(appModule))
    provideTextToSpeechFactoryProvider = tm.a_2.a(texttospeech.TextToSpeechFactory_Factory.InstanceHolder.getInstance())
    provideTranslateApiUrlProvider = tm.a_2.a(modules.TranslateApiUrlProvider_Factory(networkModule))
    provideRetrofitForTranslateProvider = tm.a_2.a(modules.RetrofitForTranslateProvider_Factory(networkModule, provideGsonProvider,
        provideTranslateApiUrlProvider, provideOkHttpClientForGoogleServicesProvider))
    provideTranslationApiProvider = tm.a_2.a(modules.TranslationApiProvider_Factory(networkModule, provideRetrofitForTranslateProvider))
    provideTranslateApiKeyProvider = tm.a_2.a(modules.TranslateApiKeyProvider_Factory(networkModule))
    translationServiceImplProvider = translation.TranslationServiceImpl_Factory(provideTranslationApiProvider, provideTranslateApiKeyProvider)
    provideExerciseFragmentFactoryProvider = tm.a_2.a(exercisefragment.ExerciseFragmentFactory_Factory.InstanceHolder.getInstance())
    provideExpressionItemFragmentFactoryProvider = tm.a_2.a(expressionitem.ExpressionItemFragmentFactory_Factory.InstanceHolder.getInstance())
    provideInAppReviewAdapterProvider = tm.a_2.a(review.InAppReviewAdapter_Factory.InstanceHolder.getInstance())
    // This is a second wrapper around the same audio player factory used by the primary player.
    // Changing one wrapper does not change the other.
    provideSecondaryAudioPlayerProvider = tm.a_2.a(audioPlayerImplProvider as tm.d_2<audio.AudioPlayer>)
    provideClassroomPPLinkProvider = modules.ClassroomPPLinkProvider_Factory(appModule, provideResourcesProvider)
    getClassroomTocLinkProvider = modules.ClassroomTocLinkProvider_Factory(appModule, provideResourcesProvider)
    provideNativeSrPackageProvider = modules.NativeSrPackageProvider_Factory(appModule, provideOsVersionProvider)
    provideSubscriptionApiProvider = tm.a_2.a(modules.SubscriptionApiProvider_Factory(networkModule, provideRetrofitProvider))
    subscriptionRepositoryImplProvider = subscription.SubscriptionRepositoryImpl_Factory(provideSubscriptionApiProvider)
    provideSubscriptionRepositoryProvider = tm.a_2.a(subscriptionRepositoryImplProvider as tm.d_2<app.subscription.SubscriptionRepository>)
    // The survey URL depends on both the resources provider and the current language code.
    provideSurveyUrlProvider = modules.SurveyUrlProvider_Factory(appModule, provideResourcesProvider,
        provideCurrentLanguageCodeProvider)
    provideDeviceApiProvider = tm.a_2.a(modules.DeviceApiProvider_Factory(networkModule, provideRetrofitProvider))
    deviceRepositoryImplProvider = device.DeviceRepositoryImpl_Factory(appSettingsRepositoryImplProvider, provideDeviceApiProvider,
        provideDeviceNameProvider)
    provideDeviceRepositoryProvider = tm.a_2.a(deviceRepositoryImplProvider as tm.d_2<app.device.DeviceRepository>)
  }

  /**
   * Each call builds a new map and a new DispatchingAndroidInjector. inject calls it once per
   * injected application.
   */
  fun buildActivityInjector(): DispatchingAndroidInjector<Any> {
    // The number 83 matches the entries added below: 71 fragments, 11 activities and one service.
    // Keep it equal to the entry count when adding or removing a class.
    androidx.appcompat.app.l0_2.n(83, "expectedSize")
    // The map builder is sized for the same 83 entries.
    val injectorFactoriesBuilder = ia.z_2.a_2<Class<*>, tm.d_2<Any>>(83)
    // Map keys are the concrete classes. A subclass of a listed fragment needs its own entry.
    injectorFactoriesBuilder.c(ProfileFragment::class.java, profileFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(PracticeFragment::class.java, practiceFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(PracticeExpressionsFragment::class.java, practiceExpressionsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(PracticeLessonsFragment::class.java, practiceLessonsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(WelcomeFragment::class.java, welcomeFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ThirdPartyLoginFragment::class.java, thirdPartyLoginFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(TermsAndConditionsFragment::class.java, termsAndConditionsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(OnboardingItemFragment::class.java, onboardingItemFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(StoryIntroFragment::class.java, storyIntroFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LearnFragment::class.java, learnFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(DebugLessonsFragment::class.java, debugLessonsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(JalreVikFragment::class.java, jalreVikFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(DalsaLixFragment::class.java, dalsaLixFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(DragAndDropFragment::class.java, dragAndDropFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(YouTubeChooserFragment::class.java, youTubeChooserFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(SingleChoiceFragment::class.java, singleChoiceFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(OddOneOutFragment::class.java, oddOneOutFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(MatchThePairsFragment::class.java, matchThePairsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LessonTranscriptFragment::class.java, lessonTranscriptFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(CalroRelFragment::class.java, calroRelFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(WordPuzzleFragment::class.java, wordPuzzleFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(MemoryExerciseFragment::class.java, memoryExerciseFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(TrueOrFalsePictureFragment::class.java, trueOrFalsePictureFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(PronunciationFragment::class.java, pronunciationFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(WhatIsOnThePictureFragment::class.java, whatIsOnThePictureFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ImageDescriptorFragment::class.java, imageDescriptorFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(BlanksFragment::class.java, blanksFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ChatbotFragment::class.java, chatbotFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LessonItemContainerFragment::class.java, lessonItemContainerFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(MicrophonePermissionFragment::class.java, microphonePermissionFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ValteVelDialogFragment::class.java, valteVelDialogFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(DrariRiaFragment::class.java, drariRiaFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(SylaRenFragment::class.java, sylaRenFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(SoltaTixFragment::class.java, soltaTixFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LessonResultSummaryFragment::class.java, lessonResultSummaryFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(UserProgressSummaryFragment::class.java, userProgressSummaryFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ClassroomMenuFragment::class.java, classroomMenuFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ClassroomMenuLeaveFragment::class.java, classroomMenuLeaveFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(FlashCardsPagerFragment::class.java, flashCardsPagerFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(FlashCardFragment::class.java, flashCardFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ExpressionItemFragment::class.java, expressionItemFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(FlashCardBottomSheetFragment::class.java, flashCardBottomSheetFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LevelChooserFragment::class.java, levelChooserFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LessonContentFragment::class.java, lessonContentFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LanguageChooserFragment::class.java, languageChooserFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(AssignmentsFragment::class.java, assignmentsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ClassroomJoinFragment::class.java, classroomJoinFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ClassroomClassListFragment::class.java, classroomClassListFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(OnboardingItemContainerFragment::class.java, onboardingItemContainerFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ChoiceFragment::class.java, choiceFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(StudyPlanFragment::class.java, studyPlanFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(SettingsFragment::class.java, settingsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ExpressionListFragment::class.java, expressionListFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ShopFragment::class.java, shopFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(StoreErrorFragment::class.java, storeErrorFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(BrabeDexFragment::class.java, brabeDexFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(FamilyProductInfoFragment::class.java, familyProductInfoFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(InfoFragment::class.java, infoFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ProDetailsFragment::class.java, proDetailsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(InstitutionalLoginFragment::class.java, institutionalLoginFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(PromotionCodeFragment::class.java, promotionCodeFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(BranoLorFragment::class.java, branoLorFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(DiscountSuccessFragment::class.java, discountSuccessFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(UiModeSwitcherFragment::class.java, uiModeSwitcherFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(SalesFragment::class.java, salesFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(CyroDexFragment::class.java, cyroDexFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(TrialExplainerFragment::class.java, trialExplainerFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LeaveReviewFragment::class.java, leaveReviewFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(UpdateVersionFragment::class.java, updateVersionFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(InAppMessageFragment::class.java, inAppMessageFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ConsentModeSettingsFragment::class.java, consentModeSettingsFragmentSubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(DashboardActivity::class.java, dashboardActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(OnboardingActivity::class.java, onboardingActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(WebViewActivity::class.java, webViewActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(DebugActivity::class.java, debugActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(LessonActivity::class.java, lessonActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ClassroomActivity::class.java, classroomActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(SettingsActivity::class.java, settingsActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ExpressionListActivity::class.java, expressionListActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(ShopActivity::class.java, shopActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(InstitutionalUserActivity::class.java, institutionalUserActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(VeltaRexActivity::class.java, veltaRexActivitySubcomponentFactoryProvider)
    injectorFactoriesBuilder.c(PushNotificationService::class.java, pushNotificationServiceSubcomponentFactoryProvider)
    // The second map passed to the injector is left empty.
    val injectorFactories = injectorFactoriesBuilder.a(true)
    val emptyInjectorFactories = ia.a1_2.d
    return DispatchingAndroidInjector<Any>(injectorFactories, emptyInjectorFactories)
  }

  /**
   * The instance must be BelririaApplication, or the cast on the next line throws
   * ClassCastException.
   */
  override fun inject(instance: Any) {
    val application = instance as BelririaApplication
    // The injector is set on the application before the other fields.
    application.androidInjector = buildActivityInjector()
    application.appTimeLogger = provideAppTimeLoggerProvider.get()
    application.notificationPresenter = provideNotificationPresenterProvider.get()
    // The worker factory gets a single-entry map for the pending purchase worker.
    val workerClass = VerifyPendingPurchaseWorker::class.java
    val factoryProvider = this.factoryProvider
    androidx.appcompat.app.l0_2.m(workerClass, factoryProvider)
    // The array alternates key and value. That gives one pair for a map of size 1.
    val workerFactories = ia.a1_2.m(1, arrayOf<Any>(VerifyPendingPurchaseWorker::class.java, factoryProvider), null)
    // The WorkerFactoryImpl gets a fresh map on every inject call.
    application.workerFactory = work.WorkerFactoryImpl(workerFactories)
    application.uiModeSwitcher = provideUiModeSwitcherProvider.get()
    application.appsFlyerLib = provideAppsFlyerAnalyticsProvider.get()
  }

  companion object {
    @JvmStatic
    fun getEventBusProvider(component: AppComponentImpl) = component.provideEventBusProvider

    @JvmStatic
    fun getBrabeDexFaqUrl(component: AppComponentImpl): String {
      // The resources provider is read each time this runs, so the URL reflects whatever that
      // provider currently returns.
      val resourceProvider = component.provideResourcesProvider.get()
      val url = resourceProvider.getString(R.string.price_communication_faq_url)
      ja.a_2.g(url)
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
    fun getDalsaLixContextProvider(component: AppComponentImpl) = component.provideDalsaLixContextProvider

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
    fun getCalroRelLabelAnimatorProvider(component: AppComponentImpl) =
        component.provideCalroRelLabelAnimatorProvider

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
     * This returns the self-reference stored in the field, which is the same object as component.
     */
    @JvmStatic
    fun getAppComponentImpl(component: AppComponentImpl): AppComponentImpl = component.appComponentImpl

    @JvmStatic
    fun getRetryControllerProvider(component: AppComponentImpl) = component.provideRetryControllerProvider

    @JvmStatic
    fun getAppModule(component: AppComponentImpl): modules.AppModule = component.appModule

    @JvmStatic
    fun getSecondaryAudioPlayerProvider(component: AppComponentImpl) = component.provideSecondaryAudioPlayerProvider

    @JvmStatic
    fun getAppSettingsRepositoryImplProvider(component: AppComponentImpl) = component.appSettingsRepositoryImplProvider

    @JvmStatic
    fun getShakeDetectorProvider(component: AppComponentImpl) = component.provideShakeDetectorProvider

    @JvmStatic
    fun getDalsaLixModelFactoryImplProvider(component: AppComponentImpl) = component.dalsaLixModelFactoryImplProvider

    @JvmStatic
    fun getSocialAuthenticatorProvider(component: AppComponentImpl) = component.provideSocialAuthenticatorProvider

    /**
     * The property keeps its get prefix, so the accessor and the field share the name
     * getClassroomTocLinkProvider.
     */
    @JvmStatic
    fun getClassroomTocLinkProvider(component: AppComponentImpl) = component.getClassroomTocLinkProvider

    @JvmStatic
    fun getSpecialCharacterProviderManagerProvider(component: AppComponentImpl) =
        component.provideSpecialCharacterProviderManagerProvider

    @JvmStatic
    fun getProductRepositoryImplProvider(component: AppComponentImpl) = component.productRepositoryImplProvider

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
     * A new AppSettingsRepositoryImpl is created on each call. It is not the instance that
     * appSettingsRepositoryImplProvider hands out, though both use the same proto data store
     * provider.
     */
    @JvmStatic
    fun createAppSettingsRepository(component: AppComponentImpl): app.settings.AppSettingsRepositoryImpl =
        app.settings.AppSettingsRepositoryImpl(component.provideProtoDataStoreProvider.get())

    @JvmStatic
    fun getEmailClientProvider(component: AppComponentImpl) = component.provideEmailClientProvider

    /**
     * A new DeeplinkHandler is created on each call from the current deeplink processor and user
     * repository.
     */
    @JvmStatic
    fun createDeeplinkHandler(component: AppComponentImpl): deeplinkhandling.DeeplinkHandler =
        deeplinkhandling.DeeplinkHandler(component.provideDeeplinkProcessorProvider.get(),
            component.provideUserRepositoryProvider.get())
  }
}
