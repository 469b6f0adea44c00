/*
 * Backs the third-party login sheet by holding the login type in a state flow and deriving the
 * provider button list from it. It also turns button clicks and dismissal into actions.
 * showLoginType overwrites the type, which makes buttons recompute its list. dismiss and
 * onItemClicked send actions that the fragment collects, then sets fragment results and navigates
 * up.
 */
package com.belriria.student.feature.onboarding.third_party_login

import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope

import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import dagger.internal.Provider
import app.login.AuthButtonItem
import app.login.setLoginPendingAnalyticsEvent
import app.login.ThirdPartyLoginViewModel
import app.model.AuthButtonStyle
import app.user.repository.UserRepository
import app.util2.MiscUtils

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ThirdPartyLoginViewModelImpl @Inject constructor(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    val analytics: Analytics,
    private val currentLanguageCode: Provider<@JvmSuppressWildcards String>
) : BaseViewModelImpl(crashlytics, userRepository), ThirdPartyLoginViewModel {

    override val actions = ActionFlowFactory.create<ThirdPartyLoginAction>(viewModel = this)

    /**
     * Starts as Welcome, so the first mapped list includes DKT until showLoginType sets another
     * type.
     */
    private val _thirdPartyLoginType = MutableStateFlow<ThirdPartyLoginType>(ThirdPartyLoginType.Welcome)

    override val loginTypeFlow = _thirdPartyLoginType.asStateFlow()

    override fun dismiss() {
        // The fragment handles Close by setting the dismiss result and navigating up.
        actions.send(ThirdPartyLoginAction.Close)
    }

    override fun showLoginType(thirdPartyLoginType: ThirdPartyLoginType) {
        _thirdPartyLoginType.value = thirdPartyLoginType
    }

    /**
     * includeDkt is true only for Welcome, so the DKT button appears there and not for other
     * types. The language code is re-read through the provider each time the type changes.
     */
    override val buttons = loginTypeFlow
        .map {
            MiscUtils.getLoginProviders(
                currentLanguageCode = currentLanguageCode.get(),
                includeDkt = it is ThirdPartyLoginType.Welcome
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = MiscUtils.getLoginProviders(
                currentLanguageCode = currentLanguageCode.get()
            )
        )

    override fun onItemClicked(item: AuthButtonItem) {
        when (item.style) {
            AuthButtonStyle.FACEBOOK -> {
                // The analytics event runs in its own coroutine, so the action is sent without
                // waiting for it to finish.
                viewModelScope.launch { setLoginPendingAnalyticsEvent(AnalyticsEvent.LoginPending.PendingEvent.STARTED) }
                actions.send(ThirdPartyLoginAction.Facebook)
            }
            AuthButtonStyle.GOOGLE -> {
                viewModelScope.launch { setLoginPendingAnalyticsEvent(AnalyticsEvent.LoginPending.PendingEvent.STARTED) }
                actions.send(ThirdPartyLoginAction.Google)
            }
            AuthButtonStyle.DKT -> {
                // The DKT event is logged directly, not through the pending-login event used for
                // the other providers.
                analytics.log(AnalyticsEvent.DktLogin)
                actions.send(ThirdPartyLoginAction.Dkt)
            }
            else -> {
            }
        }
    }
}
