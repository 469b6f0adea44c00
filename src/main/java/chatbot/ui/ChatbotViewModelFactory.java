/*
 * Builds a ChatbotViewModelImpl from fifteen injected dependencies, among them an exception
 * recorder, user, user-settings and app-settings repositories, a chatbot service factory,
 * text-to-speech pieces, a translation service and a content state holder. The constructor only
 * stores the providers, and nothing is resolved until get. Each get call reads every provider
 * once, in declaration order, and passes the results straight to a new view model. Because the
 * arguments are positional, the argument list in get must stay aligned with the view model's
 * constructor.
 */
package chatbot.ui;

import app.settings.AppSettingsRepository;
import app.audio.slowplayback.AudioPlayer;
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl;
import app.crashlytics.ExceptionRecorder;
import app.factory.datetime.DateTimeProvider;
import injection.Factory;
import dagger.internal.Provider;
import injection.InstanceProvider;
import app.imeaction.TextInputViewModel;
import app.content.ContentStateHolder;
import chatbot.ChatbotService;
import permission2.PermissionRequester;
import app.di.translation.TranslationService;
import speech2.SpeedProvider;
import speech2.TextToSpeechAdapter;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;

public final class ChatbotViewModelFactory implements Factory {
  private final InstanceProvider<ExceptionRecorder> crashlyticsProvider;

  private final InstanceProvider<UserRepository> userRepositoryProvider;

  /**
   * Provides a ChatbotService.Factory rather than a service, so the view model receives the
   * factory itself.
   */
  private final InstanceProvider<ChatbotService.Factory> chatbotMessageSenderFactoryProvider;

  /**
   * Supplies an IdentifiableItem value, passed fourth to the view model.
   */
  private final InstanceProvider<IdentifiableItem> uniqueIdSourceProvider;

  private final InstanceProvider<TextInputViewModel> userInputViewModelProvider;

  private final InstanceProvider<PermissionRequester> permissionRequesterProvider;

  /**
   * Supplies the DateTimeProvider passed seventh to the view model.
   */
  private final InstanceProvider<DateTimeProvider> dateTimeProvider;

  private final InstanceProvider<AudioPlayer> audioPlayerProvider;

  private final InstanceProvider<TextToSpeechAdapter> textToSpeechAdapterProvider;

  /**
   * Typed only as a String provider. Its value is the tenth view-model argument, between the
   * text-to-speech adapter and the speed provider.
   */
  private final InstanceProvider<String> reachedGoalAudioUriProvider;

  private final InstanceProvider<SpeedProvider> textToSpeechSpeedFactoryProvider;

  private final InstanceProvider<TranslationService> translationServiceProvider;

  private final InstanceProvider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final InstanceProvider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Provides the ContentStateHolder passed as the last view-model argument.
   */
  private final InstanceProvider<ContentStateHolder> zenreRiaProvider;

  public ChatbotViewModelFactory(
      Provider<ExceptionRecorder> crashlyticsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatbotService.Factory> chatbotMessageSenderFactoryProvider,
      Provider<IdentifiableItem> uniqueIdSourceProvider,
      Provider<TextInputViewModel> userInputViewModelProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<TextToSpeechAdapter> textToSpeechAdapterProvider,
      Provider<String> reachedGoalAudioUriProvider,
      Provider<SpeedProvider> textToSpeechSpeedFactoryProvider,
      Provider<TranslationService> translationServiceProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<ContentStateHolder> zenreRiaProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatbotMessageSenderFactoryProvider = chatbotMessageSenderFactoryProvider;
    this.uniqueIdSourceProvider = uniqueIdSourceProvider;
    this.userInputViewModelProvider = userInputViewModelProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.textToSpeechAdapterProvider = textToSpeechAdapterProvider;
    this.reachedGoalAudioUriProvider = reachedGoalAudioUriProvider;
    this.textToSpeechSpeedFactoryProvider = textToSpeechSpeedFactoryProvider;
    this.translationServiceProvider = translationServiceProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.zenreRiaProvider = zenreRiaProvider;
  }

  @Override
  public Object get() {
    // Every provider is queried on each call, so a provider that creates new objects yields a new
    // set of dependencies for each view model. A provider that throws stops construction before
    // the view model exists.
    return new ChatbotViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        chatbotMessageSenderFactoryProvider.get(),
        uniqueIdSourceProvider.get(),
        userInputViewModelProvider.get(),
        permissionRequesterProvider.get(),
        dateTimeProvider.get(),
        audioPlayerProvider.get(),
        textToSpeechAdapterProvider.get(),
        reachedGoalAudioUriProvider.get(),
        textToSpeechSpeedFactoryProvider.get(),
        translationServiceProvider.get(),
        userSettingsRepositoryProvider.get(),
        appSettingsRepositoryProvider.get(),
        zenreRiaProvider.get());
  }
}
