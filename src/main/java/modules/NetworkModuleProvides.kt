/*
 * Builds the network stack as NetworkModule extension functions. It sets up one Gson, a logging
 * interceptor whose level follows the build flavor, header interceptors, and OkHttp clients that
 * differ only in which interceptors they add to a builder with 60-second timeouts. Every Retrofit
 * comes from one private helper that joins a Gson, a base URL and a client, and each API is then
 * made from whichever Retrofit the component passes in. Most bodies delegate to factory classes in
 * app.di2, wrapping plain values with instance() so those factories can read them as providers.
 */
package modules

import api.ClassroomApi
import api.CouponApi
import api.DeviceApi
import api.DynamicUrlApi
import api.ExerciseEvaluationApi
import api.ExpressionApi
import api.LessonApi
import api.NotificationApi
import api.SettingsApi
import api.SubscriptionApi
import api.TextToSpeechApi
import api.TranscriptionApi
import api.UserApi
import app.data.user.UserDao
import app.di.translation.TranslationApi
import app.di2.ApiServiceFactory
import app.di2.ApiServiceProvider
import app.di2.AppHeaderInterceptor
import app.di2.AuthServiceFactory
import app.di2.BelririaErrorInterceptor
import app.di2.ClassroomErrorInterceptor
import app.di2.DataServiceFactory
import app.di2.ExerciseApiProvider
import app.di2.ExerciseRepositoryProvider
import app.di2.HeadersInterceptor
import app.di2.HttpLogLevelFactory
import app.di2.LogBodyLevelFactory
import app.di2.NetworkModule
import app.di2.RetrofitClientFactory
import app.di2.RetrofitServiceProviderH
import app.di2.RetrofitServiceProviderM
import app.di2.SyncApiFactory
import app.di2.UserApiFactory
import app.di2.UserApiRepositoryFactory
import app.di2.UserServiceFactory
import app.model.BuildFlavor
import app.remote.routing.EvaluationApi
import app.remote.routing.UserRemoteApi
import app.settings.AppSettingsRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.InstanceFactory
import java.net.Inet4Address
import json.JsonAdapterFactory
import java.net.NetworkInterface
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retry.RetryController

/*
 * NetworkModule's provide methods (NetworkModule itself is an empty holder; its factories in
 * app.di2 hold the bodies and are called here with the values the component hands in).
 */

private fun <T : Any> instance(value: T): dagger.internal.Provider<T> = InstanceFactory.create(value)

/** Seconds each client waits to connect, read and write. */
const val NETWORK_TIMEOUT_SECONDS = 60L

/** The app's Gson: exercises are read as the payload class of their type code ([JsonAdapterFactory]). */
fun NetworkModule.provideGson(): Gson = GsonBuilder().registerTypeAdapterFactory(JsonAdapterFactory()).create()

/**
 * The flavor alone decides the level. The result feeds provideLoggingInterceptor.
 */
fun NetworkModule.provideLogLevel(flavor: BuildFlavor): HttpLoggingInterceptor.Level =
    LogBodyLevelFactory(this, instance(flavor)).get()

/**
 * Wraps the level as a provider for HttpLogLevelFactory. Every client below adds the resulting
 * interceptor last.
 */
fun NetworkModule.provideLoggingInterceptor(level: HttpLoggingInterceptor.Level): HttpLoggingInterceptor =
    HttpLogLevelFactory(this, instance(level)).get()

/**
 * Returns a new builder on each call. The client methods call addInterceptor on the builder they
 * receive, so two clients given the same builder would each carry the other's interceptors.
 */
fun NetworkModule.provideOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
    .connectTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    .readTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    .writeTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)

/** The first IPv4 address of this device that is not a loopback one, else 0.0.0.0. */
fun NetworkModule.provideIpAddress(): String = try {
    NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: "0.0.0.0"
} catch (e: Exception) {
    "0.0.0.0"
}

/**
 * The HeadersInterceptor call takes its arguments in a different order from these parameters, and
 * many of them are Strings, so a swap would still compile. Only isPowerSaveMode and flavor are
 * wrapped as providers.
 */
fun NetworkModule.provideHeadersInterceptor(
    deviceName: String, osVersionHeader: String, ipAddress: String, packageName: String, appVersion: String,
    isPowerSaveMode: Boolean, flavor: BuildFlavor, userDao: UserDao, appSettingsRepository: AppSettingsRepository
): Interceptor = HeadersInterceptor(appSettingsRepository, userDao, packageName, appVersion, deviceName, ipAddress,
    osVersionHeader, instance(isPowerSaveMode), instance(flavor))

