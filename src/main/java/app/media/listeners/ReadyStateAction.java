/*
 * Listener-group event whose stored kind selects a buffering callback on each
 * PlaybackEventListener it is invoked with.
 */
package app.media.listeners;

import loading.LoadEvent;
import loading.LoadPayload;

public final class ReadyStateAction implements events.ListenerGroup.Event {
    public final int kind;

    public ReadyStateAction(PlaybackEventListener.EventTime eventTime, LoadEvent loadEvent, LoadPayload loadInfo, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onBufferingStarted; every other value, negatives included, calls
        // onBufferingEnded.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onBufferingStarted();
                return;
            default:
                ((PlaybackEventListener) listener).onBufferingEnded();
                return;
        }
    }
}
