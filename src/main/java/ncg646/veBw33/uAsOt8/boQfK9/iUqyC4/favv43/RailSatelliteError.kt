/*
 * Describes a rail error read from a response body, with seven string properties bound to
 * snake_case JSON keys. Every property defaults to the same decoded text, so an instance built
 * with no arguments has all seven fields filled. Its toString lists them in declaration order.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

import com.company.app.model.CardContract

data class RailSatelliteError(
    @JsonProperty("error_code")
    val code: String = StringDecoder.decode("ZZ9LS"),
    @JsonProperty("error_description")
    val description: String = StringDecoder.decode("ZZ9LS"),
    @JsonProperty("localized_message")
    val localizedMessage: String = StringDecoder.decode("ZZ9LS"),
    @JsonProperty("title")
    val title: String = StringDecoder.decode("ZZ9LS"),
    @JsonProperty("origin")
    val origin: String = StringDecoder.decode("ZZ9LS"),
    @JsonProperty("destination")
    val destination: String = StringDecoder.decode("ZZ9LS"),
    @JsonProperty("custom_route_message")
    val customRouteMessage: String = StringDecoder.decode("ZZ9LS"),
) : CardContract {
    /**
     * Each value follows its own decoded label fragment, and one last fragment closes the text. A
     * new property therefore needs its own fragment here as well.
     */
    override fun toString(): String {
        return (StringDecoder.decode("ZZ9Lk") + code +
                StringDecoder.decode("ZZ9LJ") + description +
                StringDecoder.decode("ZZ9Ll") + localizedMessage +
                StringDecoder.decode("ZZ9Lb") + title +
                StringDecoder.decode("ZZ9Lz") + origin +
                StringDecoder.decode("ZZ9L2") + destination +
                StringDecoder.decode("ZZ9LX") + customRouteMessage +
                StringDecoder.decode("ZZ9LI"))
    }
}
