/*
 * Models a reply holding two nullable strings, front and back, whose JSON keys follow the snake
 * case naming strategy.
 */
package com.dravavo.app.trips.model.response

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import common.network.model.base.ResponseModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
) : ResponseModel
