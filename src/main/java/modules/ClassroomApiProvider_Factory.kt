/*
 * Dagger factory for the classroom API. create stores the module and a provider of the classroom
 * Retrofit instance, and get hands that Retrofit to the module, which builds the ClassroomApi from
 * it.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideClassroomApi.
 */
class ClassroomApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitForClassroomProvider: Provider<retrofit2.Retrofit>
) : Factory<api.ClassroomApi> {
    /**
     * This uses the classroom Retrofit instance, not the compatibility one the chatbot factory
     * takes, so the two APIs can have separate clients.
     */
    override fun get(): api.ClassroomApi = provideClassroomApi(module, retrofitForClassroomProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitForClassroomProvider: Provider<retrofit2.Retrofit>): ClassroomApiProvider_Factory =
            ClassroomApiProvider_Factory(module, retrofitForClassroomProvider)

        // A null ClassroomApi from the module throws NullPointerException.
        @JvmStatic
        fun provideClassroomApi(module: app.di2.NetworkModule, retrofitForClassroomProvider: retrofit2.Retrofit): api.ClassroomApi =
            Preconditions.checkNotNullFromProvides(module.provideClassroomApi(retrofitForClassroomProvider))
    }
}
