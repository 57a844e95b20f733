/*
 * Wraps a company id for a rail traveler; Jackson reads and writes its properties in snake_case.
 */
package com.travel.app.rail.model.request

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailTravelerCompany(val id: Int) : ApiModel
