/*
 * Drives the discount success screen from the repository's user stream and a shop mode that the
 * host supplies. The user stream is narrowed to the promotion's best-deal product and kept as a
 * state flow. Screen commands go out through an action flow. Both the init block and finish wait
 * for the first non-null mode, so nothing that depends on the mode happens until setMode is
 * called.
 */
package app.billing.discount

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.model.billing.Product
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DiscountSuccessViewModel(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val eventBus: ClassroomEventBus,
) : BaseViewModelImpl(crashlytics, userRepository), DiscountSuccessView {

    override val actions = ActionFlowFactory.create<DiscountSuccessAction>(this)

    fun getActionsEvents(): ActionFlow<DiscountSuccessAction> = actions

    class ProductFlow(private val upstream: Flow<User?>) : Flow<Product> {
        override suspend fun collect(collector: FlowCollector<Product>) =
            upstream.collect(ProductFilterCollector(collector))

        class ProductFilterCollector(private val collector: FlowCollector<Product>) : FlowCollector<User?> {
            override suspend fun emit(userState: User?) {
                // Null users and users with no subscription state, promotion or best deal are
                // skipped, so product keeps its last value, or null at first.
                val bestDealProduct = userState?.subscriptionState?.promotion?.bestDealProduct
                when {
                    bestDealProduct != null -> {
                        collector.emit(bestDealProduct)
                    }
                }
            }
        }
    }

    override val product = ProductFlow(userRepository.get(100L)).stateIn(
        viewModelScope,
        getWhileViewSubscribed(),
        null,
    )

    /**
     * Null until setMode is called. Each waiter takes only the first non-null value, so later mode
     * changes do not affect a waiter that has already resumed.
     */
    private val mode = MutableStateFlow<ShopActivityMode?>(null)

    init {
        viewModelScope.launch {
            if(mode.filterNotNull().first() == ShopActivityMode.ONBOARDING) {
                actions.emit(DiscountSuccessAction.DisableBackNavigation)
            }
        }
    }

    override fun finish() {
        // Close is emitted before the mode check, so the screen closes in every mode. The
        // onboarding event follows only once a mode is known.
        actions.emit(DiscountSuccessAction.Close)
        viewModelScope.launch {
            if(mode.filterNotNull().first() == ShopActivityMode.ONBOARDING) {
                eventBus.publish(ClassroomEvent.NavigateToOnboardingItemContainerOrDashboard)
            }
        }
    }

    override fun setMode(mode: ShopActivityMode) {
        this.mode.value = mode
    }
}
