/*
 * Builds an OpenAiSpeechRecognizerFactory from an OpenAI repository provider and a media recorder
 * factory, fetching both dependencies anew on each get call.
 */
package app.speech;

import app.factory.prompt.OpenAiRepository;
import app.factory.recorder.MediaRecorderFactory;
import app.factory.recorder.SpeechRecorder;
import injection.Factory;
import injection.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpeechChatViewModelFactory implements Factory<OpenAiSpeechRecognizerFactory> {
  private final javax.inject.Provider<OpenAiRepository> openAiRepositoryProvider;

  private final javax.inject.Provider<SpeechRecorder> speechRecorderProvider;

  public SpeechChatViewModelFactory(Provider<OpenAiRepository> openAiRepositoryProvider,
      MediaRecorderFactory speechRecorderProvider) {
    this.openAiRepositoryProvider = openAiRepositoryProvider;
    // The raw double cast compiles regardless of generic types. The runtime check only confirms
    // that the factory is a javax.inject.Provider, and throws ClassCastException here otherwise.
    this.speechRecorderProvider = (javax.inject.Provider<SpeechRecorder>) (javax.inject.Provider) speechRecorderProvider;
  }

  @Override
  public final OpenAiSpeechRecognizerFactory get() {
    return new OpenAiSpeechRecognizerFactory(openAiRepositoryProvider.get(), speechRecorderProvider.get());
  }
}
