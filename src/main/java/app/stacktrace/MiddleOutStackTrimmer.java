package app.stacktrace;

/**
 * Only keep frames from the start and end of the stack trace,
 * discarding the part in the middle.
 */
public final class MiddleOutStackTrimmer implements StackTraceTrimmer {

    @Override
    public final StackTraceElement[] trim(final StackTraceElement[] stack) {
        if (stack.length <= trimmedSize) {
            return stack;
        }

        // For 1024 this keeps the first 512 and last 512 frames; with an odd size the extra frame
        // goes to the start.
        final int keptLast = trimmedSize / 2;
        final int keptFirst = trimmedSize - keptLast;

        StackTraceElement[] trimmedStack = new StackTraceElement[trimmedSize];

        System.arraycopy(stack, 0, trimmedStack, 0, keptFirst);
        System.arraycopy(stack, stack.length - keptLast, trimmedStack, keptFirst, keptLast);

        return trimmedStack;
    }

    /**
     * Maximum allowed stack size.
     * Stack traces bigger than this property's value will be trimmed.
     */
    private final int trimmedSize = 1024;
}
