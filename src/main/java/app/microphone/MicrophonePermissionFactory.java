/*
 * Dagger factory for the microphone-permission view model: get() reads the crash recorder and user
 * repository from their providers and builds a new MicrophonePermissionViewModelImpl on each call.
 */
package app.microphone;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MicrophonePermissionFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * Both raw Provider arguments are stored unchecked, so swapping them still compiles and fails
     * only when get() casts the values.
     */
    public MicrophonePermissionFactory(Provider crashlyticsProvider, Provider userRepositoryProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        return new MicrophonePermissionViewModelImpl(exceptionRecorder, userRepository);
    }
}
