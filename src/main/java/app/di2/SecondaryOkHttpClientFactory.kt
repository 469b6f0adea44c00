/*
 * Builds the classroom OkHttpClient from the same four inputs as OkHttpClientFactory, but through
 * the module's provideOkHttpClientForClassroom extension instead.
 */
package app.di2

import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import modules.provideOkHttpClientForClassroom

class SecondaryOkHttpClientFactory(
  private val module: NetworkModule,
  private val gsonProvider: Provider<Gson>,
  private val okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>,
  private val loggingInterceptorProvider: Provider<LoggingInterceptor>,
  private val headersInterceptorProvider: Provider<Interceptor>
) : Factory<OkHttpClient> {
  /**
   * Each call resolves all four providers again, in the same order as the main client: Gson,
   * builder, logging interceptor, headers interceptor.
   */
  override
      fun get(): OkHttpClient = module.provideOkHttpClientForClassroom(gsonProvider.get(), okHttpClientBuilderProvider.get
      (), loggingInterceptorProvider.get(), headersInterceptorProvider.get())
}
