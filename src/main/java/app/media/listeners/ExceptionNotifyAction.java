/*
 * Listener-group event whose stored kind selects one error callback on each PlaybackEventListener
 * it is invoked with.
 */
package app.media.listeners;

public final class ExceptionNotifyAction implements events.ListenerGroup.Event {
    public final int kind;

    public ExceptionNotifyAction(PlaybackEventListener.EventTime eventTime, Exception error, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onErrorRecovered; every other value, negatives included, calls
        // onErrorLogged.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onErrorRecovered();
                return;
            default:
                ((PlaybackEventListener) listener).onErrorLogged();
                return;
        }
    }
}
