/*
 * Builds a new AudioVolumeMonitor around the AudioManager taken from the injected provider each
 * time get is called.
 */
package app.audio.slowplayback;

import android.media.AudioManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioManagerFactory implements Factory {
  private final Provider<AudioManager> audioManagerProvider;

  public AudioManagerFactory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public Object get() {
    return new AudioVolumeMonitor(audioManagerProvider.get());
  }
}
