/*
 * Creates a new HttpLoggingInterceptor on each get and sets its level from the provided Level,
 * which LogBodyLevelFactory yields as NONE for PROD and BODY otherwise.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level

class HttpLogLevelFactory(
    private val module: NetworkModule,
    private val logLevelProvider: Provider<Level>,
) : Factory<HttpLoggingInterceptor> {
  public override fun `get`(): HttpLoggingInterceptor {
    val logLevel = logLevelProvider.get()
    val interceptor: HttpLoggingInterceptor
    interceptor = HttpLoggingInterceptor()
    interceptor.level = logLevel
    return interceptor
  }
}
