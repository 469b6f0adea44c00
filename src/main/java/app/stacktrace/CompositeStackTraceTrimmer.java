package app.stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    // Each strategy gets the original stack until one result fits; middle-out trimming is the last resort.
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stack) {
        // A stack of at most 1024 frames comes back as the same array, untouched.
        if (stack.length <= maximumStackSize) {
            return stack;
        }

        // Starting from the input means an empty strategy list goes straight to middle-out
        // trimming.
        StackTraceElement[] trimmedStack = stack;
        for (StackTraceTrimmer trimmingStrategy : trimmingStrategies) {
            if (trimmedStack.length <= maximumStackSize) {
                break;
            }
            trimmedStack = trimmingStrategy.trim(stack);
        }
        if (trimmedStack.length > maximumStackSize) {
            // Middle-out cuts to 1024, the same limit, so whatever leaves here always fits.
            trimmedStack = middleOutStrategy.trim(trimmedStack);
        }
        return trimmedStack;
    }

    /**
     * Maximum number of frames to include in the trimmed trace.
     */
    private final int maximumStackSize = 1024;

    private final StackTraceTrimmer[] trimmingStrategies;

    private final MiddleOutStackTrimmer middleOutStrategy;

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmingStrategies) {
        this.trimmingStrategies = trimmingStrategies;
        middleOutStrategy = new MiddleOutStackTrimmer();
    }
}
