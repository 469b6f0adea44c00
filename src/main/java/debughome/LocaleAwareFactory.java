/*
 * Supplies a DebugHomeViewModel built from five injected dependencies: an exception recorder, the
 * user repository, the app locale controller, the build flavor and a clipboard wrapper. It
 * implements Dagger's internal Factory directly. The constructor only stores the providers, and
 * each get() resolves all five and builds a fresh view model.
 */
package debughome;

import clipboard.ClipboardManagerWrapper;
import app.crashlytics.ExceptionRecorder;
import app.locale.AppLocaleController;
import app.model.BuildFlavor;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocaleAwareFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<AppLocaleController> appLocaleControllerProvider;
    private final javax.inject.Provider<BuildFlavor> flavorProvider;
    private final javax.inject.Provider<ClipboardManagerWrapper> clipboardManagerProvider;

    /**
     * Providers are taken as raw dagger.internal.Provider values. A provider of the wrong element
     * type is caught only by a ClassCastException when get() reads it.
     */
    public LocaleAwareFactory(Provider crashlyticsProvider,
                              Provider userRepositoryProvider,
                              Provider appLocaleControllerProvider,
                              Provider flavorProvider,
                              Provider clipboardManagerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appLocaleControllerProvider = appLocaleControllerProvider;
        this.flavorProvider = flavorProvider;
        this.clipboardManagerProvider = clipboardManagerProvider;
    }

    /**
     * Arguments follow the DebugHomeViewModel constructor order exactly, and every provider is
     * resolved before construction begins.
     */
    @Override
    public final Object get() {
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        AppLocaleController appLocaleController = this.appLocaleControllerProvider.get();
        BuildFlavor flavor = this.flavorProvider.get();
        ClipboardManagerWrapper clipboardManager = this.clipboardManagerProvider.get();
        return new DebugHomeViewModel(crashlytics,
                userRepository,
                appLocaleController,
                flavor,
                clipboardManager);
    }
}
