/*
 * Wraps the ExoPlayer obtained from the injected provider in a new AudioPlayerImpl each time get
 * is called, returning it as Object.
 */
package app.audio.slowplayback;

import dagger.internal.Factory;
import androidx.media3.exoplayer.ExoPlayer;
import dagger.internal.Provider;

public final class ExoPlayerFactory implements Factory {
  private final Provider<ExoPlayer> exoPlayerProvider;

  public ExoPlayerFactory(Provider<ExoPlayer> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public Object get() {
    return new AudioPlayerImpl(exoPlayerProvider.get());
  }
}
