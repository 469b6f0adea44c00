/*
 * Shows a shop screen that lists products in a RecyclerView fed by the injected ShopViewModel and
 * starts a purchase when the header is clicked. onCreate passes the back-button flag from the
 * navigation arguments and registers two fragment result listeners: one selects a product returned
 * in a result bundle, the other reacts to a restore success. onCreateView colours the system bars
 * and inflates the data-bound layout. onViewCreated connects loading, app bar scrolling, the
 * product list, the header click, the info menu and two collectors. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.billing.shop

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.navigateSafely
import app.ui.binding.ShopFragmentBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.billing.Product
import app.billing.familyproduct.ProductFromBundleReader
import fragmentutil.launchWhenStarted
import inforesult.ResultListenerAdapter
import javax.inject.Inject
import app.ui.recycler.AdapterConfig
import app.ui.recycler.bindAppBarScroll
import app.ui.recycler.setupRecyclerView
import shop.BackButtonEnabledCollector
import shop.ActionShopFragmentToInfoFragment
import shop.ProductDiffCallback
import shop.ShopActionsCollector
import shop.ShopFragmentArgs
import shop.ShopItemViewTypeMapper
import shop.ShopViewHolderFactory
import shop.ShopViewModel
import app.overlay.isDarkMode
import app.overlay.setLightNavigationBars
import app.overlay.setLightStatusBars
import app.overlay.setNavigationBarColor2
import app.overlay.setStatusBarColor2

class ShopFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: ShopViewModel

    override fun getScreenModel(): ShopViewModel = viewModel

    private val args: ShopFragmentArgs by navArgs()

    private var currentBinding: ShopFragmentBinding? = null
    /**
     * Throws when read outside the view's lifetime; getCurrentBinding returns the same value under
     * the same rule.
     */
    val requireBinding: ShopFragmentBinding get() = currentBinding!!
    fun getCurrentBinding(): ShopFragmentBinding = requireBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance from the navigation arguments, before any view exists.
        getScreenModel().setBackButtonEnabled(args.isBackButtonEnabled)
        // A product read from the result bundle becomes the selected product in the screen model.
        setFragmentResultListener(
            "FAMILY_PRODUCT_INFO_REQUEST_KEY",
            ProductFromBundleReader { product: Product -> getScreenModel().selectProduct(product) }
        )
        // Unlike the sales screen, a restore success here leaves through the back action; every
        // other result is ignored.
        setFragmentResultListener(
            "INFO_REQUEST_KEY",
            ResultListenerAdapter<InfoType> {
                when (it) {
                    is InfoType.RestorePurchaseSuccess -> getScreenModel().onBackClicked()
                    else -> Unit
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        with(requireActivity()) {
            WindowCompat.setDecorFitsSystemWindows(window, true)

            setStatusBarColor2(R.color.accent_100)
            setNavigationBarColor2(R.color.sheet_bg)
            // Both bar icon colours follow dark mode from the start; this screen does not change
            // them while scrolling.
            setLightNavigationBars(!isDarkMode())
            setLightStatusBars(!isDarkMode())
        }

        currentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shop,
            container,
            false
        )
        requireBinding.lifecycleOwner = viewLifecycleOwner
        requireBinding.setViewModel(getScreenModel())

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        currentBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Forwarded on every start, including each return from the background, not only the first.
        getScreenModel().onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(getScreenModel().observeLoading())

        requireBinding.recyclerView.bindAppBarScroll(viewLifecycleOwner, requireBinding.appBar)
        // The list's work runs in the view's scope, so it is cancelled together with the view
        // rather than with the fragment.
        val viewLifecycleScope = viewLifecycleOwner.lifecycleScope
        // Items are diffed with ProductDiffCallback, mapped to view types by the shared mapper,
        // and built by a factory that holds this fragment.
        requireBinding.recyclerView.setupRecyclerView(
            viewLifecycleScope,
            getScreenModel().observeProducts(),
            AdapterConfig(
                ProductDiffCallback,
                viewHolderFactory = ShopViewHolderFactory(this),
                typeResolver = ShopItemViewTypeMapper.instance
            )
        )

        // Also animates size changes of children, which LayoutTransition leaves off by default.
        requireBinding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        requireBinding.headerBinding.setClickListener {
            getScreenModel().startPurchase(requireActivity())
        }

        requireBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.infoMenuItem -> {
                    findNavController().navigateSafely(ActionShopFragmentToInfoFragment(InfoType.Faq))
                    true
                }
                else -> false
            }
        }

        // Each collector is built with this fragment and invoked as a function in its own
        // started-state coroutine, so the two run independently.
        launchWhenStarted { ShopActionsCollector(this@ShopFragment)() }
        launchWhenStarted { BackButtonEnabledCollector(this@ShopFragment)() }
    }
}
