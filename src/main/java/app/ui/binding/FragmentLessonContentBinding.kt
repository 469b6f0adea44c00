/*
 * Binds a lesson-content screen to a LessonContentView view model by watching four of its state
 * flows and turning their values into visibility, motion transitions and instruction text. Each
 * change becomes a bit in mDirtyFlags, coming from a flow callback through onFieldChange, from
 * setViewModel or from invalidateAll. executeBindings later takes and clears those bits and
 * updates only the views whose masks they hit. Taps on the action button, counter and title go
 * through onItemSelected to the view model. The two included player bindings share the lifecycle
 * owner and are invalidated and executed together with this one.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.IndexedClickListener
import app.lessoncontent.ContentInstruction
import app.lessoncontent.LessonContentView
import app.lessoncontent.ChatbotAction
import app.ui.bindings.setVisible
import com.application.xeropan.R
import com.belriria.student.custom_view.button.CustomButton
import com.belriria.student.model.learning.lesson.LessonContent

class FragmentLessonContentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : LessonContentBinding(
    component,
    view,
    bindings[4] as TextView,
    bindings[10] as AudioPlayerViewBinding,
    bindings[7] as FrameLayout,
    bindings[11] as ConstraintLayout,
    bindings[14] as RecyclerView,
    bindings[1] as TextView,
    bindings[2] as MotionLayout,
    bindings[8] as CustomButton,
    bindings[5] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[6] as FrameLayout,
    bindings[9] as VideoPlayerBinding,
), IndexedClickListener.ItemClickCallback {

    /**
     * mapBindings walks the view tree into a 16-slot array (indices 0 to 15), which the primary
     * constructor then unpacks by fixed index.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds),
    )

    /**
     * Bits: 0x2 video flag, 0x4 media type, 0x8 lesson content, 0x20 audio flag, 0x40 view model,
     * 0x80 full refresh; 0x1 and 0x10 come from local fields 0 and 4. Starts at -1 until
     * invalidateAll at the end of init replaces it with 0x80.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    private val mCallback6: View.OnClickListener
    private val mCallback4: View.OnClickListener
    private val mCallback5: View.OnClickListener

    init {
        titleView.setTag(null)
        setContainedBinding(headerBinding)
        contentFrame.setTag(null)
        subtitleView.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        motionRoot.setTag(null)
        actionButton.setTag(null)
        bottomPanel.setTag("sticky")
        counterView.setTag(null)
        overlayFrame.setTag(null)
        setContainedBinding(footerBinding)
        view.setTag(R.id.dataBinding, this)
        // onItemSelected switches on the numbers given here: 3 for the action button, 1 for the
        // counter view and 2 for the title view.
        mCallback6 = IndexedClickListener(this, 3)
        mCallback4 = IndexedClickListener(this, 1)
        mCallback5 = IndexedClickListener(this, 2)
        // Runs last because the first pass it triggers attaches the listeners created just above.
        invalidateAll()
    }

    /**
     * Index 1 calls showError, 2 showLoading and 3 onRetry; with no view model, or with any other
     * index, nothing happens.
     */
    override fun onItemSelected(position: Int) {

        when (position) {
            1 -> {
                viewModel?.showError()
            }

            2 -> {
                viewModel?.showLoading()
            }

            3 -> {
                viewModel?.onRetry()
            }
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        footerBinding.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The generic path accepts no variable, so the view model reaches this binding only through
     * setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        val isVideoLesson: Boolean
        val selectedMediaTypeValue: ChatbotAction?
        val lessonContentValue: LessonContent?
        val isAudioAvailable: Boolean
        // Each inner mask joins one flow bit with 0x40 and 0x80. A new view model or a full
        // refresh therefore rereads and re-registers all four flows, while a single flow change
        // rereads only its own.
        if ((dirtyFlags and 0xeeL) != 0L) {
            if ((dirtyFlags and 0xc2L) != 0L) {
                val isVideoLessonFlow = viewModel?.isVideoAvailable
                // Registers this binding on the flow under local field id 1, so later emissions
                // reach onFieldChange as case 1. safeUnbox turns a missing view model or value
                // into false.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isVideoLessonFlow)
                // read isVideoLesson.getValue()
                isVideoLesson = ViewDataBinding.safeUnbox(isVideoLessonFlow?.value)
            } else {
                // Each view update below is guarded by the same mask as its read, so these
                // fallback values are never written to a view.
                isVideoLesson = false
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val selectedMediaType = viewModel?.selectedMediaType
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, selectedMediaType)
                // read selectedMediaType.getValue()
                selectedMediaTypeValue = selectedMediaType?.value
            } else {
                selectedMediaTypeValue = null
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val lessonContentFlow = viewModel?.lessonContentFlow
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, lessonContentFlow)
                // read lessonContent.getValue()
                lessonContentValue = lessonContentFlow?.value
            } else {
                lessonContentValue = null
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                val isAudioAvailableFlow = viewModel?.isAudioAvailable
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, isAudioAvailableFlow)
                isAudioAvailable = ViewDataBinding.safeUnbox(isAudioAvailableFlow?.value)
            } else {
                isAudioAvailable = false
            }
        } else {
            selectedMediaTypeValue = null
            lessonContentValue = null
            isAudioAvailable = false
            isVideoLesson = false
        }
        // Only a full refresh (0x80) attaches the listeners. Data changes and setViewModel leave
        // them as they are.
        if ((dirtyFlags and 0x80L) != 0L) {
            this.actionButton.setOnClickListener(mCallback6)
            this.counterView.setOnClickListener(mCallback4)
            this.titleView.setOnClickListener(mCallback5)
        }
        // 0 is View.VISIBLE and 8 is View.GONE. With AUDIO, contentFrame is shown, overlayFrame is
        // hidden and motionRoot moves to its end state. With VIDEO, contentFrame is hidden,
        // overlayFrame is shown and motionRoot moves to its start. Null or any other value hides
        // both frames and moves to the start.
        if ((dirtyFlags and 0xc4L) != 0L) {
            val mediaType = selectedMediaTypeValue
            this.contentFrame.setVisibility(
                when (mediaType) {
                    ChatbotAction.AUDIO -> 0
                    else -> 8
                }
            )
            if (mediaType == ChatbotAction.AUDIO) {
                this.motionRoot.transitionToEnd()
            } else {
                this.motionRoot.transitionToStart()
            }
            this.overlayFrame.setVisibility(
                when (mediaType) {
                    ChatbotAction.VIDEO -> 0
                    else -> 8
                }
            )
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            val resources = this.subtitleView.context.resources
            // VIDEO and AUDIO have their own instruction text. Any other instruction, or no lesson
            // content at all, falls back to the grammar instruction.
            val instructionRes = when (lessonContentValue?.instruction) {
                ContentInstruction.VIDEO -> R.string.content_video_lesson_instruction
                ContentInstruction.AUDIO -> R.string.content_audio_lesson_instruction
                else -> R.string.content_grammar_lesson_instruction
            }
            this.subtitleView.setText(resources.getString(instructionRes))
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            // motionRoot is also transitioned by the media-type block above, but here only the
            // audio flag decides the value passed to setVisible.
            this.motionRoot.setVisible(isAudioAvailable)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            this.bottomPanel.setVisible(isVideoLesson)
        }
        // The included bindings run after this binding's own updates on every pass, whatever bits
        // were set.
        executeBindingsOn(footerBinding)
        executeBindingsOn(headerBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Case numbers match the ids used in updateStateFlowRegistration: 1 video flag, 2 media
        // type, 3 lesson content, 5 audio flag. Only fieldId 0 counts as a change; any other id
        // returns false and leaves the flags untouched.
        when (localFieldId) {
            0 ->
                return onChangeYoutubePlayer(fieldId)

            1 ->
                return onChangeIsVideoLesson(fieldId)

            2 ->
                return onChangeLessonType(fieldId)

            3 ->
                return onChangeLessonContent(fieldId)

            4 ->
                return onChangeAudioPlayer(fieldId)

            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangeYoutubePlayer(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    fun onChangeIsVideoLesson(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    fun onChangeLessonType(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    fun onChangeLessonContent(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    fun onChangeAudioPlayer(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so earlier bits are replaced by 0x80, and every view
            // mask in executeBindings includes that bit.
            mDirtyFlags = 0x80
        }
        footerBinding.invalidateAll()
        headerBinding.invalidateAll()
        requestRebind()
    }

    override fun setViewModel(viewModel: LessonContentView?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x40 is inside all four flow masks but not 0x80, so the next pass rereads every flow
            // from the new model without reattaching the listeners.
            mDirtyFlags = mDirtyFlags or 0x40
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(16)

        private val sViewsWithIds: SparseIntArray

        init {
            // Slot 6 (overlayFrame) includes youtube_player_view, bound at slot 9 as
            // footerBinding. Slot 7 (contentFrame) includes audio_player_view, bound at slot 10 as
            // headerBinding.
            sIncludes.setIncludes(
                6, arrayOf("youtube_player_view"),
                intArrayOf(9),
                intArrayOf(R.layout.youtube_player_view)
            )
            sIncludes.setIncludes(
                7, arrayOf("audio_player_view"),
                intArrayOf(10),
                intArrayOf(
                    R.layout.audio_player_view
                )
            )
            // Views located by id take slots 11 to 15, and the constructor reads only 11 and 14 of
            // them.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.content_container, 11)
                put(R.id.thumb, 12)
                put(R.id.transcript_background, 13)
                put(R.id.content_recycler_view, 14)
                put(R.id.button_container, 15)
            }
        }
    }
}
