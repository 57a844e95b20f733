/*
 * Content for a trip cancellation modal: a message and a cancellation form URL read from JSON.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.m6DBq2

import com.fasterxml.jackson.annotation.JsonProperty
import util.text.StringDecoder
import com.travel.app.model.ApiModel

/**
 * Both fields share the same decoded default, which applies when a value is not supplied at
 * construction.
 */
data class TripCancelModalContent(@JsonProperty("message")
                                  val message: String = StringDecoder.decode("BPmD"),
                                  @JsonProperty("cancellation_form_url")
                                  val cancellationFormUrl: String = StringDecoder.decode("BPmD")
                                 ) : ApiModel
