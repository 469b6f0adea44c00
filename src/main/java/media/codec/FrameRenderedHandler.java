/*
 * Adapts the platform MediaCodec frame-rendered callback for code built on a
 * SynchronousMediaCodecAdapter, holding that adapter and the listener supplied with it. The codec
 * and nanoTime callback arguments are ignored.
 */
package media.codec;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer.OnFrameRenderedListenerV23;

/**
 * Forwards only presentationTimeUs; listener must be a OnFrameRenderedListenerV23 or onFrameRendered throws
 * ClassCastException.
 */
public final class FrameRenderedHandler implements MediaCodec.OnFrameRenderedListener {
    public final SynchronousMediaCodecAdapter codecAdapter;
    public final OnFrameRenderedListener listener;

    public FrameRenderedHandler(SynchronousMediaCodecAdapter codecAdapter, OnFrameRenderedListener listener) {
        this.codecAdapter = codecAdapter;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTimeNs) {
        SynchronousMediaCodecAdapter codecAdapter = this.codecAdapter;
        OnFrameRenderedListener listener = this.listener;
        // getClass() here only forces a NullPointerException when the adapter is null; its result
        // is unused.
        codecAdapter.getClass();
        ((OnFrameRenderedListenerV23) listener).b(presentationTimeUs);
    }
}
