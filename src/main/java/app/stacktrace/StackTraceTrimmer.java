/*
 * Implementations receive a stack trace and return the shortened array.
 */
package app.stacktrace;

/**
 * A strategy that shortens a stack trace; the trimmers in this package implement it.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stack);
}
