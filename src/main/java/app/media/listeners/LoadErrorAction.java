/*
 * Listener-group event that keeps the LoadPayload from a failed load and hands it to onLoadError
 * on each PlaybackEventListener it is invoked with.
 */
package app.media.listeners;

import java.io.IOException;

import loading.LoadEvent;
import loading.LoadPayload;

public final class LoadErrorAction implements events.ListenerGroup.Event {
    public final LoadPayload loadInfo;

    public LoadErrorAction(PlaybackEventListener.EventTime eventTime, LoadEvent loadEvent, LoadPayload loadInfo, IOException error, boolean cancelled) {
        this.loadInfo = loadInfo;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).onLoadError(this.loadInfo);
    }
}
