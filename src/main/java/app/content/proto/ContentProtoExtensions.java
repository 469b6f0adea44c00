/*
 * Declares protobuf-lite extension fields that attach event lists, a source id and an error value
 * to the container messages of the messages package. It also registers all of them in one call.
 * The static fields are built once when the class loads, so registerAllExtensions can hand them to
 * an ExtensionRegistryLite that parsers then use. Extension fields parsed without that registry
 * stay unknown fields instead of typed values. Field numbers are scoped to each extended message,
 * which is why 150 repeats across types.
 */
package app.content.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

import messages.AccountMessage;
import messages.BatchMessage;
import messages.CrashMessage;
import messages.DeviceMessage;
import messages.EventMessage;
import messages.LogMessage;
import messages.MetricMessage;
import messages.SessionMessage;
import messages.SourceMessage;
import messages.TraceMessage;

public final class ContentProtoExtensions {
    /**
     * Singular int32 extension number 151 on SourceMessage with default 0; a scalar type has no
     * message prototype, hence the null.
     */
    public static final GeneratedMessageLite.GeneratedExtension<SourceMessage, Integer> sourceIdExtension = GeneratedMessageLite.newSingularGeneratedExtension(
            SourceMessage.getDefaultInstance(), 0, null, 151, FieldType.INT32, Integer.class);
    public static final GeneratedMessageLite.GeneratedExtension<BatchMessage, List<EventMessage>> batchEvents;
    public static final GeneratedMessageLite.GeneratedExtension<SessionMessage, List<EventMessage>> sessionEvents;
    public static final GeneratedMessageLite.GeneratedExtension<DeviceMessage, List<EventMessage>> deviceEvents;
    public static final GeneratedMessageLite.GeneratedExtension<AccountMessage, List<EventMessage>> accountEvents;
    /**
     * AccountMessage carries four extensions, so their numbers must differ: 150 for account
     * events, 152 for experiments, 153 for debug events and 151 for the error value.
     */
    public static final GeneratedMessageLite.GeneratedExtension<AccountMessage, List<EventMessage>> experimentEvents;
    public static final GeneratedMessageLite.GeneratedExtension<AccountMessage, List<EventMessage>> debugEvents;
    public static final GeneratedMessageLite.GeneratedExtension<AccountMessage, EventMessage.Detail.ErrorValue> errorEvents;
    public static final GeneratedMessageLite.GeneratedExtension<LogMessage, List<EventMessage>> logEvents;
    public static final GeneratedMessageLite.GeneratedExtension<MetricMessage, List<EventMessage>> metricEvents;
    public static final GeneratedMessageLite.GeneratedExtension<TraceMessage, List<EventMessage>> traceEvents;
    public static final GeneratedMessageLite.GeneratedExtension<CrashMessage, List<EventMessage>> crashEvents;

    static {
        // Only the first extension uses these locals; the later ones inline the same default
        // instances and MESSAGE wire type.
        BatchMessage batchDefault = BatchMessage.getDefaultInstance();
        EventMessage eventDefault = EventMessage.getDefaultInstance();
        FieldType messageType = FieldType.MESSAGE;
        // Repeated message extension: reading it from a BatchMessage yields a List of
        // EventMessage, which is empty when the field is absent.
        batchEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(
                batchDefault, eventDefault, 150, messageType, EventMessage.class);
        sessionEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(
                SessionMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 150, messageType, EventMessage.class);
        deviceEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(DeviceMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 150, messageType, EventMessage.class);
        accountEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(AccountMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 150, messageType, EventMessage.class);
        experimentEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(AccountMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 152, messageType, EventMessage.class);
        debugEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(AccountMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 153, messageType, EventMessage.class);
        // Unlike the event lists this one is singular, so it holds one ErrorValue and reads back
        // as the ErrorValue default instance when unset.
        errorEvents = GeneratedMessageLite.newSingularGeneratedExtension(AccountMessage.getDefaultInstance(), EventMessage.Detail.ErrorValue.getDefaultInstance(),
                EventMessage.Detail.ErrorValue.getDefaultInstance(), 151, messageType, EventMessage.Detail.ErrorValue.class);
        logEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(LogMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 150, messageType, EventMessage.class);
        metricEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(MetricMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 150, messageType, EventMessage.class);
        traceEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(TraceMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 150, messageType, EventMessage.class);
        crashEvents = GeneratedMessageLite.newRepeatedGeneratedExtension(CrashMessage.getDefaultInstance(), EventMessage.getDefaultInstance(), 150, messageType, EventMessage.class);
    }

    /**
     * Adds all twelve extensions and must run before parsing with this registry; any extension
     * left out here stays in the unknown-field set when parsed.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(sourceIdExtension);
        registry.add(batchEvents);
        registry.add(sessionEvents);
        registry.add(deviceEvents);
        registry.add(accountEvents);
        registry.add(experimentEvents);
        registry.add(debugEvents);
        registry.add(errorEvents);
        registry.add(logEvents);
        registry.add(metricEvents);
        registry.add(traceEvents);
        registry.add(crashEvents);
    }
}
