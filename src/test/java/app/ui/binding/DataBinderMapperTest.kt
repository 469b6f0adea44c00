package app.ui.binding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.application.xeropan.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.StandInServerRunner

/**
 * DataBindingUtil finds the app's bindings through its mapper (named by androidx.databinding's
 * DataBinderMapperImpl): a screen layout inflates to its binding, and its <include> is bound too.
 */
@RunWith(StandInServerRunner::class)
class DataBinderMapperTest {

    @Test
    fun inflatesALayoutWithItsIncludedBinding() {
        // The AppTheme wrapper gives the inflater a themed context, so the layout's theme
        // attributes resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<RecyclerListBinding>(
            LayoutInflater.from(context), R.layout.fragment_language_chooser, null, false
        )
        assertTrue(binding is FragmentLanguageChooserBinding)
        assertNotNull(binding.listHeader)
        assertTrue(binding.listHeader is LoadingButtonBinding)
        // getBinding on the root finds the binding that inflate attached to it, and assertSame
        // demands the same instance, not an equal copy.
        assertSame(binding, DataBindingUtil.getBinding<RecyclerListBinding>(binding.root))
    }
}
