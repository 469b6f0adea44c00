package app.di2

class RetrofitProvider(
    private val module: NetworkModule,
    gsonProvider: tm.d_2<nc.j_2>,
    apiUrlProvider: tm.d_2<String>,
    okHttpClientProvider: tm.d_2<yq.c0_2>
) : tm.b_2<pr.a0_2> {

  private val gsonProvider: ym.a_2<nc.j_2> = gsonProvider

  private val apiUrlProvider: ym.a_2<String> = apiUrlProvider

  private val okHttpClientProvider: ym.a_2<yq.c0_2> = okHttpClientProvider

  override fun get(): pr.a0_2 {
    val gson = gsonProvider.get()
    val apiUrl = apiUrlProvider.get()
    val okHttpClient = okHttpClientProvider.get()
    val builder = pr.a0_2.b_2()
    // Every endpoint of services built from this instance resolves against this base URL.
    builder.b(apiUrl)
    // Converter order matters: the one added first gets the first chance to handle a type, ahead
    // of the Gson converter.
    builder.a(rr.k_2())
    builder.a(qr.a_2.c(gson))
    builder.d(okHttpClient)
    return builder.c()
  }
}
