/*
 * Builds the Retrofit for the classroom service via NetworkModule.provideRetrofitForClassroom from
 * a Gson, a base URL string and an OkHttpClient. get() resolves them in that order and hands them
 * to the static method, which checks the module's result for null. Retrofit requires a base URL
 * whose path ends in '/', and ServerSettings.classroomApiUrl() always returns one.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideRetrofitForClassroom.
 */
class RetrofitForClassroomProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val classroomApiUrlProvider: Provider<String>,
    private val okHttpClientForClassroomProvider: Provider<okhttp3.OkHttpClient>
) : Factory<retrofit2.Retrofit> {
    /**
     * Gson, URL and client are fetched on every call, so no Retrofit is kept between calls by this
     * factory.
     */
    override fun get(): retrofit2.Retrofit = provideRetrofitForClassroom(module, gsonProvider.get(), classroomApiUrlProvider.get(), okHttpClientForClassroomProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, classroomApiUrlProvider: Provider<String>, okHttpClientForClassroomProvider: Provider<okhttp3.OkHttpClient>): RetrofitForClassroomProvider_Factory =
            RetrofitForClassroomProvider_Factory(module, gsonProvider, classroomApiUrlProvider, okHttpClientForClassroomProvider)

        // Static path for callers holding all three values; a null from the module throws a
        // NullPointerException.
        @JvmStatic
        fun provideRetrofitForClassroom(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, classroomApiUrlProvider: String, okHttpClientForClassroomProvider: okhttp3.OkHttpClient): retrofit2.Retrofit =
            Preconditions.checkNotNullFromProvides(module.provideRetrofitForClassroom(gsonProvider, classroomApiUrlProvider, okHttpClientForClassroomProvider))
    }
}
