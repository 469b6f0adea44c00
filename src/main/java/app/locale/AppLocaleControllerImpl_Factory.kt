/*
 * Builds AppLocaleControllerImpl for Dagger. create only stores the four providers. get resolves
 * the coroutine scope, user DAO and running-activity provider once per call. It passes the system
 * language code on as its Provider, without calling get, so the controller reads that value only
 * when it asks for it. newInstance is the plain constructor call that get ends in.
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

/**
 * Dagger's factory of [AppLocaleControllerImpl] (the form dagger-compiler generates).
 */
class AppLocaleControllerImpl_Factory(
    private val coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>,
    private val userDaoProvider: javax.inject.Provider<out UserDao>,
    private val runningActivityProviderProvider: javax.inject.Provider<out RunningActivityProvider>,
    private val systemLanguageCodeProvider: Provider<String>
) : dagger.internal.Factory<AppLocaleControllerImpl> {
    /**
     * Nothing is cached, so each call makes a new controller. Three providers are resolved here,
     * but systemLanguageCodeProvider is handed on as it is.
     */
    override fun get(): AppLocaleControllerImpl = newInstance(coroutineScopeProvider.get(), userDaoProvider.get(), runningActivityProviderProvider.get(), systemLanguageCodeProvider)

    /**
     * Holds the static entry points that Java callers reach through JvmStatic.
     */
    companion object {
        @JvmStatic
        fun create(coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>, userDaoProvider: javax.inject.Provider<out UserDao>, runningActivityProviderProvider: javax.inject.Provider<out RunningActivityProvider>, systemLanguageCodeProvider: Provider<String>): AppLocaleControllerImpl_Factory =
            AppLocaleControllerImpl_Factory(coroutineScopeProvider, userDaoProvider, runningActivityProviderProvider, systemLanguageCodeProvider)

        // Unlike the other three arguments, the language code arrives as a Provider and stays one
        // inside the controller.
        @JvmStatic
        fun newInstance(coroutineScope: CoroutineScope, userDao: UserDao, runningActivityProvider: RunningActivityProvider, systemLanguageCode: Provider<String>): AppLocaleControllerImpl =
            AppLocaleControllerImpl(coroutineScope, userDao, runningActivityProvider, systemLanguageCode)
    }
}
