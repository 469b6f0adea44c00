/*
 * Supplies the raw-resource URI string of the bundled R.raw.correct sound, built by Media3's
 * RawResourceDataSource and null-checked before it is returned.
 */
package app.di2

import modules.AppModule
import androidx.media3.datasource.RawResourceDataSource
import com.application.xeropan.R
import dagger.internal.Factory

class CorrectSoundUriProvider(private val module: AppModule) : Factory<String> {
    override fun get(): String {
        return RawResourceDataSource.buildRawResourceUri(R.raw.correct).toString()
            .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
    }
}
