/*
 * Adapts an Action to Kotlin's Function0, so invoke runs callback.execute and then returns null as
 * its result.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
    public final Action callback;

    public ActionFunction(Action callback, int id) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.execute();
        return null;
    }

    public interface Action {
        void execute();
    }
}
