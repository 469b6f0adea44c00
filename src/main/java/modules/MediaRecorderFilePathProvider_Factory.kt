/*
 * Dagger factory for the MediaRecorder output file path. get() passes the current Application to
 * AppModule.provideMediaRecorderFilePath, and the static helper rejects a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideMediaRecorderFilePath.
 */
class MediaRecorderFilePathProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<String> {
    /**
     * The path is recomputed on every call, because this factory caches nothing.
     */
    override fun get(): String = provideMediaRecorderFilePath(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): MediaRecorderFilePathProvider_Factory =
            MediaRecorderFilePathProvider_Factory(module, applicationProvider)

        @JvmStatic
        fun provideMediaRecorderFilePath(module: modules.AppModule, applicationProvider: android.app.Application): String =
            Preconditions.checkNotNullFromProvides(module.provideMediaRecorderFilePath(applicationProvider))
    }
}
