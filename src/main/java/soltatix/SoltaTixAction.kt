package soltatix

/**
 * Actions the guide screen sends once to its fragment.
 */
sealed class SoltaTixAction {
    data object Close : SoltaTixAction()
}
