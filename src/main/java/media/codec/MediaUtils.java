/*
 * Static helpers that build MediaCodec encryption patterns and parse HTML strings into Spanned
 * text with the legacy mode flag.
 */
package media.codec;

import android.media.MediaCodec;
import android.text.Html;
import android.text.Spanned;

public final class MediaUtils {
    public static MediaCodec.CryptoInfo.Pattern defaultPattern() {
        // Zero blocks to encrypt and zero to skip, the same as createPattern(0, 0).
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static Spanned fromHtml(String input) {
        return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY);
    }
}
