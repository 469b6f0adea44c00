/*
 * Supplies a SlowAudioPlaybackStrategyImpl built on the UserSettingsRepository from its provider.
 */
package app.audio.slowplayback;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.user.settings.UserSettingsRepository;

public final class UserSettingsFactory implements Factory {
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public UserSettingsFactory(Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public Object get() {
    // The repository is fetched at call time, not in the constructor, so each strategy gets
    // whatever the provider yields at that moment.
    return new SlowAudioPlaybackStrategyImpl(userSettingsRepositoryProvider.get());
  }
}
