/*
 * Listener-group event carrying a kind and a DecoderStats value. The kind picks which
 * PlaybackEventListener callback runs, and only one branch uses the stats.
 */
package app.media.listeners;

import decoder.DecoderStats;

public final class FormatNotifyAction implements events.ListenerGroup.Event {
    public final int kind;
    public final DecoderStats format;

    public FormatNotifyAction(PlaybackEventListener.EventTime eventTime, DecoderStats format, int kind) {
        this.kind = kind;
        this.format = format;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0, 1 and 2 call the media item, shuffle mode and cues callbacks; any other kind,
        // for example 3, passes the stored stats to onTimelineChanged.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onMediaItemTransition();
                return;
            case 1:
                ((PlaybackEventListener) listener).onShuffleModeChanged();
                return;
            case 2:
                ((PlaybackEventListener) listener).onCuesChanged();
                return;
            default:
                ((PlaybackEventListener) listener).onTimelineChanged(this.format);
                return;
        }
    }
}
