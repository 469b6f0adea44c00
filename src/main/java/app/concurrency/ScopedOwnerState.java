/*
 * Lazy value whose state is fixed at construction. The constructor stores the given loading state,
 * and each createState call wraps it in a new State with false, ignoring the full flag.
 */
package app.concurrency;

import app.defaults.LoadingState;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Lazy value whose created state always carries the fixed {@link #scope} value.
 */
public final class ScopedOwnerState extends LazyValueManager.LazyValue<Object> {
    public final Object scope;

    public ScopedOwnerState(LazyValueManager owner, Function0 contentFun, LoadingState scope) {
        super(owner, contentFun);
        this.scope = scope;
    }

    @Override
    @NotNull
    public final LazyValueManager.State<Object> createState(boolean full) {
        return new LazyValueManager.State<>(scope, false);
    }
}
