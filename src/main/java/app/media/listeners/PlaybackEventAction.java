/*
 * Listener-group event whose stored kind selects playback state callbacks on a
 * PlaybackEventListener.
 */
package app.media.listeners;

public final class PlaybackEventAction implements events.ListenerGroup.Event {
    public final int kind;

    public PlaybackEventAction(PlaybackEventListener.EventTime eventTime, int code, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reports playback started; any other kind reports paused and then resumed, in that
        // order, on the same listener.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onPlaybackStarted();
                return;
            default:
                PlaybackEventListener analyticsListener = (PlaybackEventListener) listener;
                analyticsListener.onPlaybackPaused();
                analyticsListener.onPlaybackResumed();
                return;
        }
    }
}
