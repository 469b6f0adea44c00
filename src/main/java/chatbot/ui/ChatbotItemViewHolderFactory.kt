/*
 * Builds chat rows for a RecyclerView: a view type picks the layout, and every bind sends the
 * model to one routine that sets up that row. Text rows get a linked label, a click handler and an
 * avatar. Image rows load a rounded, center-cropped picture. Typing rows loop a Lottie animation.
 * Goal rows reveal up to three bubbles. User rows show or spring in a correct-answer marker.
 * Click, touch and animation events go back to the host fragment's screenModel and
 * animationRunner.
 */
package chatbot.ui

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.BindingViewHolder
import com.airbnb.lottie.LottieDrawable
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import app.ui.binding.ItemChatbotMessageBinding
import app.ui.binding.ItemChatbotMessageImageBinding
import app.ui.binding.ChatbotGoalStarsBinding as ItemChatbotReachedGoalBinding
import app.ui.binding.ItemChatbotTypingBinding
import app.ui.binding.ItemChatbotUserMessageBinding
import im.TextEffects
import animation.AnimationCallbacks
import app.overlay.OutsideClickTouchListener

class ChatbotItemViewHolderFactory(private val recyclerView: RecyclerView, private val fragment: ChatbotFragment) {
    /**
     * Any view type outside the five ChatbotItemValueMapper codes throws IllegalArgumentException,
     * so each model must report one of those codes.
     */
    operator fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {


        val layout = when(viewType){
            ChatbotItemValueMapper.TEXT_MESSAGE -> R.layout.item_chatbot_message
            ChatbotItemValueMapper.IMAGE_MESSAGE -> R.layout.item_chatbot_message_image
            ChatbotItemValueMapper.USER_MESSAGE -> R.layout.item_chatbot_user_message
            ChatbotItemValueMapper.TYPING_MESSAGE -> R.layout.item_chatbot_typing
            ChatbotItemValueMapper.REACHED_GOAL -> R.layout.item_chatbot_reached_goal
            else -> throw IllegalArgumentException("Wrong itemView type")
        }
        val hostFragment = fragment
        val listView = recyclerView
        // onBound runs on every bind, including rebinds of recycled holders, so each bind must set
        // the row's state again.
        return BindingViewHolder<ChatbotListItem>(parent, layout, onBound = {binding, model ->
            this@ChatbotItemViewHolderFactory.bindChatbotItem(
                hostFragment,listView,binding,model
            )
        })
    }

    /**
     * Each branch casts the binding to the type whose layout the factory chose for that model, so
     * a model's view type must match its class. A model that matches no branch is left unbound.
     */
    private fun bindChatbotItem(hostFragment: ChatbotFragment, listView: RecyclerView, binding: ViewDataBinding, model: ChatbotListItem) {

        when {
            model is BotTextMessage -> {


                // The avatar is bound only when a URI exists; with a null URI the avatar view
                // keeps whatever it already shows.
                model.avatarImageUri?.let { avatarUrl ->
                    ChatbotFragment.bindAvatarImage(hostFragment, avatarUrl, (binding as ItemChatbotMessageBinding).avatar)
                }
                (binding as ItemChatbotMessageBinding).messageBubble.setOnClickListener { hostFragment.screenModel.onBotMessageClicked(model) }
                (binding as ItemChatbotMessageBinding).label.let { label ->
                    TextEffects.setLinkedText(
                        label,
                        model.text,
                        hostFragment.requireContext(),
                        LinkSpanHandler(hostFragment)
                    )
                    // The label gets this touch listener after its linked text is set; touches go
                    // through OutsideClickTouchListener with screenModel::onMessageListTouched.
                    label.setOnTouchListener(
                        OutsideClickTouchListener(label, hostFragment.screenModel::onMessageListTouched)
                    )
                }
            }
            model is BotImageMessage -> {

                // With no image URI nothing is loaded, and the view keeps its earlier content.
                if (model.imageUri != null) {
                    with((binding as ItemChatbotMessageImageBinding).imageWithShimmer) {
                        hostFragment.loadImage(
                            this,
                            model.imageUri,
                            R.drawable.ic_image_placeholder,
                            com.bumptech.glide.request.RequestOptions().transform(
                                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                com.bumptech.glide.load.resource.bitmap.RoundedCorners(listView.resources.getDimension(R.dimen.small_radius).toInt())
                            )
                        )
                    }
                }

                model.avatarImageUri?.let { avatarUrl ->
                    ChatbotFragment.bindAvatarImage(hostFragment, avatarUrl, (binding as ItemChatbotMessageImageBinding).avatar)
                }
            }
            model is BotTypingItem -> {
                (binding as ItemChatbotTypingBinding).apply {
                    typingAnimation.apply {
                        // The typing indicator loops until the row is unbound or replaced.
                        setRepeatCount(LottieDrawable.INFINITE)

                        // Masking uiMode keeps only the night bits, so the value equals
                        // UI_MODE_NIGHT_YES only in dark theme.
                        val currentNightMode =
                            hostFragment.requireView().context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

                        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                            setAnimation(R.raw.bot_typing)
                        } else {
                            setAnimation(R.raw.bot_typing)
                        }
                    }
                }
            }
            model is ReachedGoalItem ->{
                (binding as ItemChatbotReachedGoalBinding).apply {
                    with(model){
                        // animatedItem is the index of the newest goal bubble. For goalCount 2 it
                        // is 1: bubble 0 shows at once, bubble 1 shows (400 ms later if
                        // shouldAnimate) and bubble 2 stays hidden. For goalCount 0 all three are
                        // hidden. For 4 or more all show at once.
                        val animatedItem = goalCount - 1

                        listOf(
                            firstBubble,secondBubble,thirdBubble
                        ).forEachIndexed { index, frameLayout ->
                            when{
                                index < animatedItem -> {
                                    frameLayout.visibility = View.VISIBLE
                                }
                                index == animatedItem -> {
                                    if(shouldAnimate){
                                        // The main-looper post delays only the newest bubble, so
                                        // it appears after the row has settled.
                                        Handler(Looper.getMainLooper()).postDelayed(
                                            {
                                                frameLayout.visibility = View.VISIBLE
                                            },400
                                        )
                                    }
                                    else{
                                        frameLayout.visibility = View.VISIBLE
                                    }
                                }
                                else -> {
                                    // INVISIBLE keeps the bubble's space in the layout, so the
                                    // row's size does not change as goals are reached.
                                    frameLayout.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }
            model is UserMessageItem -> {
                (binding as ItemChatbotUserMessageBinding).apply {

                    // An incorrect answer always hides the marker, which also clears a marker left
                    // on a recycled holder.
                    if(!model.isCorrect){
                        correctAnswerIndicator.visibility = View.INVISIBLE
                    }
                    else{
                        if(model.shouldAnimate){
                            // springIn runs the marker's entrance; HideAvatarAction runs when it
                            // starts and ShowAvatarAction when it ends.
                            hostFragment.animationRunner.springIn(
                                correctAnswerIndicator,
                                AnimationCallbacks(
                                    onAnimationStart = HideAvatarAction(
                                        this,
                                        hostFragment,
                                        model
                                    ),
                                    onAnimationEnd = ShowAvatarAction(this)
                                )
                            )
                        }
                        else{
                            // When no animation is wanted, a correct answer shows the marker
                            // directly.
                            correctAnswerIndicator.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
