/*
 * Builds NativeRecognizerProvider from an application Context and a component name string, each
 * supplied by a Dagger provider.
 */
package speechrecognition

import android.content.Context

/**
 * Dagger's factory of [NativeRecognizerProvider] (the form dagger-compiler generates).
 */
class NativeRecognizerProvider_Factory(
    private val applicationContextProvider: javax.inject.Provider<out Context>,
    private val nativeSrComponentNameProvider: javax.inject.Provider<out String>
) : dagger.internal.Factory<NativeRecognizerProvider> {
    /**
     * Both values are read from their providers each time get runs, then passed in constructor
     * order: the context first, then the component name.
     */
    override fun get(): NativeRecognizerProvider =
        newInstance(applicationContextProvider.get(), nativeSrComponentNameProvider.get())

    companion object {
        // create only keeps the two providers. Building the factory therefore touches neither the
        // context nor the component name.
        @JvmStatic
        fun create(
            applicationContextProvider: javax.inject.Provider<out Context>,
            nativeSrComponentNameProvider: javax.inject.Provider<out String>
        ): NativeRecognizerProvider_Factory = NativeRecognizerProvider_Factory(applicationContextProvider, nativeSrComponentNameProvider)

        // Lets callers that already hold the context and the name build the provider directly.
        @JvmStatic
        fun newInstance(applicationContext: Context, nativeSrComponentName: String): NativeRecognizerProvider =
            NativeRecognizerProvider(applicationContext, nativeSrComponentName)
    }
}
