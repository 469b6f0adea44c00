/*
 * Creates the injector for a ChatbotFragment by building a ChatbotFragmentSubcomponentImpl with a
 * new ChatbotModule and GlideModule on each create call, bound to that fragment.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

import app.di2.ChatbotModule;
import app.di2.GlideModule;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class ChatbotFragmentInjectorFactory implements AndroidInjector.Factory<ChatbotFragment> {
    private final AppComponentImpl appComponentImpl;

    public ChatbotFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ChatbotFragment> create(ChatbotFragment instance) {
        // A null fragment fails here with NullPointerException before any subcomponent is built.
        Objects.requireNonNull(instance);
        return (AndroidInjector) new ChatbotFragmentSubcomponentImpl(appComponentImpl, new ChatbotModule(), new GlideModule(), instance);
    }
}
