package app.di2

class FirebaseCrashlyticsProvider(private val module: AppModule) : tm.b_2<wa.f_2> {

  override fun get(): wa.f_2 {
    // Looked up from the component registry at each call; a missing registration fails fast here
    // instead of handing out null.
    val instance = oa.f_2.j().h(wa.f_2::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    return instance
  }
}
