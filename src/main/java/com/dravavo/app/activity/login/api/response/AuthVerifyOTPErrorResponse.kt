package com.dravavo.app.activity.login.api.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The error body of a code refused: why, and how many more tries are left. */
@JsonIgnoreProperties(ignoreUnknown = true)
class AuthVerifyOTPErrorResponse(
    @JsonProperty("errorCode") val errorCode: String? = null,
    @JsonProperty("attemptsLeft") val attemptsLeft: Int? = null
)
