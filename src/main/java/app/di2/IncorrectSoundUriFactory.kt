/*
 * Returns, as a string, the media3 raw-resource URI of the incorrect sound; the URI embeds the
 * generated resource id.
 */
package app.di2

import modules.AppModule
import androidx.media3.datasource.RawResourceDataSource
import app.util2.MiscUtils
import com.application.xeropan.R
import dagger.internal.Factory

class IncorrectSoundUriFactory(
  private val module: AppModule
) : Factory<Any> {
  override fun get(): Any = MiscUtils.checkProvidesNotNull(RawResourceDataSource.buildRawResourceUri(R.raw.incorrect).toString())
}
