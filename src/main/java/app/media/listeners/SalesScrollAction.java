/*
 * Multi-role object whose three generic fields are reinterpreted by each entry point. It acts as
 * EventStore operations on a database or cursor, a nested-scroll handler for the sales screen, a
 * critical block that schedules an event, and a listener-group event. Each role casts the fields
 * to its own types, so an instance must be used only through the role its constructor arguments
 * were chosen for.
 */
package app.media.listeners;

import android.animation.ArgbEvaluator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.widget.NestedScrollView;

import com.belriria.student.feature.billing.sales.SalesFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.atom.MultiTypeCallbacks;
import eventstore.CursorHandler;
import eventstore.EventStore;
import eventstore.StoredEvent;
import records.EncodedData;
import records.EventContext;
import records.EventEntry;
import records.EventRecord;
import scheduling.EventScheduler;
import stats.EventStats;
import sync.SyncGuard;

public final class SalesScrollAction implements events.ListenerGroup.Event, SyncGuard.CriticalBlock, EventStore.Operation, NestedScrollView.OnScrollChangeListener {
    public final int kind;
    public final Object source;
    public final Object payload;
    public final Object extra;

    public SalesScrollAction(int kind, Object source, Object payload, Object extra) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object input) {
        // Kinds 2 and 3 are handled inline; every other kind, such as 0 or 1, reads entries with
        // source as the store, payload as a Map and extra as a stats category.
        switch (this.kind) {
            case 2:
                EventStore store = (EventStore) this.source;
                String updateSql = (String) this.payload;
                String selectSql = (String) this.extra;
                SQLiteDatabase database = (SQLiteDatabase) input;
                int version = EventStore.STORE_CODE;
                store.getClass();
                // The update runs before the select, so the cursor handler sees updated rows. Rows
                // with num_attempts of 16 or more are deleted only after both, so the select still
                // reads them.
                database.compileStatement(updateSql).execute();
                EventStore.withCursor(database.rawQuery(selectSql, null), new CursorHandler(store, 1));
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            case 3:
                EventStore eventStore = (EventStore) this.source;
                List list = (List) this.payload;
                EventContext context = (EventContext) this.extra;
                Cursor cursor = (Cursor) input;
                int storeCode = EventStore.STORE_CODE;
                eventStore.getClass();
                // Each row becomes one StoredEvent appended to the caller's list; an empty cursor
                // leaves the list unchanged and still returns null.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // The payload is either stored inline in the row or split across event_payloads rows.
                    boolean inlinePayload = cursor.getInt(7) != 0;
                    EventRecord.Builder builder = new EventRecord.Builder();
                    builder.setMetadata(new HashMap());
                    builder.setName(cursor.getString(1));
                    builder.setTimestamp(cursor.getLong(2));
                    builder.setUptime(cursor.getLong(3));
                    // A nonzero column 7 reads the blob in column 5; zero queries event_payloads
                    // for this id ordered by sequence_num. Column 4 gives the encoding either way.
                    if (inlinePayload) {
                        builder.setPayload(new EncodedData(EventStore.parseEncoding(cursor.getString(4)), cursor.getBlob(5)));
                    } else {
                        builder.setPayload(new EncodedData(EventStore.parseEncoding(cursor.getString(4)), (byte[]) EventStore.withCursor(eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new MultiTypeCallbacks(18))));
                    }
                    // A NULL column 6 leaves the builder's code unset rather than storing 0.
                    if (!cursor.isNull(6)) {
                        builder.setCode(cursor.getInt(6));
                    }
                    EventRecord record = builder.build();
                    list.add(new StoredEvent(eventId, context, record));
                }
                return null;
            default:
                return EventStore.readEntries((EventStore) this.source, (Map) this.payload, (EventStats.Category) this.extra, (Cursor) input);
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only scrollY is forwarded; the view, evaluator and fragment come from the fields.
        SalesFragment.applyScrollGradient((NestedScrollView) this.source, (ArgbEvaluator) this.payload, (SalesFragment) this.extra, nestedScrollView, scrollY);
    }

    @Override
    public final Object execute() {
        EventScheduler.schedule((EventScheduler) this.source, (EventContext) this.payload, (EventEntry) this.extra);
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).onScrollStopped();
    }
}
