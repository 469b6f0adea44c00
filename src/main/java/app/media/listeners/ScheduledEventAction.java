/*
 * Dual-role action. As a value consumer it writes each accepted item to an OutputWriter with the
 * stored time and code. As a listener-group event, its kind picks which seek callback runs.
 */
package app.media.listeners;

import output.OutputTarget;
import output.OutputWriter;

public final class ScheduledEventAction implements events.ListenerGroup.Event, events.ValueConsumer {
    public final int kind;
    public final Object target;
    public final long time;
    public final int code;

    public ScheduledEventAction(int code, int kind, long time, Object target) {
        this.kind = kind;
        this.target = target;
        this.time = time;
        this.code = code;
    }

    /**
     * Fixes kind at 1, so invoke on an instance built here always takes the default branch and
     * calls onSeekFinished.
     */
    public ScheduledEventAction(int code, long time, PlaybackEventListener.EventTime eventTime) {
        this.kind = 1;
        this.target = eventTime;
        this.code = code;
        this.time = time;
    }

    @Override
    public final void accept(Object item) {
        OutputWriter.write((OutputWriter) this.target, this.time, this.code, (OutputTarget) item);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onSeekCompleted; any other kind calls onSeekFinished.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onSeekCompleted();
                return;
            default:
                ((PlaybackEventListener) listener).onSeekFinished();
                return;
        }
    }
}
