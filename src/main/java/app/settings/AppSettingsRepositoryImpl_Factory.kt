/*
 * Builds AppSettingsRepositoryImpl for Dagger from a provider of the settings DataStore. create
 * wraps the provider without calling it, while get and newInstance construct the repository.
 */
package app.settings

import androidx.datastore.core.DataStore
import com.belriria.student.feature.speech_recognition.SrMode
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.ui.settings.UiMode
import app.datastore.AppSettings
import kotlinx.coroutines.flow.map

/**
 * Dagger's factory of [AppSettingsRepositoryImpl] (the form dagger-compiler generates).
 */
internal class AppSettingsRepositoryImpl_Factory(
    private val dataStoreProvider: javax.inject.Provider<out DataStore<AppSettings>>
) : dagger.internal.Factory<AppSettingsRepositoryImpl> {
    /**
     * Each call asks the provider again and wraps the DataStore it returns in a new repository.
     * Whether that DataStore is shared depends on the provider.
     */
    override fun get(): AppSettingsRepositoryImpl = newInstance(dataStoreProvider.get())

    companion object {
        @JvmStatic
        fun create(dataStoreProvider: javax.inject.Provider<out DataStore<AppSettings>>): AppSettingsRepositoryImpl_Factory =
            AppSettingsRepositoryImpl_Factory(dataStoreProvider)

        @JvmStatic
        fun newInstance(dataStore: DataStore<AppSettings>): AppSettingsRepositoryImpl =
            AppSettingsRepositoryImpl(dataStore)
    }
}
