/*
 * Sets the app-wide locale through AppCompatDelegate according to the current strategy. In
 * DEFAULT, a coroutine follows the stored user's language code, falls back to the system language,
 * and reapplies the locale whenever that code changes. In PUBLIC_ADMINISTRATION, the locale is
 * fixed to the HU code. The job and strategy are shared state: setStrategy resets first, so an
 * earlier collector cannot override the new locale.
 */
package app.locale

import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.data.user.UserDao
import app.data.user.getUserFlow
import com.belriria.student.model.core.LanguageRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import javax.inject.Provider

class AppLocaleControllerImpl(
    private val coroutineScope: CoroutineScope,
    private val userDao: UserDao,
    private val runningActivityProvider: RunningActivityProvider,
    private val systemLanguageCode: Provider<String>
) : AppLocaleController {

    /**
     * Only assigned in the DEFAULT branch; reset cancels and clears it.
     */
    private var userJob: Job? = null

    private var currentStrategy = LocaleStrategy.DEFAULT

    override fun init() {
        applyStrategy()
    }

    override fun setStrategy(strategy: LocaleStrategy) {
        /* We want a known state:
           1, Reset: clearLocale = false   currentStrategy = LocaleStrategy.DEFAULT
           2, currentStrategy = strategy
           3, applyStrategy() -> apply up to date locale info.
        */
        reset(clearLocale = false)
        currentStrategy = strategy
        applyStrategy()
    }

    override fun reset(clearLocale: Boolean) {
        userJob?.cancel()
        userJob = null
        currentStrategy = LocaleStrategy.DEFAULT
        if (clearLocale) {
            // An empty locale list returns the app to the system locales.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }
    }

    override fun applyLanguage(sourceLanguageCode: String) {
        // If no activity is tracked, for example between pause and resume, the requested language
        // is silently dropped.
        runningActivityProvider.runningActivity?.run {

            // A WebView is created and destroyed in the activity's context before the locale is changed.
            WebView(this).destroy()

            val locale = LocaleListCompat.forLanguageTags(sourceLanguageCode)
            AppCompatDelegate.setApplicationLocales(locale)
        }
    }

    fun applyStrategy() {
        when (currentStrategy) {
            LocaleStrategy.DEFAULT -> {
                // Cancel any earlier collector so two jobs never compete to set the locale.
                userJob?.cancel()
                userJob = coroutineScope.launch {
                    // The flow emits only when the language code changes, so a user update that
                    // keeps "en" does not reapply the locale; a null user or code falls back to
                    // the system language.
                    userDao.getUserFlow(100L)
                        .distinctUntilChangedBy { it?.sourceLanguageCode }
                        .collect { user ->
                            val languageCode = (user?.sourceLanguageCode
                                ?: systemLanguageCode.get())!!
                            val locale = LocaleListCompat.forLanguageTags(languageCode)
                            AppCompatDelegate.setApplicationLocales(locale)
                        }
                }
            }

            LocaleStrategy.PUBLIC_ADMINISTRATION -> {
                val locale = LocaleListCompat.forLanguageTags(LanguageRes.HU.code)
                AppCompatDelegate.setApplicationLocales(locale)
            }
        }
    }

}
