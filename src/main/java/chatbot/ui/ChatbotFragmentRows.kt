/*
 * Extensions that let the chat row code reach the fragment's view model and image loader, and the
 * views inside each row binding under role names. Images load through the fragment's
 * requestManager with the caller's options, and the avatar helper adds a circle crop and a circle
 * placeholder. Each binding alias returns a view the binding already holds, so nothing new is
 * created.
 */
package chatbot.ui

import androidx.annotation.DrawableRes
import app.ui.binding.ChatbotGoalStarsBinding
import app.ui.binding.ImageWithShimmerBinding
import app.ui.binding.ItemChatbotMessageBinding
import app.ui.binding.ItemChatbotMessageImageBinding
import app.ui.binding.ItemChatbotTypingBinding
import app.ui.binding.ItemChatbotUserMessageBinding
import com.application.xeropan.R
import com.bumptech.glide.request.RequestOptions
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel

/** The chat rows talk to the screen's view model. */
val ChatbotFragment.screenModel: ChatbotViewModel
    get() = viewModel

/** Loads [url] into the row's image (round crop and placeholder as given); no url shows the placeholder. */
fun ChatbotFragment.loadImage(binding: ImageWithShimmerBinding, url: String?, @DrawableRes placeholder: Int, options: RequestOptions) {
    // Because the placeholder is also the error image, a null url or a failed load ends on the
    // same drawable that showed while loading.
    requestManager.load(url).apply(options).placeholder(placeholder).error(placeholder).into(binding.avatarImage)
}

/** The bot's avatar next to a message: a round image, the circle placeholder while none is loaded. */
fun ChatbotFragment.Companion.bindAvatarImage(fragment: ChatbotFragment, url: String, binding: ImageWithShimmerBinding) =
    fragment.loadImage(binding, url, R.drawable.ic_circle_image_placeholder, RequestOptions().circleCrop())

/**
 * Read-only alias of reachedGoalsCount under the name the rows use.
 */
val ReachedGoalItem.goalCount: Int get() = reachedGoalsCount

// Row views under the names the view holder factory uses.
val ItemChatbotMessageBinding.avatar: ImageWithShimmerBinding get() = content
/**
 * The role names differ from the binding fields (the avatar is content, the bubble is the root
 * view, the indicator is container), so a layout change means updating these mappings.
 */
val ItemChatbotMessageBinding.messageBubble get() = rootView
val ItemChatbotMessageBinding.label get() = title
val ItemChatbotMessageImageBinding.avatar: ImageWithShimmerBinding get() = leftPanel
val ItemChatbotMessageImageBinding.imageWithShimmer: ImageWithShimmerBinding get() = rightPanel
val ItemChatbotTypingBinding.typingAnimation get() = animationView
val ItemChatbotUserMessageBinding.correctAnswerIndicator get() = container
val ChatbotGoalStarsBinding.firstBubble get() = firstStar
val ChatbotGoalStarsBinding.secondBubble get() = secondStar
val ChatbotGoalStarsBinding.thirdBubble get() = thirdStar
/** The user's avatar beside a user message (hidden while the correct-answer mark springs in). */
val ItemChatbotUserMessageBinding.avatar: android.view.View get() = androidx.core.view.ViewCompat.requireViewById(root, R.id.avatar)
