/*
 * Builds view holders for the settings list from a parent and a view type, picking the layout
 * through layoutResId and wiring each bound item by its runtime type. An authentication entry gets
 * a nested horizontal list whose buttons report clicks to the shared view model. A setting item is
 * configured against the fragment's view model, and an impressum item gets retry and copy-user-id
 * handlers. Every item click is passed to onItemSelected. Binding reads requireContext and
 * viewLifecycleOwner, so it must happen while the fragment is attached and has a view.
 */
package app.settings.list

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.lessonmenu.configureSettingsItem
import app.login.AuthButtonItem
import app.settings2.ImpressumItem
import app.settings2.SettingItem
import app.settings2.SettingsAuthenticationItem
import app.settings2.SettingsEntry
import app.settings2.layoutResId
import diff.ItemDiffCallback
import app.ui.binding.ItemSettingsAuthenticationBinding
import app.ui.binding.CallbackFrameBinding
import app.ui.binding.BaseImpressumBinding
import app.ui.binding.SettingsItemBinding
import decoration.ItemSpacingDecoration
import app.ui.recycler.AdapterConfig
import app.ui.recycler.BindingViewHolder
import app.ui.recycler.setupRecyclerView
import app.ui.recycler.replaceItemDecoration
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import kotlinx.coroutines.flow.flowOf

/**
 * Implements the function type (ViewGroup, Int) -> holder, so an instance can be passed wherever
 * such a factory function is expected.
 */
class SettingsViewHolderFactory(
    private val fragment: SettingsFragment
) : (ViewGroup, Int) -> BindingViewHolder<SettingsEntry> {

    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<SettingsEntry> {
        // Each branch below casts the binding with a hard `as`, which throws if layoutResId gives
        // a layout whose binding class does not match the entry's type.
        return BindingViewHolder(
            parent = parent,
            layoutRes = layoutResId(viewType),
            onBound = { binding, model ->
                when (model) {
                    is SettingsAuthenticationItem -> (binding as ItemSettingsAuthenticationBinding).recyclerView.apply {
                        // Horizontal row of compact authentication buttons
                        setupRecyclerView(
                            items = flowOf(model.items),
                            lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope,
                            layoutManager = LinearLayoutManager(
                                fragment.requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            ),
                            adapter = AdapterConfig(
                                ItemDiffCallback(),
                                { parent, _ ->
                                    BindingViewHolder<AuthButtonItem>(
                                        parent = parent,
                                        layoutRes = R.layout.compact_authentication_button
                                    ).apply {
                                        (this.binding as? CallbackFrameBinding)?.setCallback {
                                            // The holder's model is read when the click happens,
                                            // not when the holder is created, so the callback
                                            // reports whichever button the holder shows at that
                                            // moment.
                                            fragment.sharedViewModel.onAuthButtonClicked(this.model!!)
                                        }
                                    }
                                }
                            )
                        )
                        replaceItemDecoration(
                            ItemSpacingDecoration(0, 16)
                        )
                        // A null item animator turns off add, remove and change animations for the
                        // nested button row.
                        itemAnimator = null
                    }

                    is SettingItem -> {
                        (binding as SettingsItemBinding).configureSettingsItem(fragment.viewModel)
                    }

                    is ImpressumItem -> {
                        (binding as BaseImpressumBinding).apply {
                            // Bound method references evaluate fragment.viewModel here, so both
                            // handlers stay tied to the view model instance present at bind time.
                            setOnFooterAction(fragment.viewModel::onRetryClicked)
                            setOnCopyAction(fragment.viewModel::onCopyUserIdClicked)
                        }
                    }

                    else -> Unit
                }
            },
            onItemClick = { item, _ -> fragment.viewModel.onItemSelected(item) }
        )
    }
}
