/*
 * Fills the result summary screen from a LessonResultSummaryContract view model. executeBindings
 * registers the view model's resultSummary StateFlow under id 0, so each emission calls
 * onFieldChange, sets 0x1 and schedules another pass. Each pass copies and clears the flags under
 * the lock, then acts only on the groups whose bits are set: the summary texts, the button's click
 * listener, and the loading check. setViewModel and setLoading only store their value, set their
 * bit and request a rebind.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.di.lesson.LessonResultSummaryContract
import com.airbnb.lottie.LottieAnimationView
import com.application.xeropan.R
import com.belriria.student.custom_view.button.CustomButton

/**
 * Binding of fragment_lesson_result_summary: slot 0 is the root, slots 1 to 19 the views with an
 * id. It shows the counts of the view model's result summary; the primary button is enabled only
 * by the screen's actions, stays disabled while loading, and its click goes to the view model.
 */
class FragmentLessonResultSummaryBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : LessonResultSummaryBinding(
    bindingComponent,
    root,
    bindings[1] as LottieAnimationView,
    bindings[2] as LottieAnimationView,
    bindings[3] as LottieAnimationView,
    bindings[4] as ConstraintLayout,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[7] as LottieAnimationView,
    bindings[8] as View,
    bindings[9] as TextView,
    bindings[10] as CustomButton,
    bindings[11] as TextView,
    bindings[12] as TextView,
    bindings[13] as LottieAnimationView,
    bindings[14] as LottieAnimationView,
    bindings[15] as LinearLayout,
    bindings[16] as LinearLayout,
    bindings[17] as TextView,
    bindings[18] as LottieAnimationView,
    bindings[19] as TextView,
) {

    /** Bits: 0x1 result summary, 0x2 view model, 0x4 loading, 0x8 full rebind. */
    private var mDirtyFlags: Long = -1L

    /**
     * Maps 20 slots with no includes, with the root in slot 0.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds),
    )

    init {
        root.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * No variable id is accepted; the view model and loading arrive only through their own
     * setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setViewModel(viewModel: LessonResultSummaryContract?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        requestRebind()
    }

    override fun setLoading(loading: Boolean?) {
        this.mLoading = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only the summary flow at id 0, and only a whole-value change with fieldId 0, marks the
        // binding dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0xb covers full rebind, view model and summary. For example, setLoading alone gives 0x4,
        // and 0x4 and 0xb is 0, so the texts are not rewritten.
        if ((dirtyFlags and 0xbL) != 0L) {
            val summaryFlow = mViewModel?.resultSummary
            // Id 0 is the localFieldId that onFieldChange accepts; on the next pass a new view
            // model's flow takes over that registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, summaryFlow)
            val summary = summaryFlow?.value
            val correct = summary?.correctAnswers
            val total = summary?.numberOfQuestions
            // Both counts are needed: 7 correct of 10 gives "7/10", while a missing count clears
            // the text.
            counterText.text = if (correct != null && total != null) "$correct/$total" else null
            // A null summary or null XP clears the score text.
            scoreText.text = summary?.collectedXP?.toString()
            hintText.text = summary?.hint
            // A null or empty hint hides the hint view.
            hintText.visibility = if (summary?.hint.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // 0xa covers full rebind and view model. The listener reads mViewModel when clicked, so a
        // null view model makes the click do nothing.
        if ((dirtyFlags and 0xaL) != 0L) {
            actionButton.setOnClickListener { mViewModel?.onPrimaryButtonClicked() }
        }
        // safeUnbox turns a null loading into false, so only a true value writes isEnabled here,
        // and that write is always false.
        if ((dirtyFlags and 0xcL) != 0L && ViewDataBinding.safeUnbox(mLoading)) {
            actionButton.isEnabled = false
        }
    }

    companion object {
        /**
         * Slot numbers must match the casts in the constructor: slot 10, action_button, is cast to
         * CustomButton, and slot 17, counter_text, to TextView.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.lesson_completed_animation, 1)
            put(R.id.animation_view_1, 2)
            put(R.id.animation_view_2, 3)
            put(R.id.summary_container, 4)
            put(R.id.title_text_view, 5)
            put(R.id.exam_lesson_correction_sub_title, 6)
            put(R.id.hint_animation, 7)
            put(R.id.divider, 8)
            put(R.id.hint_text, 9)
            put(R.id.action_button, 10)
            put(R.id.score_text, 11)
            put(R.id.time_text, 12)
            put(R.id.animation_view_3, 13)
            put(R.id.confetti_animation, 14)
            put(R.id.correct_answers_container_view, 15)
            put(R.id.sub_title_container, 16)
            put(R.id.counter_text, 17)
            put(R.id.timer_animation, 18)
            put(R.id.footer_text, 19)
        }
    }
}
