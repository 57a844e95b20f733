/*
 * Carries one JSON field, body. Its Kotlin default value comes from StringDecoder.decode.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1

import com.fasterxml.jackson.annotation.JsonProperty
import protect.strings.StringDecoder
import com.travel.app.model.ApiModel

data class EUConfirmationResponse(@JsonProperty("body") val body: String = StringDecoder.decode("PVnP")) : ApiModel
