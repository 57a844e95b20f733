/*
 * Declares one injection method per screen class. The screen passes itself in, and overloading by
 * parameter type picks the matching method.
 */
package unnamed

import com.travel.app.alert.AlertsDetailsActivity

/**
 * Fills the injected fields of the screens built on BaseActivity2.
 */
interface ActivityComponent {
    fun injectInto(activity: AlertsDetailsActivity)
    fun inject(activity: elrolia.cYYl96.wCJe34.uZNge8.bYE485.BaseGlobalCheckoutActivity)
    fun inject(activity: elrolia.cYYl96.wCJe34.aiEcd6.CancelConfirmationActivity)
    fun inject(activity: elrolia.cYYl96.wCJe34.aiEcd6.ChangeConfirmationActivity)
}
