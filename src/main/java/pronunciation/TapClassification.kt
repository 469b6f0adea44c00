package pronunciation

/**
 * Classifies a touch sequence as press, release, or a press held long enough to count as long.
 */
sealed class TapClassification {
    data object ActionDown : TapClassification()

    data object ActionUp : TapClassification()

    data object LongTap : TapClassification()
}
