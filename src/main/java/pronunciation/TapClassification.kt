/*
 * Classifies a touch as no tap, a short tap or a long press.
 */
package pronunciation

sealed class TapClassification {
    data object NoTap : TapClassification()

    data object ShortTap : TapClassification()

    data object LongPress : TapClassification()
}
