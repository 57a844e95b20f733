/*
 * Reads front and back text from JSON, both nullable, so either may be absent.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import miriNor.op9R06.wPcVo0.bpOaK9.ApiModel

/**
 * Snake case naming leaves these one-word keys unchanged.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
): ApiModel
