/*
 * Supplies a new ConversationSpeedFragmentSubcomponentFactory on each get(), built from the
 * component that AppComponentImpl.getAppComponentImpl returns for the held appComponentImpl.
 */
package app.di;

import binding.BindingProvider;
import di.AppComponentImpl;

public final class ComponentFactory implements BindingProvider<Object> {
    public final AppComponentImpl appComponentImpl;

    public ComponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public Object get() {
        return new ConversationSpeedFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));
    }
}