/**
 * Unlike the main headers, these carry the classroom API key, which goes after osVersionHeader in
 * the AppHeaderInterceptor call, and carry no user, power-save or flavor data.
 */
fun NetworkModule.provideClassroomHeadersInterceptor(
    classroomApiKey: String, deviceName: String, osVersionHeader: String, ipAddress: String, packageName: String,
    appVersion: String, appSettingsRepository: AppSettingsRepository
): Interceptor = AppHeaderInterceptor(packageName, appVersion, deviceName, ipAddress, osVersionHeader, classroomApiKey,
    appSettingsRepository)

/** The main client: the app's headers, then the API error check, then logging. */
fun NetworkModule.provideOkHttpClient(
    gson: Gson, builder: OkHttpClient.Builder, logging: HttpLoggingInterceptor, headers: Interceptor
): OkHttpClient = builder.addInterceptor(headers).addInterceptor(BelririaErrorInterceptor(gson)).addInterceptor(logging).build()

/**
 * Same interceptor order as the main client without BelririaErrorInterceptor, so responses reach
 * callers without that check.
 */
fun NetworkModule.provideOkHttpClientWithoutApiErrorInterceptor(
    builder: OkHttpClient.Builder, logging: HttpLoggingInterceptor, headers: Interceptor
): OkHttpClient = builder.addInterceptor(headers).addInterceptor(logging).build()

/**
 * OkHttp runs application interceptors in the order they were added. The request therefore passes
 * through the headers, then ClassroomErrorInterceptor, then logging, so the logged request
 * includes the headers. On the way back, the response is logged before the error check sees it.
 */
fun NetworkModule.provideOkHttpClientForClassroom(
    gson: Gson, builder: OkHttpClient.Builder, logging: HttpLoggingInterceptor, classroomHeaders: Interceptor
): OkHttpClient = builder.addInterceptor(classroomHeaders).addInterceptor(ClassroomErrorInterceptor(gson)).addInterceptor(logging).build()

/**
 * Adds only the logging interceptor: no app headers and no error interceptor.
 */
@Suppress("UNUSED_PARAMETER")
fun NetworkModule.provideOkHttpClientForGoogleServices(
    gson: Gson, builder: OkHttpClient.Builder, logging: HttpLoggingInterceptor
): OkHttpClient = builder.addInterceptor(logging).build()

/**
 * The openAIHeaders interceptor is added before logging so that logged requests show those
 * headers. This client has no error interceptor.
 */
fun NetworkModule.provideOkHttpClientForOpenAIServices(
    builder: OkHttpClient.Builder, logging: HttpLoggingInterceptor, openAIHeaders: Interceptor
): OkHttpClient = builder.addInterceptor(openAIHeaders).addInterceptor(logging).build()

/**
 * Every Retrofit provider goes through this helper, so the Retrofits differ only in the Gson, base
 * URL and client each one is given.
 */
private fun NetworkModule.retrofit(gson: Gson, baseUrl: String, client: OkHttpClient): Retrofit =
    RetrofitClientFactory(this, instance(gson), instance(baseUrl), instance(client)).get() as Retrofit

/**
 * provideRetrofit and provideRetrofitForCompatibility have the same body and differ only in the
 * URL and client the component binds to each.
 */
fun NetworkModule.provideRetrofit(gson: Gson, apiUrl: String, client: OkHttpClient): Retrofit = retrofit(gson, apiUrl, client)

fun NetworkModule.provideRetrofitForV2Domain(gson: Gson, v2ApiUrl: String, client: OkHttpClient): Retrofit = retrofit(gson, v2ApiUrl, client)

fun NetworkModule.provideRetrofitForCompatibility(gson: Gson, apiUrl: String, client: OkHttpClient): Retrofit = retrofit(gson, apiUrl, client)

fun NetworkModule.provideRetrofitForClassroom(gson: Gson, classroomApiUrl: String, client: OkHttpClient): Retrofit =
    retrofit(gson, classroomApiUrl, client)

fun NetworkModule.provideRetrofitForOpenAI(gson: Gson, openAIApiUrl: String, client: OkHttpClient): Retrofit = retrofit(gson, openAIApiUrl, client)

