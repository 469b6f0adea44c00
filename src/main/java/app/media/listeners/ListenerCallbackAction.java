/*
 * Listener-group event whose stored kind selects one video callback on each PlaybackEventListener
 * it is invoked with.
 */
package app.media.listeners;

public final class ListenerCallbackAction implements events.ListenerGroup.Event {
    public final int kind;

    public ListenerCallbackAction(PlaybackEventListener.EventTime eventTime, int code, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onVideoEnded; every other value, negatives included, calls onVideoReady.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onVideoEnded();
                return;
            default:
                ((PlaybackEventListener) listener).onVideoReady();
                return;
        }
    }
}
