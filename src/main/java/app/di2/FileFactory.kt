/*
 * Wraps the injected path in a File without touching disk, so the path need not exist.
 */
package app.di2

import modules.AppModule
import java.io.File
import dagger.internal.Factory
import javax.inject.Provider

class FileFactory(
    private val module: AppModule,
    private val filePathProvider: Provider<String>
) : Factory<File> {

    override fun get(): File {
        return File(filePathProvider.get())
    }

}
