/*
 * Builds AndroidMediaRecorderFactory for Dagger from an application context and a media file path
 * string. create only stores the two providers. get resolves both on each call and hands them to
 * newInstance, so each get gives a new factory built with the path its provider returns at that
 * moment.
 */
package app.recording

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

/**
 * Dagger's factory of [AndroidMediaRecorderFactory] (the form dagger-compiler generates).
 */
class AndroidMediaRecorderFactory_Factory(
    private val appContextProvider: javax.inject.Provider<out Context>,
    private val mediaFilePathProvider: javax.inject.Provider<out String>
) : dagger.internal.Factory<AndroidMediaRecorderFactory> {
    /**
     * Nothing is cached here; the path is fetched anew each time a factory is built.
     */
    override fun get(): AndroidMediaRecorderFactory = newInstance(appContextProvider.get(), mediaFilePathProvider.get())

    companion object {
        @JvmStatic
        fun create(appContextProvider: javax.inject.Provider<out Context>, mediaFilePathProvider: javax.inject.Provider<out String>): AndroidMediaRecorderFactory_Factory =
            AndroidMediaRecorderFactory_Factory(appContextProvider, mediaFilePathProvider)

        // The plain constructor call that get ends in.
        @JvmStatic
        fun newInstance(appContext: Context, mediaFilePath: String): AndroidMediaRecorderFactory =
            AndroidMediaRecorderFactory(appContext, mediaFilePath)
    }
}
