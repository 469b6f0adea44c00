/*
 * Binds a level content item to a lesson card and drives an included shimmer binding, footerBar.
 * setVariable stores the item and sets bit 0x2, invalidateAll sets bit 0x4 and also invalidates
 * footerBar, and onFieldChange sets bit 0x1 when the included layout reports field 0.
 * executeBindings reads and clears the flags under a lock, refreshes the card's views only when
 * bit 0x2 or 0x4 is set, and always ends by running footerBar's own bindings. Pending state and
 * the lifecycle owner are both shared with footerBar.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.lesson.LessonCompletionStatus
import app.level.items.ContinueAction
import app.level.items.LineDecoratorAppearance
import app.level.items.ListItem
import app.ui.bindings.setBorderLine
import app.ui.bindings.setGone
import app.ui.bindings.setStarBackground
import app.ui.bindings.setVisible
import com.application.xeropan.R
import com.google.android.material.imageview.ShapeableImageView
import lessons.LessonType2
import com.application.xeropan.BR

/**
 * Passes views from the mapped bindings array to the superclass by index. Slot 0 is the root
 * layout, kept here, and slot 13 holds the included shimmer binding.
 */
class LessonItemBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : ExerciseCardBinding(
    _bindingComponent, _root,
    bindings[3] as View,
    bindings[1] as ConstraintLayout,
    bindings[12] as TextView,
    bindings[8] as FrameLayout,
    bindings[5] as ShapeableImageView,
    bindings[4] as FrameLayout,
    bindings[9] as FrameLayout,
    bindings[13] as LessonShimmerBinding,
    bindings[11] as TextView,
    bindings[7] as TextView,
    bindings[10] as FrameLayout,
    bindings[6] as TextView,
    bindings[2] as View
) {
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    private var mCardItem: ListItem.LevelContentItem? = null
    /**
     * Holds the same slot 1 view that goes to the superclass, so executeBindings can set its
     * background directly.
     */
    private val cardLayout: ConstraintLayout = bindings[1] as ConstraintLayout

    /**
     * 15 is the number of mapped slots, the same size given to sIncludes.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        mapBindings(_bindingComponent, _root, 15, sIncludes, sViewsWithIds)
    )

    init {
        this.background.tag = null
        this.cardLayout.tag = null
        this.titleText.tag = null
        this.imageFrame.tag = null
        this.thumbnail.tag = null
        this.progressFrame.tag = null
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.badgeFrame.tag = null
        // Registers footerBar as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(footerBar)
        this.subtitleText.tag = null
        this.durationText.tag = null
        this.playFrame.tag = null
        this.counterText.tag = null
        this.divider.tag = null
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variableId is accepted. A non-null value of another type makes the cast throw
        // ClassCastException.
        this.mCardItem = variable as ListItem.LevelContentItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Gives the included layout the same lifecycle owner as the card.
        footerBar.setLifecycleOwner(lifecycleOwner)
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included layout counts as pending for the card too.
        if (footerBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set here; executeBindings tests it with mask 6 together with the item
            // bit.
            mDirtyFlags = 0x4L
        }
        footerBar.invalidateAll()
        requestRebind()
    }

    // Local field 0 is the included shimmer layout
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var result = false
        if (localFieldId != 0) {
            return false
        }
        // Only field 0 of the included binding sets bit 0x1, and any other field returns false.
        // Bit 0x1 is outside mask 6, so by itself it does not refresh the card's views.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                result = true
            }
        }
        return result
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val cardItem = mCardItem
        // Mask 6 combines bit 0x2 (item set) and bit 0x4 (invalidateAll).
        val cardItemChanged = dirtyFlags and 6L
        var cardItemGetLineDecoratorAppearance: LineDecoratorAppearance? = null
        var cardItemGetSubTitle: String? = null
        var cardItemIsLoading = false
        var cardItemGetNextLessonButtonType: ContinueAction? = null
        var cardItemGetSolutionStatus: LessonCompletionStatus? = null
        var cardItemGetSolutionPercentage: Number? = null
        var cardItemGetTitle: String? = null
        var hasNextLessonButton = false
        if (cardItemChanged != 0L) {
            // With no item, the locals keep their defaults: null values and false flags.
            if (cardItem != null) {
                cardItemGetLineDecoratorAppearance = cardItem.lineDecoratorAppearance
                cardItemGetSubTitle = cardItem.subTitle
                cardItemIsLoading = cardItem.isLoading
                cardItemGetNextLessonButtonType = cardItem.nextLessonButtonType
                cardItemGetSolutionStatus = cardItem.solutionStatus
                cardItemGetSolutionPercentage = cardItem.solutionPercentage
                cardItemGetTitle = cardItem.title
            }
            // For example, a button type of CONTINUE gives true and adds 0x10 below, while a null
            // type gives false and adds 0x8.
            hasNextLessonButton = cardItemGetNextLessonButtonType != null
            if (cardItemChanged != 0L) {
                // 0x10: a next lesson button is shown, 0x8: none
                dirtyFlags = if (hasNextLessonButton) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
        }
        // Bit 0x10 is only added in the branch above, so this is true only when there is a button
        // type and the item is not loading. For example, CONTINUE with isLoading false gives true.
        var showNextLessonButton = if ((dirtyFlags and 0x10L) != 0L) {
            !(cardItem?.isLoading ?: false)
        } else {
            false
        }
        val bindingsChanged = dirtyFlags and 6L
        if (bindingsChanged == 0L || !hasNextLessonButton) {
            showNextLessonButton = false
        }
        if (bindingsChanged != 0L) {
            setBorderLine(background, cardItemGetSolutionStatus)
            // The view is shown only for SHOW_BOTTOM and SHOW_BOTH; null or any other value hides
            // it.
            background.visibility = if (cardItemGetLineDecoratorAppearance != LineDecoratorAppearance.SHOW_BOTTOM &&
                cardItemGetLineDecoratorAppearance != LineDecoratorAppearance.SHOW_BOTH
            ) View.GONE else View.VISIBLE

            // A pass with mask 6 dirty and no item leaves the item dependent parts of the card
            // empty.
            val model = cardItem
            // A loading LevelContentLessonItem gets no background. Any other item gets the
            // continue background when it has a button type, the striped one for checkpoint and
            // exam lessons, and otherwise none.
            val cardBackground: Drawable? = if (model != null && (model !is ListItem.LevelContentLessonItem || !model.isLoading)) {
                if (model.nextLessonButtonType != null) {
                    ContextCompat.getDrawable(cardLayout.context, R.drawable.continue_with_lesson_bg)
                } else if (model.lessonType == LessonType2.CHECKPOINT || model.lessonType == LessonType2.PA_EXAM_FOR_LEVEL ||
                    model.lessonType == LessonType2.PA_EXAM_FOR_TOPIC
                ) {
                    ContextCompat.getDrawable(cardLayout.context, R.drawable.lesson_striped_bg)
                } else {
                    null
                }
            } else {
                null
            }
            cardLayout.background = cardBackground

            // The when lists null and each ContinueAction value, so adding a value to that enum
            // stops this expression from compiling.
            titleText.background = when (cardItemGetNextLessonButtonType) {
                null -> null
                ContinueAction.CONTINUE -> ContextCompat.getDrawable(titleText.context, R.drawable.next_lesson_button_unlocked_bg)
                ContinueAction.CONTINUE_WITH_PRO -> ContextCompat.getDrawable(titleText.context, R.drawable.next_lesson_button_locked_bg)
            }
            val titleContext = titleText.context
            titleText.text = titleContext.getString(
                when (cardItemGetNextLessonButtonType) {
                    // With no button type the title gets the empty string and a transparent color,
                    // and setVisible below also hides it.
                    null -> R.string.empty
                    ContinueAction.CONTINUE -> R.string.continue_button_title
                    ContinueAction.CONTINUE_WITH_PRO -> R.string.continue_with_pro_label
                }
            )
            val colorContext = titleText.context
            titleText.setTextColor(
                ContextCompat.getColor(
                    colorContext,
                    when (cardItemGetNextLessonButtonType) {
                        null -> R.color.transparent
                        ContinueAction.CONTINUE -> R.color.accent_700
                        ContinueAction.CONTINUE_WITH_PRO -> R.color.illustration_yellow_800
                    }
                )
            )
            setVisible(titleText, showNextLessonButton)

            // The frames get 1, 2 and 3 as the second argument. With no item they keep whatever
            // background they had before.
            if (model != null) imageFrame.setStarBackground(model, 1)

            // Icon by completion status, and by lesson type while not completed
            val lessonIcon = if (model == null) 0 else when (model.solutionStatus) {
                LessonCompletionStatus.NOT_COMPLETED -> when (model.lessonType) {
                    LessonType2.VIDEO -> R.drawable.ic_lesson_video
                    LessonType2.CHAT_BOT -> R.drawable.ic_lesson_chatbot
                    LessonType2.EXPRESSION_LEARNER -> R.drawable.ic_lesson_vocabulary
                    LessonType2.GRAMMAR -> R.drawable.ic_lesson_grammar
                    LessonType2.CHECKPOINT -> R.drawable.ic_lesson_checkpoint
                    LessonType2.AUDIO -> R.drawable.ic_lesson_audio
                    LessonType2.PRONUNCIATION -> R.drawable.ic_lesson_pronunciation
                    LessonType2.BONUS -> if (model.isLocked) R.drawable.ic_lesson_locked else R.drawable.ic_lesson_bonus
                    LessonType2.PA_EXAM_FOR_LEVEL, LessonType2.PA_EXAM_FOR_TOPIC ->
                        if (model.isLocked) R.drawable.ic_lesson_locked else R.drawable.ic_lesson_checkpoint
                }
                LessonCompletionStatus.COMPLETED -> R.drawable.ic_lesson_completed
                LessonCompletionStatus.PERFECTLY_COMPLETED -> R.drawable.ic_lesson_perfect
            }
            thumbnail.setImageResource(lessonIcon)
            setGone(thumbnail, cardItemIsLoading)

            // There is no progress background while loading or when the status is null.
            val progressBackground: Drawable? = if (cardItemIsLoading || cardItemGetSolutionStatus == null) {
                null
            } else {
                val progressContext = progressFrame.context
                ContextCompat.getDrawable(
                    progressContext,
                    when (cardItemGetSolutionStatus!!) {
                        LessonCompletionStatus.NOT_COMPLETED -> R.drawable.lesson_icon_not_completed_bg
                        LessonCompletionStatus.COMPLETED -> R.drawable.lesson_icon_completed_bg
                        LessonCompletionStatus.PERFECTLY_COMPLETED -> R.drawable.lesson_icon_perfectly_completed_bg
                    }
                )
            }
            progressFrame.background = progressBackground

            if (model != null) badgeFrame.setStarBackground(model, 2)

            footerBar.setLoading(cardItemIsLoading)

            // The text is updated only when a percentage exists; for example, 87.6 becomes 87
            // through toInt. Without a percentage the old text stays, but the view is hidden.
            if (cardItemGetSolutionPercentage != null) {
                val intValue = cardItemGetSolutionPercentage.toInt()
                subtitleText.text = subtitleText.resources
                    .getString(R.string.lesson_result_summary_correct_answers_percentage, intValue)
            }
            subtitleText.visibility = if (cardItemGetSolutionPercentage != null) View.VISIBLE else View.GONE

            durationText.text = cardItemGetSubTitle
            // The end padding is added only when the subtitle is shown and is reset to zero when
            // it is hidden, so the view never keeps padding from an earlier item.
            if (!cardItemIsLoading && !cardItemGetSubTitle.isNullOrBlank()) {
                durationText.setPadding(
                    0, 0,
                    durationText.context.resources.getDimension(R.dimen.lesson_subtitle_end_padding).toInt(), 0
                )
                durationText.visibility = View.VISIBLE
            } else {
                durationText.visibility = View.GONE
                durationText.setPadding(0, 0, 0, 0)
            }

            if (model != null) playFrame.setStarBackground(model, 3)

            TextViewBindingAdapter.setText(counterText, cardItemGetTitle)
            setGone(counterText, cardItemIsLoading)

            // Mirrors the background view, but it is shown only for SHOW_TOP and SHOW_BOTH.
            setBorderLine(divider, cardItemGetSolutionStatus)
            divider.visibility = if (cardItemGetLineDecoratorAppearance != LineDecoratorAppearance.SHOW_TOP &&
                cardItemGetLineDecoratorAppearance != LineDecoratorAppearance.SHOW_BOTH
            ) View.GONE else View.VISIBLE
        }
        // Runs on every pass, even when mask 6 is clear, so pending changes in footerBar get
        // applied, including the one from setLoading above.
        executeBindingsOn(this.footerBar)
    }

    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(
            15
        )
        init {
            sIncludes.setIncludes(
                1, arrayOf("item_lesson_shimmer"), intArrayOf(13), intArrayOf(R.layout.item_lesson_shimmer)
            )
        }

        @JvmStatic
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // bottom_container is mapped to slot 14, the one slot that is passed neither to the
            // superclass nor to the init block.
            put(R.id.bottom_container, 14)
        }
    }
}
