/*
 * Injects a PromotionCodeFragment with a child injector, email client, view model and keyboard
 * controller. The constructor stores the module and fragment, then builds a UserSessionFactory
 * over two app-level providers as the view-model provider. inject hands the module, the stored
 * fragment and that provider to PromotionCodeViewModelFactory.provideViewModel.
 */
package app.di;

import com.belriria.student.feature.dashboard.settings.promotion_code.PromotionCodeFragment;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import dagger.internal.Provider;
import ui.keyboard.KeyboardController;
import app.di2.PromotionCodeModule;
import app.di2.PromotionCodeViewModelFactory;
import app.promotion.PromotionCodeViewModelImpl;
import app.promotion.UserSessionFactory;
import di.AppComponentImpl;

public final class PromotionCodeFragmentSubcomponentImpl implements AndroidInjector<PromotionCodeFragment> {

    private final AppComponentImpl appComponentImpl;

    private final PromotionCodeFragmentSubcomponentImpl promotionCodeFragmentSubcomponentImpl = this;

    private final PromotionCodeModule promotionCodeModule;

    private final PromotionCodeFragment promotionCodeFragment;

    private Provider<PromotionCodeViewModelImpl> promotionCodeViewModelImplProvider;

    public PromotionCodeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PromotionCodeModule promotionCodeModuleParam, PromotionCodeFragment promotionCodeFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.promotionCodeModule = promotionCodeModuleParam;
        this.promotionCodeFragment = promotionCodeFragmentParam;

        initialize(promotionCodeModuleParam,promotionCodeFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PromotionCodeModule promotionCodeModuleParam,
        final PromotionCodeFragment promotionCodeFragmentParam) {
        // Built once here and shared by every later inject on this subcomponent; only the
        // getCrashlyticsProvider and getUserRepositoryProvider providers feed it.
        this.promotionCodeViewModelImplProvider = new UserSessionFactory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
    }

    @Override
    public void inject(PromotionCodeFragment fragment) {
        injectPromotionCodeFragment(fragment);
    }

    private PromotionCodeFragment injectPromotionCodeFragment(PromotionCodeFragment instance) {
        instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // The module comes from the builder, which makes a new PromotionCodeModule for each
        // fragment; the fragment is the one captured at construction, not instance.
        instance.viewModel = PromotionCodeViewModelFactory.provideViewModel(promotionCodeModule, promotionCodeFragment,
          promotionCodeViewModelImplProvider);
        // Cast to KeyboardController; any other runtime type from the keyboard-manager provider
        // throws ClassCastException during injection.
        instance.keyboardManager = (KeyboardController) AppComponentImpl.getKeyboardManagerProvider(appComponentImpl).get();
        return instance;
    }
}
