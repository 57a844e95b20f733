/*
 * Maps the JSON "url" field into an API model, defaulting to a decoded constant when absent.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import security.strings.StringDecoder

data class HotelConversationResponse(@JsonProperty("url") val url: String = StringDecoder.decode("qUch")) : ApiModel
