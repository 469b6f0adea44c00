package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider between the rows of a vertical settings list, in the theme's list divider style.
 */
class SettingsItemDecoration(context: Context) : DividerItemDecoration(context, RecyclerView.VERTICAL)
