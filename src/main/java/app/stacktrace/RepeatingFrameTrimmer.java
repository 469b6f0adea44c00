/*
 * Collapses consecutive repeats of a block of frames, such as recursion produces, down to
 * maxRepetitions copies. A single pass records the latest index of each frame. When a frame
 * recurs, the distance back to that index is taken as the block size, and the following block is
 * compared with the earlier one frame by frame.
 */
package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Removes consecutive repetitions of code blocks in  stack
 * traces -- usually occurs from recursion.
 */
public final class RepeatingFrameTrimmer implements StackTraceTrimmer {

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stack) {

        final int maxFrameRepetitions = this.maxRepetitions;
        final Map<StackTraceElement, Integer> lastRepetitions = new HashMap<>();

        // Output is never longer than the input, so a buffer of the input length is enough; it is
        // shrunk to the used size at the end.
        final StackTraceElement[] trimmedStack = new StackTraceElement[stack.length];
        int trimmedStackIndex = 0;
        int consecutiveRepetitions = 1;
        for (int i = 0; i < stack.length; i++) {

            final StackTraceElement currentFrame = stack[i];
            final Integer lastRepetitionIndex = lastRepetitions.get(currentFrame);

            if (lastRepetitionIndex != null) {
                final int chunkSize = i - lastRepetitionIndex;
                // A block that would run past the end of the stack cannot repeat in full, so the
                // frame is kept as an ordinary one.
                if (i + chunkSize <= stack.length) {
                    boolean repetitionFound = true;
                    for (int j = 0; j < chunkSize; j++) {
                        final StackTraceElement currentRepetitionFrame = stack[lastRepetitionIndex + j];
                        final StackTraceElement currentChunkFrame = stack[i + j];
                        if (!currentRepetitionFrame.equals(currentChunkFrame)) {
                            repetitionFound = false;
                            break;
                        }
                    }
                    if (repetitionFound) {
                        // Counting starts at 1 for the first copy, so with a limit of 10 a block
                        // that occurs 12 times in a row keeps 10 copies and drops 2.
                        if (consecutiveRepetitions < maxFrameRepetitions) {
                            final int keptFrames = i - lastRepetitionIndex;
                            System.arraycopy(stack, i, trimmedStack, trimmedStackIndex, keptFrames);
                            trimmedStackIndex += keptFrames;
                            consecutiveRepetitions++;
                        }
                        lastRepetitions.put(currentFrame, i);
                        // Skips to the block's last frame so the loop resumes after it; the map
                        // now points at this copy, so the next block is compared with it.
                        i = i + chunkSize - 1;
                        continue;
                    }
                }
            }

            consecutiveRepetitions = 1;
            trimmedStack[trimmedStackIndex++] = stack[i];
            lastRepetitions.put(currentFrame, i);
        }

        final StackTraceElement[] returnValue = new StackTraceElement[trimmedStackIndex];
        System.arraycopy(trimmedStack, 0, returnValue, 0, trimmedStackIndex);
        // When no frame was removed, the original array is returned instead of the copy.
        return trimmedStackIndex < stack.length ? returnValue : stack;
    }

    /**
     * Max allowed number of consecutive repetitions of
     * the same stack frame.
     * The repeated chunk of the stack will not be trimmed until this limit is exceeded.
     */
    private final int maxRepetitions = 10;
}
