/*
 * Binds a lesson item screen to a LessonSharedViewModel. Each pass of executeBindings registers
 * five of the lesson's StateFlows under fixed ids: submit enabled, audio enabled, data state,
 * loading and current index. An emission reaches onFieldChange, which ORs that flow's dirty bit,
 * so the next pass recomputes only the views whose masks include that bit. setLesson sets a bit
 * that every flow mask contains, and invalidateAll sets one that every mask contains, so either
 * one re-reads all flows and rewrites the views. The included loading-button binding serves as the
 * check button and is flushed at the end of each pass. The two click callbacks are built with this
 * binding as their target: its execute advances the lesson, and its onItemSelected hides the
 * review's validation sheet.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ActionFunction
import app.callbacks.IndexedClickListener
import app.di.player.LessonItemContainerView
import app.injection.IncorrectFeedback
import app.injection.answerText
import app.injection.contentComponents
import app.injection.correctAnswer
import app.injection.explanation
import app.injection.isSkipAllowed
import app.injection.note
import app.injection.LessonContent2
import app.lesson2.LessonSharedViewModel
import app.model.ButtonStyle
import app.model.Result
import app.ui.bindings.setHtmlText
import app.ui.bindings.setVisible
import app.ui.bindings.setVisibleIfHasComponents
import com.application.xeropan.R
import com.belriria.student.custom_view.button.CustomButton

/**
 * Binding for the lesson item container. Slot indices into bindings must match the 23-slot mapping
 * in the companion: slot 16 is the included loading button, and slots 17 to 22 are views that
 * carry only an id.
 */
class FragmentLessonItemContainerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentLessonItemContainerBinding(
    bindingComponent,
    view,
    bindings[2] as ConstraintLayout?,
    bindings[16] as LoadingButtonBinding?,
    bindings[3] as CustomButton?,
    bindings[10] as TextView?,
    bindings[11] as TextView?,
    bindings[8] as TextView?,
    bindings[7] as View?,
    bindings[6] as View?,
    bindings[9] as LinearLayout?,
    bindings[5] as CoordinatorLayout?,
    bindings[14] as LinearLayout?,
    bindings[15] as TextView?,
    bindings[22] as LinearLayout?,
    bindings[1] as View?,
    bindings[18] as Space?,
    bindings[4] as CustomButton?,
    bindings[21] as NestedScrollView?,
    bindings[12] as TextView?,
    bindings[13] as TextView?,
    bindings[20] as ConstraintLayout?,
    bindings[19] as ConstraintLayout?
), ActionFunction.Action, IndexedClickListener.ItemClickCallback {
    // views
    private val mboundView0: ConstraintLayout
    // listeners
    private val mCallback33: Function0<*>
    /**
     * Attached to the submit button on full rebinds; it is built with id 2 and with this binding
     * as its item click target.
     */
    private val mCallback34: View.OnClickListener
    /**
     * invalidateAll in init replaces this with 0x100. Bits: 0x1 check-button visibility, 0x2 audio
     * enabled, 0x4 correctness input, 0x8 data state, 0x10 check loading, 0x20 current index, 0x40
     * lesson, 0x80 review, 0x100 full rebind.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Maps the inflated view tree into 23 slots once, using the companion's include and id tables,
     * so the private constructor can cast every slot before the base class receives them.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds)
    )

    init {
        // The cast result is discarded, so the exercise container has no field here.
        bindings[17] as FragmentContainerView?
        this.rootLayout.setTag(null)
        // Lets the included loading-button binding be rebound and lifecycle-managed together with
        // this one.
        setContainedBinding(this.toolbar)
        // mapBindings has already found these views, so the binding tags they carried from the
        // layout are cleared.
        this.submitButton.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        this.hintView.setTag(null)
        this.dividerTop.setTag(null)
        this.dividerBottom.setTag(null)
        this.optionsLayout.setTag(null)
        this.coordinator.setTag(null)
        // The root is the one view kept in a field of this class; the other views go to the base
        // constructor.
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.footerLayout.setTag(null)
        this.counterView.setTag(null)
        this.divider.setTag(null)
        this.skipButton.setTag(null)
        this.leftLabel.setTag(null)
        this.rightLabel.setTag(null)
        // Tags the root with this binding, so a later lookup of the binding for this view returns
        // this instance.
        view.setTag(R.id.dataBinding, this)
        mCallback33 = ActionFunction(this, 1)
        mCallback34 = IndexedClickListener(this, 2)
        // Runs last, after both callbacks exist, because the first pass attaches mCallback33 and
        // mCallback34.
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding needs the same owner to observe its own flows.
        this.toolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * This generic setter accepts no variable. Lesson and review are set only through their own
     * setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun setLesson(Lesson: LessonSharedViewModel?) {
        // The lesson is stored before the flag is set, so the pass this requests reads the new
        // lesson through mLesson.
        this.mLesson = Lesson
        synchronized(this) {
            // 0x40 is in every flow mask, so a new lesson re-registers all five flows and
            // recomputes every view.
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        // Observers of this binding are told about id 35, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setReview(Review: LessonItemContainerView?) {
        // Only stored: onItemSelected reads mReview at click time, so the latest review is used
        // without any view being rewritten.
        this.mReview = Review
        synchronized(this) {
            // 0x80 appears in no mask in executeBindings, so a new review triggers no view update.
            // The review is only read when the item click fires.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // Same pattern as setLesson, with id 50.
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * Only fieldId 0, the whole value changing, marks the binding dirty. Any other field id
     * returns false and causes no rebind. The same holds for the handlers below.
     */
    fun onChangeCorrectnessInput(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Registration id 3, the data-state flow, lands here, so 0x8 drives the submit, title,
     * subtitle, header, icon, padding, label and divider updates.
     */
    fun onChangeAnswerInput(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Registration id 4, the loading flow, lands here; 0x10 drives only toolbar.setLoading.
     */
    fun onChangeFeedbackInput(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Registration id 1, the audio flow, lands here; 0x2 drives only the visibility of
     * dividerBottom.
     */
    fun onChangeAudioInput(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Registration id 0, the submit-enabled flow, lands here; 0x1 drives the check button's
     * visibility and the divider.
     */
    fun onChangeCheckInput(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * sourceId is ignored. With no review set, the click does nothing.
     */
    override fun onItemSelected(sourceId: Int) {
        // review
        val reviewLocal = mReview
        reviewLocal?.hideValidationSheet()
    }

    /**
     * mLesson is read at click time, so the callback follows whatever lesson was set last, with no
     * rebind needed.
     */
    override fun execute() {
        // lesson
        val lessonLocal = mLesson
        // With no lesson set, the callback does nothing.
        lessonLocal?.onNextClicked()
    }

    override fun executeBindings() {
        // Flags are copied and cleared under the lock. A flow that emits during this pass sets
        // fresh bits and gets another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The lesson is read once per pass; a setLesson during this pass sets 0x40 again and gets
        // a pass of its own.
        val lesson = mLesson
        // These defaults stand when the lesson or a flow is null. With no lesson, dataStateValue
        // stays null, so the submit button and coordinator go GONE and the header falls back to
        // the incorrect-answer string.
        var dataStateValue: Result<LessonContent2>? = null
        var checkButtonVisible = false
        var skipAllowed = false
        var audioEnabled = false
        var checkLoading: Boolean? = null
        var hasCurrentIndex = false
        // Excludes 0x4 and 0x80, so neither a correctness change nor a new review re-reads any
        // flow.
        if ((dirtyFlags and 0x17bL) != 0L) {
            // 0x149 covers full rebind, lesson, data state and check visibility. For example, a
            // data-state emission gives 0x8, and 0x8 and 0x149 is 0x8, so both flows are read
            // again.
            if ((dirtyFlags and 0x149L) != 0L) {
                val checkButtonVisibleFlow = lesson?.isSubmitEnabled
                val dataStateFlow = lesson?.dataState
                // Registration ids 0 to 5 are the localFieldId values dispatched in u(), which
                // maps each one to its dirty bit. Changing an id here without changing u() routes
                // emissions to the wrong bit.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, checkButtonVisibleFlow)
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, dataStateFlow)
                val checkButtonVisibleValue = checkButtonVisibleFlow?.value
                // The divider block also reads dataStateValue, and it runs on a check-visibility
                // change alone. That is why both flows are read together.
                dataStateValue = dataStateFlow?.value
                // safeUnbox turns a null Boolean into false, so a flow that holds no value leaves
                // the check button hidden.
                checkButtonVisible = ViewDataBinding.safeUnbox(checkButtonVisibleValue)
                // skipAllowed is only consumed by the skip button, which is set under the same
                // 0x148 mask.
                if ((dirtyFlags and 0x148L) != 0L) {
                    skipAllowed = dataStateValue?.data?.isSkipAllowed ?: false
                }
            }
            // 0x142 covers full rebind, lesson and audio (0x2).
            if ((dirtyFlags and 0x142L) != 0L) {
                val audioEnabledFlow = lesson?.isAudioEnabled
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, audioEnabledFlow)
                audioEnabled = ViewDataBinding.safeUnbox(audioEnabledFlow?.value)
            }
            // 0x150 covers full rebind, lesson and loading (0x10); checkLoading stays nullable and
            // reaches the toolbar unchanged.
            if ((dirtyFlags and 0x150L) != 0L) {
                val checkLoadingFlow = lesson?.isLoading
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, checkLoadingFlow)
                checkLoading = checkLoadingFlow?.value
            }
            // 0x160 covers full rebind, lesson and current index (0x20).
            if ((dirtyFlags and 0x160L) != 0L) {
                val currentIndexFlow = lesson?.currentIndex
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, currentIndexFlow)
                // Only presence matters, so an index of 0 still counts as having one.
                hasCurrentIndex = currentIndexFlow?.value != null
            }
        }
        if ((dirtyFlags and 0x160L) != 0L) {
            // A null current index, which includes having no lesson, disables the check button.
            this.toolbar.setEnabled(hasCurrentIndex)
        }
        if ((dirtyFlags and 0x150L) != 0L) {
            this.toolbar.setLoading(checkLoading)
        }
        // Only invalidateAll sets 0x100, so the label, listeners and button style are applied once
        // per full rebind.
        if ((dirtyFlags and 0x100L) != 0L) {
            this.toolbar.setText(root.resources.getString(R.string.lesson_check_button_label))
            this.toolbar.setClickListener { mCallback33.invoke() }
            this.toolbar.setActionHandler(ButtonStyle.PRIMARY)
            // mCallback34 was built with this binding as its ItemClickCallback.
            this.submitButton.setOnClickListener(mCallback34)
        }
        // 0x141 leaves out 0x8, so a data-state emission alone does not change the check button's
        // visibility.
        if ((dirtyFlags and 0x141L) != 0L) {
            setVisible(this.toolbar.root, checkButtonVisible)
        }
        // 0x148 covers full rebind, lesson and data state; every view in this block is derived
        // from dataStateValue.
        if ((dirtyFlags and 0x148L) != 0L) {
            // submit button
            val submitButtonVariableValue = this.submitButton
            // Loading and error states hide the submit button, and further down the coordinator as
            // well.
            val isSuccess = dataStateValue is Result.Success
            submitButtonVariableValue.visibility = if (isSuccess) View.VISIBLE else View.GONE
            // The flag is compared with true, so null data or a null flag takes the primary style.
            if (dataStateValue?.data?.isSkipAllowed == true) {
                submitButtonVariableValue.background =
                    androidx.core.content.ContextCompat.getDrawable(submitButtonVariableValue.context, R.drawable.secondary_button_bg)
                submitButtonVariableValue.setTextColor(
                    androidx.core.content.ContextCompat.getColorStateList(submitButtonVariableValue.context, R.color.secondary_button_text_color)
                )
            } else {
                submitButtonVariableValue.background =
                    androidx.core.content.ContextCompat.getDrawable(submitButtonVariableValue.context, R.drawable.primary_button_bg)
                submitButtonVariableValue.setTextColor(
                    androidx.core.content.ContextCompat.getColorStateList(submitButtonVariableValue.context, R.color.primary_button_text_color)
                )
            }

            // title
            val titleViewVariableValue = this.titleView
            val titleContent = dataStateValue?.data
            // The incorrect title needs IncorrectFeedback content whose isCorrect is false; any
            // other content, or none, gets the correct-answer title.
            titleViewVariableValue.text = titleViewVariableValue.context.getString(
                if (titleContent is IncorrectFeedback && !titleContent.isCorrect)
                    R.string.pronunciation_lesson_incorrect_answer_title
                else
                    R.string.exercise_correction_correct_answer_title
            )
            // The title is hidden when there is no answer text, even though its string is still
            // chosen.
            titleViewVariableValue.visibility =
                if (!dataStateValue?.data?.answerText.isNullOrEmpty()) View.VISIBLE else View.GONE

            // correct answer
            val subtitleViewVariableValue = this.subtitleView
            // Extra bottom padding is added only when an explanation follows the correct answer;
            // otherwise it is 0.
            val explanationForPadding = dataStateValue?.data?.explanation
            subtitleViewVariableValue.setPadding(
                subtitleViewVariableValue.paddingLeft,
                subtitleViewVariableValue.paddingTop,
                subtitleViewVariableValue.paddingRight,
                if (!explanationForPadding.isNullOrEmpty())
                    subtitleViewVariableValue.context.resources
                        .getDimension(R.dimen.correct_answer_label_bottom_padding).toInt()
                else
                    0
            )
            setHtmlText(subtitleViewVariableValue, dataStateValue?.data?.correctAnswer)
            // A null or empty correct answer hides the subtitle, though setHtmlText has already
            // run with that value.
            subtitleViewVariableValue.visibility =
                if (!dataStateValue?.data?.correctAnswer.isNullOrEmpty()) View.VISIBLE else View.GONE

            // header
            val hintViewVariableValue = this.hintView
            val hintContent = dataStateValue?.data
            val header: String
            if (hintContent is IncorrectFeedback && !hintContent.isCorrect) {
                // A null answer means nothing was heard. An empty string is not null, so it gets
                // the incorrect-answer header.
                header = if (hintContent.answerText == null) {
                    hintViewVariableValue.context.getString(R.string.pronunciation_evaluation_nothing_heard_header)
                } else {
                    hintViewVariableValue.context.getString(R.string.pronunciation_evaluation_incorrect_answer_header)
                }
            } else if (dataStateValue != null) {
                val evaluatedContent = dataStateValue.data
                // Correct content draws one of several headers; anything else, including a result
                // whose data is null, gets the single incorrect-answer header.
                if (evaluatedContent != null && evaluatedContent.isCorrect) {
                    val arrayHeaders = hintViewVariableValue.context.resources
                        .getStringArray(R.array.exercise_correction_correct_answer_headers)
                    // For a negative hash, seed shr 31 is -1; for zero or a positive hash, it is
                    // 0.
                    val seed = dataStateValue.data?.hashCode() ?: 0
                    // seeded by the content, so the same content always gets the same header
                    header = arrayHeaders[kotlin.random.Random(seed).nextInt(0, arrayHeaders.size)]
                } else {
                    header = hintViewVariableValue.context.resources
                        .getString(R.string.exercise_correction_incorrect_answer_header)
                }
            } else {
                // A null data state, as before the first emission or with no lesson, also gets the
                // incorrect-answer header.
                header = hintViewVariableValue.context.resources
                    .getString(R.string.exercise_correction_incorrect_answer_header)
            }
            // Only the hint's text is set here; its visibility is not changed by this block.
            hintViewVariableValue.text = header

            // result icon
            val dividerVariableValue = this.dividerTop
            // Null data or a null isCorrect shows the red icon.
            val resultIcon = if (dataStateValue?.data?.isCorrect == true)
                R.drawable.ic_correct_green_checkmark
            else
                R.drawable.ic_incorrect_red_circle
            // The icon is set as the background of dividerTop, replacing whatever background it
            // had.
            dividerVariableValue.background = androidx.core.content.ContextCompat.getDrawable(dividerVariableValue.context, resultIcon)

            // evaluation container padding
            val optionsLayoutVariableValue = this.optionsLayout
            val optionsLayoutPaddingLeft = optionsLayoutVariableValue.paddingLeft
            val optionsLayoutPaddingTop = optionsLayoutVariableValue.paddingTop
            val optionsLayoutPaddingRight = optionsLayoutVariableValue.paddingRight
            val components = dataStateValue?.data?.contentComponents
            // Padding drops to 0 only when components, answer text and note are all null or empty.
            // Any one of them present keeps it.
            val optionsLayoutPaddingBottom =
                if (components.isNullOrEmpty()
                    && dataStateValue?.data?.answerText.isNullOrEmpty()
                    && dataStateValue?.data?.note.isNullOrEmpty()
                ) {
                    0
                } else {
                    // toInt truncates the dimension, so for example 12.7 pixels becomes 12.
                    optionsLayoutVariableValue.context.resources
                        .getDimension(R.dimen.evaluation_container_bottom_padding).toInt()
                }
            // Left, top and right were read back first, so only the bottom padding changes.
            optionsLayoutVariableValue.setPadding(
                optionsLayoutPaddingLeft,
                optionsLayoutPaddingTop,
                optionsLayoutPaddingRight,
                optionsLayoutPaddingBottom
            )

            this.coordinator.visibility = if (isSuccess) View.VISIBLE else View.GONE
            setVisibleIfHasComponents(this.footerLayout, dataStateValue)
            setVisibleIfHasComponents(this.counterView, dataStateValue)
            setVisible(this.skipButton, skipAllowed)

            val leftLabelVariableValue = this.leftLabel
            // The note text is not bound here; only the left label's visibility follows it.
            leftLabelVariableValue.visibility =
                if (!dataStateValue?.data?.note.isNullOrEmpty()) View.VISIBLE else View.GONE

            val rightLabelVariableValue = this.rightLabel
            // Unlike the note, the explanation is both bound as HTML and used for visibility.
            setHtmlText(rightLabelVariableValue, dataStateValue?.data?.explanation)
            rightLabelVariableValue.visibility =
                if (!dataStateValue?.data?.explanation.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // Uses the same 0x142 audio mask as the read block above.
        if ((dirtyFlags and 0x142L) != 0L) {
            setVisible(this.dividerBottom, audioEnabled)
        }
        if ((dirtyFlags and 0x149L) != 0L) {
            // The divider hides only when both checks fail. A hidden check button with a Success
            // state still shows it, and so does a visible check button with a loading state.
            this.divider.visibility =
                if (!checkButtonVisible && dataStateValue !is Result.Success) View.GONE else View.VISIBLE
        }
        // Flushes the setters applied to the included toolbar during this same pass.
        executeBindingsOn(this.toolbar)
    }

    /**
     * Pending if either this binding or the included toolbar has dirty flags.
     */
    override fun hasPendingBindings(): Boolean {
        // This binding's own flags are read under the lock, and the toolbar is asked only when
        // they are clear.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 256 is 0x100, which every mask contains. Assigning rather than OR-ing is enough
            // because that bit already covers all pending work.
            mDirtyFlags = 256
        }
        // The included toolbar gets its own full rebind, which executeBindingsOn flushes at the
        // end of the next pass.
        toolbar.invalidateAll()
        super.requestRebind()
    }

    /**
     * Maps registration ids to dirty bits: 0 check visible (0x1), 1 audio (0x2), 2 correctness
     * (0x4), 3 data state (0x8), 4 check loading (0x10), 5 current index (0x20).
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeCheckInput(fieldId)
            }
            1 -> {
                return onChangeAudioInput(fieldId)
            }
            2 -> {
                return onChangeCorrectnessInput(fieldId)
            }
            3 -> {
                return onChangeAnswerInput(fieldId)
            }
            4 -> {
                return onChangeFeedbackInput(fieldId)
            }
            5 -> {
                // Id 5 has no named handler, so the same fieldId 0 rule is applied inline and sets
                // 0x20.
                if (fieldId == 0) {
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

    companion object {
        /**
         * Built once for the class and shared by every instance's mapBindings call.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // 23 must equal the slot count passed to mapBindings. Slot 2 hosts the loading_button
            // include, whose binding lands in slot 16.
            sIncludes = ViewDataBinding.IncludedLayouts(23)
            sIncludes.setIncludes(2, arrayOf("loading_button"), intArrayOf(16), intArrayOf(R.layout.loading_button))
            sViewsWithIds = SparseIntArray()
            // These slots get a view reference but no binding expression.
            sViewsWithIds.put(R.id.exercise_container, 17)
            sViewsWithIds.put(R.id.pager_bottom_space, 18)
            sViewsWithIds.put(R.id.validation_sheet, 19)
            sViewsWithIds.put(R.id.validation_header, 20)
            sViewsWithIds.put(R.id.scroll_container, 21)
            sViewsWithIds.put(R.id.mini_grammar_linear_layout, 22)
        }
    }
}
