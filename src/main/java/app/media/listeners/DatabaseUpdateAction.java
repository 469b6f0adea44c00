/*
 * Serves two call sites. As an EventStore operation it inserts one event into the database passed
 * to apply, taking the store from target, the entry from source and the context from payload. As a
 * listener-group event it fires a pair of PlaybackEventListener callbacks chosen by kind. Each
 * role casts the fields to its own types, so using an instance in the other role throws
 * ClassCastException.
 */
package app.media.listeners;

import android.database.sqlite.SQLiteDatabase;

import eventstore.EventStore;
import records.EventContext;
import records.EventEntry;

public final class DatabaseUpdateAction implements events.ListenerGroup.Event, EventStore.Operation {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object payload;

    public DatabaseUpdateAction(int kind, Object target, Object source, Object payload) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object input) {
        return EventStore.insertEvent((EventStore) this.target, (EventEntry) this.source, (EventContext) this.payload, (SQLiteDatabase) input);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reports release started then finished; any other kind reports metadata changed
        // then saved.
        switch (this.kind) {
            case 0:
                PlaybackEventListener analyticsListener = (PlaybackEventListener) listener;
                analyticsListener.onReleaseStarted();
                analyticsListener.onReleaseFinished();
                return;
            default:
                PlaybackEventListener analyticsListener2 = (PlaybackEventListener) listener;
                analyticsListener2.onMetadataChanged();
                analyticsListener2.onMetadataSaved();
                return;
        }
    }
}
