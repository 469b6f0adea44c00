/*
 * Pages through flash cards with ViewPager2, using one child fragment per expression from the
 * navigation arguments and a button that either advances or finishes. The expressions reach the
 * view model in onCreate. onCreateView builds a new adapter and sets the pager up to show
 * neighbouring cards beside the current one. onViewCreated starts three coroutines, forwards page
 * selections to the view model and wires the button. Changed expressions from cards come back
 * through onExpressionRequestResult, and onDestroyView undoes the view setup.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.learning.expression.Expression
import app.ui.binding.FragmentFlashCardsPagerBinding
import flashcard.FlashCardsPagerFragmentArgs
import flashcard.isLastPageObserver
import flashcard.requestListener
import factory.FlashCardFragmentFactory
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import transformer.FlashCardPageTransformer

open class FlashCardsPagerFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: FlashCardsPagerViewModel

    @Inject
    lateinit var flashCardFragmentFactory: FlashCardFragmentFactory

    /**
     * A fresh adapter is built for each view in onCreateView and detached from the pager in
     * onDestroyView, as ViewPager2 restores a recreated pager's pages only into a fresh adapter.
     */
    private var currentBinding: FragmentFlashCardsPagerBinding? = null
    private var adapter: FlashCardsPagerAdapter? = null
    private val args: FlashCardsPagerFragmentArgs by navArgs()
    /**
     * Created once per fragment and registered on each new pager, so it is unregistered from the
     * old pager in onDestroyView.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.onPageSelected(position)
        }
    }

    val binding: FragmentFlashCardsPagerBinding
        get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model gets the argument list here, while the adapter in onCreateView reads the
        // same argument list directly, so the page count follows the arguments.
        viewModel.setArgumentExpressions(args.flashCards.expressions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentFlashCardsPagerBinding>(
            inflater,
            R.layout.fragment_flash_cards_pager,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // One page per expression.
        adapter = FlashCardsPagerAdapter(this, args.flashCards.expressions)

        binding.pager.run {
            val widthOffset = resources.getDimension(R.dimen.flash_card_page_offset).toInt()
            val widthMargin = resources.getDimension(R.dimen.flash_card_page_margin).toInt()

            // With clipping off, pages that the transformer moves beyond the pager's padding are
            // still drawn.
            clipToPadding = false
            clipChildren = false
            // Keeps up to eight pages on each side of the current one attached, so nearby cards
            // are not recreated while swiping.
            offscreenPageLimit = 8
            setPageTransformer(
                FlashCardPageTransformer(
                    widthOffset,
                    widthMargin,
                    this
                )
            )
            // Inside run, a bare adapter names the pager's own property, so the fragment's field
            // needs the qualified this.
            adapter = this@FlashCardsPagerFragment.adapter
        }

        currentBinding = binding
        return currentBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted {
            requestListener()
        }
        launchWhenStarted {
            subscribeToActionsCoroutine()
        }
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)

        launchWhenStarted {
            isLastPageObserver()
        }
        // Advances one page until the last page, then hands over to the view model. With five
        // cards, positions 0 to 3 move forward and position 4 calls onNextButtonClicked. With no
        // cards itemCount is 0, so the check fails and the view model is told at once.
        binding.button.setOnClickListener {
            val currentPosition = binding.pager.currentItem
            if (currentPosition < adapter!!.itemCount - 1) {
                binding.pager.currentItem = currentPosition + 1
            } else {
                viewModel.onNextButtonClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while binding still resolves, before currentBinding is cleared.
        binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.pager.adapter = null
        adapter = null
        currentBinding = null
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopAudio()
    }

    override fun getScreenModel(): FlashCardsPagerViewModel = viewModel

    /** A card posts its changed expression (e.g. favourite toggled); the pager keeps it. */
    fun onExpressionRequestResult(result: Bundle) {
        (result.get("expression") as? Expression)?.let { viewModel.updateExpression(it) }
    }

    /**
     * Builds a fresh card fragment per createFragment call, as FragmentStateAdapter expects.
     */
    inner class FlashCardsPagerAdapter(fragment: Fragment, private val expressions: List<Expression>) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

        override fun getItemCount(): Int = expressions.size

        /**
         * The position comes from the pager and stays below itemCount, so the index falls within
         * the argument list.
         */
        override fun createFragment(position: Int): Fragment = flashCardFragmentFactory.create(expressions[position])

    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
