package com.dravavo.app.activity.login.api.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The answer to a code sent: how many more codes may be asked for. */
@JsonIgnoreProperties(ignoreUnknown = true)
class AuthGenerateOTPResponse(@JsonProperty("attemptsLeft") val attemptsLeft: Int? = null)
