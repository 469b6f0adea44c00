/*
 * Binds a pronunciation exercise screen to a PronunciationViewModel whose state flows drive the
 * views. The exercise instructions, blocker flag, feedback result, flash card model and speech
 * recognizer state set the text, the record button drawable and hint, the loading animation, the
 * blocker layer and the included flash_card header. Observer callbacks and setFlashcardState OR
 * bits into dirtyFlags under a lock. executeBindings copies and clears that mask, re-registers
 * only flows whose gates match and writes only the dependent views. Bit 0x100 is the full-refresh
 * bit from invalidateAll, and 0x80 marks a new state model. flashcardButton's listener is an
 * IndexedClickListener around this binding, whose onItemSelected reports settings navigation.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.callbacks.IndexedClickListener
import app.model.ButtonStyle
import app.model.Result
import app.injection.LessonContent2
import app.lesson2.LessonSharedViewModel
import app.recording.SpeechRecognizerState
import com.airbnb.lottie.LottieAnimationView
import com.application.xeropan.R
import com.application.xeropan.R.id as Id
import com.belriria.student.model.learning.exercise.PronunciationExercise
import flashcard.FlashCardModel
import compat.ResourceUtils
import pronunciation.PronunciationViewModel
import app.ui.bindings.applyButtonTextColor
import app.ui.bindings.setVisible
import adapters.TextBindingAdapter

/**
 * Slot 0 is the root scroll view and slot 8 is the included flash_card binding, used as
 * flashcardHeader. Slots 9 and 10, the content container and pulse background, are located by id
 * and passed on. Slots 11 to 15 are located by id but not passed on.
 */
class FragmentPronunciationBinding private constructor(component: DataBindingComponent?, view: View, os: Array<out Any?>) : FlashcardBinding(component, view, os[6] as com.belriria.student.custom_view.button.CustomButton, os[7] as androidx.constraintlayout.helper.widget.Layer, os[9] as androidx.constraintlayout.widget.ConstraintLayout, os[8] as LessonSummaryBinding, os[2] as com.belriria.student.util.view.FlashcardContainer, os[1] as android.widget.TextView, os[4] as LottieAnimationView, os[3] as android.widget.ImageButton, os[10] as View, os[5] as android.widget.TextView), app.callbacks.IndexedClickListener.ItemClickCallback {
    /**
     * Bits: 0x1 instructions, 0x2 blocker flag, 0x4 slot 2, 0x8 feedback, 0x10 flash card model,
     * 0x20 recognizer state, 0x80 state model, 0x100 full refresh. It starts as -1, and
     * invalidateAll in init replaces it with 0x100.
     */
    private var dirtyFlags: Long = -1
    private val boundView0: androidx.core.widget.NestedScrollView = os[0] as androidx.core.widget.NestedScrollView
    private val callback: View.OnClickListener
    /**
     * Maps the inflated tree into sixteen slots using the companion's include and id tables, then
     * delegates.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view, mapBindings(component, view, 16, includes, viewsWithIds))
    /**
     * Forwards the owner to the included header binding so it observes on the same lifecycle.
     */
    override fun setLifecycleOwner(element: LifecycleOwner?) {
        super.setLifecycleOwner(element)
        this.flashcardHeader.setLifecycleOwner(element)
    }

    /**
     * Accepts no variable by id and returns false; the state model is supplied through
     * setFlashcardState.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean { return false }

    // Marks the bindings that depend on the changed observable as dirty
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slots match the updateStateFlowRegistration calls in executeBindings: 0 current
        // exercise, 1 blocker flag, 3 feedback, 4 flash card model, 5 recognizer state. The
        // handler names do not match these flows. Slot 4, the flash card model, goes to
        // onChangePronunciationViewModelRecorderState, whose bit 0x10 is the one the model gate
        // tests.
        when (localFieldId) {
            0 -> {
                return onChangeFlashcardInstructions(fieldId)
            }
            1 -> {
                return onChangePronunciationViewModelRecordingLoading(fieldId)
            }
            2 -> {
                return onChangeFlashcardViewModel(fieldId)
            }
            3 -> {
                return onChangePronunciationViewModelFeedbackState(fieldId)
            }
            4 -> {
                return onChangePronunciationViewModelRecorderState(fieldId)
            }
            5 -> {
                // Slot 5, the recognizer state, sets 0x20, which only the 0x1a0 gate reads.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }
    fun onChangeFlashcardInstructions(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    fun onChangePronunciationViewModelRecordingLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    fun onChangeFlashcardViewModel(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    fun onChangePronunciationViewModelFeedbackState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    fun onChangePronunciationViewModelRecorderState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only stores the shared model. It sets no dirty bit and requests no rebind, and
     * executeBindings here never reads it.
     */
    override fun setFlashcardChat(element: LessonSharedViewModel?) {
        this.mFlashcardChat = element
    }

