/*
 * Runs a chatbot conversation screen: it loads the chatbot from the navigation arguments into the
 * injected view model and binds a data-bound layout to it. View model flows drive the message,
 * goal and help lists, the avatar, the keyboard, scrolling to the last message and popping the
 * back stack. Touches on the message list, on a back view and on the help list are forwarded to
 * the help container's motion layout so it can be dragged, and its progress is saved in instance
 * state. Fragment results from a microphone permission dialog open this app's system settings
 * page. A restart result restarts the conversation, and choice dialog results go to the shared
 * lesson view model.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.choice_dialog.Choice

import animation.AnimationRunner
import app.chatbot.StickyChatbotAvatarScrollListener
import chatbot.ChatbotChildListItem
import chatbot.ui.ChatbotFragmentArgs
import chatbot.ui.ChatbotItemAnimator
import chatbot.ui.ChatbotItemTextGetter
import chatbot.ui.ChatbotItemValueMapper
import chatbot.ui.ChatbotItemViewHolderFactory
import chatbot.ui.ChatbotListItem
import chatbot.ui.ChatbotMotionListener
import chatbot.ChatbotParentListItem
import chatbot.ui.ChatbotScrollObserver
import chatbot.ui.ChatbotTextSwitcherFactory
import chatbot.ui.ConversationPhase
import chatbot.ui.GoalItemViewHolderFactory
import chatbot.ui.HelpItemViewHolderFactory
import choice.ChoiceDialogHolder
import app.ui.binding.ChatbotBinding
import app.ui.binding.ImageShimmerItemBinding
import decoration.SpacingItemDecoration
import diff.ComparableItemDiffCallback
import fragmentutil.launchWhenStarted
import imageloading.ImageLoaderHelper
import images.loadImageWithShimmer
import keyboard.KeyboardHelper
import app.lesson2.LessonSharedViewModel
import app.overlay.runOnDestroy
import app.ui.recycler.AdapterConfig
import recycler.addDecoration
import app.ui.recycler.setupRecyclerView
import scroll.ScrollHelper
import specialchars.setupSpecialCharacters
import touch.setOnTouchEventListener

import javax.inject.Inject
import chatbot.ui.loadAvatarImage
import permission2.PermissionRequester

import kotlin.math.abs

import kotlinx.coroutines.delay

/**
 * Every injected lateinit field must be set before onCreate runs, because onCreate already calls
 * viewModel.load; reading an unset one throws.
 */
class ChatbotFragment : BaseFragment() {

    /**
     * Read lazily from the fragment arguments; onCreate reads args.chatbot, so the arguments must
     * carry it by then.
     */
    private val args by navArgs<ChatbotFragmentArgs>()

    /**
     * Non-null only from onCreateView until onDestroyView; code that may run when no view exists,
     * such as saving state or layout callbacks, reads this field instead of binding.
     */
    private var currentBinding: ChatbotBinding? = null
    /**
     * Throws when read while no view exists, so only view-lifecycle code may use it.
     */
    val binding: ChatbotBinding
        get() = currentBinding!!

    /**
     * Guards showHelpFallbackIfEmpty: set when a help re-request starts and cleared 300 ms later,
     * so layout passes in between do not clear and request again.
     */
    private var helpFallbackOpeningIsRunning = false

    // region Injected Properties & Dependencies

    @Inject
    lateinit var viewModel: ChatbotViewModel

    override fun getScreenModel(): ChatbotViewModel = viewModel

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    @Inject
    lateinit var animationRunner: AnimationRunner

    @Inject
    lateinit var keyboardHelper: KeyboardHelper

    @Inject
    lateinit var stickyChatbotAvatarScrollListener: StickyChatbotAvatarScrollListener

    @Inject
    lateinit var scrollHelper: ScrollHelper

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var sharedViewModel: LessonSharedViewModel

    @Inject
    lateinit var permissionRequester: PermissionRequester

