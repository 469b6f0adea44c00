/*
 * Dagger factory for MediaRecorder. get() takes a MediaRecorderFactory from its provider and hands
 * it to AppModule.provideMediaRecorder through the static helper, which rejects a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideMediaRecorder.
 */
class MediaRecorderProvider_Factory(
    private val module: modules.AppModule,
    private val mediaRecorderFactoryImplProvider: Provider<out app.recording.MediaRecorderFactory>
) : Factory<android.media.MediaRecorder> {
    /**
     * A fresh module call is made on each get(), so callers do not share one recorder through this
     * class.
     */
    override fun get(): android.media.MediaRecorder = provideMediaRecorder(module, mediaRecorderFactoryImplProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, mediaRecorderFactoryImplProvider: Provider<out app.recording.MediaRecorderFactory>): MediaRecorderProvider_Factory =
            MediaRecorderProvider_Factory(module, mediaRecorderFactoryImplProvider)

        @JvmStatic
        fun provideMediaRecorder(module: modules.AppModule, mediaRecorderFactoryImplProvider: app.recording.MediaRecorderFactory): android.media.MediaRecorder =
            Preconditions.checkNotNullFromProvides(module.provideMediaRecorder(mediaRecorderFactoryImplProvider))
    }
}
