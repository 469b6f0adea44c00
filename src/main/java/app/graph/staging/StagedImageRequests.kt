/*
 * Builds a POST Graph request to me/staging_resources that uploads one image, labelled image/png,
 * under the single parameter file. A file Uri is opened as a read-only descriptor, a content Uri
 * is passed through as is, and any other Uri is rejected with FacebookException.
 */
package app.graph.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphRequest.ParcelableResourceWithMimeType
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException

object StagedImageRequests {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createImageStagingRequest(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        val path = imageUri.path
        // A file Uri whose path is null fails this check, fails the content check, and ends in the
        // exception.
        if ("file".equals(imageUri.scheme, ignoreCase = true) && path != null) {
            // Throws FileNotFoundException if the file cannot be opened. The descriptor is handed
            // to the request, and this method does not close it.
            val openParcelFileDescriptor =
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            val parcelableResourceWithMimeType =
                ParcelableResourceWithMimeType(openParcelFileDescriptor, "image/png")
            // Bundle(1) only sizes the bundle for its one entry.
            val parameters = Bundle(1).apply {
                putParcelable("file", parcelableResourceWithMimeType)
            }
            return GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback
            )
        } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            val parcelableResourceWithMimeType =
                ParcelableResourceWithMimeType(imageUri, "image/png")
            val parameters = Bundle(1).apply {
                putParcelable("file", parcelableResourceWithMimeType)
            }
            return GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback
            )
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }
}
