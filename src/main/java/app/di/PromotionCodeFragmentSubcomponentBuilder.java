/*
 * Creates a PromotionCodeFragmentSubcomponentImpl per fragment, each with its own new
 * PromotionCodeModule and the AppComponentImpl stored at construction.
 */
package app.di;

import com.belriria.student.feature.dashboard.settings.promotion_code.PromotionCodeFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.di2.PromotionCodeModule;
import di.AppComponentImpl;

public final class PromotionCodeFragmentSubcomponentBuilder implements AndroidInjector.Factory<PromotionCodeFragment> {

    private final AppComponentImpl appComponentImpl;

    public PromotionCodeFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<PromotionCodeFragment> create(
      PromotionCodeFragment promotionCodeFragmentParam) {
        // A null fragment fails here with NullPointerException, before the module or subcomponent
        // is constructed.
        Objects.requireNonNull(promotionCodeFragmentParam);
        return new PromotionCodeFragmentSubcomponentImpl(appComponentImpl, new PromotionCodeModule(), promotionCodeFragmentParam);
    }
}
