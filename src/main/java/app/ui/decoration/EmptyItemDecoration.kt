package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

/** Adds no spacing; put in place of another decoration to drop its offsets. */
class EmptyItemDecoration : RecyclerView.ItemDecoration()
