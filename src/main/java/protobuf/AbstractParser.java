/*
 * Builds parsing on a subclass's parsePartialFrom. Both entry points parse, check that input ended
 * cleanly, then verify initialization, throwing InvalidProtocolBufferException with the partial
 * message attached on failure. The delimited variant first decodes a varint length prefix and
 * confines parsing to that many bytes.
 */
package protobuf;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class AbstractParser<MessageType extends Message> implements Parser<MessageType> {
    /**
     * Verifies that the message is initialized.
     *
     * @throws InvalidProtocolBufferException if {@code message} is not initialized.
     */
    public static void checkInitialized(Message message) throws InvalidProtocolBufferException {
        // A null message and an initialized one both pass; only a non-null uninitialized message
        // raises.
        if (message == null || message.isInitialized()) {
            return;
        }
        UninitializedMessageException uninitialized;
        if (message instanceof AbstractMessage) {
            uninitialized = new UninitializedMessageException();
        } else {
            uninitialized = new UninitializedMessageException();
        }
        // Converts the uninitialized error into the checked parse exception and attaches the
        // incomplete message for callers to inspect.
        InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(uninitialized.getMessage());
        invalid.setUnfinishedMessage(message);
        throw invalid;
    }

    private static final ExtensionRegistryLite EMPTY_REGISTRY = ExtensionRegistryLite.getEmptyRegistry();

    public final MessageType parseDelimitedFrom(ByteArrayInputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int size;
        try {
            final int firstByte = in.read();

            // An empty stream at the start yields null rather than an exception; a stream that
            // ends partway through the prefix throws instead.
            if (firstByte == -1) { return null; }

            // The message length is stored as a varint in front of the message
            size = firstByte;
            // A set high bit means more bytes follow, and each byte adds 7 bits, low group first;
            // for example bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 44 + 256 = 300.
            if ((size & 0x80) != 0) {
                size &= 0x7f;
                readSize:
                {
                    int offset = 7;
                    // Reads at most four more bytes at shifts 7, 14, 21 and 28 to fill a 32-bit
                    // int; bits shifted past bit 31 are dropped.
                    for (; offset < 32; offset += 7) {
                        final int b = in.read();
                        if (b == -1) {
                            throw InvalidProtocolBufferException.truncatedMessage();
                        }
                        size |= (b & 0x7f) << offset;
                        if ((b & 0x80) == 0) {
                            break readSize;
                        }
                    }
                    // Skip the remaining bytes of a varint longer than 32 bits
                    for (; offset < 64; offset += 7) {
                        final int b = in.read();
                        if (b == -1) {
                            throw InvalidProtocolBufferException.truncatedMessage();
                        }
                        if ((b & 0x80) == 0) {
                            break readSize;
                        }
                    }
                    throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                }
            }
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }

        // The limiting wrapper stops the parser after size bytes, leaving the rest of in for
        // whatever follows.
        final AbstractMessage.AbstractMessageBuilder.LimitedInputStream limitedInput = new AbstractMessage.AbstractMessageBuilder.LimitedInputStream(size, in);
        final CodedInputStream codedInput = new CodedInputStream(limitedInput);
        final MessageType message = parsePartialFrom(codedInput, extensionRegistry);
        try {
            // A last tag of 0 means parsing stopped at end of input; otherwise the error carries
            // the partly built message.
            codedInput.checkLastTagWas(0);
        } catch(InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(message);
            throw e;
        }
        checkInitialized(message);
        return message;
    }

    public final MessageType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CodedInputStream input = data.newCodedInput();
        MessageType message = parsePartialFrom(input, extensionRegistry);
        try {
            input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(message);
            throw e;
        }
        checkInitialized(message);
        return message;
    }
}
