/*
 * Supplies the chatbot_reached_goal raw resource as a URI string built by Media3's
 * RawResourceDataSource, so a player can open it. A null result throws.
 */
package app.di2

import modules.AppModule
import androidx.media3.datasource.RawResourceDataSource
import com.application.xeropan.R
import dagger.internal.Factory
import dagger.internal.Preconditions

class ChatbotReachedGoalUriFactory(
  private val module: AppModule
) : Factory<String> {
  override fun get(): String = Preconditions.checkNotNullFromProvides(
      RawResourceDataSource.buildRawResourceUri(R.raw.chatbot_reached_goal).toString())
}
