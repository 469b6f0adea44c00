/*
 * Holds eleven providers and, on every get, takes one value from each and passes them by position
 * to the LessonSharedViewModelImpl constructor. Nothing is cached, so each call yields a new view
 * model built from whatever the providers return at that moment. The constructor only stores the
 * providers; no provider is touched until get runs. Several subclasses reuse this class under
 * other names by forwarding the same eleven arguments.
 */
package app.lesson2;

import analytics2.Analytics;
import app.audio.slowplayback.AudioPlayer;
import app.audio.slowplayback.VolumeMonitor;
import app.content.ContentStateHolder;
import app.crashlytics.ExceptionRecorder;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import javax.inject.Provider;
import lesson.repository.LessonRepository;

/**
 * Builds a new LessonSharedViewModelImpl from its eleven providers on each get, in the order of
 * its constructor (the correct validation sound before the incorrect one).
 */
public class LessonSharedViewModelImplFactory implements dagger.internal.Factory<LessonSharedViewModelImpl> {
    /**
     * Each field keeps the provider from the constructor argument at the same position; the
     * wildcard bounds only take effect when get reads the fields.
     */
    private final Provider<? extends ExceptionRecorder> crashlyticsProvider;
    private final Provider<? extends UserRepository> userRepositoryProvider;
    private final Provider<? extends LessonRepository> lessonRepositoryProvider;
    private final Provider<? extends AudioPlayer> audioPlayerProvider;
    private final Provider<? extends UserSettingsRepository> userSettingsRepositoryProvider;
    private final Provider<? extends AppSettingsRepository> appSettingsRepositoryProvider;
    private final Provider<? extends String> correctValidationSoundProvider;
    private final Provider<? extends String> incorrectValidationSoundProvider;
    private final Provider<? extends ContentStateHolder> contentStateHolderProvider;
    private final Provider<? extends Analytics> analyticsProvider;
    private final Provider<? extends VolumeMonitor> audioVolumeProvider;

    /**
     * The parameters are raw, so any Provider is accepted here. A provider of the wrong type fails
     * with a ClassCastException only when get casts its value, and a null provider fails with a
     * NullPointerException at that point.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public LessonSharedViewModelImplFactory(Provider crashlyticsProvider, Provider userRepositoryProvider,
            Provider lessonRepositoryProvider, Provider audioPlayerProvider, Provider userSettingsRepositoryProvider,
            Provider appSettingsRepositoryProvider, Provider correctValidationSoundProvider,
            Provider incorrectValidationSoundProvider, Provider contentStateHolderProvider, Provider analyticsProvider,
            Provider audioVolumeProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.correctValidationSoundProvider = correctValidationSoundProvider;
        this.incorrectValidationSoundProvider = incorrectValidationSoundProvider;
        this.contentStateHolderProvider = contentStateHolderProvider;
        this.analyticsProvider = analyticsProvider;
        this.audioVolumeProvider = audioVolumeProvider;
    }

    @Override
    public LessonSharedViewModelImpl get() {
        // Providers are read left to right in constructor order. Both sound providers give a
        // String, so swapping them compiles and silently exchanges the correct and incorrect
        // sounds.
        return new LessonSharedViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(),
                lessonRepositoryProvider.get(), audioPlayerProvider.get(), userSettingsRepositoryProvider.get(),
                appSettingsRepositoryProvider.get(), correctValidationSoundProvider.get(),
                incorrectValidationSoundProvider.get(), contentStateHolderProvider.get(), analyticsProvider.get(),
                audioVolumeProvider.get());
    }
}
