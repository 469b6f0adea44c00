/*
 * Builds the ClassroomApi client: every get() call fetches Retrofit from the provider and calls
 * create, so no instance is cached here.
 */
package app.di2

import api.ClassroomApi

class ApiServiceBFactory(
  private val module: NetworkModule,
  retrofitProvider: dagger.internal.Provider<retrofit2.Retrofit>
) : dagger.internal.Factory<ClassroomApi> {
  /**
   * The constructor receives a dagger.internal.Provider, but the field holds it through the
   * javax.inject.Provider interface.
   */
  private val retrofitProvider: javax.inject.Provider<retrofit2.Retrofit>

  override fun get(): ClassroomApi {
    val retrofit: retrofit2.Retrofit = retrofitProvider.get()
    val classroomApi = retrofit.create(ClassroomApi::class.java)
    dagger.internal.Preconditions.checkNotNullFromProvides(classroomApi)
    return classroomApi
  }

  init {
    this.retrofitProvider = retrofitProvider
  }
}
