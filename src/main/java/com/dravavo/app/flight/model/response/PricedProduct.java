/*
 * Extends Product with pricing messages, a validity flag and an id. The message list starts empty
 * and the flag starts true, so a response that lacks those fields still looks like a valid pricing
 * with no messages.
 */
package com.dravavo.app.flight.model.response;

import com.dravavo.app.flight.model.response.pricing.PricingMessage;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class PricedProduct extends Product {

    /**
     * Starts as an empty list, but setMessages can replace it with null if the JSON holds an
     * explicit null.
     */
    private List<PricingMessage> messages = new ArrayList<>();

    /**
     * Stays true unless setValidPricing is called.
     */
    private boolean validPricing = true;

    private String id;

    public List<PricingMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<PricingMessage> messages) {
        this.messages = messages;
    }

    /**
     * Jackson's default getter detection looks only for "get" and "is" names, so it does not see
     * this "has" name. On input, setValidPricing still accepts a valid_pricing field.
     */
    public boolean hasValidPricing() {
        return validPricing;
    }

    public void setValidPricing(boolean validPricing) {
        this.validPricing = validPricing;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    
}
