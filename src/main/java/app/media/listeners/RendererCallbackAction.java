/*
 * Listener-group event that calls onPlaybackReady and then onRepeatModeChanged on a listener,
 * passing the stored kind as the repeat mode value, so kind 2 arrives as 2.
 */
package app.media.listeners;

public final class RendererCallbackAction implements events.ListenerGroup.Event {
    public final int kind;

    public RendererCallbackAction(int kind, androidx.media3.common.Player.PositionInfo oldPosition, androidx.media3.common.Player.PositionInfo newPosition, PlaybackEventListener.EventTime eventTime) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener analyticsListener = (PlaybackEventListener) listener;
        analyticsListener.onPlaybackReady();
        analyticsListener.onRepeatModeChanged(this.kind);
    }
}
