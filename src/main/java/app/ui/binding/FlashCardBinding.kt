/*
 * Binds a FlashCardModel onto a card layout whose views come from one mapped bindings array, with
 * three included sub-bindings registered as contained. Setters and change callbacks only record
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits, pushes the model's fields into the views when a new summary or a full invalidation
 * is pending, and finally runs the included bindings. The example sentence becomes a
 * SpannableString in which each matching expression reference is a clickable span on titleText.
 */
package app.ui.binding

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.bindings.ExpressionClickableSpan
import app.ui.bindings.setVisible
import app.ui.bindings.setVisibleIfNotNull
import com.application.xeropan.R
import com.belriria.student.model.learning.expression.Expression
import flashcard.FlashCardModel
import com.application.xeropan.BR

/**
 * Each slot of the bindings array is cast to the view or binding type the superclass expects, so
 * the slot order must match the 11-entry mapping made by the public constructor.
 */
class FlashCardBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : app.ui.binding.LessonSummaryBinding(bindingComponent, view, bindings[10] as app.ui.binding.AudioPlayerViewBinding, bindings[4] as Space, bindings[3] as LinearLayout, bindings[6] as TextView, bindings[5] as LinearLayout, bindings[7] as TextView, bindings[1] as TextView, bindings[2] as TextView, bindings[9] as app.ui.binding.IconButtonBinding, bindings[8] as app.ui.binding.ImageWithShimmerBinding) {

    /**
     * Bits 0x1, 0x2 and 0x4 mark changes reported by included bindings, 0x8 a new summary and 0x10
     * a full invalidation; it starts with every bit set and init replaces it with 0x10.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent,view,mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds))

    init {
        // Registering the included bindings as contained ties them to this binding's lifecycle and
        // rebind passes.
        setContainedBinding(headerBinding)
        spacer.setTag(null)
        container.setTag(null)
        titleText.setTag(null)
        detailsContainer.setTag(null)
        detailsText.setTag(null)
        priceText.setTag(null)
        statusText.setTag(null)
        setContainedBinding(footerBinding)
        setContainedBinding(loadingBinding)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        // Tagging the root with this instance lets the data binding library find it again from the
        // view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Included bindings hold their own lifecycle owner, so it is forwarded to each after the
     * parent's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingBinding.setLifecycleOwner(lifecycleOwner)
        footerBinding.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Checks its own bits inside the lock, then each included binding; pending work in any one of
     * them counts as pending here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true
        }
        if (footerBinding.hasPendingBindings()) {
            return true
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Assigns instead of or-ing, so earlier bits are dropped; 0x10 alone passes the
                // 0x18 test in executeBindings and rebinds all views.
                mDirtyFlags = 0x10L
        }
        loadingBinding.invalidateAll()
        footerBinding.invalidateAll()
        headerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Every variable id is routed to setSummary, so the value is cast to FlashCardModel whichever
     * id is given, and the call always reports success.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setSummary(variable as FlashCardModel?)
        return true
    }

    /**
     * Only fieldId 0 counts as a change: it sets the bit for that local field (0 gives 0x1, 1
     * gives 0x2, 2 gives 0x4) and returns true; any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                val androidxDatabindingViewDataBinding = `object` as AudioPlayerViewBinding
                onChangeFavouriteState(fieldId)
            }
            1 -> {
                val footer = `object` as IconButtonBinding
                onChangeAudioState(fieldId)
            }
            2 -> {
                val headerContainedBinding = `object` as ImageWithShimmerBinding
                val `change` = fieldId == 0
                if (change) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                }
                return change
            }
            else -> return false
        }
    }
    /**
     * Bit 0x1 is set only when fieldId is 0; other field ids leave the flags unchanged and return
     * false.
     */
    fun onChangeFavouriteState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
    return true
}
return false
    }
