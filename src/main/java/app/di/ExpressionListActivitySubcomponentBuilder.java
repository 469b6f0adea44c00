/*
 * Creates an ExpressionListActivitySubcomponentImpl for each activity given to create, all sharing
 * the AppComponentImpl captured at construction.
 */
package app.di;

import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class ExpressionListActivitySubcomponentBuilder implements AndroidInjector.Factory<ExpressionListActivity> {

    private final AppComponentImpl appComponentImpl;

    public ExpressionListActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ExpressionListActivity> create(
      ExpressionListActivity expressionListActivityParam) {
        // A null activity stops here with NullPointerException before any subcomponent is
        // constructed.
        Objects.requireNonNull(expressionListActivityParam);
        return new ExpressionListActivitySubcomponentImpl(appComponentImpl, expressionListActivityParam);
    }
}
