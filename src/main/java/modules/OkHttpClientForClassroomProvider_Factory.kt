/*
 * Dagger factory for the classroom OkHttpClient. get() pulls a Gson, a builder, the logging
 * interceptor and the classroom headers interceptor from their providers, then the static helper
 * calls NetworkModule.provideOkHttpClientForClassroom and rejects a null result. Nothing is
 * cached, so each get() builds a new client.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideOkHttpClientForClassroom.
 */
class OkHttpClientForClassroomProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>,
    private val classroomHeadersInterceptorProvider: Provider<okhttp3.Interceptor>
) : Factory<okhttp3.OkHttpClient> {
    /**
     * The providers are read in constructor order. Because the module adds interceptors to the
     * builder it receives, okHttpClientBuilderProvider must supply a builder that no other client
     * uses.
     */
    override fun get(): okhttp3.OkHttpClient = provideOkHttpClientForClassroom(module, gsonProvider.get(), okHttpClientBuilderProvider.get(), loggingInterceptorProvider.get(), classroomHeadersInterceptorProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>, loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>, classroomHeadersInterceptorProvider: Provider<okhttp3.Interceptor>): OkHttpClientForClassroomProvider_Factory =
            OkHttpClientForClassroomProvider_Factory(module, gsonProvider, okHttpClientBuilderProvider, loggingInterceptorProvider, classroomHeadersInterceptorProvider)

        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        @JvmStatic
        fun provideOkHttpClientForClassroom(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, okHttpClientBuilderProvider: okhttp3.OkHttpClient.Builder, loggingInterceptorProvider: okhttp3.logging.HttpLoggingInterceptor, classroomHeadersInterceptorProvider: okhttp3.Interceptor): okhttp3.OkHttpClient =
            Preconditions.checkNotNullFromProvides(module.provideOkHttpClientForClassroom(gsonProvider, okHttpClientBuilderProvider, loggingInterceptorProvider, classroomHeadersInterceptorProvider))
    }
}
