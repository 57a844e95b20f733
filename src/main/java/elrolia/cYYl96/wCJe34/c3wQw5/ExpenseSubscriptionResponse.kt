/*
 * Jackson maps the JSON `subscribed` field into this response body, which
 * `ExpenseApi.getSubscriptionSetting` returns.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import com.fasterxml.jackson.annotation.JsonProperty
import com.mobile.app.network.BaseResponse

data class ExpenseSubscriptionResponse(
        @JsonProperty("subscribed") val subscribed: Boolean
) : BaseResponse
