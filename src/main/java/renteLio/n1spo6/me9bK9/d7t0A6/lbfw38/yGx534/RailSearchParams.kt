package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
    val travelers: List<Traveler2>,
    val journeys: List<RailSearchJourney>,
    val origin: String,
    val destination: String,
    val isRoundTrip: Boolean,
    val companyId: Int? = null
) : ApiModel
