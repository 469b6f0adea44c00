/*
 * Both properties are exhaustive when expressions, so a new AnswerState fails to compile until it
 * gets a colour and a background here.
 */
package app.factory.exercise

import com.application.xeropan.R

/*
 * How an answer card looks in each [AnswerState]: its text colour and its background (the
 * exercise bindings set both through ViewExtensionsKt).
 */

val AnswerState.textColor: Int
    get() = when (this) {
        AnswerState.CORRECT, AnswerState.INCORRECT -> R.color.white
        AnswerState.SELECTED, AnswerState.DASH_SELECTED -> R.color.accent_500
        AnswerState.PLACEHOLDER -> R.color.grey_400
        AnswerState.TRANSPARENT -> R.color.transparent
        // PLACED looks exactly like DEFAULT, and DEFAULT_WHITE differs from them only in its
        // background.
        AnswerState.DEFAULT, AnswerState.DEFAULT_WHITE, AnswerState.PLACED -> R.color.grey_800
    }

val AnswerState.background: Int
    get() = when (this) {
        AnswerState.CORRECT -> R.drawable.chooser_answer_correct_bg
        AnswerState.INCORRECT -> R.drawable.chooser_answer_incorrect_bg
        AnswerState.SELECTED, AnswerState.DASH_SELECTED -> R.drawable.chooser_answer_selected_bg
        AnswerState.DEFAULT_WHITE -> R.drawable.chooser_answer_light_bg
        AnswerState.PLACEHOLDER -> R.drawable.tag_item_bg_placeholder
        // TRANSPARENT uses a colour resource as its background, so a background value is not
        // always a drawable id.
        AnswerState.TRANSPARENT -> R.color.transparent
        AnswerState.DEFAULT, AnswerState.PLACED -> R.drawable.chooser_answer_default_bg
    }