    /**
     * 0x80 is contained in every flow gate (0x181, 0x182, 0x188, 0x190, 0x1a0), so all five flows
     * are re-registered on the new model. The 0x100-only block, holding the click listener and
     * button text colour, is not rerun.
     */
    override fun setFlashcardState(element: PronunciationViewModel?) {
        this.mFlashcardState = element
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }
    /**
     * Example: feedbackState emits a success result, and slot 3 sets 0x8. Then 0x8 & 0x1bb is
     * nonzero and only the 0x188 gate passes, so the feedback flow alone is reread. The record
     * button becomes disabled and the hint counter becomes INVISIBLE.
     */
    override fun executeBindings() {
        var pronunciationViewModelFeedbackState: Result<LessonContent2>? = null
        var flashcardInstructions: PronunciationExercise? = null
        var pronunciationViewModelSpeechRecognizerState: SpeechRecognizerState? = null
        val dirtyFlags: Long
        // Copying and zeroing under the lock lets changes arriving during the pass set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var pronunciationViewModelRecordingLoading = false
        var flashcardViewModelModel: FlashCardModel? = null
        var flashcardInstructionsInstructions: String? = null
        val flashcardViewModel = mFlashcardState
        // 0x1bb is the union of the five flow gates; each gate is its input bit plus 0x80 and
        // 0x100.
        if ((dirtyFlags and 0x1bbL).compareTo(0) != 0) {
            if ((dirtyFlags and 0x181L).compareTo(0) != 0) {
                val flashcardInstructionsFlow = flashcardViewModel?.currentExercise
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flashcardInstructionsFlow)
                flashcardInstructions = flashcardInstructionsFlow?.value
                flashcardInstructionsInstructions = (flashcardInstructions?.instructions)
            }
            if ((dirtyFlags and 0x182L).compareTo(0) != 0) {
                val pronunciationViewModelRecordButtonEnabled = flashcardViewModel?.shouldShowBlockerView
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, pronunciationViewModelRecordButtonEnabled)
                // safeUnbox turns a missing model, flow or value into false, which is what
                // setVisible then receives.
                pronunciationViewModelRecordingLoading = ViewDataBinding.safeUnbox(pronunciationViewModelRecordButtonEnabled?.value)
            }
            if ((dirtyFlags and 0x188L).compareTo(0) != 0) {
                val feedbackStateFlow = flashcardViewModel?.feedbackState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, feedbackStateFlow)
                pronunciationViewModelFeedbackState = feedbackStateFlow?.value
            }
            if ((dirtyFlags and 0x190L).compareTo(0) != 0) {
                val flashcardViewModelModelValue = flashcardViewModel?.flashCardModel
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flashcardViewModelModelValue)
                flashcardViewModelModel = flashcardViewModelModelValue?.value
            }
            if ((dirtyFlags and 0x1a0L).compareTo(0) != 0) {
                val pronunciationViewModelSpeechRecognizerStateAndroidGetValue = flashcardViewModel?.speechRecognizerState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, pronunciationViewModelSpeechRecognizerStateAndroidGetValue)
                pronunciationViewModelSpeechRecognizerState = pronunciationViewModelSpeechRecognizerStateAndroidGetValue?.value
            }
        }
        // Full refresh only: attaches the settings callback to flashcardButton and applies the
        // secondary button text colour to flashcardAnimation.
        if ((dirtyFlags and 0x100L) != 0L) {
            this@FragmentPronunciationBinding.flashcardButton.setOnClickListener(callback)
            applyButtonTextColor(this@FragmentPronunciationBinding.flashcardAnimation, ButtonStyle.SECONDARY)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            this@FragmentPronunciationBinding.flashcardLayer.setVisible(pronunciationViewModelRecordingLoading)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            // A missing state model or flow value passes null straight to the header summary.
            this.flashcardHeader.setSummary(flashcardViewModelModel)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            TextBindingAdapter.setText(this@FragmentPronunciationBinding.flashcardText, flashcardInstructionsInstructions)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            // The recognizer state chooses three outputs. The loading animation is visible only in
            // Loading. The record button background and the hint text check RecognitionStarted
            // first, then Loading. Any other state, null included, gets the default record
            // drawable and record hint.
            this.flashcardAnimation.setVisibility(
                    if (pronunciationViewModelSpeechRecognizerState == app.recording.SpeechRecognizerState.Loading)  View.VISIBLE else View.GONE)
            val context = this.flashcardClose.context
            this.flashcardClose.setBackground(ResourceUtils.Drawables.getDrawable(context,
                    when {
                    pronunciationViewModelSpeechRecognizerState == app.recording.SpeechRecognizerState.RecognitionStarted -> R.drawable.ic_record_recording
                    pronunciationViewModelSpeechRecognizerState == app.recording.SpeechRecognizerState.Loading -> R.drawable.ic_record_loading
                    else -> R.drawable.record_button }))
            this.flashcardCounter.setText(this.flashcardCounter.context
                    .getString(
                    when {
                        pronunciationViewModelSpeechRecognizerState == SpeechRecognizerState.RecognitionStarted -> R.string.exercise_listening_hint
                        pronunciationViewModelSpeechRecognizerState == SpeechRecognizerState.Loading -> R.string.open_ai_transcription_loading_label
                        else -> R.string.pronunciation_exercise_record_button_hint
                    }))
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            // Recording is possible only while there is no feedback yet
            this.flashcardClose.setEnabled(pronunciationViewModelFeedbackState == null)
            // INVISIBLE rather than GONE keeps the hint's layout space once a successful result
            // arrives; any other result, or none, shows it.
            this.flashcardCounter.setVisibility(
                    if (pronunciationViewModelFeedbackState !is Result.Success)  View.VISIBLE else View.INVISIBLE)
        }
        // Runs the header's pending bindings after its summary has been set in this pass.
        executeBindingsOn(this.flashcardHeader)
    }
    /**
     * Reports pending work if any own bit is set or if the included header still has bindings to
     * run.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true
        }
        return (this.flashcardHeader.hasPendingBindings())
    }
    /**
     * Replaces the mask with 0x100, which every gate contains, so the next pass rewrites every
     * view and reattaches the listener. The header is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x100L
        }
        this.flashcardHeader.invalidateAll()
        requestRebind()
    }

    /**
     * Target of the IndexedClickListener built with index 1. The position is ignored, and the
     * state model, if set, is told that settings were navigated to.
     */
    override fun onItemSelected(position: Int) {
        mFlashcardState?.onSettingsNavigated()
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16)
        private val viewsWithIds: SparseIntArray
        init {
            val includesvalues = arrayOf("flash_card")
            // flash_card is included under slot 2, the flashcard container, and its binding fills
            // slot 8, the header.
            includes.setIncludes(2, includesvalues, intArrayOf(8), intArrayOf(R.layout.flash_card))
            val s = SparseIntArray()
            viewsWithIds = s
            // Id-only lookups for slots 9 to 15; only 9 and 10 are passed to the superclass.
            viewsWithIds.put(Id.content_container, 9)
            viewsWithIds.put(Id.record_button_pulse_background, 10)
            viewsWithIds.put(Id.blocker_gradient, 11)
            viewsWithIds.put(Id.locked_microphone_icon, 12)
            viewsWithIds.put(Id.blocker_background, 13)
            viewsWithIds.put(Id.blocker_view_header, 14)
            viewsWithIds.put(Id.blocker_view_description, 15)
        }
    }
    init {
        flashcardButton.setTag(null)
        flashcardLayer.setTag(null)
        flashcardContainer.setTag(null)
        flashcardText.setTag(null)
        flashcardAnimation.setTag(null)

        setContainedBinding(flashcardHeader)
        boundView0.setTag(null)
        flashcardClose.setTag(null)
        flashcardCounter.setTag(null)

        view.setTag(Id.dataBinding, this)
        // The callback must exist before invalidateAll schedules the first full pass, which
        // attaches it to flashcardButton.
        callback = IndexedClickListener(this, 1)
        invalidateAll()
    }
}
