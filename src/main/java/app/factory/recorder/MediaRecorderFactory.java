/*
 * Dagger factory that assembles a SpeechRecorderImpl on each get call from a recorded-audio file,
 * an analytics object and the MediaRecorder provider itself. The file and analytics providers are
 * resolved right away, while no MediaRecorder is created here.
 */
package app.factory.recorder;

import android.media.MediaRecorder;

import analytics2.Analytics;

import java.io.File;

public final class MediaRecorderFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<MediaRecorder> mediaRecorderProvider;

    private final javax.inject.Provider<File> recordedAudioFileProvider;

    private final javax.inject.Provider<Analytics> analyticsProvider;

    public MediaRecorderFactory(dagger.internal.Provider mediaRecorderProvider, dagger.internal.Provider recordedAudioFileProvider, dagger.internal.Provider analyticsProvider) {
        this.mediaRecorderProvider = mediaRecorderProvider;
        this.recordedAudioFileProvider = recordedAudioFileProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // The recorder is handed over as a provider, not as an instance.
        javax.inject.Provider<MediaRecorder> mediaRecorderProvider = this.mediaRecorderProvider;
        // The file is resolved once for each SpeechRecorderImpl built here, so each recorder keeps
        // the file it was given at construction.
        File file = this.recordedAudioFileProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        return new SpeechRecorderImpl(mediaRecorderProvider, file, analytics);
    }
}
