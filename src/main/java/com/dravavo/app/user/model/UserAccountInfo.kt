/*
 * Maps the user account JSON onto a model. Each text field left unset defaults to
 * StringDecoder.decode of the same encoded string. userId has no default, so every construction
 * must supply it.
 */
package com.dravavo.app.user.model

import com.fasterxml.jackson.annotation.JsonProperty

import util.crypto.StringDecoder

import core.network.api.model.ApiModel

data class UserAccountInfo(
    @JsonProperty("first_name")
    val firstName: String = StringDecoder.decode("PV6Q"),
    @JsonProperty("last_name")
    val lastName: String = StringDecoder.decode("PV6Q"),
    @JsonProperty("email")
    val email: String = StringDecoder.decode("PV6Q"),
    @JsonProperty("pos_code")
    val posCode: String = StringDecoder.decode("PV6Q"),
    @JsonProperty("company_name")
    val companyName: String = StringDecoder.decode("PV6Q"),
    @JsonProperty("user_id")
    val userId: Int
) : ApiModel
