/*
 * Gives LessonSharedViewModelImplFactory one more name in the same package; every get still builds
 * a new view model from the providers.
 */
package app.lesson2;

import javax.inject.Provider;

/** The name some screens' components give to {@link LessonSharedViewModelImplFactory}. */
public final class LessonSharedViewModelProvider extends LessonSharedViewModelImplFactory {
    @SuppressWarnings("rawtypes")
    public LessonSharedViewModelProvider(Provider crashlyticsProvider, Provider userRepositoryProvider, Provider lessonRepositoryProvider,
            Provider audioPlayerProvider, Provider userSettingsRepositoryProvider, Provider appSettingsRepositoryProvider,
            Provider correctValidationSoundProvider, Provider incorrectValidationSoundProvider,
            Provider contentStateHolderProvider, Provider analyticsProvider, Provider audioVolumeProvider) {
        // A pure pass-through that stores nothing, so any change to the base constructor's
        // parameters means changing this call too.
        super(crashlyticsProvider, userRepositoryProvider, lessonRepositoryProvider, audioPlayerProvider,
                userSettingsRepositoryProvider, appSettingsRepositoryProvider, correctValidationSoundProvider,
                incorrectValidationSoundProvider, contentStateHolderProvider, analyticsProvider, audioVolumeProvider);
    }
}
