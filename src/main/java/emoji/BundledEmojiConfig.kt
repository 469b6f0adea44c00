/*
 * Configures EmojiCompat with a loader. Its load call reads the bundled font from assets on a new
 * thread and reports back through the callback.
 */
package emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo

/**
 * EmojiCompat configuration whose emoji font ships in the app's assets, so no font download is
 * needed.
 */
class BundledEmojiConfig(loader: MetadataLoader) : EmojiCompat.Config(loader) {

    /**
     * Loads the emoji metadata from the bundled font on a background thread.
     */
    class MetadataLoader(context: Context) : EmojiCompat.MetadataRepoLoader {
        /**
         * Only the application context is kept, so the loader thread, which may outlive the
         * caller, holds no activity.
         */
        private val context: Context = context.applicationContext

        override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
            Thread({
                try {
                    loaderCallback.onLoaded(MetadataRepo.create(context.assets, FONT_NAME))
                } catch (t: Throwable) {
                    // Any failure, including a missing font asset, goes to onFailed so EmojiCompat
                    // learns that loading ended.
                    loaderCallback.onFailed(t)
                }
            }, "EmojiCompatInitializer").start()
        }
    }

    companion object {
        const val FONT_NAME = "NotoColorEmojiCompat.ttf"
    }
}
