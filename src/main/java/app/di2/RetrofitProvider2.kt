package app.di2

import ym.a_2

class RetrofitProvider2(
    private val module: NetworkModule,
    gsonProvider: tm.d_2<nc.j_2>,
    apiUrlProvider: tm.d_2<String>,
    okHttpClientProvider: tm.d_2<yq.c0_2>) : tm.b_2<pr.a0_2> {
    private val gsonProvider: a_2<nc.j_2> = gsonProvider
    private val apiUrlProvider: a_2<String> = apiUrlProvider
    private val okHttpClientProvider: a_2<yq.c0_2> = okHttpClientProvider

    override fun get(): pr.a0_2 {
        val gson = gsonProvider.get()
        val apiUrl = apiUrlProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        // The converter added first is consulted first, so the one from rr is tried before the
        // Gson-backed one for each type.
        val builder = pr.a0_2.b_2()
        builder.b(apiUrl)
        builder.a(rr.k_2())
        builder.a(qr.a_2.c(gson))
        builder.d(okHttpClient)
        // All three dependencies are resolved on every call, so each call builds a separate
        // instance.
        return builder.c()
    }
}
