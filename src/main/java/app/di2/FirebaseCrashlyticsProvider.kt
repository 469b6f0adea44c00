/*
 * Looks up the Crashlytics component from the default FirebaseApp. FirebaseApp.getInstance()
 * throws IllegalStateException if that app has not been initialized.
 */
package app.di2

import modules.AppModule
class FirebaseCrashlyticsProvider(private val module: AppModule) : dagger.internal.Factory<com.google.firebase.crashlytics.FirebaseCrashlytics> {

  override fun get(): com.google.firebase.crashlytics.FirebaseCrashlytics {
    val instance = com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.crashlytics.FirebaseCrashlytics::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    return instance
  }
}
