package app.factory.prompt;

import api.TranscriptionApi;

/**
 * Each get() builds a new OpenAiSpeechRecognizer from the current prompt provider and
 * transcription API.
 */
public final class PromptClientFactory implements tm.b_2 {
    private final ym.a_2<PromptProvider> promptProvider;

    private final ym.a_2<TranscriptionApi> openAiApiProvider;

    public PromptClientFactory(
            tm.d_2 promptProvider,
            tm.d_2 openAiApiProvider) {
        this.promptProvider = promptProvider;
        this.openAiApiProvider = openAiApiProvider;
    }

    @Override
    public final Object get() {
        return new OpenAiSpeechRecognizer(promptProvider.get(), openAiApiProvider.get());
    }
}
