/*
 * Builds a TranslationApi by passing the translation Retrofit to
 * NetworkModule.provideTranslationApi, with a null check on the result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideTranslationApi.
 */
class TranslationApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitForTranslateProvider: Provider<retrofit2.Retrofit>
) : Factory<app.di.translation.TranslationApi> {
    /**
     * The Retrofit comes from a separate provider parameter, so wiring a different Retrofit here
     * would send translation calls to whatever base that instance uses.
     */
    override fun get(): app.di.translation.TranslationApi = provideTranslationApi(module, retrofitForTranslateProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitForTranslateProvider: Provider<retrofit2.Retrofit>): TranslationApiProvider_Factory =
            TranslationApiProvider_Factory(module, retrofitForTranslateProvider)

        // A null API from the module throws at this point rather than on first use.
        @JvmStatic
        fun provideTranslationApi(module: app.di2.NetworkModule, retrofitForTranslateProvider: retrofit2.Retrofit): app.di.translation.TranslationApi =
            Preconditions.checkNotNullFromProvides(module.provideTranslationApi(retrofitForTranslateProvider))
    }
}
