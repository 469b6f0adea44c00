/*
 * Builds LegacyMigratorImpl for Dagger from shared preferences, the user repository and a Gson
 * instance. create just stores the providers. get resolves all three on each call and passes them
 * to newInstance, so every get returns a new migrator.
 */
package app.preferences

import android.content.SharedPreferences
import app.user.repository.UserRepository
import com.google.gson.Gson
import com.belriria.student.model.user.findSourceLanguage
import com.belriria.student.model.user.findTargetLanguageByCourse
import user2.LegacyUser

/**
 * Dagger's factory of [LegacyMigratorImpl] (the form dagger-compiler generates).
 */
class LegacyMigratorImpl_Factory(
    private val sharedPreferencesProvider: javax.inject.Provider<out SharedPreferences>,
    private val userRepositoryProvider: javax.inject.Provider<out UserRepository>,
    private val gsonProvider: javax.inject.Provider<out Gson>
) : dagger.internal.Factory<LegacyMigratorImpl> {
    /**
     * Providers are resolved in constructor order: preferences, repository, then Gson.
     */
    override fun get(): LegacyMigratorImpl = newInstance(sharedPreferencesProvider.get(), userRepositoryProvider.get(), gsonProvider.get())

    companion object {
        @JvmStatic
        fun create(sharedPreferencesProvider: javax.inject.Provider<out SharedPreferences>, userRepositoryProvider: javax.inject.Provider<out UserRepository>, gsonProvider: javax.inject.Provider<out Gson>): LegacyMigratorImpl_Factory =
            LegacyMigratorImpl_Factory(sharedPreferencesProvider, userRepositoryProvider, gsonProvider)

        // The plain constructor call that get ends in. Callers that already hold the three objects
        // can use it directly.
        @JvmStatic
        fun newInstance(sharedPreferences: SharedPreferences, userRepository: UserRepository, gson: Gson): LegacyMigratorImpl =
            LegacyMigratorImpl(sharedPreferences, userRepository, gson)
    }
}
