/*
 * Shows the current chatbot's partner picture as a circle-cropped image, or the round placeholder
 * drawable when there is none. switchState is the only entry point. It remembers the last
 * requested URI, so repeated calls with the same chatbot do no work.
 */
package app.chatbot

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The chatbot partner's round avatar above the conversation. It follows the chatbot the screen
 * shows: [switchState] loads that chatbot's partner image, or the placeholder while none is loaded.
 */
class ChatbotAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds the last URI handed to Glide, or null after the placeholder was set. It records the
     * request, not the outcome, so a URI whose load failed is not requested again until a
     * different URI or null comes in.
     */
    private var shownImageUri: String? = null

    fun switchState(state: Chatbot?) {
        val imageUri = state?.partnerImageUri
        // The same image is not loaded again on each emission of the same chatbot.
        if (imageUri != null && imageUri == shownImageUri) return
        shownImageUri = imageUri
        // A null chatbot, or a chatbot without an image, always gets here, because the check above
        // never skips a null URI.
        if (imageUri == null) {
            setImageResource(R.drawable.ic_circle_image_placeholder)
            return
        }
        Glide.with(this)
            .load(imageUri)
            .apply(RequestOptions().circleCrop())
            .placeholder(R.drawable.ic_circle_image_placeholder)
            .error(R.drawable.ic_circle_image_placeholder)
            .into(this)
    }
}
