package app.picturefinder

/** Called when the touch indicator's animation has finished and the picture takes touches again. */
typealias ResetTouchCallback = () -> Unit
