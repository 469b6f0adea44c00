/*
 * Binds a BlanksViewModel to the gap-in-text exercise screen and to two included layouts, an audio
 * player and a user input view. setViewModel stores the model and sets a dirty bit.
 * executeBindings then reads the model's state flows (current exercise, solving field text,
 * evaluation, active gap index) and registers each under a local id, so later emissions come back
 * through onFieldChange. It updates only the views whose mask overlaps the dirty bits. Setters,
 * change callbacks and the binding pass share those bits in mDirtyFlags, guarded by a lock on this
 * binding, and the included bindings are refreshed, invalidated and given the lifecycle owner
 * together with this one.
 */
package app.ui.binding

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR
import app.model.Result
import com.application.xeropan.R

/**
 * The bindings array is indexed by slot as filled by mapBindings, so each cast here must match the
 * slot numbers in sIncludes and sViewsWithIds; slots 9 and 10 are mapped but not handed to the
 * superclass.
 */
class FragmentBlanksBinding private constructor(component: DataBindingComponent?, view: View,
    bindings: Array<Any?>)
    : BlanksBinding(component, view, bindings[7] as app.ui.binding.AudioPlayerViewBinding
, bindings[2] as android.widget.FrameLayout
, bindings[6] as android.view.View
, bindings[4] as androidx.constraintlayout.widget.ConstraintLayout
, bindings[3] as com.belriria.student.feature.dashboard.learning.exercise.common.gap_in_text.GapTextView
, bindings[5] as android.widget.FrameLayout
, bindings[1] as android.widget.TextView
, bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
, bindings[8] as app.ui.binding.UserInputBinding
) {
    /**
     * One bit per input: 0x1 current exercise flow, 0x4 solving field text, 0x8 evaluation, 0x20
     * active gap index, 0x80 view model replaced, 0x100 full refresh, with 0x2 and 0x10 set by the
     * handlers for local ids 1 and 4. Starting at -1 sets every bit until invalidateAll in init
     * narrows it to 0x100.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks the inflated view tree and fills 11 slots, using sIncludes for the
     * included layouts and sViewsWithIds for views located by id rather than by binding tag.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View): this(
            bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds))
    /**
     * Tags are cleared on views that mapBindings has already located, while gapFrame gets the tag
     * "sticky" instead; invalidateAll at the end queues the first full binding pass.
     */
    init {
        setContainedBinding(this.audioPlayer)
        this.gapFrame.setTag("sticky")
        this.gapContainer.setTag(null)
        this.gapText.setTag(null)
        this.gapOverlay.setTag(null)
        this.gapTitle.setTag(null)
        this.gapContent.setTag(null)
        setContainedBinding(this.inputLayout)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: android.util.SparseIntArray

        init {
            // Slot 2 (gapFrame) hosts audio_player_view, whose binding sits in slot 7, and slot 5
            // (gapContent) hosts user_input_view in slot 8.
            sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(11)
            sIncludes.setIncludes(2,
                arrayOf("audio_player_view"),
                intArrayOf(7),
                intArrayOf(R.layout.audio_player_view))
            sIncludes.setIncludes(5,
                arrayOf("user_input_view"),
                intArrayOf(8),
                intArrayOf(R.layout.user_input_view))
            sViewsWithIds = android.util.SparseIntArray()
            // bottom_bg takes slot 6 and becomes gapDivider; solving_field_container and
            // bottom_container_top take slots 9 and 10.
            sViewsWithIds.put(R.id.bottom_bg, 6)
            sViewsWithIds.put(R.id.solving_field_container, 9)
            sViewsWithIds.put(R.id.bottom_container_top, 10)
        }
    }
    /**
     * Forwards the owner to both included bindings so their own observers follow the same
     * lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        audioPlayer.setLifecycleOwner(lifecycleOwner)
        inputLayout.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * No variable is accepted through this generic path, so every id returns false; models are set
     * through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return false
    }

    /**
     * Only stores the shared model: no dirty bit is set and no rebind is requested, so this call
     * alone changes no view.
     */
    override fun setSharedViewModel(ChatItem: app.lesson2.LessonSharedViewModel?) {
        this.sharedViewModel = ChatItem
    }

    /**
     * Bit 0x80 is part of every view mask in executeBindings, so a new model refreshes all of its
     * views in the pass that requestRebind schedules.
     */
    override fun setViewModel(ExerciseModel: app.blanks.BlanksViewModel?) {
        this.viewModel = ExerciseModel
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * localFieldId is the id given to updateStateFlowRegistration (0 exercise, 2 solving field
     * text, 3 evaluation, 5 active gap index). Only a BR._all change sets a dirty bit, and
     * returning true asks for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeExerciseModelExercise(fieldId)
            }
            1 -> {
                return onChangeGapBinding(fieldId)
            }
            2 -> {
                return onChangeExerciseModelGapText(fieldId)
            }
            3 -> {
                return onChangeExerciseModelGapResult(fieldId)
            }
            4 -> {
                return onChangeGapFooter(fieldId)
            }
            5 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }
    fun onChangeGapBinding(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    fun onChangeGapFooter(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    fun onChangeExerciseModelGapText(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    fun onChangeExerciseModelGapResult(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    fun onChangeExerciseModelExercise(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * The bits are taken and cleared under the lock first, so a change arriving during the pass
     * sets fresh bits and causes another pass instead of being lost. E.g. an evaluation emission
     * sets only 0x8, which passes the 0x1a8 and 0x188 checks: the divider and link handling update
     * while title, text and overlay are left alone.
     */
    override fun executeBindings(): Unit {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val exerciseModel = this.viewModel
        var exerciseAudio: com.belriria.student.model.learning.exercise.Audio? = null
        var exerciseInstructions: String? = null
        var exerciseModelGapText: CharSequence? = null
        var exerciseModelGapResultValue: app.model.Result<app.injection.ExerciseWithGapsEvaluation>? = null
        var exerciseModelOverlayTimeValue: Long? = null

        // 0x1ad is the union of the three read masks below; each registration call ties a flow to
        // its local id, replacing the earlier registration when the model hands back a different
        // flow.
        if ((dirtyFlags and 0x1adL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                // read exerciseModel.exercise
                val exerciseModelExercise = exerciseModel?.currentExercise
                // With a null model a null flow is registered and audio and instructions stay
                // null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, exerciseModelExercise)
                // read exerciseModel.exercise.getValue()
                val exerciseModelExerciseValue = exerciseModelExercise?.value
                // With no current exercise both audio and instructions remain null, and the view
                // updates below receive those nulls.
                if (exerciseModelExerciseValue != null) {
                    // read exerciseModel.exercise.getValue().audio
                    exerciseAudio = exerciseModelExerciseValue.audio
                    // read exerciseModel.exercise.getValue().instructions
                    exerciseInstructions = exerciseModelExerciseValue.instructions
                }
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                // read exerciseModel.gapText
                val exerciseModelGapTextFlow = exerciseModel?.solvingFieldText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, exerciseModelGapTextFlow)
                // read exerciseModel.gapText.getValue()
                exerciseModelGapText = exerciseModelGapTextFlow?.value
            }
            // Evaluation and active gap index are read together because the divider needs both;
            // the link and overlay masks 0x188 and 0x1a0 are subsets of 0x1a8, so the values they
            // use are always read in the same pass.
            if ((dirtyFlags and 0x1a8L) != 0L) {
                // read exerciseModel.gapResult
                val exerciseModelGapResult = exerciseModel?.evaluation
                // read exerciseModel.overlayTime
                val exerciseModelOverlayTime = exerciseModel?.activeGapIndex
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, exerciseModelGapResult)
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, exerciseModelOverlayTime)
                // read exerciseModel.gapResult.getValue()
                exerciseModelGapResultValue = exerciseModelGapResult?.value
                // read exerciseModel.overlayTime.getValue()
                exerciseModelOverlayTimeValue = exerciseModelOverlayTime?.value
            }
        }
        // batch finished
        if ((dirtyFlags and 0x181L) != 0L) {
                // The same audio value drives the player root and gapFrame, so both follow whether
                // the exercise has audio.
                app.ui.bindings.setVisibleIfNotNull(this.audioPlayer.getRoot(), exerciseAudio)
                app.ui.bindings.setVisibleIfNotNull(this.gapFrame, exerciseAudio)
                TextViewBindingAdapter.setText(this.gapTitle, exerciseInstructions)
        }
        if ((dirtyFlags and 0x1a8L) != 0L) {
                val gapDivider = this.gapDivider
                // E.g. no active gap with a null or Pending result gives VISIBLE; a Success
                // result, or any non-null active gap index, gives GONE.
                gapDivider.visibility = if (exerciseModelOverlayTimeValue == null && exerciseModelGapResultValue !is Result.Success) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x188L) != 0L) {
                // links in the gap text are clickable only while there is no result or it is pending
                val gapText = this.gapText
                val instance: MovementMethod = LinkMovementMethod.getInstance()
                // E.g. a null or Pending result keeps LinkMovementMethod, while a Success result
                // sets null.
                gapText.movementMethod = if (exerciseModelGapResultValue != null && exerciseModelGapResultValue !is Result.Pending) null else instance
        }
        if ((dirtyFlags and 0x184L) != 0L) {
                // trim drops leading and trailing whitespace; a null text is set as null.
                this.gapText.text = exerciseModelGapText?.trim()
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
                app.ui.bindings.setVisibleIfNotNull(this.gapOverlay, exerciseModelOverlayTimeValue)
        }
        // The included bindings run their own pass on every call, whichever local bits were set.
        executeBindingsOn(audioPlayer)
        executeBindingsOn(inputLayout)
    }
    /**
     * Pending if this binding has dirty bits or either include has pending work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (audioPlayer.hasPendingBindings()) {
            return true
        }
        if (inputLayout.hasPendingBindings()) {
            return true
        }
        return false
    }
    override fun invalidateAll(): Unit {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 lies in every view mask, so the next pass
                // rewrites every view regardless of earlier bits.
                mDirtyFlags = 0x100L
        }
        audioPlayer.invalidateAll()
        inputLayout.invalidateAll()
        super.requestRebind()
    }
}