fun onChangeAudioState(fieldId: Int): Boolean {
    if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
    return true
}
return false
    }

    /**
     * The model is stored before bit 0x8 is set; views change only on the next executeBindings.
     */
    override fun setSummary( summary: FlashCardModel?)  {
        this.mSummary = summary
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
    }

    override fun executeBindings() {
        // Copying and clearing inside the lock means a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var summaryExpressionTranslatedExampleSentence: String? = null
        var summaryExpressionExpression: String? = null
        var summaryShowPlayButton = false
        var summaryExpression: Expression? = null
        var summaryExpressionTranslatedExpression: String? = null
        var summaryShowExampleSentence = false
        val summary = this.mSummary
        var summaryShowFavouriteButton = false
        var summaryShowExpressionTranslation = false
        // True for a new summary (0x8) or a full invalidation (0x10); bits set only by included
        // bindings skip this work. A null summary or expression leaves the locals at null and
        // false.
        if ((dirtyFlags and 0x18L) != 0L) {
                if (summary != null) {
                    // read summary.expression
                    summaryExpression = summary.expression
                    // read summary.showFavouriteButton
                    summaryShowFavouriteButton = summary.showFavouriteButton
                    // read summary.showPlayButton
                    summaryShowPlayButton = summary.showPlayButton
                    // read summary.showExampleSentence
                    summaryShowExampleSentence = summary.showExampleSentence
                    // read summary.showExpressionTranslation
                    summaryShowExpressionTranslation = summary.showExpressionTranslation
                }


                if (summaryExpression != null) {
                    // read summary.expression.translatedExampleSentence
                    summaryExpressionTranslatedExampleSentence = summaryExpression.translatedExampleSentence
                    // read summary.expression.translatedExpression
                    summaryExpressionTranslatedExpression = summaryExpression.translatedExpression
                    // read summary.expression.expression
                    summaryExpressionExpression = summaryExpression.expression
                }
        }
        if ((dirtyFlags and 0x18L) != 0L) {
                this.headerBinding.root.setVisible(summaryShowPlayButton)
                // Shown only when both buttons are; favourite true with play false gives GONE.
                this.spacer.visibility = if (summaryShowFavouriteButton && summaryShowPlayButton) View.VISIBLE else View.GONE

                // every referenced expression found in the example sentence becomes clickable
                var exampleSentenceShown = false
                if (summary != null) {
                    val currentExpression = summary.expression
                    if (currentExpression != null) {
                        val exampleSentence = currentExpression.exampleSentence
                        if (exampleSentence != null) {
                            val spannableString = SpannableString(exampleSentence)
                            for (expressionReference in currentExpression.expressionReferences) {
                                if (exampleSentence.contains(expressionReference.expression)) {
                                    val clickableSpan = ExpressionClickableSpan(summary,
                                        expressionReference,
                                        this.titleText)
                                    val startIndex = exampleSentence.indexOf(expressionReference.expression)
                                    spannableString.setSpan(clickableSpan, startIndex, expressionReference.expression.length + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                            this.titleText.text = spannableString
                            // A transparent highlight hides the colour the movement method would
                            // paint over a tapped span.
                            this.titleText.setHighlightColor(android.graphics.Color.TRANSPARENT)
                            // A ClickableSpan receives taps only when the TextView has a movement
                            // method such as LinkMovementMethod.
                            this.titleText.setMovementMethod(LinkMovementMethod.getInstance())
                            this.titleText.setVisibility(View.VISIBLE)
                            exampleSentenceShown = true
                        }
                    }
                }
                // A null summary, expression or example sentence leaves the flag false, so
                // titleText is hidden instead of keeping an earlier card's text.
                if (!exampleSentenceShown) {
                    this.titleText.setVisibility(View.GONE)
                }
                this.detailsContainer.setVisible(summaryShowExampleSentence)
                TextViewBindingAdapter.setText(this.detailsText, summaryExpressionTranslatedExampleSentence)
                this.detailsText.setVisibleIfNotNull(summaryExpressionTranslatedExampleSentence)
                TextViewBindingAdapter.setText(this.priceText, summaryExpressionExpression)
                TextViewBindingAdapter.setText(this.statusText, summaryExpressionTranslatedExpression)
                this.statusText.setVisible(summaryShowExpressionTranslation)
                this.footerBinding.root.setVisible(summaryShowFavouriteButton)
        }
        // Included bindings run after the parent's views on every pass, whatever bits were
        // pending.
        executeBindingsOn(this.loadingBinding)
        executeBindingsOn(this.footerBinding)
        executeBindingsOn(this.headerBinding)
    }

    companion object {

        @JvmStatic private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmStatic private val sViewsWithIds: SparseIntArray?
        init {
// Eleven slots match the count given to mapBindings; index 0 places image_with_shimmer in slot 8,
// and index 3 places expression_favourite_view and audio_player_view in slots 9 and 10.
val PadView0 = ViewDataBinding.IncludedLayouts(11)
PadView0.setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(8), intArrayOf(R.layout.image_with_shimmer))
PadView0.setIncludes(3, arrayOf("expression_favourite_view", "audio_player_view"), intArrayOf(9, 10), intArrayOf(R.layout.expression_favourite_view, R.layout.audio_player_view))
            sIncludes = PadView0
            sViewsWithIds = null
        }
    }
}
