package specialchars

import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.blanks.setupRecycler
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows [characters] in this horizontal list while [scope] lives; tapping one types it into
 * [textInput] (the same special-character row the blanks exercise uses).
 */
fun RecyclerView.setupSpecialCharacters(
    scope: LifecycleCoroutineScope,
    characters: StateFlow<List<*>>,
    textInput: EditText
) = setupRecycler(scope, characters, textInput)
