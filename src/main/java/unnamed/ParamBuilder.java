/*
 * Static helpers that build analytics data for the rail form: a map of search parameters, plus two
 * string joins for messages and labels.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The context data of the rail form's analytics events. */
public final class ParamBuilder {
    private ParamBuilder() {
    }

    /** The search that is submitted: its stations, dates and journey type, with who searched. */
    public static Map<String, Object> buildSearchParams(RailSearchForm form, String trackingContext, int userId) {
        Map<String, Object> params = new HashMap<>();
        // A missing station is put as null rather than left out, so the key is always present in
        // the map.
        params.put("origin", form.origin == null ? null : form.origin.getShortName());
        params.put("destination", form.destination == null ? null : form.destination.getShortName());
        params.put("outboundDate", String.valueOf(form.outboundDate));
        // A one-way search always carries a null returnDate, whatever date the form holds.
        params.put("returnDate", form.roundTrip ? String.valueOf(form.returnDate) : null);
        params.put("roundTrip", form.roundTrip);
        params.put("session", trackingContext);
        params.put("userId", userId);
        return params;
    }

    /** The label of an event on an entered value: its key and the value. */
    /** An error's tracked text: what the screen said, then what the back end said (if anything). */
    public static String buildMessage(String prefix, String message) {
        // For example, prefix "Search failed" with message "timeout" gives "Search failed
        // timeout"; a null message returns the prefix alone.
        return message == null ? prefix : prefix + " " + message;
    }

    public static String buildLabel(String key, String value) {
        // Nothing is escaped: key "class" with value "first" gives "class:first", and a null value
        // becomes the text "null".
        return key + ":" + value;
    }
}
