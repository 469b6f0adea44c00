/*
 * Builds view holders for login buttons that send a tap to the fragment's view model once the
 * button's header animation finishes.
 */
package app.login

import android.view.ViewGroup
import app.ui.binding.ItemAuthenticationButtonBinding
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import app.ui.recycler.BindingViewHolder

class AuthButtonViewHolderFactory(
    private val fragment: ThirdPartyLoginFragment
) : (ViewGroup, Int) -> BindingViewHolder<AuthButtonItem> {

    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<AuthButtonItem> {
        return BindingViewHolder<AuthButtonItem>(parent, R.layout.item_authentication_button).apply {
            (binding as? ItemAuthenticationButtonBinding)?.headerView?.setOnAnimationEnd {
                // The model is read when the animation ends, after binding; the non-null assertion
                // throws if the holder has no model.
                fragment.viewModel.onItemClicked(model!!)
            }
        }
    }
}
