package testsupport

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.ui.binding.ActivityWebViewBinding
import app.ui.binding.FragmentChoiceBinding
import app.ui.binding.FragmentPromotionCodeBinding
import app.ui.binding.LoadingButtonBinding
import app.ui.binding.ValidationInputBinding
import com.application.xeropan.R

/**
 * Until the app's generated-style mapper (com.belriria.student.DataBinderMapperImpl, which names
 * every binding) is in the build, DataBindingUtil finds no binding for any layout. This adds the
 * same layout-to-binding entries that mapper holds, for the screens these tests open.
 */
object ScreenBindings {

    private val bindings = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
        R.layout.fragment_choice to { component, view -> FragmentChoiceBinding(component, view) },
        R.layout.loading_button to { component, view -> LoadingButtonBinding(component, view) },
        R.layout.activity_web_view to { component, view -> ActivityWebViewBinding(component, view) },
        R.layout.fragment_promotion_code to { component, view -> FragmentPromotionCodeBinding(component, view) },
        R.layout.validation_input to { component, view -> ValidationInputBinding(component, view) },
    )

    private object Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            bindings[layoutId]?.invoke(component, view)

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?): Int = 0

        override fun convertBrIdToString(localId: Int): String? = null
    }

    fun register() {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper")
        field.isAccessible = true
        (field.get(null) as MergedDataBinderMapper).addMapper(Mapper)
    }
}
