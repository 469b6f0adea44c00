package app.microphone;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModelImpl;

import injection.b_2;
import injection.d_2;

public final class MicrophonePermissionFactory implements b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;

    public MicrophonePermissionFactory(d_2 crashlyticsProvider, d_2 userRepositoryProvider) {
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
