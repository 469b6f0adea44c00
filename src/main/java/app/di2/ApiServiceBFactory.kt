package app.di2

import api.ClassroomApi

/**
 * Builds the classroom API service from the shared client.
 */
class ApiServiceBFactory(
  private val module: NetworkModule,
  retrofitProvider: tm.d_2<pr.a0_2>
) : tm.b_2<ClassroomApi> {
  private val retrofitProvider: ym.a_2<pr.a0_2>

  override fun get(): ClassroomApi {
    val retrofit: pr.a0_2 = retrofitProvider.get()
    // A new service object is created on each call.
    val classroomApi = retrofit.b(ClassroomApi::class.java)
    ja.a_2.g(classroomApi)
    return classroomApi
  }

  init {
    this.retrofitProvider = retrofitProvider
  }
}
