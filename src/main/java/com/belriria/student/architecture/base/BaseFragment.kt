package com.belriria.student.architecture.base

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.ErrorAwareViewModel
import dagger.android.support.DaggerFragment
import app.email.EmailClient
import flow.StateFlow
import fragmentutil.launchWhenStarted

abstract class BaseFragment : DaggerFragment() {

    open lateinit var viewModel: EmailClient
    abstract val screenModel: ErrorAwareViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Separate coroutines, so a long-running error collector does not hold back actions.
        launchWhenStarted {
            screenModel.errorBinder(this, this@BaseFragment)
        }
        launchWhenStarted {
            screenModel.actionsBinder(this, this@BaseFragment)
        }
    }

    /**
     * The loader is toggled only while started, and only when the host is a BaseActivity; other
     * hosts ignore the flow.
     */
    fun bindLoading(isLoading: StateFlow<Boolean>) {
        launchWhenStarted {
            isLoading.collect { showLoading ->
                (requireActivity() as? BaseActivity)?.run {
                    if (showLoading) showFullScreenLoader()
                    else hideFullScreenLoader()
                }
            }
        }
    }
}
