package app.di2

import api.CouponApi

class ExerciseServiceProvider(
    private val module: NetworkModule,
    retrofitProvider: tm.d_2<pr.a0_2>
) : tm.b_2<CouponApi> {

  private val retrofitProvider: ym.a_2<pr.a0_2> = retrofitProvider

  override fun get(): CouponApi {
    val retrofit = retrofitProvider.get()
    // Built from the shared Retrofit instance, so it uses the same base URL and client as the
    // other services.
    val api = retrofit.b(CouponApi::class.java) as CouponApi
    ja.a_2.g(api)
    return api
  }
}