    // endregion

    // region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading in onCreate rather than in onViewCreated loads the chatbot once per fragment
        // instance, not again each time the view is recreated.
        viewModel.load(args.chatbot)

        // Only the settings result value opens this app's details page in system settings; any
        // other bundle value is ignored.
        setFragmentResultListener("MicrophonePermissionDialogFragmentRequestKey") { _, bundle ->
            if (bundle.getString("MicrophonePermissionDialogFragmentBundleKey") ==
                "MicrophonePermissionDialogFragmentResult"
            ) {
                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS start the settings screen as a
                // separate task that is kept neither in history nor in the recents list.
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // A package: URI selects this app's own details page.
                    data = Uri.parse("package:${requireContext().packageName}")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }

                requireActivity().startActivity(intent)
            }
        }

        setFragmentResultListener("restart_conversation") { _, bundle ->
            if (bundle.getString("restart_conversation_bundle_key") == "restart_conversation_result") {
                viewModel.restartConversation()
            }
        }

        // Outside the tutorial phase, STAY_IN_LESSON first calls onBackPressed on the shared view
        // model; every choice is then forwarded through onChoiceSelected.
        ChoiceDialogHolder.listenChoice(this) {
            if (it == Choice.STAY_IN_LESSON && viewModel.conversationPhase.value != ConversationPhase.TUTORIAL) {
                sharedViewModel.onBackPressed()
            }
            sharedViewModel.onChoiceSelected(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root.
        val localBinding =
            DataBindingUtil.inflate<ChatbotBinding>(inflater, R.layout.fragment_chat_bot, container, false)
                .also { currentBinding = it }
        // The same view model serves as state for both the main layout and the nested input
        // layout.
        localBinding.chatbotState = viewModel
        localBinding.lifecycleOwner = viewLifecycleOwner
        localBinding.inputBinding.chatbotState = localBinding.chatbotState
        // If the saved bundle lacks the key because no view existed when it was saved, getFloat
        // yields 0f, which becomes the progress.
        savedInstanceState?.let {
            val progress = it.getFloat(HELP_CONTAINER_MOTION_PROGRESS)
            binding.helpContainer.progress = progress
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapters are detached and the sticky avatar listener drops its views before the binding
        // is cleared last, since these lines still read it.
        binding.messageRecyclerView.adapter = null
        binding.inputBinding.specialCharacters.adapter = null
        binding.goalRecyclerView.adapter = null

        stickyChatbotAvatarScrollListener.clearViews()

        currentBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Each pause asks the shared lesson view model to refresh.
        sharedViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Outside the tutorial phase, each resume calls onBackPressed on the shared view model.
        if (viewModel.conversationPhase.value != ConversationPhase.TUTORIAL) {
            sharedViewModel.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The progress is saved only while a view exists.
        super.onSaveInstanceState(outState)
        // Restored in onCreateView.
        currentBinding?.let { outState.putFloat(HELP_CONTAINER_MOTION_PROGRESS, it.helpContainer.progress) }
    }

    /**
     * The touch listeners set below handle events without calling performClick, which this
     * suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedViewModel.onViewCreated()
        launchWhenStarted { ActionsSubscriber(this@ChatbotFragment)(this) }
        launchWhenStarted { ScreenStateSubscriber(this@ChatbotFragment)(this) }
        launchWhenStarted { loadAvatarImage() }

        launchWhenStarted {
            // Every avatar state the view model emits is applied to the avatar view.
            viewModel.chatbotState().collect { state ->
                binding.avatarView.switchState(state = state)
            }
        }
        launchWhenStarted {
            // True shows the keyboard for the text input, false hides it.
            viewModel.keyboardState.collect { isOpen ->
                if (isOpen) {
                    keyboardHelper.showKeyboard(binding.inputBinding.textInput)
                } else {
                    keyboardHelper.hideKeyboard(binding.inputBinding.textInput)
                }
            }
        }
        launchWhenStarted {
            // Each emission scrolls the message list to the bottom, whatever its value.
            viewModel.scrollToLastMessage.collect {
                scrollHelper.scrollToBottom(binding.messageRecyclerView)
            }
        }
        launchWhenStarted {
            // Each emission pops the back stack.
            viewModel.navigateBack.collect {
                findNavController().popBackStack()
            }
        }

        // Dialogs shown over this screen do not resume the fragment itself, only its back stack entry.
        val backStackEntryObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                viewModel.conversationPhase.value != ConversationPhase.TUTORIAL
            ) {
                sharedViewModel.onBackPressed()
            }
        }
        // getBackStackEntry throws if chatbotFragment is not on the back stack, so this screen
        // must be reached through that destination.
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.chatbotFragment)
        navBackStackEntry.lifecycle.addObserver(backStackEntryObserver)
        // The back stack entry can outlive this view, so the observer is removed when the view is
        // destroyed.
        viewLifecycleOwner.runOnDestroy {
            navBackStackEntry.lifecycle.removeObserver(backStackEntryObserver)
        }

        launchWhenStarted {
            // Every combined error message is shown as an error toast.
            viewModel.errorCombinedMessage().collect { message ->
                ToastMessage.show(name = ToastMessage.TOAST_ERROR, message = message)
            }
        }

        // Record button touch events go straight to the view model's handler.
        binding.inputBinding.recordButton.setOnTouchEventListener(viewModel::onRecordButtonTouch)

        val messageRecyclerView = binding.messageRecyclerView.apply {
            // The listener returns the help container's onTouchEvent result, so a touch the motion
            // layout consumes is not handled by the list.
            setOnTouchListener { _, motionEvent -> onMessageRecyclerTouch(motionEvent) }
            // All four animation kinds use the shared 400 ms duration.
            itemAnimator = ChatbotItemAnimator(this@ChatbotFragment).apply {
                addDuration = CHANGE_DURATION_MS
                changeDuration = CHANGE_DURATION_MS
                removeDuration = CHANGE_DURATION_MS
                moveDuration = CHANGE_DURATION_MS
            }
        }

        // Messages come from viewModel.messages() and are diffed with messagesDiffCallback; a
        // ChatbotScrollObserver registered on the adapter observes data changes, and stackFromEnd
        // keeps a short conversation anchored at the bottom.
        messageRecyclerView.setupRecyclerView(
            adapterConfig = AdapterConfig(
                diffCallback = messagesDiffCallback,
                factory = ChatbotItemViewHolderFactory(messageRecyclerView, this),
                itemTextGetter = ChatbotItemValueMapper
            ).apply {
                registerAdapterDataObserver(
                    ChatbotScrollObserver(messageRecyclerView, this@ChatbotFragment)
                )
            },
            asRtl = true,
            scope = viewLifecycleOwner.lifecycleScope,
            flow = viewModel.messages(),
            layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        )
        messageRecyclerView.addDecoration(SpacingItemDecoration(1, 4))

        binding.goalRecyclerView.setupRecyclerView(
            adapterConfig = AdapterConfig(
                diffCallback = ComparableItemDiffCallback<ChatbotGoal>(),
                factory = GoalItemViewHolderFactory
            ),
            scope = viewLifecycleOwner.lifecycleScope,
            flow = viewModel.goals()
        )

        // Help items lay out in one horizontal row, diffed with helpItemDiffCallback.
        binding.helpRecyclerView.setupRecyclerView(
            adapterConfig = AdapterConfig(
                diffCallback = helpItemDiffCallback,
                factory = HelpItemViewHolderFactory(this),
                itemTextGetter = ChatbotItemTextGetter
            ),
            scope = viewLifecycleOwner.lifecycleScope,
            flow = viewModel.helpItems(),
            layoutManager = LinearLayoutManager(
                binding.helpRecyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.helpRecyclerView.addDecoration(SpacingItemDecoration(0, 4))
        // With no item animator, help list changes appear at once.
        binding.helpRecyclerView.itemAnimator = null

        // Gesture state shared across calls of the listener below; the scrollable flag stays null
        // until the first move of a gesture decides it and is reset on ACTION_UP.
        var oldX = 0f
        var oldY = 0f
        var isContainerViewVerticallyScrollable: Boolean? = null
        binding.helpRecyclerView.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                // Down is always forwarded so the container starts tracking, and the start point
                // is stored for the move deltas.
                MotionEvent.ACTION_DOWN -> {
                    oldX = motionEvent.x
                    oldY = motionEvent.y
                    binding.helpContainer.onTouchEvent(motionEvent)
                }
                // Up is always forwarded too, ending the container's gesture.
                MotionEvent.ACTION_UP -> {
                    isContainerViewVerticallyScrollable = null
                    binding.helpContainer.onTouchEvent(motionEvent)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Deltas are measured from the down point, not from the previous move.
                    val deltaX = motionEvent.x - oldX
                    val deltaY = motionEvent.y - oldY
                    if (deltaY != 0f || deltaX != 0f) {
                        // The first movement of a gesture decides whether it drags the help container.
                        if (abs(deltaY * 1.25) > abs(deltaX)) {
                            // Example: deltaX 10 and deltaY 9 give 11.25 > 10, so the gesture is
                            // vertical and later vertical moves go to the container; deltaX 10 and
                            // deltaY 7 give 8.75, so the flag becomes false and no later move of
                            // that gesture is forwarded.
                            if (isContainerViewVerticallyScrollable == null) {
                                isContainerViewVerticallyScrollable = true
                            }
                            if (isContainerViewVerticallyScrollable == true) {
                                binding.helpContainer.onTouchEvent(motionEvent)
                            }
                        } else if (isContainerViewVerticallyScrollable == null) {
                            isContainerViewVerticallyScrollable = false
                        }
                    }
                }
            }
            // Returning false leaves each event to the RecyclerView as well, so the help row still
            // scrolls horizontally.
            false
        }

        // The back view forwards its touches to the help container like the message list.
        binding.backView.setOnTouchListener { _, event -> onMessageRecyclerTouch(event) }

        // Special character buttons are built from answerItems() and bound to the text input.
        binding.inputBinding.specialCharacters.setupSpecialCharacters(
            viewLifecycleOwner.lifecycleScope,
            viewModel.answerItems(),
            binding.inputBinding.textInput
        )

        with(binding) {
            // chatbotState is the view model set in onCreateView; the safe call skips the click
            // only when it is unset.
            sendButton.setOnClickListener { chatbotState?.onSendButtonClick() }
        }

        binding.textSwitcher.setFactory(ChatbotTextSwitcherFactory(this))

        binding.helpContainer.setTransitionListener(ChatbotMotionListener(this))

        // The avatar view and the whole header layout follow the message list's scrolling.
        stickyChatbotAvatarScrollListener.apply {
            setViews(
                listOf(
                    binding.avatarView,
                    binding.headerBinding.root
                )
            )
            // Registered on the message list, the listener moves those views as the list scrolls;
            // clearViews in onDestroyView releases them.
            binding.messageRecyclerView.addOnScrollListener(this)
        }

        // On every layout pass, re-request help if the visible help list is empty.
        binding.helpRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every layout pass; once the binding is cleared, showHelpFallbackIfEmpty
            // returns at once.
            showHelpFallbackIfEmpty()
        }
    }

    // endregion

    // region Setup methods

    private fun onMessageRecyclerTouch(event: MotionEvent) = binding.helpContainer.onTouchEvent(event)

    private fun bindAvatarImage(name: String, binding: ImageShimmerItemBinding) {
        val requestOptions = RequestOptions().circleCrop()
        binding.loadShimmerImage(
            name = name,
            defaultResId = R.drawable.ic_circle_image_placeholder,
            requestOptions = requestOptions
        )
    }

    /**
     * Passes the shimmer layout, image view, requestManager, name, defaultResId and requestOptions
     * on to loadImageWithShimmer.
     */
    fun ImageShimmerItemBinding.loadShimmerImage(
        name: String,
        @DrawableRes defaultResId: Int,
        requestOptions: RequestOptions,
    ) = loadImageWithShimmer(
        shimmerLayout,
        requestManager,
        image,
        name,
        defaultResId,
        requestOptions
    )

    /**
     * Clears and re-requests the help items when the help list is fully visible but has no items
     * on the user's turn; while the bot answers (or closes the conversation) its answer brings the help.
     */
    private fun showHelpFallbackIfEmpty() {
        // Layout callbacks can arrive when no view exists, so the nullable field is read and a
        // missing binding ends the check.
        val binding = currentBinding ?: return
        // All must hold: no re-request within its 300 ms window, a fully opaque help list, an
        // adapter present with zero items, and a phase of MAIN or USER_ROUND. A null adapter gives
        // a null itemCount, which is not 0, so nothing happens.
        if (!helpFallbackOpeningIsRunning && binding.helpRecyclerView.alpha == 1f &&
            binding.helpRecyclerView.adapter?.itemCount == 0 &&
            viewModel.conversationPhase.value in listOf(ConversationPhase.MAIN, ConversationPhase.USER_ROUND)
        ) {
            helpFallbackOpeningIsRunning = true
            // Clearing first makes the request start from an empty help list.
            viewModel.clearHelpItems()
            viewModel.requestHelp()
            // After 300 ms the guard is lifted, so a later empty layout can trigger another
            // request.
            launchWhenStarted {
                @Suppress("MagicNumber")
                delay(300)
                helpFallbackOpeningIsRunning = false
            }
        }
    }

    // endregion

    companion object {

        /**
         * Bundle key under which the help container's motion progress is saved.
         */
        private const val HELP_CONTAINER_MOTION_PROGRESS = "HELP_CONTAINER_MOTION_PROGRESS"

        /**
         * Duration in milliseconds of every message list item animation.
         */
        private const val CHANGE_DURATION_MS = 400L

        private val messagesDiffCallback = object : DiffUtil.ItemCallback<ChatbotListItem>() {
            // Message items match by id alone.
            override fun areItemsTheSame(oldItem: ChatbotListItem, newItem: ChatbotListItem) = oldItem.id == newItem.id
            // Equal when both are parent items whatever their fields, when the items are equal, or
            // when both are child items with the same id, text and isCorrect; so two child items
            // differing only in isCorrect rebind.
            override fun areContentsTheSame(oldItem: ChatbotListItem, newItem: ChatbotListItem) =
                oldItem is ChatbotParentListItem && newItem is ChatbotParentListItem || oldItem == newItem ||
                    oldItem is ChatbotChildListItem && newItem is ChatbotChildListItem &&
                    oldItem.id == newItem.id && oldItem.text == newItem.text && oldItem.isCorrect == newItem.isCorrect
        }

        private val helpItemDiffCallback = object : DiffUtil.ItemCallback<ChatItem>() {
            // Only two help items with equal messages match; any other pair, placeholders
            // included, is treated as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                oldItem is ChatItem.HelpChatItem && newItem is ChatItem.HelpChatItem &&
                    oldItem.message == newItem.message

            // Help items compare by message, placeholders by size.
            override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem) =
                oldItem is ChatItem.HelpChatItem && newItem is ChatItem.HelpChatItem &&
                    oldItem.message == newItem.message ||
                    oldItem is ChatItem.PlaceholderChatItem && newItem is ChatItem.PlaceholderChatItem &&
                    oldItem.size == newItem.size
        }
    }
}
