/*
 * Supplies the java.io.File that AppModule.provideRecordedAudioFile makes from a path string
 * yielded by the Provider<String> named mediaRecorderFilePathProvider. get() reads that path on
 * every call, so the File follows whatever path the provider returns at that moment.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideRecordedAudioFile.
 */
class RecordedAudioFileProvider_Factory(
    private val module: modules.AppModule,
    private val mediaRecorderFilePathProvider: Provider<String>
) : Factory<java.io.File> {
    override fun get(): java.io.File = provideRecordedAudioFile(module, mediaRecorderFilePathProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, mediaRecorderFilePathProvider: Provider<String>): RecordedAudioFileProvider_Factory =
            RecordedAudioFileProvider_Factory(module, mediaRecorderFilePathProvider)

        // Takes the path itself; a null from the module throws a NullPointerException.
        @JvmStatic
        fun provideRecordedAudioFile(module: modules.AppModule, mediaRecorderFilePathProvider: String): java.io.File =
            Preconditions.checkNotNullFromProvides(module.provideRecordedAudioFile(mediaRecorderFilePathProvider))
    }
}
