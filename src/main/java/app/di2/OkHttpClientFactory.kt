/*
 * Builds the main OkHttpClient by passing one value from each of the four providers to the
 * module's provideOkHttpClient extension.
 */
package app.di2

import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import modules.provideOkHttpClient

class OkHttpClientFactory(
  private val module: NetworkModule,
  private val gsonProvider: Provider<Gson>,
  private val okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>,
  private val loggingInterceptorProvider: Provider<LoggingInterceptor>,
  private val headersInterceptorProvider: Provider<Interceptor>
) : Factory<OkHttpClient> {
  /**
   * Every call resolves all four providers again, in this order: Gson, builder, logging
   * interceptor, headers interceptor.
   */
  override fun get(): OkHttpClient = module.provideOkHttpClient(gsonProvider.get(), okHttpClientBuilderProvider.get()
      , loggingInterceptorProvider.get(), headersInterceptorProvider.get())
}
