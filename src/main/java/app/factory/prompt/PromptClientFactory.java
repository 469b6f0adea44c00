/*
 * Builds an OpenAiSpeechRecognizer from a PromptProvider and a TranscriptionApi, each fetched from
 * its own injected provider only when get() runs.
 */
package app.factory.prompt;

import api.TranscriptionApi;

public final class PromptClientFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<PromptProvider> promptProvider;

    private final javax.inject.Provider<TranscriptionApi> openAiApiProvider;

    public PromptClientFactory(
            dagger.internal.Provider promptProvider,
            dagger.internal.Provider openAiApiProvider) {
        this.promptProvider = promptProvider;
        this.openAiApiProvider = openAiApiProvider;
    }

    @Override
    public final Object get() {
        // The prompt source goes first and the API client second, and each call returns a new
        // recognizer.
        return new OpenAiSpeechRecognizer(promptProvider.get(), openAiApiProvider.get());
    }
}
