/*
 * Supplies ContentApi by running ApiServiceFactory2 over the given Retrofit, which is wrapped as
 * an instance provider.
 */
package modules

import api.ContentApi
import app.di2.ApiServiceFactory2
import app.di2.NetworkModule
import dagger.internal.InstanceFactory
import retrofit2.Retrofit

fun NetworkModule.provideContentApi(retrofit: Retrofit): ContentApi = ApiServiceFactory2(this, InstanceFactory.create(retrofit)).get()
