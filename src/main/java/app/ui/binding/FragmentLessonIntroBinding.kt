/*
 * Fills the lesson intro screen from a LessonIntroArgs. The description and title are chosen from
 * the intro event that toIntroEvent derives from the args, and the picture from the lesson type.
 * setArgs marks bit 0x1 and invalidateAll sets 0x2. executeBindings reads and clears them under
 * the lock and, when either is set, recomputes all three views from the current args. Nothing is
 * observed, so a change inside an args object that is already set shows only after setArgs or
 * invalidateAll.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.lesson.toIntroEvent
import app.user.settings.SettingKey
import com.application.xeropan.R
import com.google.android.material.imageview.ShapeableImageView
import com.belriria.student.custom_view.button.CustomButton
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.lesson.LessonIntroArgs
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Slots 4 and 5 are the scroll view and button container, which have no bindings. mapBindings is
 * sized 7 for slots 0 to 6.
 */
class FragmentLessonIntroBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    objects: Array<Any?>,
) : LessonIntroBinding(
    bindingComponent,
    /* root = */ view,
    /* continueButton = */ objects[6] as CustomButton,
    /* titleText = */ objects[3] as TextView,
    /* subtitleText = */ objects[2] as TextView,
    /* heroImage = */ objects[1] as ShapeableImageView
) {

    /**
     * Dirty bits: 0x1 means args changed, 0x2 means full rebind. For example, setArgs after a bind
     * gives 0x1 & 0x3 != 0, so all three views are refreshed.
     */
    private var mDirtyFlags: Long = -1
    /**
     * It is assigned in init from slot 0, because a val with no initializer must be set once
     * during construction.
     */
    private val mboundView0: ConstraintLayout

    /**
     * mapBindings walks the view tree into 7 slots: 0 is the root, 1 to 3 are the views tagged for
     * binding, and 4 to 6 are the views found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent, view, 7, sIncludes, sViewsWithIds
        )
    ) {
    }

    /**
     * This runs inside the primary constructor after mDirtyFlags gets -1, and invalidateAll then
     * overwrites that with 0x2.
     */
    init {
        val buttonContainer = objects[5] as LinearLayout
        val scrollView = objects[4] as NestedScrollView
        titleText.setTag(null)
        subtitleText.setTag(null)
        heroImage.setTag(null)
        mboundView0 = objects[0] as ConstraintLayout
        mboundView0.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * No variable can be set by id, so callers must use setArgs.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun setArgs(args: LessonIntroArgs?) {
        // Bit 0x1 is ORed into any pending bits, so a setArgs before the first pass still leaves
        // 0x2 in place.
        this.args = args
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val args = args
        // Any rebind requires non-null args, because of the !! just below.
        if (dirtyFlags and 0x3L != 0L) {
            // Description text
            val context = titleText.getContext()
            val descriptionEvent = args!!.toIntroEvent()
            var descriptionId: Int? = null
            // A null event skips the lookup, leaves descriptionId null and clears the text.
            if (descriptionEvent != null) {
                descriptionId = when (descriptionEvent) {
                    SettingKey.CHATBOT_LESSON_INTRO_SHOWN -> R.string.lesson_intro_teachbot_description
                    SettingKey.PRONUNCATION_LESSON_INTRO_SHOWN -> R.string.lesson_intro_pronunciation_description
                    // Only the EN, DE, ES and FR parent languages have their own text. Any other
                    // language gives null, and the text is set to empty.
                    SettingKey.EXPRESSION_LEARNER_INTRO_SHOWN -> when (args.targetLanguage.parentLanguageRes) {
                        LanguageRes.EN -> R.string.lesson_intro_expressionLearner_description_en
                        LanguageRes.DE -> R.string.lesson_intro_expressionLearner_description_de
                        LanguageRes.ES -> R.string.lesson_intro_expressionLearner_description_es
                        LanguageRes.FR -> R.string.lesson_intro_expressionLearner_description_fr
                        else -> null
                    }
                    SettingKey.TEACHBOT_EXPRESSION_LEARNER_INTRO_SHOWN -> R.string.lesson_intro_botExpressionLearner_description
                    // Example: VIDEO_LESSON_INTRO_SHOWN with parent language DE picks
                    // lesson_intro_video_description_de here. The title below uses
                    // lesson_intro_video_title for every language.
                    SettingKey.VIDEO_LESSON_INTRO_SHOWN -> when (args.targetLanguage.parentLanguageRes) {
                        LanguageRes.EN -> R.string.lesson_intro_video_description_en
                        LanguageRes.DE -> R.string.lesson_intro_video_description_de
                        LanguageRes.ES -> R.string.lesson_intro_video_description_es
                        LanguageRes.FR -> R.string.lesson_intro_video_description_fr
                        else -> null
                    }
                    SettingKey.AUDIO_LESSON_INTRO_SHOWN -> when (args.targetLanguage.parentLanguageRes) {
                        LanguageRes.EN -> R.string.lesson_intro_audio_description_en
                        LanguageRes.DE -> R.string.lesson_intro_audio_description_de
                        LanguageRes.ES -> R.string.lesson_intro_audio_description_es
                        LanguageRes.FR -> R.string.lesson_intro_audio_description_fr
                        else -> null
                    }
                    SettingKey.GRAMMAR_LESSON_INTRO_SHOWN -> R.string.lesson_intro_grammar_description
                    SettingKey.GRAMMAR_LESSON_NO_CONTENT_INTRO_SHOWN -> R.string.lesson_intro_grammarNoContent_description
                    SettingKey.CHECKPOINT_LESSON_INTRO_SHOWN -> R.string.lesson_intro_checkpoint_description
                    SettingKey.WEEKLY_LESSON_INTRO_SHOWN -> R.string.lesson_intro_weekly_description
                    SettingKey.BONUS_LESSON_INTRO_SHOWN -> R.string.lesson_intro_bonus_description
                    SettingKey.PLACEMENT_TEST_INTRO_SHOWN -> R.string.lesson_intro_placement_test_description
                    else -> null
                }
            }
            // An event with no mapped string gives null here.
            val description = if (descriptionId != null) context.getString(descriptionId) else null
            // Setting an empty string rather than skipping the call clears text left from earlier
            // args.
            titleText.setText(description ?: "")

            // Title text
            val context1 = subtitleText.getContext()
            // The event is computed again from the same args, and the same null and unmapped cases
            // clear the title.
            val titleEvent = args.toIntroEvent()
            var titleId: Int? = null
            if (titleEvent != null) {
                titleId = when (titleEvent) {
                    SettingKey.CHATBOT_LESSON_INTRO_SHOWN -> R.string.lesson_intro_teachbot_title
                    SettingKey.PRONUNCATION_LESSON_INTRO_SHOWN -> R.string.lesson_intro_pronunciation_title
                    SettingKey.EXPRESSION_LEARNER_INTRO_SHOWN -> when (args.targetLanguage.parentLanguageRes) {
                        LanguageRes.EN -> R.string.lesson_intro_expressionLearner_title_en
                        LanguageRes.DE -> R.string.lesson_intro_expressionLearner_title_de
                        LanguageRes.ES -> R.string.lesson_intro_expressionLearner_title_es
                        LanguageRes.FR -> R.string.lesson_intro_expressionLearner_title_fr
                        else -> null
                    }
                    SettingKey.TEACHBOT_EXPRESSION_LEARNER_INTRO_SHOWN -> R.string.lesson_intro_botExpressionLearner_title
                    // Video and audio titles are not language-specific, unlike their descriptions.
                    SettingKey.VIDEO_LESSON_INTRO_SHOWN -> R.string.lesson_intro_video_title
                    SettingKey.AUDIO_LESSON_INTRO_SHOWN -> R.string.lesson_intro_audio_title
                    SettingKey.GRAMMAR_LESSON_INTRO_SHOWN -> R.string.lesson_intro_grammar_title
                    SettingKey.GRAMMAR_LESSON_NO_CONTENT_INTRO_SHOWN -> R.string.lesson_intro_grammarNoContent_title
                    SettingKey.CHECKPOINT_LESSON_INTRO_SHOWN -> R.string.lesson_intro_checkpoint_title
                    SettingKey.WEEKLY_LESSON_INTRO_SHOWN -> R.string.lesson_intro_weekly_title
                    SettingKey.BONUS_LESSON_INTRO_SHOWN -> R.string.lesson_intro_bonus_title
                    SettingKey.PLACEMENT_TEST_INTRO_SHOWN -> R.string.lesson_intro_placement_test_title
                    else -> null
                }
            }
            // The same rule applies as for the description: a missing title id gives null, and the
            // view then gets an empty text.
            val title = if (titleId != null) context1.getString(titleId) else null
            subtitleText.setText(title ?: "")

            // Hero image
            val icon: Int? = when (args.lessonType) {
                // Example: AUDIO_VIDEO_LESSON with hasVideo false picks ic_lesson_intro_audio.
                // Three vocabulary-style types share one picture, as do the two grammar types and
                // the weekly and bonus types. Any type not listed gives null.
                LessonType.CHAT_BOT -> R.drawable.ic_lesson_intro_chatbot
                LessonType.EXPRESSION_LEARNER,
                LessonType.VOCABULARY_PRACTICE,
                LessonType.EXPRESSION_EXERCISE -> R.drawable.ic_lesson_intro_vocabulary
                LessonType.GRAMMAR,
                LessonType.GRAMMAR_PRACTICE -> R.drawable.ic_lesson_intro_grammar
                LessonType.CHECKPOINT -> R.drawable.ic_lesson_intro_checkpoint
                LessonType.WEEKLY,
                LessonType.BONUS_LESSON -> R.drawable.ic_lesson_intro_bonus
                // A single lesson type picks its picture by whether it has video.
                LessonType.AUDIO_VIDEO_LESSON ->
                    if (args.hasVideo) R.drawable.ic_lesson_intro_video else R.drawable.ic_lesson_intro_audio
                LessonType.PLACEMENT_TEST -> R.drawable.ic_lesson_intro_placement_test
                LessonType.PRONUNCIATION -> R.drawable.ic_lesson_intro_pronunciation
                else -> null
            }
            // If no icon is mapped, the previous image stays in place.
            if (icon != null) {
                heroImage.setImageResource(icon)
            }
        }
    }

    /**
     * Any set bit, including 0x1 from setArgs, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags: 0x2 alone satisfies the 0x3 check and forces a full bind.
            mDirtyFlags = 0x2L
        }
        // Requesting a rebind schedules executeBindings rather than running it now.
        requestRebind()
    }

    /**
     * This is always false because no observable is registered, so field changes never mark bits
     * here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * There are no included layouts, so mapBindings gets null for them.
         */
        private val sIncludes: IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The ids map to slots 4 to 6, matching the casts in the primary constructor and init.
            sViewsWithIds.put(R.id.scroll_view, 4)
            sViewsWithIds.put(R.id.button_container, 5)
            sViewsWithIds.put(R.id.continue_button, 6)
        }
    }
}
