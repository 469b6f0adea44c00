/*
 * Shows a bottom sheet listing classroom menu entries. It inflates a list layout, starts an action
 * collector, and fills the RecyclerView from the view model's menuItems. The adapter compares
 * items with ItemDiffCallback and builds view holders through MenuAdapterFactory, which is given
 * this fragment.
 */
package com.belriria.student.feature.classroom.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.di3.MenuAdapterFactory
import app.di3.MenuViewModel
import app.di3.subscribeToActions
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.ui.binding.ListBaseBinding
import decoration.ListItemDecoration
import diff.ItemDiffCallback
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import app.base.ErrorAwareViewModel

class ClassroomMenuFragment : BaseBottomSheetDialogFragment() {

    private var currentBinding: ListBaseBinding? = null

    @Inject
    lateinit var viewModel: MenuViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No layout variable is bound here; the list is populated in code in onViewCreated.
        val binding = DataBindingUtil.inflate<ListBaseBinding>(inflater, R.layout.fragment_classroom_menu, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * MenuViewModel is exposed to the base class under the narrower ErrorAwareViewModel type.
     */
    override val viewBinding: ErrorAwareViewModel get() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed explicitly, since the lambda's receiver is not the fragment.
        launchWhenStarted { subscribeToActions(this@ClassroomMenuFragment) }

        // onViewCreated runs after onCreateView has set currentBinding, so it is non-null at this
        // point.
        currentBinding!!.list.let { listView ->
            listView.setupRecyclerView(
                    lifecycleScope = viewLifecycleOwner.lifecycleScope,
                    items = viewModel.menuItems,
                    adapter = AdapterConfig(
                            diffCallback = ItemDiffCallback(),
                            viewHolderFactory = MenuAdapterFactory(this@ClassroomMenuFragment)
                    )
            )
            listView.replaceItemDecoration(ListItemDecoration(listView.context))
            // A null itemAnimator turns off change and move animations, so diffed updates appear
            // without animating.
            listView.itemAnimator = null
        }
    }
}