fun NetworkModule.provideRetrofitForTextToSpeech(gson: Gson, textToSpeechApiUrl: String, client: OkHttpClient): Retrofit =
    retrofit(gson, textToSpeechApiUrl, client)

fun NetworkModule.provideRetrofitForTranslate(gson: Gson, translateApiUrl: String, client: OkHttpClient): Retrofit =
    retrofit(gson, translateApiUrl, client)

/**
 * provideUserApi and provideUserApiForV2Domain have the same body. Which domain each one calls is
 * set only by the Retrofit passed in.
 */
fun NetworkModule.provideUserApi(retrofit: Retrofit): UserApi = RetrofitServiceProviderM(this, instance(retrofit)).get()

fun NetworkModule.provideUserApiForV2Domain(retrofit: Retrofit): UserApi = RetrofitServiceProviderM(this, instance(retrofit)).get()

/**
 * The two UserApi parameters share a type, so only their position tells UserApiRepositoryFactory
 * which one is the v2 API.
 */
fun NetworkModule.provideUserApiService(userApi: UserApi, userApiForV2Domain: UserApi, retryController: RetryController): UserRemoteApi =
    UserApiRepositoryFactory(this, instance(userApi), instance(userApiForV2Domain), instance(retryController)).get()

fun NetworkModule.provideUserSettingsApi(retrofit: Retrofit): SettingsApi = UserServiceFactory(this, instance(retrofit)).get()

fun NetworkModule.provideNotificationApi(retrofit: Retrofit): NotificationApi = RetrofitServiceProviderH(this, instance(retrofit)).get()

fun NetworkModule.provideLessonApi(retrofit: Retrofit): LessonApi = ApiServiceFactory(this, instance(retrofit)).get()

fun NetworkModule.provideExpressionApi(retrofit: Retrofit): ExpressionApi = SyncApiFactory(this, instance(retrofit)).get() as ExpressionApi

fun NetworkModule.provideDeviceApi(retrofit: Retrofit): DeviceApi = DataServiceFactory(this, instance(retrofit)).get()

/**
 * ClassroomApi, and the SubscriptionApi, CouponApi and DynamicUrlApi below, are created directly
 * by Retrofit rather than through an app.di2 factory.
 */
fun NetworkModule.provideClassroomApi(retrofit: Retrofit): ClassroomApi = retrofit.create(ClassroomApi::class.java)

/** The purchases API (product list, purchase verification). */
fun NetworkModule.provideProductApi(retrofit: Retrofit): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)

/** The coupon and sales API the subscription repository calls. */
fun NetworkModule.provideSubscriptionApi(retrofit: Retrofit): CouponApi = retrofit.create(CouponApi::class.java)

fun NetworkModule.provideExerciseApi(retrofit: Retrofit): ExerciseEvaluationApi = ExerciseApiProvider(this, instance(retrofit)).get()

fun NetworkModule.provideExerciseApiForV2Domain(retrofit: Retrofit): ExerciseEvaluationApi = ExerciseApiProvider(this, instance(retrofit)).get()

/**
 * exerciseApi and exerciseApiForV2Domain share a type, so their order is all that tells
 * ExerciseRepositoryProvider which is which.
 */
fun NetworkModule.provideExerciseApiService(
    exerciseApi: ExerciseEvaluationApi, exerciseApiForV2Domain: ExerciseEvaluationApi, retryController: RetryController
): EvaluationApi = ExerciseRepositoryProvider(this, instance(exerciseApi), instance(exerciseApiForV2Domain), instance(retryController)).get()

/** The chatbot posts to the URLs its conversation names. */
fun NetworkModule.provideChatbotApi(retrofit: Retrofit): DynamicUrlApi = retrofit.create(DynamicUrlApi::class.java)

/** The transcription (speech to text) API. */
fun NetworkModule.provideOpenAIApi(retrofit: Retrofit): TranscriptionApi = ApiServiceProvider(this, instance(retrofit)).get()

fun NetworkModule.provideTextToSpeechApi(retrofit: Retrofit): TextToSpeechApi = UserApiFactory(this, instance(retrofit)).get() as TextToSpeechApi

fun NetworkModule.provideTranslationApi(retrofit: Retrofit): TranslationApi = AuthServiceFactory(this, instance(retrofit)).get()
