/*
 * Creates the TranscriptionApi service from the injected Retrofit on each get() call, and Dagger's
 * null check throws a NullPointerException if create returns null.
 */
package app.di2

import api.TranscriptionApi
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceProvider(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<TranscriptionApi> {
    override fun get(): TranscriptionApi {
        return retrofitProvider.get().create(TranscriptionApi::class.java).also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
    }
}
