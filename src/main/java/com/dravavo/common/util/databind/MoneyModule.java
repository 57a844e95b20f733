/*
 * A Jackson module that adds a serializer and deserializer pair for Joda Money. Once it is
 * registered with a mapper, every Money property in a model is written and read as one string.
 * BundleUtils registers it on its shared mapper.
 */
package com.dravavo.common.util.databind;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import org.joda.money.Money;

import java.io.IOException;

/**
 * Money in JSON as its currency and amount in one string ("GBP 35.00"), as the services send
 * the models' Money fields.
 */
public class MoneyModule extends SimpleModule {

    public MoneyModule() {
        addSerializer(Money.class, new JsonSerializer<Money>() {
            @Override
            public void serialize(Money value, JsonGenerator generator, SerializerProvider provider) throws IOException {
                // Money's toString gives the currency code, a space and the amount at the
                // currency's scale, and Money.parse reads that form back. For example, 35 pounds
                // becomes "GBP 35.00".
                generator.writeString(value.toString());
            }
        });
        addDeserializer(Money.class, new JsonDeserializer<Money>() {
            @Override
            public Money deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                String text = parser.getValueAsString();
                // Empty text gives null. Text that Money.parse cannot read, such as an amount with
                // no currency code, throws and fails the whole read.
                return text == null || text.isEmpty() ? null : Money.parse(text);
            }
        });
    }
}
