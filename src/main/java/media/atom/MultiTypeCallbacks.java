/*
 * Serves the many callback interfaces it implements from one class, so a single object can be
 * handed to extractor, registry, feature-flag, JSON, cursor, color and animation code. Its only
 * state is the final kind chosen at construction. Most methods switch on kind, and a default
 * branch catches any unlisted value, so no kind is rejected. The same number can mean different
 * things in different methods; 3 and 4 appear in both create and f. Parsing a thread entry creates
 * a second instance with kind 29 to parse its frame array.
 */
package media.atom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import appevents.EventDeactivation;
import appevents.EventsFeature;

import pronunciation.TapClassification;

import com.facebook.FacebookSdk;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import crash.CrashCatcher;

import app.fensatix.FensaTix;

import deferred.DeferredValue;
import deferred.ValueProvider;

import errors.ErrorFeature;

import eventlog.EventFeature;
import analytics.EventLogger;

import executors.DefaultExecutor;

import extractor.Extractor;
import extractor.ExtractorFactory;

import features.FeatureFlags;
import features.TaskRunner;

import gate.FeatureGate;

import integrity.IntegrityFeature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import json.ReportJsonParser;

import platform.UserAgentProvider;
import platform.VersionComponent;
import platform.VersionEntry;
import platform.VersionRegistry;

import priority.PriorityMapping;

import registry.Container;
import dagger.internal.InstanceFactory;
import registry.LazyValue;
import registry.RegistrarProcessor;

import report.FileEntry;
import report.ThreadEntry;

import shield.ShieldReports;

import eventstore.EventStore;

import suggestions.SuggestionFeature;

import transport.RouteInfo;
import transport.RouteInfoValue;

import value.ValueSupplier;

