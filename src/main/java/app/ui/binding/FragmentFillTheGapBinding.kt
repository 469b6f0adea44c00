/*
 * Binds the fill-the-gap exercise screen to a FillTheGapViewModel, a LessonSharedViewModel and a
 * StateFlow of DragMetaInfo. Each setter stores its value, sets one dirty bit and requests a
 * rebind. Every observed StateFlow is registered under a local field id, and its emissions reach
 * onFieldChange, which sets bit 1 shl id. executeBindings reads and clears the bits under the lock
 * and runs only the blocks whose mask overlaps them, re-registering each flow it reads. The audio
 * and YouTube player bindings share this binding's lifecycle owner, invalidation and pending
 * state.
 */
package app.ui.binding

import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.fillthegap.DragMetaInfo
import app.fillthegap.FillTheGapViewModel
import app.lesson2.LessonSharedViewModel
import app.model.Result
import app.ui.bindings.setVisibilityFromResult
import app.ui.bindings.setVisibleIfNotNull
import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belriria.student.feature.dashboard.learning.exercise.common.gap_in_text.GapTextView
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.BaseFillTheGapExercise
import kotlinx.coroutines.flow.StateFlow
import androidx.core.widget.NestedScrollView

class FragmentFillTheGapBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ExerciseBindingBase(
    bindingComponent, root,
    bindings[5] as CoordinatorLayout,
    bindings[8] as RecyclerView,
    bindings[6] as ConstraintLayout,
    bindings[10] as AudioPlayerViewBinding,
    bindings[2] as FrameLayout,
    bindings[7] as View,
    bindings[12] as TextView,
    bindings[9] as View,
    bindings[1] as NestedScrollView,
    bindings[4] as GapTextView,
    bindings[3] as FrameLayout,
    bindings[11] as VideoPlayerBinding
) {
    // Local field ids of the observed flows and included bindings
    private val EXERCISE             = 0
    /**
     * Each id n is the slot passed to updateStateFlowRegistration, and onFieldChange turns an
     * emission on slot n into dirty bit 1 shl n. For example, EVALUATION = 6 gives 0x40.
     */
    private val VIDEO_PLAYER_BINDING = 1
    private val READY_STATE          = 2
    private val AUDIO_PLAYER_BINDING = 3
    private val YOUTUBE_VIDEO        = 4
    private val EXERCISE_TEXT        = 5
    private val EVALUATION           = 6
    private val DRAG_META            = 7

    companion object {
        /**
         * Fourteen binding slots. The containers in slots 2 and 3 include the audio and YouTube
         * layouts, and their bindings land in slots 10 and 11.
         */
        private val includes = ViewDataBinding.IncludedLayouts(14).apply {
            setIncludes(2, arrayOf("audio_player_view"), intArrayOf(10), intArrayOf(R.layout.audio_player_view))
            setIncludes(3, arrayOf("youtube_player_view"), intArrayOf(11), intArrayOf(R.layout.youtube_player_view))
        }
        /**
         * These are views found by id that carry no binding expression. Slot 12 is the TextView
         * passed to the base class, and slot 13 is located in the same walk.
         */
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.instruction, 12)
            put(R.id.media_container, 13)
        }
    }

    // One bit per local field and variable; 0x400 forces a full rebind
    private var dirtyFlags: Long = -1L

    /**
     * Slot 0 is the layout root, kept here so its tag can be cleared. It is not passed to the base
     * class.
     */
    private val mboundView0: ConstraintLayout = bindings[0] as ConstraintLayout

    init {
        // Clearing each tag removes the binding marker that mapBindings matched on when it found
        // the view.
        feedbackContainer.setTag(null)
        answersRecyclerView.setTag(null)
        bottomSheet.setTag(null)
        // Registering the included binding as contained ties it to this binding, so its rebind
        // requests go through this one.
        setContainedBinding(audioPlayer)
        // NestedScrollView pins children tagged "sticky", so the audio and video containers
        // stay visible while the text scrolls.
        audioContainer.setTag("sticky")
        bottomSheetOverlay.setTag(null)
        mboundView0.setTag(null)
        dragMetaView.setTag(null)
        contentPaddingView.setTag(null)
        exerciseTextView.setTag(null)
        videoContainer.setTag("sticky")
        setContainedBinding(youTube)
        // Storing the binding on the root lets it be looked up again from the view.
        root.setTag(R.id.dataBinding, this)
        // This replaces the -1 initial value with just 0x400, so the first pass runs every block
        // once.
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated view tree once and fills 14 slots using the include and id
     * tables above. The primary constructor then casts those slots.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        mapBindings(bindingComponent, view, 14, includes, viewsWithIds)
    )

    /**
     * The included bindings get the same owner, so their flow observations start and stop with
     * this screen's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        audioPlayer.lifecycleOwner = lifecycleOwner
        youTube.lifecycleOwner = lifecycleOwner
    }

    /**
     * No variable is accepted by id; callers must use the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    // ── Variable setters ──────────────────────────────────────────────────────

    override fun setDragMetaInfo(dragMetaInfo: StateFlow<DragMetaInfo>?) {
        // The flow is registered before it is stored, so later emissions mark bit 0x80 and trigger
        // a rebind.
        ViewDataBindingKtx.updateStateFlowRegistration(this, DRAG_META, dragMetaInfo)
        // Storing the flow after registering it keeps the field and the observed flow the same
        // object. Passing null drops the observation.
        this.dragMetaInfo = dragMetaInfo
        synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setSharedViewModel(sharedViewModel: LessonSharedViewModel?) {
        // Bit 0x100 appears only in the 0x504 mask. A new shared view model therefore re-reads and
        // re-registers the ready-state flow and touches nothing else.
        this.sharedViewModel = sharedViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
        notifyPropertyChanged(35)
        requestRebind()
    }

    override fun setViewModel(viewModel: FillTheGapViewModel?) {
        // Bit 0x200 is in every view-model mask (0x601, 0x610, 0x620, 0x6c0, 0x640, 0x600). A new
        // view model therefore re-registers all four of its flows and refreshes every view that
        // depends on them.
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
        notifyPropertyChanged(50)
        requestRebind()
    }

    // ── Field change callbacks ────────────────────────────────────────────────

    fun onChangeAudioPlayerBinding(id: Int): Boolean {
        // Here and in the six callbacks below, only fieldId 0 counts as a change. Any other id
        // returns false and leaves the flags alone.
        if (id == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 8L }; return true }
        return false
    }

    fun onChangeStateValue(id: Int): Boolean {
        // Bit 0x4 feeds readyFlags, so a new ready value enables or disables the answer list and
        // the gap text.
        if (id == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 4L }; return true }
        return false
    }

    fun onChangeMetaValue(id: Int): Boolean {
        // Bit 0x40 lies in metaMask, so an evaluation emission refreshes the feedback container,
        // the link handling and the drag view.
        if (id == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }; return true }
        return false
    }

    fun onChangeExerciseText(id: Int): Boolean {
        if (id == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 1L }; return true }
        return false
    }

    fun onChangeDragMeta(id: Int): Boolean {
        if (id == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }; return true }
        return false
    }

    fun onChangeYouTubeVideo(id: Int): Boolean {
        if (id == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }; return true }
        return false
    }

    fun onChangeExercise(id: Int): Boolean {
        if (id == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 2L }; return true }
        return false
    }

    // ── Execute bindings ──────────────────────────────────────────────────────

    override fun executeBindings() {
        var flags: Long; val readyFlags: Long; val metaMask: Long
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass.
        synchronized(this) { flags = dirtyFlags; dirtyFlags = 0L }

        val sharedVm        = sharedViewModel
        val metaFlow        = dragMetaInfo
        val vm              = viewModel
        val isReady: Boolean
        val exerciseAudio: Audio?
        val exerciseText: CharSequence?
        val youtubeData: YouTubeVideo?
        val evalResult: Result<*>?

        readyFlags = 0x504L and flags
        // 0x504 combines the ready-state flow (0x4), exerciseState (0x100) and a full rebind
        // (0x400).
        isReady = if (readyFlags != 0L) {
            // With no shared view model the flow is null, so the READY_STATE registration is
            // dropped and safeUnbox turns the null into false.
            val flow = sharedVm?.isReadyToStart
            // This re-registers on every relevant pass, so swapping exerciseState moves the
            // observation to the new flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, READY_STATE, flow)
            safeUnbox(flow?.value)
        } else false

        // 0x6c0 combines bits 0x40, 0x80 (meta), 0x200 (viewModel) and 0x400. Both the meta and
        // the evaluation values depend on it.
        metaMask = 0x6c0L and flags
        // Meta info is read only when this mask is dirty. Otherwise it stays null, and the blocks
        // that use it are skipped by their own masks.
        val metaInfo: DragMetaInfo? = if (metaMask != 0L && metaFlow != null) metaFlow.value else null

        // 0x6f1 is the union of the four masks below (0x601 | 0x610 | 0x620 | 0x6c0). When none is
        // dirty, all four values stay null and unused.
        if ((0x6f1L and flags) != 0L) {
            // Bit 0x1 is the currentExercise flow's own emission. Its value is cast to
            // BaseFillTheGapExercise, and a null exercise or view model leaves the audio null.
            exerciseAudio = if ((flags and 0x601L) != 0L) {
                val exerciseFlow = vm?.currentExercise
                ViewDataBindingKtx.updateStateFlowRegistration(this, EXERCISE, exerciseFlow)
                val fillExercise = exerciseFlow?.value as BaseFillTheGapExercise?
                fillExercise?.audio
            } else null

            youtubeData = if ((flags and 0x610L) != 0L) {
                val yt = vm?.video
                ViewDataBindingKtx.updateStateFlowRegistration(this, YOUTUBE_VIDEO, yt)
                yt?.value
            } else null

            exerciseText = if ((flags and 0x620L) != 0L) {
                val def = vm?.displayText
                ViewDataBindingKtx.updateStateFlowRegistration(this, EXERCISE_TEXT, def)
                def?.value
            } else null

            // The evaluation shares metaMask rather than having its own mask, so a drag-meta
            // change also re-reads and re-registers the evaluation flow.
            evalResult = if (metaMask != 0L) {
                val ev = vm?.evaluation
                ViewDataBindingKtx.updateStateFlowRegistration(this, EVALUATION, ev)
                ev?.value as Result<*>?
            } else null
        } else {
            exerciseAudio = null; youtubeData = null; exerciseText = null; evalResult = null
        }

        // Example: the evaluation flow emits and onFieldChange sets 0x40. This block and the
        // drag-view block then run, while the padding and bottom-sheet block, which needs 0x80 or
        // 0x400, is skipped.
        if ((0x640L and flags) != 0L) {
            setVisibilityFromResult(feedbackContainer, evalResult)
            // Links in the text respond only while no result exists or it is still pending; once
            // evaluated, taps no longer follow links.
            exerciseTextView.movementMethod = if (evalResult == null || evalResult is Result.Pending)
                LinkMovementMethod.getInstance() else null
        }

        if ((0x480L and flags) != 0L && metaInfo != null) {
            // The left, top and right padding are read back so that only the bottom padding
            // changes.
            val lp = answersRecyclerView.paddingLeft; val ltp = answersRecyclerView.paddingTop
            val rp  = answersRecyclerView.paddingRight
            // This block runs on bit 0x80 or a full rebind. It is skipped while dragMetaInfo or its value
            // is null at that moment, including on the first pass.
            val pd = if (metaInfo!!.isFullHeight) {
                // Extra bottom padding applies only in full-height mode; otherwise the list sits
                // flush.
                answersRecyclerView.context.resources.getDimension(R.dimen.bottom_sheet_rv_bottom_padding).toInt()
            } else 0
            answersRecyclerView.setPadding(lp, ltp, rp, pd)

            // BottomSheetBehavior.from throws if bottomSheet's layout params carry no
            // BottomSheetBehavior. The sheet must therefore sit in a CoordinatorLayout with that
            // behavior set.
            BottomSheetBehavior.from(bottomSheet).apply {
                // toInt truncates toward zero, so a height of 240.9 becomes 240 pixels.
                maxHeight = metaInfo.maxHeight.toInt()
                isFitToContents = metaInfo.isFullHeight
                peekHeight = metaInfo.resolveHeight()
                // Full height always opens expanded; otherwise the sheet is collapsed. This
                // overrides any state the user dragged it to.
                state = if (metaInfo.isFullHeight) BottomSheetBehavior.STATE_EXPANDED
                        else BottomSheetBehavior.STATE_COLLAPSED
            }

            // The overlay follows the same full-height switch, so it shows exactly when the sheet
            // is forced expanded.
            bottomSheetOverlay.visibility = if (metaInfo.isFullHeight) View.VISIBLE else View.GONE

            // Bottom padding equal to the answer container height keeps the content clear of the
            // sheet. The height is truncated to whole pixels.
            contentPaddingView.setPadding(
                contentPaddingView.paddingLeft, contentPaddingView.paddingTop,
                contentPaddingView.paddingRight, metaInfo.answerContainerHeight.toInt()
            )
        }

        if (readyFlags != 0L) {
            // When readyFlags is set but there is no shared view model, isReady is false, so the
            // list and the gap text stay enabled.
            answersRecyclerView.isEnabled = !isReady
            // Once ready, the gap text stops taking clicks, focus and input. This is the inverse
            // of isReady.
            exerciseTextView.let { tv ->
                tv.isClickable = !isReady; tv.isFocusable = !isReady; tv.isEnabled = !isReady
            }
        }

        if ((flags and 0x601L) != 0L) {
            // The player root and its container get the same value, so they change together
            // whenever 0x1, 0x200 or 0x400 is set.
            setVisibleIfNotNull(audioPlayer.root, exerciseAudio)
            setVisibleIfNotNull(audioContainer, exerciseAudio)
        }

        if (metaMask != 0L) {
            // The drag view shows only in full-height mode while the evaluation is not a success.
            // A null evaluation counts as not a success.
            dragMetaView.visibility =
                if (metaInfo != null && metaInfo.isFullHeight && evalResult !is Result.Success) View.VISIBLE else View.GONE
        }

        // Leading and trailing whitespace is trimmed; a null text clears the view.
        if ((0x620L and flags) != 0L) instruction.text = exerciseText?.trim()

        // This runs on the YouTube flow's own emission (0x10), on a new view model or on a full
        // rebind.
        if ((flags and 0x610L) != 0L) {
            setVisibleIfNotNull(videoContainer, youtubeData)
        }

        // The video player gets the view model only when it changes or on a full rebind.
        if ((flags and 0x600L) != 0L) youTube.setPlayerData(vm)

        // The included bindings are flushed on every pass, whatever flags were set, so their own
        // pending changes apply in the same frame.
        executeBindingsOn(audioPlayer)
        executeBindingsOn(youTube)
    }

    /**
     * This binding's own flags are checked first, under the lock. The children are asked only when
     * those flags are clear.
     */
    override fun hasPendingBindings(): Boolean {
        // Pending work in either included binding counts as pending for this one.
        synchronized(this) { if (dirtyFlags != 0L) return true }
        if (audioPlayer.hasPendingBindings()) return true
        if (youTube.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        // Only the full-rebind bit is set; every mask above includes 0x400, so each block runs on
        // the next pass.
        synchronized(this) { dirtyFlags = 0x400L }
        // Children are invalidated too, because their state is not covered by this binding's
        // flags.
        audioPlayer.invalidateAll()
        youTube.invalidateAll()
        // One rebind request covers this binding and both children, because their passes are
        // flushed from executeBindings.
        requestRebind()
    }

    /**
     * Every branch marks bit 1 shl localFieldId when fieldId is 0. For example, EXERCISE_TEXT (5)
     * marks 0x20 and YOUTUBE_VIDEO (4) marks 0x10, matching the masks that read those flows.
     * Returning true makes the framework schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        EXERCISE             -> onChangeExerciseText(fieldId)
        VIDEO_PLAYER_BINDING -> onChangeExercise(fieldId)
        READY_STATE          -> onChangeStateValue(fieldId)
        AUDIO_PLAYER_BINDING -> onChangeAudioPlayerBinding(fieldId)
        YOUTUBE_VIDEO        -> onChangeYouTubeVideo(fieldId)
        EXERCISE_TEXT        -> onChangeDragMeta(fieldId)
        EVALUATION           -> onChangeMetaValue(fieldId)
        // Same effect as setMeta's flag, but without re-registering, because here the registered
        // flow itself emitted.
        DRAG_META            -> {
            var changed = false
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                    changed = true
                }
            }
            changed
        }
        else -> false
    }
}
