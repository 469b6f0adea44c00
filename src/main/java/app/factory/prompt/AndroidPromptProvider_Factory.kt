/*
 * Supplies Dagger with AndroidPromptProvider instances built on the app Context: create stores the
 * context provider, and every get asks it again and makes a new prompt provider.
 */
package app.factory.prompt

import android.content.Context
import com.application.xeropan.R
import com.belriria.student.model.core.LanguageRes

/**
 * Dagger's factory of [AndroidPromptProvider] (the form dagger-compiler generates).
 */
class AndroidPromptProvider_Factory(
    private val appContextProvider: javax.inject.Provider<out Context>
) : dagger.internal.Factory<AndroidPromptProvider> {
    override fun get(): AndroidPromptProvider = newInstance(appContextProvider.get())

    companion object {
        @JvmStatic
        fun create(appContextProvider: javax.inject.Provider<out Context>): AndroidPromptProvider_Factory =
            AndroidPromptProvider_Factory(appContextProvider)

        // Builds one directly from a Context, with no provider involved.
        @JvmStatic
        fun newInstance(appContext: Context): AndroidPromptProvider =
            AndroidPromptProvider(appContext)
    }
}
