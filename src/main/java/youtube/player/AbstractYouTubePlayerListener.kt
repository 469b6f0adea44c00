/*
 * Gives YouTubePlayerListener empty default bodies, so subclasses override only the callbacks they
 * need.
 */
package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    /**
     * Ready, state change, error, current second and video id stay open, so subclasses can
     * override them.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}
    /**
     * Quality change, rate change, API change, duration and video end are final no-ops, so
     * subclasses cannot react to these events.
     */
    final override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}
    final override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Float) {}
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}
    final override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    final override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
    /**
     * Because this callback is final, subclasses can only see the end of playback through the
     * state passed to onStateChange.
     */
    final override fun onVideoEnd(youTubePlayer: YouTubePlayer) {}
}
