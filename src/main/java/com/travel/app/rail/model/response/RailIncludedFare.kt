/*
 * Included rail fare, holding only a non-null name from JSON "name".
 */
package com.travel.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailIncludedFare(@JsonProperty("name") val name: String) : ApiModel
