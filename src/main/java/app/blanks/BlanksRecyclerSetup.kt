/*
 * Configures a RecyclerView as a horizontal strip of answer items fed by the specialCharacters
 * flow. Tapping an item inserts its text into textInput.
 */
package app.blanks

import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.AdapterConfig
import app.ui.decoration.ItemSpacingDecoration2
import diff.ItemDiffCallback
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import kotlinx.coroutines.flow.StateFlow

fun RecyclerView.setupRecycler(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    specialCharacters: StateFlow<List<*>>,
    textInput: EditText
) {
    val diffCallback = ItemDiffCallback()

    // The factory gets textInput so that each holder it creates writes into that field on click.
    val factory = AnswerItemFactory(textInput)
    val adapterConfig = AdapterConfig(diffCallback, factory)

    setupRecyclerView(
        lifecycleCoroutineScope
        , specialCharacters
        , adapterConfig
        , layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    )
    replaceItemDecoration(ItemSpacingDecoration2(0, 6))
}
