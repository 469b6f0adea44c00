/*
 * Builds and injects the dependency graph for an ExpressionItemFragment. initialize chains
 * providers so that the item view model depends on two fragment-bound pieces: an expression view
 * model and an audio-player controller, each produced by a module factory from the fragment
 * provider and an app-level-backed factory. inject then passes the android injector to
 * DaggerFragment_MembersInjector and sets the email client and the item view model. All provider
 * fields are assigned in initialize, which the constructor calls, so inject relies on construction
 * having finished.
 */
package app.di;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerViewModelImpl;
import app.audio.slowplayback.LessonContentViewModelProvider;
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import app.di.expression.ExpressionFavouriteViewModel;
import app.di.expression.ExpressionViewModel;
import app.di.expression.ExpressionViewModelFactory;
import app.expression2.ExpressionItemViewModelImpl;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.di2.ExpressionItemFactory;
import app.di2.ExpressionItemModule;
import app.di2.ExpressionItemViewModelFactory;
import app.di2.ExpressionItemViewModelFactory2;
import di.AppComponentImpl;

public final class ExpressionItemFragmentSubcomponentImpl implements AndroidInjector<ExpressionItemFragment> {

    private final AppComponentImpl appComponentImpl;

    private final ExpressionItemFragmentSubcomponentImpl expressionItemFragmentSubcomponentImpl = this;

    private final ExpressionItemModule expressionItemModule;

    private final ExpressionItemFragment expressionItemFragment;

    /**
     * Wraps the fragment passed at construction; its get returns that same object, letting the
     * module factories receive the fragment through a provider.
     */
    private Provider<ExpressionItemFragment> expressionItemFragmentProvider;

    private Provider<ExpressionFavouriteViewModel> expressionViewModelImplProvider;

    private Provider<ExpressionViewModel> provideExpressionViewModelProvider;

    private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

    private Provider<AudioPlayerController> provideAudioPlayerViewModelProvider;

    private Provider<ExpressionItemViewModelImpl> expressionItemViewModelImplProvider;

    public ExpressionItemFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                   ExpressionItemModule expressionItemModuleParam, ExpressionItemFragment expressionItemFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.expressionItemModule = expressionItemModuleParam;
        this.expressionItemFragment = expressionItemFragmentParam;

        initialize(expressionItemModuleParam,expressionItemFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExpressionItemModule expressionItemModuleParam,
                            final ExpressionItemFragment expressionItemFragmentParam) {
        // Must be assigned first: both module factories below read this field, and moving it later
        // would pass them null.
        this.expressionItemFragmentProvider = InstanceFactory.create(expressionItemFragmentParam);
        this.expressionViewModelImplProvider = new ExpressionViewModelFactory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
          AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl));
        // Casts the field back to the ExpressionViewModelFactory it was just assigned, so the cast
        // cannot fail; this provider must exist before the item view-model factory below reads it.
        this.provideExpressionViewModelProvider = new ExpressionItemViewModelFactory2(expressionItemModuleParam,
          expressionItemFragmentProvider, ((ExpressionViewModelFactory)expressionViewModelImplProvider));
        this.audioPlayerViewModelImplProvider = new LessonContentViewModelProvider(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
          AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl));
        // The raw Provider cast lets the ExpressionItemViewModelFactory result be stored as a
        // provider of AudioPlayerController; the unchecked warning is suppressed on initialize.
        this.provideAudioPlayerViewModelProvider = (Provider) new ExpressionItemViewModelFactory(expressionItemModuleParam,
          expressionItemFragmentProvider, ((LessonContentViewModelProvider)audioPlayerViewModelImplProvider));
        // Fully qualified because ExpressionViewModelFactory from app.di.expression is already
        // imported; this app.expression2 factory combines both module-provided providers with
        // app-level ones, so it has to stay after their assignments.
        this.expressionItemViewModelImplProvider = new app.expression2.ExpressionViewModelFactory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
          provideExpressionViewModelProvider, provideAudioPlayerViewModelProvider,
          (Provider) AppComponentImpl.getSlowAudioPlaybackStrategyImplProvider(appComponentImpl));
    }

    @Override
    public void inject(ExpressionItemFragment fragment) {
        injectExpressionItemFragment(fragment);
    }

    private ExpressionItemFragment injectExpressionItemFragment(ExpressionItemFragment instance) {
        // The android injector goes through DaggerFragment_MembersInjector rather than a direct
        // field write, with buildActivityInjector called on each injection.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // Passes the module, the fragment stored at construction and the combined item provider,
        // tying the view model to the creation-time fragment.
        instance.viewModel = ExpressionItemFactory.provideExpressionItemViewModel(expressionItemModule,
          expressionItemFragment, expressionItemViewModelImplProvider);
        return instance;
    }
}
