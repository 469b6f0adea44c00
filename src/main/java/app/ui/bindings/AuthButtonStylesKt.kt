/*
 * Picks drawables and colors for sign-in buttons and styled buttons from enum styles, as extension
 * functions on the views they restyle. Each function looks up a resource through the view's
 * context and applies it at once. They share no state and can be called in any order. Colors and
 * drawables are fixed when the function is called, so a later style or enable change needs another
 * call.
 */
@file:JvmName("AuthButtonStylesKt")

package app.ui.bindings

import android.graphics.Color
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColorStateList
import androidx.core.content.ContextCompat.getDrawable
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.application.xeropan.R
import app.model.AuthButtonStyle
import app.model.ButtonStyle
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.value.LottieValueCallback

fun ConstraintLayout.setAuthButtonBackground(buttonStyle: AuthButtonStyle, isEnabled: Boolean) {
    setEnabled(isEnabled)
    // A disabled button gets the shared disabled background whatever its style, so the style only
    // matters while enabled.
    val drawable = if (!isEnabled) {
        R.drawable.auth_button_bg_disabled
    } else {
        when (buttonStyle) {
            AuthButtonStyle.GOOGLE -> R.drawable.google_auth_button_bg
            AuthButtonStyle.FACEBOOK -> R.drawable.facebook_auth_button_bg
            AuthButtonStyle.APPLE -> R.drawable.apple_auth_button_bg
            AuthButtonStyle.DKT -> R.drawable.kreta_auth_button_bg
            AuthButtonStyle.DKT_SECONDARY -> R.drawable.kreta_secondary_auth_button_bg
        }
    }
    background = getDrawable(context, drawable)
}

/**
 * The icon is set as the frame's background, so it is drawn scaled to the frame's bounds rather
 * than as a child view.
 */
fun FrameLayout.setSocialIcon(buttonStyle: AuthButtonStyle) {
    val icon = when (buttonStyle) {
        AuthButtonStyle.GOOGLE -> R.drawable.ic_google
        AuthButtonStyle.FACEBOOK -> R.drawable.ic_facebook
        AuthButtonStyle.APPLE -> R.drawable.ic_apple
        AuthButtonStyle.DKT -> R.drawable.ic_kreta
        AuthButtonStyle.DKT_SECONDARY -> R.drawable.ic_kreta_secondary
    }
    background = getDrawable(context, icon)
}

fun LottieAnimationView.applyButtonTextColor(style: ButtonStyle) {
    val textColor = when (style) {
        ButtonStyle.PRIMARY -> R.color.primary_button_text_color
        ButtonStyle.SECONDARY -> R.color.secondary_button_text_color
        ButtonStyle.DESTRUCTIVE -> R.color.destructive_button_text_color
    }

    // Takes the color the state list gives for enabled plus pressed; white is used when no item
    // matches or the list is not found.
    val textColorFilter = getColorStateList(context, textColor)?.getColorForState(
        intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
        ), Color.WHITE
    ) ?: Color.WHITE

    // KeyPath("**") matches every content in the animation, so this single filter tints all
    // layers, not only the text.
    addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback<android.graphics.ColorFilter>(SimpleColorFilter(textColorFilter))
    )
}
