/*
 * Callback interface that combines the media3 player, media source, bandwidth meter and DRM
 * session listener contracts with extra hooks for the audio pipeline. These hooks cover decoder
 * setup and release, input format changes, audio sink configuration, buffer writes and underruns,
 * enabling and disabling with DecoderStats, track changes and errors. An implementer receives all
 * of these events through one object.
 */
package app.media.listeners;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;

import common.TabSection;
import decoder.DecoderEvaluation;
import decoder.DecoderStats;

public interface PlaybackEventCollector extends androidx.media3.common.Player.Listener, androidx.media3.exoplayer.source.MediaSourceEventListener, androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener, androidx.media3.exoplayer.drm.DrmSessionEventListener {
    /**
     * Paired with onAudioDecoderInitializationFinished: both take a timestamp, an initialization
     * duration and the decoder name.
     */
    void onAudioDecoderInitialized(long initializedTimestamp, long initializationDuration, String decoderName);

    void onAudioDecoderInitializationFinished(long finishedTimestamp, long initializationDuration, String decoderName);

    void onAudioTrackStopped();

    void onAudioDisabled(DecoderStats stats);

    void onMediaLoadStarted(TabSection tabSection, androidx.media3.exoplayer.source.MediaLoadData mediaLoadData);

    void onAudioCodecName(String codecName);

    void onAudioInputFormatChanged(androidx.media3.common.Format format, DecoderEvaluation evaluation);

    /**
     * The only hook here that hands over the Player itself, together with a Looper.
     */
    void onPlayerReady(androidx.media3.common.Player player, Looper looper);

    void onAudioSinkUnderrun(int count, long elapsedMs);

    void onAudioSinkConfigured(AudioSink.AudioTrackConfig config);

    void onAudioEnabled(DecoderStats stats);

    void onAudioSinkBufferWritten(long bytesWritten, long durationUs, int count);

    void onTrackChanged(TrackSelectionInfo trackInfo);

    void onAudioDecoderReleased(String decoderName);

    void onAudioInputFormatAvailable(androidx.media3.common.Format format, DecoderEvaluation evaluation);

    void onAudioSinkPlaying(AudioSink.AudioTrackConfig config);

    void onAudioPositionAdvancing(int count, long positionMs);

    void onAudioDecoderDisabled(DecoderStats stats);

    void onAudioDecoderRemoved(DecoderStats stats);

    void onAudioSinkError(Exception error);

    void onAudioSinkStarted(long startTime);

    void onDrmError(Exception error);

    void onAudioError(Exception error);

    void onAudioFrameRendered(long renderTime, Object output);
}
