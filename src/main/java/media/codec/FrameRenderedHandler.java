package media.codec;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.c_2.c_3;
import androidx.media3.exoplayer.mediacodec.f_2;
import androidx.media3.exoplayer.video.b_2.d_2;

/**
 * Forwards only presentationTimeUs; listener must be a d_2 or onFrameRendered throws
 * ClassCastException.
 */
public final class FrameRenderedHandler implements MediaCodec.OnFrameRenderedListener {
    public final f_2 codecAdapter;
    public final c_3 listener;

    public FrameRenderedHandler(f_2 codecAdapter, c_3 listener) {
        this.codecAdapter = codecAdapter;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTimeNs) {
        f_2 codecAdapter = this.codecAdapter;
        c_3 listener = this.listener;
        // getClass() makes a null codecAdapter throw NullPointerException before the listener is
        // called.
        codecAdapter.getClass();
        ((d_2) listener).b(presentationTimeUs);
    }
}
