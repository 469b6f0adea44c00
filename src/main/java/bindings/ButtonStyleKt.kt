/*
 * Recolours every layer of a Lottie animation with the text colour that belongs to a button style.
 */
package bindings

import android.graphics.ColorFilter
import androidx.core.content.ContextCompat
import app.model.ButtonStyle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.application.xeropan.R

/**
 * Tints the button's loading animation with the text colour of [style], so it reads on the
 * button's background.
 */
fun LottieAnimationView.applyButtonStyle(style: ButtonStyle) {
    // The when has no else branch, so it must cover every ButtonStyle; a new style will not
    // compile until it gets a colour here.
    val color = ContextCompat.getColor(
        context,
        when (style) {
            ButtonStyle.PRIMARY -> R.color.primary_button_text_color
            ButtonStyle.SECONDARY -> R.color.secondary_button_text_color
            ButtonStyle.DESTRUCTIVE -> R.color.destructive_button_text_color
        }
    )
    // KeyPath("**") matches all content, so the filter tints the whole animation.
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback<ColorFilter>(SimpleColorFilter(color)))
}
