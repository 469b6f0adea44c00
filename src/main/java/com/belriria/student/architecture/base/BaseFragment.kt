/*
 * Base for injected fragments that starts the same error and base-action subscriptions once the
 * view exists. bindLoading mirrors a boolean flow onto the host activity's full-screen loader.
 */
package com.belriria.student.architecture.base

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.ErrorAwareViewModel
import app.base.subscribeToBaseActions
import app.base.subscribeToErrors
import dagger.android.support.DaggerFragment
import app.email.EmailClient
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import fragmentutil.launchWhenStarted

abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var emailClient: EmailClient
    abstract fun getScreenModel(): ErrorAwareViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted {
            subscribeToErrors()
        }
        launchWhenStarted {
            subscribeToBaseActions()
        }
    }

    /**
     * Each emitted value shows or hides the loader. Nothing happens when the host is not a
     * BaseActivity, and requireActivity throws if the fragment is detached.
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
