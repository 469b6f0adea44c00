/*
 * Single-method callback that hands one Metadata object to its implementer.
 */
package media.metadata;

import androidx.media3.common.Metadata;

public interface MetadataListener {

    void onMetadata(Metadata metadata);
}
