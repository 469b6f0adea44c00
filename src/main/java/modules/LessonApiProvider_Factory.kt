/*
 * Dagger factory for LessonApi. get() reads the bound Retrofit and passes it to
 * NetworkModule.provideLessonApi, which builds the API through ApiServiceFactory.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideLessonApi.
 */
class LessonApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.LessonApi> {
    /**
     * The base URL and client come from whichever Retrofit the component binds to
     * retrofitProvider, not from this class.
     */
    override fun get(): api.LessonApi = provideLessonApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): LessonApiProvider_Factory =
            LessonApiProvider_Factory(module, retrofitProvider)

        @JvmStatic
        fun provideLessonApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.LessonApi =
            Preconditions.checkNotNullFromProvides(module.provideLessonApi(retrofitProvider))
    }
}
