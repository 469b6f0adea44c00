/*
 * Dagger factory whose get builds a fresh ChoiceViewModelImpl on each call, drawing one value from
 * each of five providers. The arguments are passed in field order, and Java evaluates them left to
 * right, so the providers are queried in that order too.
 */
package app.choice;

import app.content.ContentStateHolder;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import com.belriria.student.feature.choice_dialog.ChoiceViewModelImpl;

public final class ChoiceDialogFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    private final javax.inject.Provider<ContentStateHolder> zenreRiaProvider;

    private final javax.inject.Provider<String> srServicePackageNameProvider;

    /**
     * Raw provider parameters are stored without compile-time type checks; each must supply its
     * field's type, or get fails with a ClassCastException when it passes the value on.
     */
    public ChoiceDialogFactory(dagger.internal.Provider crashlyticsProvider,
                        dagger.internal.Provider userRepositoryProvider,
                        dagger.internal.Provider userSettingsRepositoryProvider,
                        dagger.internal.Provider zenreRiaProvider,
                        dagger.internal.Provider srServicePackageNameProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.zenreRiaProvider = zenreRiaProvider;
        this.srServicePackageNameProvider = srServicePackageNameProvider;
    }

    @Override
    public Object get() {
        // Whether instances are shared across view models depends on each provider's scoping, not
        // on this factory.
        return new ChoiceViewModelImpl(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                userSettingsRepositoryProvider.get(),
                zenreRiaProvider.get(),
                srServicePackageNameProvider.get()
        );
    }
}
