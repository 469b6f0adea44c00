/*
 * Provides a base message builder whose coded-stream merge delegates to a subclass-defined
 * mergeFrom, and a stream wrapper that caps how many bytes a parser may consume, which delimited
 * parsing uses to stop at a message boundary.
 */
package protobuf;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public abstract class AbstractMessage implements Message {

    public abstract static class AbstractMessageBuilder<BuilderType extends AbstractMessageBuilder>
        implements Message.MessageBuilder {

        /**
         * Satisfies the Message.MessageBuilder contract by forwarding to the abstract mergeFrom,
         * so subclasses implement parsing only once.
         */
        @Override
        public MessageBuilder mergeFromCoded(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
            return mergeFrom(input, extensions);
        }

        public abstract BuilderType mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException;

        /**
         * Input stream that reads at most {@code limit} bytes from the wrapped stream.
         */
        public static final class LimitedInputStream extends FilterInputStream {
            /**
             * Bytes still allowed; every successful read or skip subtracts what it consumed, and
             * at zero the stream reports end of input.
             */
            private int limit;
            public LimitedInputStream(int limit, ByteArrayInputStream in) {
                super(in);
                this.limit = limit;
            }

            @Override
            public final int available() throws IOException {
                return Math.min(super.available(), limit);
            }

            @Override
            public final int read() throws IOException {
                // Once the budget is spent this returns -1 even if the wrapped stream holds more
                // data, so a reader cannot run into the bytes that follow.
                if (limit <= 0) {
                    return -1;
                }
                final int result = super.read();
                if (result >= 0) {
                    --limit;
                }
                return result;
            }

            @Override
            public final int read(byte[] b, int off, int len) throws IOException {
                if (limit <= 0) {
                    return -1;
                }
                // Clamps the request to the remaining budget: with limit 5 and len 10, at most 5
                // bytes are read and limit drops to 0 after a full read.
                final int result = super.read(b, off, Math.min(len, limit));
                if (result >= 0) {
                    limit -= result;
                }
                return result;
            }

            @Override
            public final long skip(long n)
                throws IOException {
                final long result = super.skip(Math.min(n, limit));
                if (result >= 0) {
                    limit -= result;
                }
                return result;
            }
        }
    }
}
