package com.dravavo.common.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Turns the models that the phone and Wear apps exchange into JSON and back.
 */
public final class BundleUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private BundleUtils() {
    }

    public static byte[] toJson(Object value) throws IOException {
        return MAPPER.writeValueAsBytes(value);
    }

    public static String throwableToJson(Throwable throwable) throws IOException {
        return MAPPER.writeValueAsString(throwable);
    }

    public static <T> T fromJson(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
