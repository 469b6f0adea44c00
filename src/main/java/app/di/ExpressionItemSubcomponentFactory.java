/*
 * Creates the injector for an ExpressionItemFragment, pairing the app component with a new
 * ExpressionItemModule on every create call.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment;

import app.di2.ExpressionItemModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class ExpressionItemSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    public ExpressionItemSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // A null argument survives this cast, so the getClass call below is what stops it. Any
        // other type throws ClassCastException here.
        ExpressionItemFragment fragment = (ExpressionItemFragment) instance;
        // throws if the instance is null
        fragment.getClass();
        return new ExpressionItemFragmentSubcomponentImpl(appComponentImpl, new ExpressionItemModule(), fragment);
    }
}
