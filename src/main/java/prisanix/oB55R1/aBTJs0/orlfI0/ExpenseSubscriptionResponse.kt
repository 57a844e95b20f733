package prisanix.oB55R1.aBTJs0.orlfI0

import com.example.app.model.RailModel
import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.StabilityInferred

/**
 * A data class that represents the response structure for an Expense Subscription action response.
 */
@StabilityInferred(parameters = 1)
data class ExpenseSubscriptionResponse (@JsonProperty("subscribed") val subscribed: Boolean) : RailModel
