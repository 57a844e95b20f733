/*
 * Wraps a lambda as a LiveData Observer whose equality follows the wrapped function, and defines
 * suspend extension lambdas run on ExpenseLandingActivity. Three lambdas collect view-model flows
 * with collectLatest: loading flags are applied through uiScope launches, and routes go to
 * commonInterceptor.handle. The other two forward a message to showMessage or call
 * dismissReceiptSheet.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import androidx.lifecycle.Observer
import com.dravavo.app.common.interceptor.Route
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val onChange: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = onChange(t)

    override fun getFunctionDelegate(): Function<*> = onChange

    /**
     * Two wrappers around the same lambda compare equal, so a fresh wrapper can match one already
     * registered.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so hashCode agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/**
 * 1. applyLoadingState(landingViewModel.isLoading …) launched in uiScope for each value.
 * 2. applyLoadingState(expenseViewModel.isLoading …) launched in uiScope for each value.
 * 3. commonInterceptor.handle(activity, route) for each route
 *    emitted from expenseViewModel.routes.
 */
val CollectFirstFlow: suspend ExpenseLandingActivity.() -> Unit = {
                landingViewModel.isLoading.collectLatest { isLoading -> uiScope.launch { applyLoadingState(isLoading) } }
            }

/**
 * Each collector suspends while its flow is collected, so callers need a separate coroutine per
 * lambda.
 */
val CollectSecondFlow: suspend ExpenseLandingActivity.() -> Unit = {
                expenseViewModel.isLoading.collectLatest { isLoading -> uiScope.launch { applyLoadingState(isLoading) } }
            }

val CollectThirdFlow: suspend ExpenseLandingActivity.() -> Unit = {
                expenseViewModel.routes.collectLatest { route: Route -> commonInterceptor.handle(this, route) }
            }

val ApplyStringState: suspend ExpenseLandingActivity.(message: String) -> Unit = { message ->
                showMessage(message)
            }

val DismissReceiptSheet: suspend ExpenseLandingActivity.() -> Unit = {
                dismissReceiptSheet()
            }
