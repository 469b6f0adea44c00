/*
 * Listener-group event that captures an event time, a kind and a playback position, and replays
 * those three values to each PlaybackEventListener through onPositionUpdated when the group
 * invokes it.
 */
package app.media.listeners;

public final class AudioPositionAction implements events.ListenerGroup.Event {
    public final PlaybackEventListener.EventTime target;
    public final int kind;
    public final long position;

    public AudioPositionAction(PlaybackEventListener.EventTime eventTime, int kind, long position, long elapsed) {
        this.target = eventTime;
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).onPositionUpdated(this.target, this.kind, this.position);
    }
}
