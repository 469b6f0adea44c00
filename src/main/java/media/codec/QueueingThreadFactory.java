/*
 * Guava Supplier that creates a new, unstarted HandlerThread on each get(), named with a fixed
 * ExoPlayer queueing-thread prefix followed by the id.
 */
package media.codec;

import android.os.HandlerThread;


import com.google.common.base.Supplier;

public final class QueueingThreadFactory implements Supplier {
    public final int id;

    public QueueingThreadFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        return new HandlerThread("ExoPlayer:MediaCodecQueueingThread:" + this.id);
    }
}
