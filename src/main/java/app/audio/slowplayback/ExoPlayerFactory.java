package app.audio.slowplayback;

import injection.Factory;
import androidx.media3.exoplayer.ExoPlayer;
import injection.InstanceProvider;
import player.ExoPlayerProvider;

public final class ExoPlayerFactory implements Factory {
  private final InstanceProvider<ExoPlayer> exoPlayerProvider;

  public ExoPlayerFactory(ExoPlayerProvider exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  /**
   * Each call builds a new AudioPlayerImpl around whatever player the provider returns at that
   * moment.
   */
  @Override
  public Object get() {
    return new AudioPlayerImpl(exoPlayerProvider.get());
  }
}
