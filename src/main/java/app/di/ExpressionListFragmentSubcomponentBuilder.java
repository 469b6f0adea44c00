/*
 * Creates an ExpressionListFragmentSubcomponentImpl per fragment, pairing it with a new
 * ExpressionListModule and the AppComponentImpl held since construction.
 */
package app.di;

import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.di2.ExpressionListModule;
import di.AppComponentImpl;

public final class ExpressionListFragmentSubcomponentBuilder implements AndroidInjector.Factory<ExpressionListFragment> {

    private final AppComponentImpl appComponentImpl;

    public ExpressionListFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ExpressionListFragment> create(
      ExpressionListFragment expressionListFragmentParam) {
        // Rejects a null fragment with NullPointerException before a module or subcomponent is
        // created.
        Objects.requireNonNull(expressionListFragmentParam);
        // A new ExpressionListModule per call keeps each fragment's module separate from the
        // others.
        return new ExpressionListFragmentSubcomponentImpl(appComponentImpl, new ExpressionListModule(), expressionListFragmentParam);
    }
}
