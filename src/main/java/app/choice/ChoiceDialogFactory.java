package app.choice;

import app.content.ContentStateHolder;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import com.belriria.student.feature.choice_dialog.ChoiceViewModelImpl;

/**
 * Builds a new ChoiceViewModelImpl on every get() call, pulling each dependency fresh from its
 * provider.
 */
public final class ChoiceDialogFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<UserSettingsRepository> userSettingsRepositoryProvider;

    private final ym.a_2<ContentStateHolder> zenreRiaProvider;

    private final ym.a_2<String> srServicePackageNameProvider;

    /**
     * Each provider is stored as given; nothing is resolved until get() is called.
     */
    public ChoiceDialogFactory(tm.d_2 crashlyticsProvider,
                        tm.d_2 userRepositoryProvider,
                        tm.d_2 userSettingsRepositoryProvider,
                        tm.d_2 zenreRiaProvider,
                        tm.d_2 srServicePackageNameProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.zenreRiaProvider = zenreRiaProvider;
        this.srServicePackageNameProvider = srServicePackageNameProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the ChoiceViewModelImpl constructor: crash recorder, user
        // repository, settings, content state holder, package name. The two repositories are
        // distinct types, but a reorder could still pass the wrong one.
        return new ChoiceViewModelImpl(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                userSettingsRepositoryProvider.get(),
                zenreRiaProvider.get(),
                srServicePackageNameProvider.get()
        );
    }
}
