/*
 * Shows a single expression passed in through navigation arguments, with its audio player and
 * favourite toggle. The expression is loaded into the view model once in onCreate, so a recreated
 * view reuses it rather than reloading it. The layout binds the audio player, the favourite view
 * and the expression all to that one view model.
 */
package com.belriria.student.feature.dashboard.learning.expression

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import app.ui.binding.FragmentExpressionBinding
import app.expression2.ExpressionItemFragmentArgs
import app.expression2.ExpressionItemViewModel
import javax.inject.Inject

class ExpressionItemFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: ExpressionItemViewModel

    private var currentBinding: FragmentExpressionBinding? = null
    private val args: ExpressionItemFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadExpression(args.expression)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentExpressionBinding>(inflater, R.layout.fragment_expression, container, false)
        currentBinding = binding

        binding.audioPlayerView.setPlayerState(viewModel)
        binding.favouriteView.setViewModel(viewModel)
        binding.setExpression(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return currentBinding!!.root
    }

    /**
     * Pausing in onStop halts audio whenever the screen leaves view, not only when the fragment is
     * destroyed.
     */
    override fun onStop() {
        super.onStop()
        viewModel.pausePlayback()
    }

    override fun getScreenModel(): ExpressionItemViewModel = viewModel
}
