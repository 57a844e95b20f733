/*
 * Holds two nullable strings, front and back, deserialized by Jackson.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.travel.app.model.ApiModel

/**
 * Snake-case naming leaves these one-word keys unchanged.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(val front: String?, val back: String?) : ApiModel
