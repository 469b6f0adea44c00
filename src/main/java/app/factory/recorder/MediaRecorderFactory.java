package app.factory.recorder;

import android.media.MediaRecorder;

import analytics2.Analytics;

import java.io.File;

public final class MediaRecorderFactory implements tm.b_2 {
    private final ym.a_2<MediaRecorder> mediaRecorderProvider;

    private final ym.a_2<File> recordedAudioFileProvider;

    private final ym.a_2<Analytics> analyticsProvider;

    public MediaRecorderFactory(tm.d_2 mediaRecorderProvider, tm.d_2 recordedAudioFileProvider, tm.d_2 analyticsProvider) {
        this.mediaRecorderProvider = mediaRecorderProvider;
        this.recordedAudioFileProvider = recordedAudioFileProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // The recorder is handed over as a provider, not as an instance.
        ym.a_2<MediaRecorder> mediaRecorderProvider = this.mediaRecorderProvider;
        File file = this.recordedAudioFileProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        return new EncryptedCipher(mediaRecorderProvider, file, analytics);
    }
}
