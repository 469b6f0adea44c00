/*
 * DecoderInputBuffer that packs several unencrypted, non-end-of-stream samples into one data
 * buffer. append() copies each sample's bytes after the previous ones, takes timeUs and the
 * key-frame flag from the first sample, and records the last sample's timestamp. clear() resets
 * the count so the next append starts a new batch. append() returns false once the batch holds
 * maxSampleCount samples or would exceed 3,072,000 bytes.
 */
package media.codec;

import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class BatchBuffer extends DecoderInputBuffer {
    private long lastSampleTimeUs;
    private int sampleCount;
    private int maxSampleCount = 32;

    public BatchBuffer() {
        super(2);
    }

    @Override
    public final void clear() {
        super.clear();
        // timeUs and lastSampleTimeUs are not reset here; the next first sample overwrites them.
        this.sampleCount = 0;
    }

    public final boolean append(DecoderInputBuffer buffer) {
        Assertions.checkArgument(!buffer.isEncrypted());
        Assertions.checkArgument(!buffer.hasSupplementalData());
        Assertions.checkArgument(!buffer.isEndOfStream());
        // Limits are checked only once a sample is held, so a first sample is always accepted,
        // even if larger than the byte limit.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer data = buffer.data;
            if (data != null) {
                ByteBuffer byteBuffer = this.data;
                if (byteBuffer != null) {
                    int position = byteBuffer.position();
                    // Reject the sample if the batch would grow past its size limit
                    if (data.remaining() + position > 3072000) {
                        return false;
                    }
                }
            }
        }
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        // Only the first sample sets timeUs and the key-frame flag, so a batch is flagged as a key
        // frame only when it starts with one.
        if (i == 0) {
            this.timeUs = buffer.timeUs;
            if (buffer.isKeyFrame()) {
                addFlag(1);
            }
        }
        ByteBuffer byteBuffer2 = buffer.data;
        if (byteBuffer2 != null) {
            // Grows the data buffer if needed before the bulk put, which advances the positions of
            // both buffers.
            ensureSpaceForWrite(byteBuffer2.remaining());
            this.data.put(byteBuffer2);
        }
        this.lastSampleTimeUs = buffer.timeUs;
        return true;
    }

    public final long getLastSampleTimeUs() {
        return this.lastSampleTimeUs;
    }

    public final int getSampleCount() {
        return this.sampleCount;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public final void setMaxSampleCount(int maxSampleCount) {
        Assertions.checkArgument(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }
}
