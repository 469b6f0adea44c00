/*
 * Assembles a LessonSharedViewModelImpl from eleven injected providers covering error recording,
 * user and lesson data, audio playback and volume, user and app settings, two sound strings,
 * content state and analytics. The constructor only stores the providers. get() resolves each one
 * in field order, passes the values to the view model constructor by position, and builds a new
 * view model on every call.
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
import injection.Factory;
import dagger.internal.Provider;
import lesson.repository.LessonRepository;

public final class LessonScreenFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<LessonRepository> lessonRepositoryProvider;
    private final javax.inject.Provider<AudioPlayer> audioPlayerProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    /**
     * These two String providers are told apart only by position, so the compiler cannot catch a
     * swap here or in the constructor arguments. The correct validation sound must stay before the
     * incorrect one.
     */
    private final javax.inject.Provider<String> correctValidationSoundProvider;
    private final javax.inject.Provider<String> incorrectValidationSoundProvider;
    private final javax.inject.Provider<ContentStateHolder> zenreRiaProvider;
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<VolumeMonitor> audioVolumeProvider;

    /**
     * Parameters arrive as raw dagger.internal.Provider values and are assigned straight into
     * typed javax.inject.Provider fields, so their element types are not checked here. A provider
     * of the wrong type shows up only as a ClassCastException when get() reads its value.
     */
    public LessonScreenFactory(Provider crashlyticsProvider,
                               Provider userRepositoryProvider,
                               Provider lessonRepositoryProvider,
                               Provider audioPlayerProvider,
                               Provider userSettingsRepositoryProvider,
                               Provider appSettingsRepositoryProvider,
                               Provider correctValidationSoundProvider,
                               Provider incorrectValidationSoundProvider,
                               Provider zenreRiaProvider,
                               Provider analyticsProvider,
                               Provider audioVolumeProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.correctValidationSoundProvider = correctValidationSoundProvider;
        this.incorrectValidationSoundProvider = incorrectValidationSoundProvider;
        this.zenreRiaProvider = zenreRiaProvider;
        this.analyticsProvider = analyticsProvider;
        this.audioVolumeProvider = audioVolumeProvider;
    }

    /**
     * Providers are resolved one after another before construction. If any get() call throws, the
     * remaining providers are not asked and no view model is built. The argument order passed to
     * LessonSharedViewModelImpl mirrors the field order and must be kept in step with that
     * constructor.
     */
    @Override
    public final Object get() {
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        LessonRepository localLessonRepository = this.lessonRepositoryProvider.get();
        AudioPlayer audioPlayer = this.audioPlayerProvider.get();
        UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
        AppSettingsRepository appSettingsRepository = this.appSettingsRepositoryProvider.get();
        String correctValidationSound = this.correctValidationSoundProvider.get();
        String incorrectValidationSound = this.incorrectValidationSoundProvider.get();
        ContentStateHolder zenreRia = this.zenreRiaProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        VolumeMonitor audioVolume = this.audioVolumeProvider.get();
        return new LessonSharedViewModelImpl(crashlytics,
                userRepository,
                localLessonRepository,
                audioPlayer,
                userSettingsRepository,
                appSettingsRepository,
                correctValidationSound,
                incorrectValidationSound,
                zenreRia,
                analytics,
                audioVolume);
    }
}
