/*
 * Creates the LessonApi implementation from the provided Retrofit instance on every get call and
 * passes it through MiscUtils.checkProvidesNotNull before returning it.
 */
package app.di2

import api.LessonApi
import app.util2.MiscUtils
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceFactory(
    private val module: NetworkModule,

    private val retrofitProvider: Provider<Retrofit>,
) : Factory<LessonApi> {
  public override fun `get`(): LessonApi {
    val retrofit = retrofitProvider.get()
    val api: LessonApi = retrofit.create(LessonApi::class.java)
    MiscUtils.checkProvidesNotNull(api)
    return api
  }
}
