/*
 * Six states: two SR states, then SUBMIT and SEND, each also with a disabled form.
 */
package app.imeaction

/** What the input bar's action button shows. */
enum class ButtonState {
    SR_IDLE,
    SR_STARTED,
    SUBMIT_DISABLED,
    SUBMIT,
    SEND_DISABLED,
    SEND
}