// Shared callback implementation; kind selects what each method does.
public final class MultiTypeCallbacks implements ExtractorFactory, FeatureFlags.Callback, FacebookSdk.a_2,
        EventStore.StoreFunction, com.google.android.material.internal.j_2.a_2, VersionComponent.VersionExtractor,
        InstanceFactory, DeferredValue.Handler, ReportJsonParser.ObjectParser, ValueSupplier, RegistrarProcessor {
    /**
     * Set once by the constructor and never changed. Besides choosing branches, it is reused
     * directly as a color value by getValue.
     */
    public final int kind;

    public MultiTypeCallbacks(int i) {
        this.kind = i;
    }

    public Extractor[] createExtractors() {
        // Each call builds a new array holding a new TapClassification, so callers never share
        // extractor instances. extractorsFor ignores both of its arguments and delegates here.
        return new Extractor[]{new TapClassification()};
    }

    @Override
    public Object create(Container container) {
        // Only kinds 0 to 4 are matched, and every other kind, including negative ones, takes the
        // default branch. Kind 1 returns DefaultExecutor.INSTANCE without reading the container.
        switch (kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 1:
                LazyValue<ScheduledExecutorService> lazySet = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
            case 2:
                // Collects every VersionEntry registered in the container, so the provider sees
                // all of them rather than just one.
                return new UserAgentProvider(container.allOf(VersionEntry.class), VersionRegistry.getInstance());
            case 3:
                return FirebaseSessionsRegistrar.e(container);
            case 4:
                return FirebaseSessionsRegistrar.d(container);
            default:
                return FirebaseSessionsRegistrar.c(container);
        }
    }

    @Override
    public List collectComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 25: {
                int format = ReportJsonParser.FORMAT;
                FileEntry.Builder builder = new FileEntry.Builder();
                // Reads one FileEntry per JSON object. Keys other than filename and contents are
                // skipped with skipValue, because JsonReader requires each value to be consumed
                // before the next nextName call.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Flag 2 is Base64.NO_WRAP, so the string is decoded without expecting
                            // line breaks. Malformed Base64 makes decode throw
                            // IllegalArgumentException.
                            builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                        }
                    } else {
                        builder.setFilename(jsonReader.nextString());
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            case 26:
                return ReportJsonParser.parseItem(jsonReader);
            case 27:
                return ReportJsonParser.parseElement(jsonReader);
            case 28: {
                int format = ReportJsonParser.FORMAT;
                ThreadEntry.Builder builder = new ThreadEntry.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "frames":
                            // Each frame is parsed by a kind-29 instance, which in parse falls
                            // through to the default branch and calls ReportJsonParser.parseFrame.
                            builder.setFrames(ReportJsonParser.parseArray(jsonReader, new MultiTypeCallbacks(29)));
                            break;
                        case "name":
                            builder.setName(jsonReader.nextString());
                            break;
                        case "importance":
                            // nextInt throws NumberFormatException when the value is not an
                            // integer, and that exception propagates out of the whole entry.
                            builder.setImportance(jsonReader.nextInt());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            default:
                // Reached by kind 29 and by any kind outside 25 to 28.
                return ReportJsonParser.parseFrame(jsonReader);
        }
    }

    @Override
    public String extract(Context context) {
        String str = "";
        switch (this.kind) {
            case 21:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // ApplicationInfo has minSdkVersion only from API 24, so older devices and a null
                // ApplicationInfo both give the empty string. An app declaring minimum SDK 21,
                // running on API 30, gives "21".
                return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : str;
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // When the package manager reports no installer, the empty string is returned
                // instead of passing null on.
                return installerPackageName != null ? com.google.firebase.FirebaseCommonRegistrar.a(installerPackageName) : str;
        }
    }

    @Override
    public Extractor[] extractorsFor(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public void f(boolean z) {
        // Kinds 3 to 5 hand z straight to FacebookSdk, and kind 11 acts on both values. Every
        // other branch does work only when z is true, so turning those flags off does nothing.
        // Unlisted kinds such as 6 reach the default branch and enable ErrorFeature.
        switch (kind) {
            case 3:
                FacebookSdk.a(z);
                return;
            case 4:
                FacebookSdk.g(z);
                return;
            case 5:
                FacebookSdk.c(z);
                return;
            case 7:
                if (z) {
                    EventsFeature.enable();
                }
                return;
            case 8:
                if (!z) {
                    return;
                }
                EventDeactivation deactivation = EventDeactivation.INSTANCE;
                // Nothing runs while EventDeactivation is blocked. Any throwable goes to
                // FensaTix instead of propagating to the flag callback.
                if (!FensaTix.isBlocked(EventDeactivation.class)) {
                    try {
                        TaskRunner.runAsync(new com.appsflyer.internal.o_2(6));
                        return;
                    } catch (Throwable th) {
                        FensaTix.handleThrowable(EventDeactivation.class, th);
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                if (z) {
                    SuggestionFeature.enable();
                }
                return;
            case 10:
                if (z) {
                    IntegrityFeature.enable();
                }
                return;
            case 11:
                EventFeature eventFeature = EventFeature.INSTANCE;
                if (z) {
                    EventLogger.start();
                    return;
                } else {
                    EventLogger.stop();
                    return;
                }
            case 12:
                if (z) {
                    // Holding CrashCatcher.LOCK makes the check and the install one step, so
                    // concurrent calls create at most one CrashCatcher; a second call only logs a
                    // warning.
                    synchronized (CrashCatcher.LOCK) {
                        // When auto logging is on, pending reports are flushed on every enabling
                        // call, even if the catcher is already installed.
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            CrashCatcher.Reports.flush();
                        }
                        if (CrashCatcher.getInstance() != null) {
                            Log.w(CrashCatcher.getTag(), "Already enabled!");
                        } else {
                            // The current default handler, which may be null, is read before
                            // replacement so the new CrashCatcher receives the handler it
                            // displaces rather than itself.
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashCatcher.setInstance(new CrashCatcher(defaultUncaughtExceptionHandler));
                            Thread.setDefaultUncaughtExceptionHandler(CrashCatcher.getInstance());
                        }
                    }
                    FeatureFlags flags = FeatureFlags.INSTANCE;
                    // These checks run after the lock is released and on every enabling call,
                    // including the already-enabled path, so these features can be enabled more
                    // than once.
                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.FensaTix)) {
                        ShieldReports.enable();
                        FensaTix.enable();
                    }
                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.ThreadCheck)) {
                        FeatureGate.enable();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (z) {
                    ErrorFeature.enable();
                    return;
                }
                return;
        }
    }

    @Override
    public void handle(ValueProvider valueProvider) {
    }

    @Override
    public PorterDuffColorFilter getValue() {
        // kind is read as an ARGB color int, so an instance built with 0xFFFF0000 tints opaque
        // red. SRC_ATOP draws the color only over pixels that are already drawn.
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        int i = kind;
        return new PorterDuffColorFilter(i, mode);
    }

    @Override
    public void h(ValueAnimator valueAnimator, View view) {
        // Kind 19 moves the view horizontally and every other kind sets its alpha. In both cases
        // the animator must yield Float values, since an Integer animated value fails the cast
        // with ClassCastException.
        switch (kind) {
            case 19:
                view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 14: {
                Cursor cursor = (Cursor) obj;
                int version = EventStore.VERSION;
                // Reads only the first row, taking column 0 as a Long, so a row holding 42 gives
                // 42L; an empty cursor gives 0L.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
            }
            case 15: {
                Throwable cause = (Throwable) obj;
                int version = EventStore.VERSION;
                // This kind never returns: it always wraps the given cause in a
                // SynchronizationException.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
            case 16: {
                Cursor cursor = (Cursor) obj;
                int version = EventStore.VERSION;
                ArrayList list = new ArrayList();
                // Each row becomes one RouteInfoValue, in row order. Column 0 is not read; columns
                // 1 to 3 hold the name, the priority code and optional extras.
                while (cursor.moveToNext()) {
                    RouteInfoValue.Builder builder = RouteInfo.builder();
                    builder.setName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.fromInt(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are decoded as Base64 with flag 0 (DEFAULT), and a null column stays
                    // null rather than becoming an empty array.
                    builder.setExtras(string == null ? null : Base64.decode(string, 0));
                    list.add(builder.build());
                }
                return list;
            }
            case 17:
                // Advances the cursor one row, so the result says whether any row was left, and
                // that row is consumed.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default: {
                Cursor cursor = (Cursor) obj;
                int version = EventStore.VERSION;
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                // Two passes build one array. The first sums the blob lengths so the result is
                // allocated once at its exact size, and the second copies each blob right after
                // the previous one. Blobs of 3 and 5 bytes give an 8-byte array with the second
                // starting at offset 3, and no rows give an empty array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }
}
