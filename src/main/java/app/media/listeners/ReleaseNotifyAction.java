/*
 * Listener-group event that, when invoked, tells each PlaybackEventListener the video size changed
 * and then that a frame rendered, always in that order.
 */
package app.media.listeners;

public final class ReleaseNotifyAction implements events.ListenerGroup.Event {
    public ReleaseNotifyAction(PlaybackEventListener.EventTime eventTime, String name, long startTime, long duration) {
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener analyticsListener = (PlaybackEventListener) listener;
        analyticsListener.onVideoSizeChanged();
        analyticsListener.onVideoFrameRendered();
    }
}
