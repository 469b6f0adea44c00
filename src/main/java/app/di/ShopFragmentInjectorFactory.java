/*
 * Creates the injector for a ShopFragment by building a ShopFragmentSubcomponent with a new
 * SupportModule on each create call.
 */
package app.di;

import com.belriria.student.feature.billing.shop.ShopFragment;

import app.di2.SupportModule;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class ShopFragmentInjectorFactory implements AndroidInjector.Factory<ShopFragment> {
    private final AppComponentImpl appComponentImpl;

    public ShopFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ShopFragment> create(ShopFragment instance) {
        // A null fragment fails here with NullPointerException before the module or subcomponent
        // is created.
        Objects.requireNonNull(instance);
        return new ShopFragmentSubcomponent(appComponentImpl, new SupportModule(), instance);
    }
}
