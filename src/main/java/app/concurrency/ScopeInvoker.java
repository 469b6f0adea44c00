package app.concurrency;

import kotlin.jvm.functions.Function1;

public final class ScopeInvoker implements Function1 {
    // Runs the computation held by the given invocation.
    @Override
    public final Object invoke(Object invocation) {
        // The argument must be a LazyValueManager.Invocation, otherwise this throws
        // ClassCastException.
        return LazyValueManager.Invocation.getComputation((LazyValueManager.Invocation) invocation).invoke();
    }
}
