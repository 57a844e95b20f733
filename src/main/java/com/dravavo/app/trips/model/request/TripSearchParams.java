/*
 * Assembles the query URL for trip searches in a UrlBuilder that subclasses extend. The
 * constructor first runs initialize, which starts from the configured API base and adds the
 * parameters every search shares. It then calls the subclass's appendParams, so the URL is
 * complete once construction ends and buildUrl only reads it back. The Context is used only to
 * reach the ConfigManager through the Injector.
 */
package com.dravavo.app.trips.model.request;

import helpers.UrlBuilder;

import dates.DateUtils;

import listutils.Lists;

import configuration.ConfigManager;

import android.content.Context;

import com.dravavo.app.trips.model.response.event.EventStatus;

import strings.runtime.StringPool;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import platform.shared.core.injection.Injector;

import org.joda.time.DateTime;

import settings.ConfigKeys;

/**
 * This class uses the builder pattern to add parameters to a URL
 */
public abstract class TripSearchParams {

    static final String ARG_BOOKING_STATUS = StringPool.get("46833");
    static final String ARG_CONTENT = StringPool.get("46834");
    static final String ARG_FROM_DATE = StringPool.get("46835");
    static final String ARG_INCLUDE = StringPool.get("46836");
    static final String ARG_LOCALIZED_LABELS = StringPool.get("46837");
    static final String ARG_TRAVELERS = StringPool.get("46838");
    static final String ARG_VIEW = StringPool.get("46839");
    static final String VALUE_EMPTY_GROUP_TRIPS = StringPool.get("46840");
    private static final String VALUE_TIMELINE = StringPool.get("46841");

    /**
     * Created in initialize before appendParams runs; subclasses append to it and buildUrl reads
     * its url field.
     */
    protected UrlBuilder urlBuilder;

    /**
     * initialize must come first because appendParams writes to urlBuilder. Since the override
     * runs during this constructor, subclass instance fields are still unset.
     */
    public TripSearchParams(Context context, List<Integer> travelerIds, Boolean isFlightStatusAvailable) {
        initialize(context, travelerIds, isFlightStatusAvailable);
        appendParams();
    }

    private static ConfigManager getConfigManager(Context context) {
        return Injector.from(context).configManager();
    }

    /**
     * Takes the current time, steps back one day with Joda's minusDays, which handles month and
     * year boundaries, and formats the result with DateUtils. The value depends on when it is
     * called.
     */
    public static String getYesterdayDateString() {
        return DateUtils.formatDate(new DateTime().minusDays(1));
    }

    /**
     * Two fixed parameters are always added. The traveler list is added only for a non-empty list,
     * one status entry is added per supported code, and the flight-status pair is added only when
     * the flag is true.
     */
    private void initialize(Context context, List<Integer> travelerIds, Boolean isFlightStatusAvailable) {
        final ConfigManager configManager = getConfigManager(context);
        final String baseUrl = configManager.getString(ConfigKeys.API_BASE,
                StringPool.get("46842"));

        urlBuilder = new UrlBuilder(baseUrl);
        urlBuilder.append(StringPool.get("46844"), StringPool.get("46843"));
        urlBuilder.append(true, StringPool.get("46845"));

        // No travelers parameter is added when Lists.isNotEmpty rejects the list.
        if (Lists.isNotEmpty(travelerIds)) {
            // Join the traveler ids with commas
            String travelers = null;
            if (travelerIds != null) {
                Iterator<Integer> iterator = travelerIds.iterator();
                if (iterator != null) {
                    travelers = StringPool.get("46846");
                    if (iterator.hasNext()) {
                        Object first = iterator.next();
                        // A single id becomes its own text, so [5] gives 5; if that one element is
                        // null, Objects.toString falls back to the pooled default set just above.
                        if (!iterator.hasNext()) {
                            travelers = Objects.toString(first, travelers);
                        } else {
                            // Several ids are joined with commas, and null elements leave an empty
                            // slot: [3, 7, 9] gives 3,7,9 and [3, null, 9] gives 3,,9. The
                            // capacity of 256 only sizes the initial buffer, which grows for
                            // longer lists.
                            StringBuilder builder = new StringBuilder(256);
                            if (first != null) {
                                builder.append(first);
                            }
                            while (iterator.hasNext()) {
                                builder.append(',');
                                Object next = iterator.next();
                                if (next != null) {
                                    builder.append(next);
                                }
                            }
                            travelers = builder.toString();
                        }
                    }
                }
            }
            urlBuilder.append(travelers, StringPool.get("46847"));
        }

        // Each supported status code is appended under the same parameter name, so the name
        // repeats once per code; three codes give three entries.
        for (String statusCode : EventStatus.STATUS_CODES_SUPPORTED) {
            urlBuilder.append(statusCode, StringPool.get("46848"));
        }

        // The Boolean is unboxed here, so the caller must pass a non-null value.
        if (isFlightStatusAvailable) {
            urlBuilder.append(StringPool.get("46850"), StringPool.get("46849"));
        }
    }

    /**
     * Implemented by each search type to add its own parameters after the shared ones.
     */
    public abstract void appendParams();

    /**
     * Reads the builder's current state, so two calls return the same text unless something
     * appends in between.
     */
    public String buildUrl() {
        return urlBuilder.url.toString();
    }
}
