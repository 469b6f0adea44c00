package app.di2

import android.content.Context

/**
 * Builds a persistent store backed by a file resolved through the application context.
 */
class EventSinkFactory(
  private val module: AppModule,
  applicationContextProvider: dagger.internal.Provider<Context>
) : dagger.internal.Factory<Any?> {
  private val applicationContextProvider: javax.inject.Provider<Context>

  override fun get(): Any? {
    val context: Context = applicationContextProvider.get()
    // The first argument handles corrupted data. The third supplies the coroutine context the
    // store runs in.
    return c1.d_2.a(
        a1.b_2(CorruptionFallback.INSTANCE),
        an.f0_2.c,
        iq.i0_2.a(iq.x0_2.b().plus(iq.d_2.c())),
        DataStoreFileProvider(context)
    )
  }

  init {
    this.applicationContextProvider = applicationContextProvider
  }
}
