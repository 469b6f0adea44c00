/*
 * Listener-group event whose stored kind selects a single stream callback on each
 * PlaybackEventListener it is invoked with.
 */
package app.media.listeners;

public final class ErrorNotifyAction implements events.ListenerGroup.Event {
    public final int kind;

    public ErrorNotifyAction(PlaybackEventListener.EventTime eventTime, Exception error, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onStreamEnded; every other value, negatives included, calls
        // onStreamStarted.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onStreamEnded();
                return;
            default:
                ((PlaybackEventListener) listener).onStreamStarted();
                return;
        }
    }
}
