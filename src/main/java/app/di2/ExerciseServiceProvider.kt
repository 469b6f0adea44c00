/*
 * Produces the CouponApi client by letting the injected Retrofit instance generate its
 * implementation; a null result is rejected with NullPointerException.
 */
package app.di2

import api.CouponApi

class ExerciseServiceProvider(
    private val module: NetworkModule,
    retrofitProvider: dagger.internal.Provider<retrofit2.Retrofit>
) : dagger.internal.Factory<CouponApi> {

  private val retrofitProvider: javax.inject.Provider<retrofit2.Retrofit> = retrofitProvider

  override fun get(): CouponApi {
    val retrofit = retrofitProvider.get()
    val api = retrofit.create(CouponApi::class.java) as CouponApi
    dagger.internal.Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
