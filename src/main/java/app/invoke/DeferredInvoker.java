package app.invoke;

import kotlin.jvm.functions.Function1;
import registry.Registrar;
import deferred.DeferredValue;

/**
 * Function that attaches the enclosing instance to a Registrar and then returns a value made by
 * that instance's factory.
 */
public final class DeferredInvoker implements Function1 {
    public final EncryptedCipher.Scope scope;

    public DeferredInvoker(EncryptedCipher.Scope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Any receiver that is not a Registrar causes a ClassCastException.
        Registrar registrar = (Registrar) receiver;
        // Hands the enclosing instance to the receiver, then produces a fresh value from it
        registrar.attach(this.scope.outer);
        return (DeferredValue) this.scope.outer.resultFactory.invoke();
    }
}
