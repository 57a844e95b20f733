/*
 * Builds analytics events from app actions and from user and trip data, and reports them through
 * AnalyticsReporter either as screen events (send) or as action events (dispatchEvent), while also
 * pushing user identity to Firebase Crashlytics. Most public track methods only pick an
 * EventCategory, an action and a label, then funnel into sendTracked, dispatchWithPoint or
 * dispatchDefault, which in turn reach send or dispatchEvent. Those two start from
 * buildBaseParams, add the category through applyContext and the action, then log and report. The
 * session is read on each event, so user fields reflect the login state at call time. initialize
 * must run once after injection to register the flush receiver, the profile listener and the
 * crash-report user properties.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.soltefen.mobile.Glassbox;
import com.dravavo.app.common.config.model.response.ConfigValue;
import com.dravavo.app.common.interceptor.AppUrlHandler;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary;
import app.trip.model.EventStatus;
import app.trip.model.TripItem;
import app.data.travel.trips.itinerary.model.event.TripItemType;
import app.trip.car.CarRental;
import app.trips.model.event.flight.FlightTripItem;
import app.trip.hotel.HotelItem2;
import app.data.travel.trips.itinerary.model.event.train.TrainTripItem;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import strings.crypto.StringDecoder;

@AppSingleton
public class AnalyticsTracker {
    public static final String logTag = StringDecoder.decode("PVCOQs");

    /**
     * Queue shared with the broadcast receiver registered in registerReceiver, which flushes it;
     * eventQueueOf exposes it to static callers.
     */
    public final EventQueue eventQueue = new EventQueue(0);
    public Context context;
    public EventLogger2 eventLogger;
    public ItineraryRepository session;
    public ConfigManager settings;
    public PaymentService profileResolver;
    public Broadcaster broadcaster;
    public DeviceInfo3 deviceInfo;
    /**
     * Prefix for the timed identifier built in trackTimed; replaced through setSessionId or
     * updateSessionId.
     */
    public String sessionId = StringDecoder.decode("PVCOQo");
    public AppUrlHandler interceptor;

    /**
     * Dependencies are only stored here; no receiver, listener or crash key is set up until
     * initialize is called.
     */
    @InjectConstructor
    public AnalyticsTracker(Context context, EventLogger2 eventLogger, ItineraryRepository session, ConfigManager settings, PaymentService profileResolver, Broadcaster broadcaster, DeviceInfo3 deviceInfo, AppUrlHandler interceptor){
        this.context = context;
        this.eventLogger = eventLogger;
        this.session = session;
        this.settings = settings;
        this.profileResolver = profileResolver;
        this.broadcaster = broadcaster;
        this.deviceInfo = deviceInfo;
        this.interceptor = interceptor;
    }

    /**
     * Static form of setSessionId, writing the same field.
     */
    public static void updateSessionId(AnalyticsTracker tracker, String sessionId){
        tracker.sessionId = sessionId;
    }

    public static EventQueue eventQueueOf(AnalyticsTracker tracker){
        return tracker.eventQueue;
    }

    /**
     * Runs three setup steps in order: registers the flush receiver, adds a profile listener that
     * is handed this tracker, then writes crash-report keys for the current login state.
     */
    public void initialize(){
        this.registerReceiver(broadcaster);

        ProfileLoader.addListener(new ProfileUpdateListener(this));

        this.attachUserProperties();
    }

    public final void registerReceiver(Broadcaster broadcaster){
        // Each broadcast matching the decoded action flushes eventQueue and writes a log line;
        // only broadcaster holds a reference to this anonymous receiver.
        broadcaster.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                eventQueue.flush();
                Logger2.logMessage(StringDecoder.decode("PVCAQx"), new Object[0]);
            }
        }, StringDecoder.decode("PVCOqe"));
    }

    /**
     * Builds the Crashlytics custom keys: one fixed entry always, plus user, company, product,
     * locale, point of sale and user level when logged in. A logged-out session gets a fixed crash
     * user id instead of a real one.
     */
    public final void attachUserProperties(){
        HashMap<String, String> userProperties = new HashMap<>();
        userProperties.put(StringDecoder.decode("PVCOzo"), StringDecoder.decode("PVCOz5"));
        if(!this.session.isLoggedIn()){
            this.setCrashUserId(StringDecoder.decode("PVCOqY"));
        }else{
            AuthResponse authResponse = this.session.getAuthResponse();
            userProperties.put(StringDecoder.decode("PVCOzc"), String.valueOf(authResponse.getUserId()));
            userProperties.put(StringDecoder.decode("PVCOzt"), String.valueOf(authResponse.getCompanyId()));
            userProperties.put(StringDecoder.decode("PVCOzj"), !StringUtils.isEmpty(authResponse.getCompanyName()) ? this.profileResolver.resolveCompanyName(authResponse.getActiveProfileId()) : authResponse.getCompanyName());
            userProperties.put(StringDecoder.decode("PVCOz7"), String.valueOf(authResponse.getProductId()));
            userProperties.put(StringDecoder.decode("PVCOzv"), authResponse.getUserLocale());
            userProperties.put(StringDecoder.decode("PVCOzC"), authResponse.getPointOfSale());

            // isNAUser chooses between two constant level values.
            String userLevel = authResponse.isNAUser() ? StringDecoder.decode("PVCOzh") : StringDecoder.decode("PVCOqF");
            userProperties.put(StringDecoder.decode("PVCOqV"), userLevel);

            // The session link key is added only when the settings flag is on, so it is absent
            // rather than empty otherwise.
            if(this.settings.isGlassboxEnabled()){
                userProperties.put(StringDecoder.decode("PVCOqP"), Glassbox.generateSessionLink());
            }
            this.setCrashUserId(String.valueOf(authResponse.getUserId()));

        }
        // Runs after the crash user id is set in both branches.
        this.setCustomKeys(userProperties);
    }

    /**
     * Reports straight to trackScreen without buildBaseParams, so no user, device or category
     * fields are attached; the label goes in at index 56 through both addParam and putParam.
     */
    public void trackLabel(String label) {
        HashMap<String, String> param = new HashMap<>();
        ParamBuilder.addParam(param, 56, label);
        ParamBuilder.putParam(param, 56, label);
        AnalyticsReporter.trackScreen(StringDecoder.decode("PVCOq9"), param);
    }

    /**
     * Fixed GENERAL action; the label also becomes the screen name in send.
     */
    public void trackPage(String label){
        this.sendTracked(EventCategory.GENERAL, StringDecoder.decode("PVCOQC"), label, null);
    }

    /**
     * Starts from base params, overwrites index 1 with first + separator + second via
     * overrideParam, logs first, combined and params, then reports an action with a null name and
     * no category.
     */
    public void trackPair(String first, String second){
        Object[] logArgs = new Object[3];
        HashMap<String, String> params = this.buildBaseParams();
        String combined = first + StringDecoder.decode("PVCOq2") + second;
        logArgs[0] = first;
        logArgs[1] = combined;
        logArgs[2] = params;
        ParamBuilder.overrideParam(params, 1, combined);
        Logger2.log(StringDecoder.decode("PVCOqf"), logArgs);
        AnalyticsReporter.trackAction(null, params);
    }

    public void trackMeta(String action, String label) {
        this.dispatchWithPoint(EventCategory.GENERAL, action, label, null);
    }

    /**
     * value goes to putParam 70 and is sent as a GENERAL action through dispatchDefault.
     */
    public void trackDetail(String action, String value){
        HashMap<String, String> params = new HashMap<>();
        ParamBuilder.putParam(params, 70, value);
        this.sendAction(action, params);
    }

    public void trackAction(String action){
        this.sendAction(action, null);
    }

    public void trackQuietAction(String action){
        this.sendQuiet(action, null);
    }

    /**
     * Same as trackTimed with timed false, so no timestamped id is added.
     */
    public void trackFlag(String action, String label){
        this.trackTimed(action, label, false);
    }

    /**
     * flag picks one of two constant values for addParam 39 before a HOTEL sendTracked.
     */
    public void trackSelectFlag(String action, String label, boolean flag){
        HashMap<String, String> params = new HashMap<>();
        ParamBuilder.addParam(params, 39, flag ? StringDecoder.decode("PVCOzI") : StringDecoder.decode("PVCOz3"));
        this.sendTracked(EventCategory.HOTEL, action, label, params);
    }

    /**
     * The enabled state picks both the index 78 value and the label; the extra key added by
     * dispatchWithKey is the same for both states.
     */
    public void trackToggle(String action, boolean enabled){
        HashMap<String, String> params = new HashMap<>();
        String label;
        if(enabled){
            ParamBuilder.addParam(params, 78, StringDecoder.decode("PVCOzY"));
            label = StringDecoder.decode("PVCOzA");
        }else{
            ParamBuilder.addParam(params, 78, StringDecoder.decode("PVCOzO"));
            label = StringDecoder.decode("PVCOzB");
        }
        this.dispatchWithKey(EventCategory.HOME, action, label, StringDecoder.decode("PVCOzk"), params);
    }

    public void trackAttr(String action, String label){
        this.sendTracked(EventCategory.GENERAL, action, label, null);
    }

    /**
     * A null map is replaced by a new one; a caller-supplied map is modified in place, first by
     * the raw key here, then by the label entries added in dispatchWithPoint.
     */
    public final void dispatchWithKey(EventCategory category, String action, String label, String keyValue, @Nullable2 Map<String,String> params){
        if(params == null){
            params = new HashMap<>();
        }
        params.put(StringDecoder.decode("PVCOzK"), keyValue);
        this.dispatchWithPoint(category, action, label, params);
    }

    /**
     * When timed, index 100 gets sessionId followed directly by the epoch millis with no
     * separator, e.g. session "s1" at 1234 ms gives "s11234".
     */
    public void trackTimed(String action, String label, boolean timed){
        HashMap map = new HashMap();
        if(timed){
            ParamBuilder.addParam(map, 100, this.sessionId + System.currentTimeMillis());
        }
        this.sendTracked(EventCategory.HOME, action, label, map);
    }

    public void trackWarning(String action, String label){
        this.sendTracked(EventCategory.CAR, action, label, null);
    }

    /**
     * query always goes to addParam 99; extra is added at 120 only when non-empty, so it is absent
     * rather than blank.
     */
    public void trackSearch(String label, String query, String extra){
        HashMap<String, String> params = new HashMap<>();
        ParamBuilder.addParam(params, 99, query);
        if(!StringUtils.isEmpty(extra)){
            ParamBuilder.addParam(params, 120, extra);
        }
        this.dispatchWithPoint(EventCategory.GENERAL, StringDecoder.decode("PVCOzP"), label, params);
    }

    /**
     * Reports hotel search results as a HOTEL action; searchParams must have a non-null place,
     * since its search name is read twice.
     */
    public void trackSearchResults(HotelSearchParams searchParams, HotelResponseMetrics metrics, boolean filtered) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode("PVCOzH"), StringDecoder.decode("PVCOzT"));
        ParamBuilder.putParam(params, 1, String.valueOf(metrics.getResponseSize()));
        String section = StringDecoder.decode("PVCOzR");
        ParamBuilder.putParam(params, 2, section);
        ParamBuilder.putParam(params, 4, searchParams.getPlace().getSearchName());
        // Section and place name are written through both putParam and addParam at the same
        // indices 2 and 4.
        ParamBuilder.addParam(params, 2, section);
        ParamBuilder.addParam(params, 4, searchParams.getPlace().getSearchName());
        ParamBuilder.addParam(params, 81, metrics.getSearchId());
        // Filter entries appear only for filtered results.
        if(filtered) {
            String filterLabel = StringDecoder.decode("PVCOz8");
            ParamBuilder.putParam(params, 18, filterLabel);
            ParamBuilder.addParam(params, 26, filterLabel);
        }

        LocalDate checkInDate = searchParams.getCheckInDate();
        LocalDate checkOutDate = searchParams.getCheckOutDate();
        // Date fields are written only when both dates are set; with either one missing, neither
        // the dates nor the day counts appear.
        if(checkInDate != null && checkOutDate != null) {
            ParamBuilder.putParam(params, 5, DateUtils.formatDate(checkInDate));
            ParamBuilder.putParam(params, 6, DateUtils.formatDate(checkOutDate));
            // Index 5 gets the day count from today to check-in and index 6 the count from
            // check-in to check-out, both from DateUtils.daysBetween, next to the formatted dates
            // stored under the putParam indices.
            ParamBuilder.addParam(params, 5, String.valueOf(DateUtils.daysBetween(new LocalDate(), checkInDate)));
            ParamBuilder.addParam(params, 6, String.valueOf(DateUtils.daysBetween(checkInDate, checkOutDate)));
        }

        // Goes through sendSelectData, so base params and the HOTEL category are merged in
        // dispatchEvent, with these entries winning on key clashes.
        this.sendSelectData(StringDecoder.decode("PVCOze"), params);
    }

    public void trackSearchOnly(String label) {
        this.dispatchWithPoint(EventCategory.GENERAL, StringDecoder.decode("PVCOzV"), label, null);
    }

    public void trackWarningSimple(String action){
        this.trackWarningWithData(action, null);
    }

    public void trackWarningWithData(String action, Map<String, String> params){
        this.dispatchDefault(EventCategory.CAR, action, params);
    }

    public void trackFallback(String action){
        this.sendFallback(action, null);
    }

    /**
     * count is wrapped in a single-entry map by ParamBuilder.singleParam.
     */
    public void trackFallbackCount(String action, int count){
        this.sendFallback(action, ParamBuilder.singleParam(count));
    }

    public void trackCountWarning(int count){
        this.sendWarningWithData(StringDecoder.decode("PVCOzS"), StringDecoder.decode("PVCOzn"), ParamBuilder.singleParam(count));
    }

    /**
     * The label is built by String.format from the category value, type label and detail of args,
     * in that order.
     */
    public void trackFormattedCount(FormattedArgs args, int count){
        this.sendWarningWithData(StringDecoder.decode("PVCOzd"), String.format(StringDecoder.decode("PVCOzE"), args.category.value, args.type.label, args.detail), ParamBuilder.singleParam(count));
    }

    public final void sendWarningWithData(String action, String label, @Nullable2 Map<String, String> params){
        this.sendTracked(EventCategory.CAR, action, label, params);
    }

    /**
     * Each map key is parsed as an integer index and every value in its list is written at that
     * index, add-map first, then put-map. A screen event is reported only when params ended up
     * non-empty, and, like trackLabel, without base params.
     */
    public void trackParamLists(@Nullable2 Map<String,List<String>> addValues, @Nullable2 Map<String,List<String>> putValues){
        HashMap<String, String> params = new HashMap<>();
        if(addValues != null) {
            for(Map.Entry<String, List<String>> entry : addValues.entrySet()) {
                int index = Integer.parseInt(entry.getKey());
                for(String value : entry.getValue()) {
                    try {
                        ParamBuilder.addParam(params, index, value);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }

        if(putValues != null) {
            for(Map.Entry<String, List<String>> entry : putValues.entrySet()) {
                int index = Integer.parseInt(entry.getKey());
                for(String value : entry.getValue()) {
                    try {
                        ParamBuilder.putParam(params, index, value);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }

        if(!params.isEmpty()) {
            AnalyticsReporter.trackScreen(StringDecoder.decode("PVCOz2"), params);
        }

    }

    public void trackRecord(String action, String label){
        this.dispatchWithPoint(EventCategory.FLIGHT, action, label, null);
    }

    public void trackRecordEvent(String action, String label){
        this.sendTracked(EventCategory.FLIGHT, action, label, null);
    }

    public void trackRecordList(String action, String label, List<String> values){
        this.trackWithList(EventCategory.FLIGHT, action, label, values);
    }

    /**
     * Values are joined with a decoded separator, e.g. ["a","b"] becomes "a" + separator + "b";
     * the join is written at putParam 19 and addParam 82 and passed to send directly, so the label
     * is not copied into params as sendTracked would do.
     */
    public final void trackWithList(EventCategory category, String action, String label, List<String> values){
        HashMap<String, String> params = new HashMap<>();
        String join = TextUtils.join(StringDecoder.decode("PVCOQh"), values);
        ParamBuilder.putParam(params, 19, join);
        ParamBuilder.addParam(params, 82, join);
        this.send(category, action, label, params);
    }

    public void sendRecordOnly(String action){
        this.dispatchDefault(EventCategory.FLIGHT, action, null);
    }

    public void trackSubmit(String label) {
        this.trackRc(EventCategory.ACCOUNT, StringDecoder.decode("PVCOzf"), label);
    }

    public void trackSubmitDetail(String value) {
        HashMap<String, String> params = new HashMap<>();
        ParamBuilder.putParam(params, 36, value);
        this.sendTracked(EventCategory.ACCOUNT, StringDecoder.decode("PVCOz9"), StringDecoder.decode("PVCOzx"), params);
    }

    public void trackSubmitAction(String action){
        this.sendOnPlain(EventCategory.ACCOUNT, action);
    }

    public void trackSubmitSimple(String label){
        this.dispatchWithPoint(EventCategory.ACCOUNT, StringDecoder.decode("PVCOzu"), label, null);
    }

    /**
     * Category-agnostic form of the per-category dispatchDefault wrappers.
     */
    public void sendOnPlain(EventCategory category, String action){
        this.dispatchDefault(category, action, null);
    }

    public void trackSelect(String action, String label){
        this.sendTracked(EventCategory.HOTEL, action, label, null);
    }

    /**
     * The caller's value goes to putParam 36 under a fixed label, in the same way
     * trackSubmitDetail does for ACCOUNT.
     */
    public void trackLinked(String action, String value){
        HashMap<String, String> params = new HashMap<>();
        ParamBuilder.putParam(params, 36, value);
        this.sendTracked(EventCategory.HOTEL, action, StringDecoder.decode("PVCOzb"), params);
    }

    public void trackSelectSimple(String action, String label){
        this.dispatchWithPoint(EventCategory.HOTEL, action, label, null);
    }

    public final void trackSelectData(String action, String label, @Nullable2 Map<String, String> params){
        this.sendTracked(EventCategory.HOTEL, action, label, params);
    }

    /**
     * Joins values with a separator placed only between items, so ["a","b","c"] gives a, sep, b,
     * sep, c with none trailing. type always goes to addParam 75; the joined text goes to putParam
     * 75 only for one specific type, and an empty list then yields a fixed placeholder. Returns
     * the map without sending it.
     */
    public Map<String, String> buildTravelerParams(String type, List<String> values){
        StringBuilder result = new StringBuilder();
        HashMap<String, String> params = new HashMap<>();
        for(int i = 0; i < values.size(); ++i) {
            result.append(values.get(i));
            if(i < values.size() - 1) {
                result.append(StringDecoder.decode("PVCOzJ"));
            }
        }

        ParamBuilder.addParam(params, 75, type);
        if(type.equals(StringDecoder.decode("PVCOzg"))) {
            ParamBuilder.putParam(params, 75, result.length() == 0 ? StringDecoder.decode("PVCOzl") : result.toString());
        }

        return params;
    }

    /**
     * Counts trip items by type, status matches and in-progress state for one itinerary, returning
     * ten string entries without sending them.
     */
    public Map<String, String> buildTripSummary(Itinerary itinerary){
        int flights = 0;
        int hotels = 0;
        int cars = 0;
        int trains = 0;
        int inProgressTrips = 0;
        int courtesy = 0;
        int statusMatches = 0;
        boolean hasHired = false;
        final int daysToNextTrip;
        List<TripItem> events = itinerary.getAllEvents();
        if(StringUtils.hasItems(events) ){
            for(TripItem event : events){
                // hasHired becomes true at the first in-progress item and stays true.
                if(!hasHired && event.isInProgress()){
                    hasHired = true;
                }
                // Types outside these six cases are not counted by type but still go through the
                // status check below.
                switch(event.getType()){
                    case FLIGHT:  flights++;
                        break;
                    case HOTEL: hotels++;
                        break;
                    case CAR: cars++;
                        break;
                    case TRAIN: trains++;
                        break;
                    case HOTEL_ATTACH: courtesy++;
                        break;
                    case HIRED_CAR: inProgressTrips++;
                        break;
                }
                if(EventStatus.equals(StringDecoder.decode("PVCOz0"), event.getStatus())){
                    ++statusMatches;
                }

            }

            TripItem tripStartingSoon = itinerary.getNextUpcomingTripEvent();
            // Falls back to 0 both when there is no upcoming event and when the event list is
            // empty, so 0 does not tell "starts today" apart from "none".
            daysToNextTrip = tripStartingSoon != null ? DateUtils.daysUntil(tripStartingSoon.getStartDate()) : 0;
        }else{
            daysToNextTrip = 0;
        }
        HashMap<String, String> summary = new HashMap<>(10);
            // The total leaves out the HOTEL_ATTACH count: with 2 flights, 1 hotel and 1
            // HOTEL_ATTACH item it is "3", while the courtesy entry holds "1" separately.
            summary.put(StringDecoder.decode("PVCOz6"), String.valueOf(flights + hotels + cars + inProgressTrips + trains));
            summary.put(StringDecoder.decode("PVCOzr"), String.valueOf(statusMatches));
            summary.put(StringDecoder.decode("PVCOzD"), String.valueOf(flights));
            summary.put(StringDecoder.decode("PVCOzL"), String.valueOf(hotels));
            summary.put(StringDecoder.decode("PVCOzW"), String.valueOf(cars));
            summary.put(StringDecoder.decode("PVCOzQ"), String.valueOf(inProgressTrips));
            summary.put(StringDecoder.decode("PVCOzz"), String.valueOf(trains));
            summary.put(StringDecoder.decode("PVCOzq"), String.valueOf(courtesy));
            summary.put(StringDecoder.decode("PVCOza"), String.valueOf(daysToNextTrip));
            // Stored as one of the two constant strings from booleanFlag.
            summary.put(StringDecoder.decode("PVCOzm"), booleanFlag(hasHired));
        return summary;
    }

    /**
     * Reports an action with this label and no extra params.
     */
    public void dispatchWithSub(EventCategory category, String action, String label){
        this.dispatchEvent(category, action, label, null);
    }

    public void trackVenue(String action, String label){
        this.sendTracked(EventCategory.TRAIN, action, label, null);
    }

    public final void trackVenueWithData(String action, String label, @Nullable2 Map<String, String> params){
        this.sendTracked(EventCategory.TRAIN, action, label, params);
    }

    public void trackOpen(String label) {
        this.trackRc(EventCategory.TRIPS, StringDecoder.decode("PVCOzX"), label);
    }

    public void trackOpenDetail(String action, String label){
        this.dispatchWithPoint(EventCategory.TRIPS, action, label, null);
    }

    /**
     * TextJoiner.join gets four parts: a prefix, first, a middle separator and second. The result
     * is reported like trackLabel at index 56, but as an action with a null name and without base
     * params.
     */
    public void trackLink(String first, String second){
        HashMap<String, String> params = new HashMap<>();
        String joined = TextJoiner.join(StringDecoder.decode("PVCOz4"), first, StringDecoder.decode("PVCOzs"),
                second);
        ParamBuilder.addParam(params, 56, joined);
        ParamBuilder.putParam(params, 56, joined);
        AnalyticsReporter.trackAction(null, params);
    }

    public void sendFallback(String action, Map<String, String> params){
        this.dispatchDefault(EventCategory.TRAIN, action, params);
    }

    /**
     * Uses a fixed label; nothing is sent when value is null, since trackWithValue skips that
     * case.
     */
    public void trackRcWithValue(EventCategory category, String action, String value){
        this.trackWithValue(category, action, StringDecoder.decode("PVCOqu"), value);
    }

    /**
     * Returns without reporting when value is null; otherwise value goes to putParam 36, and the
     * label is added in dispatchEvent.
     */
    public void sendWithValue(EventCategory category, String action, String label, String value){
        if(value != null){
            HashMap<String, String> params = new HashMap<>();
            ParamBuilder.putParam(params, 36, value);
            this.dispatchEvent(category, action, label, params);
        }
    }

    public void trackRc(EventCategory category, String action, String label){
        this.sendTracked(category, action, label, null);
    }

    public void trackRcAlt(EventCategory category, String action, String value){
        this.sendWithValue(category, action, StringDecoder.decode("PVCOqx"), value);
    }

    /**
     * The label is recorded twice: as the screen name passed to send and inside params at putParam
     * 16 and addParam 28. A caller-supplied map is modified in place.
     */
    public void sendTracked(EventCategory category, String action, String label, @Nullable2 Map<String,String> params){
        if(params == null){
            params = new HashMap<>();
        }
        ParamBuilder.putParam(params, 16, label);
        ParamBuilder.addParam(params, 28, label);
        this.send(category, action, label, params);
    }

    /**
     * Merge order decides clashes: base params first, then extraParams overwrite them, then the
     * category from applyContext and the action at addParam 18 overwrite both. Reports a screen
     * event named by label.
     */
    public final void send(final EventCategory category, String action, String label, @Nullable2  Map<String,String> extraParams){
        HashMap<String, String> params = this.buildBaseParams();
        if(extraParams != null){
            params.putAll(extraParams);
        }
        applyContext(category, params);
        ParamBuilder.addParam(params, 18, action);
        Logger2.log(StringDecoder.decode("PVCOqS"), label, params);
        AnalyticsReporter.trackScreen(label, params);

    }

    public void trackEvent(String action, String label){
        this.trackCategorized(action, label, null);
    }

    public void trackCategorized(String action, String label, @Nullable2 Map<String, String> params){
        this.sendTracked(EventCategory.APP, action, label, params);
    }

    public void trackWithPoint(EventCategory category, String action, String label){
        this.dispatchWithPoint(category, action, label, null);
    }

    /**
     * The label moves into params at putParam 18 and addParam 26, and the screen name becomes a
     * fixed constant, so every event sent through here shares one screen name and differs only by
     * its parameters.
     */
    public final void dispatchWithPoint(EventCategory category, String action, String label, @Nullable2 Map<String, String> params){
        if(params == null){
            params = new HashMap<>();
        }

        ParamBuilder.putParam(params, 18, label);
        ParamBuilder.addParam(params, 26, label);
        this.send(category, action, StringDecoder.decode("PVCOzZ"), params);
    }

    public void trackWithValue(EventCategory category, String action, String label, String value) {
        if(value != null) {
            HashMap<String, String> params = new HashMap<>();
            ParamBuilder.putParam(params, 36, value);
            this.dispatchWithPoint(category, action, label, params);
        }

    }

    /**
     * The dates are written as given, without formatting, at putParam 5 and 6 next to value at 70.
     */
    public void trackSegments(String action, String value, String startDate, String endDate) {
        HashMap<String, String> params = new HashMap<>();
        ParamBuilder.putParam(params, 70, value);
        ParamBuilder.putParam(params, 5, startDate);
        ParamBuilder.putParam(params, 6, endDate);
        this.sendAction(action, params);
    }

    public void trackWithCount(String label, int count) {
        this.sendTracked(EventCategory.GENERAL, StringDecoder.decode("PVCOzF"), label, ParamBuilder.singleParam(count));
    }

    /**
     * Same shape as trackPair: index 1 holds ABTestId + separator + bucket, e.g. id 7 and bucket
     * "B" give "7" + separator + "B"; the experiment value is only logged, not sent.
     */
    public void trackExperiment(ExperimentType experiment, ConfigValue configValue) {
        Object[] logArgs = new Object[3];
        HashMap<String, String> params = this.buildBaseParams();
        String testBucket = configValue.getABTestId() + StringDecoder.decode("PVCOqE") + configValue.getBucket();
        ParamBuilder.overrideParam(params, 1, testBucket);
        logArgs[0] = experiment.value;
        logArgs[1] = testBucket;
        logArgs[2] = params;
        Logger2.log(StringDecoder.decode("PVCOqd"), logArgs);
        AnalyticsReporter.trackAction(null, params);
    }

    /**
     * Unlike send, extraParams are merged last, so caller values and the label override base,
     * category and action entries on equal keys. The label is written only when non-empty, and a
     * non-null caller map receives these label entries in place. Reports an action named by
     * action.
     */
    public final void dispatchEvent(EventCategory category, String action, String label, Map<String,String> extraParams){
        HashMap<String, String> params = this.buildBaseParams();
        this.applyContext(category, params);
        ParamBuilder.addParam(params, 18, action);
        if(extraParams == null){
            extraParams = new HashMap<>();
        }

        if(!StringUtils.isEmpty(label)){
            ParamBuilder.putParam(extraParams, 18, label);
            ParamBuilder.addParam(extraParams, 26, label);
        }
        params.putAll(extraParams);
        Logger2.log(StringDecoder.decode("PVCOzp"), action, params);
        AnalyticsReporter.trackAction(action, params);
    }

    public void sendSelectData(String action, Map<String, String> params) {
        this.dispatchDefault(EventCategory.HOTEL, action, params);
    }

    public void trackSelectOnly(String action){
        this.dispatchDefault(EventCategory.HOTEL, action, null);
    }

    public void sendAction(String action, Map<String,String> params){
        this.dispatchDefault(EventCategory.GENERAL, action, params);
    }

    public final void sendQuiet(String action, Map<String,String> params){
        this.dispatchDefault(EventCategory.HOME, action, params);
    }

    /**
     * Every default dispatch carries the same decoded label; only the category and action vary.
     */
    public final void dispatchDefault(EventCategory category, String action, @Nullable2 Map<String,String> params){
        this.dispatchEvent(category, action, StringDecoder.decode("PVCOzi"), params);
    }

    /**
     * Calls back with url unchanged unless insurance is enabled in settings and the interceptor
     * can handle url; only then does ProfileLoader resolve it, with an empty result falling back
     * to url. In the plain case the callback runs before this method returns; in the resolved case
     * it runs whenever ProfileLoader invokes the lambda.
     */
    public void resolveValue(@NonNull2 String url, TrackingCallback callback){
        if(this.settings.isInsuranceEnabled()) {
            if (this.interceptor.canHandle(url)) {
                ProfileLoader.resolve(url, resolved -> {
                    if (!StringUtils.isEmpty(resolved)) {
                        callback.onResult(resolved);
                        return;
                    }
                    callback.onResult(url);
                });
                return;
            }
        }

        callback.onResult(url);
    }

    /**
     * Returns a new map on each call, so callers can add to it freely. It stays empty when no user
     * is logged in, so those events carry only the caller's, category and action fields.
     */
    public final HashMap<String,String> buildBaseParams(){
        HashMap<String, String> params = new HashMap<>();
        if(this.session.isLoggedIn()){
            AuthResponse authResponse = this.session.getAuthResponse();
            // Product id, user id (at both 11 and 14) and the arranger value go through both
            // putParam and addParam at one index, while company id and device id use a different
            // index for each.
            ParamBuilder.putParam(params, 7, String.valueOf(authResponse.getProductId()));
            ParamBuilder.addParam(params, 7, String.valueOf(authResponse.getProductId()));
            ParamBuilder.putParam(params, 11, String.valueOf(authResponse.getUserId()));
            ParamBuilder.addParam(params, 11, String.valueOf(authResponse.getUserId()));
            ParamBuilder.putParam(params, 14, String.valueOf(authResponse.getUserId()));
            ParamBuilder.addParam(params, 14, String.valueOf(authResponse.getUserId()));
            ParamBuilder.putParam(params, 17, String.valueOf(authResponse.getCompanyId()));
            ParamBuilder.addParam(params, 22, String.valueOf(authResponse.getCompanyId()));
            String deviceId = this.deviceInfo.getDeviceId();
            ParamBuilder.putParam(params, 30, deviceId);
            ParamBuilder.addParam(params, 54, deviceId);
            ParamBuilder.putParam(params, 39, this.getOrientation());
            ParamBuilder.addParam(params, 50, StringDecoder.decode("PVCOz1"));
            String arranger = authResponse.isArranger() ? StringDecoder.decode("PVCOzU") : StringDecoder.decode("PVCOzM");
            ParamBuilder.putParam(params, 55,  arranger);
            ParamBuilder.addParam(params, 55,  arranger);
            // The timestamp comes from formatDateTime at call time, so each event carries its own
            // build time.
            ParamBuilder.addParam(params, 60, formatDateTime(DateTime.now()));
            ParamBuilder.addParam(params, 61, authResponse.getPointOfSale());
            // The OS release is appended to a constant prefix.
            ParamBuilder.putParam(params, 66, StringDecoder.decode("PVCOzw") + Build.VERSION.RELEASE);
        }
        return params;
    }

    /**
     * 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE; any other value,
     * including ORIENTATION_UNDEFINED, maps to the third constant.
     */
    public final String getOrientation(){
        switch(this.context.getResources().getConfiguration().orientation) {
            case 1:
                return StringDecoder.decode("PVCOzN");
            case 2:
                return StringDecoder.decode("PVCOzy");
            default:
                return StringDecoder.decode("PVCOzG");
        }
    }

    /**
     * A null category is written as a null value rather than skipped.
     */
    public final void applyContext(EventCategory category, Map<String, String> params) {
        String categoryValue = category != null ? category.value : null;
        ParamBuilder.addParam(params, 2, categoryValue);
        ParamBuilder.putParam(params, 2, categoryValue);
    }

    public final void trackRecordWithMap(String action, String label, @Nullable2 Map<String,String> params){
        this.sendTracked(EventCategory.FLIGHT, action, label, params);
    }

    public String getSessionId(){
        return this.sessionId;
    }

    public final void setSessionId(String sessionId){
        this.sessionId = sessionId;
    }

    /**
     * Turns Crashlytics collection on through the shared FirebaseCrashlytics instance; no method
     * here turns it off again.
     */
    public void enableCrashReporting(){
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public final void setCrashUserId(String userId){
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    /**
     * Each entry becomes a Crashlytics custom key; a null map writes nothing.
     */
    public void setCustomKeys(Map<String, String> userInfo){
        if(userInfo != null){
            for(Map.Entry<String, String> entry : userInfo.entrySet()){
                String key = entry.getKey();
                String value = entry.getValue();
                FirebaseCrashlytics.getInstance().setCustomKey(key, value);
            }
        }
    }

    /**
     * A null time returns a fixed string. Otherwise a new SimpleDateFormat is built on every call,
     * since instances are not thread-safe; it uses Locale.US and a fixed time zone, and a constant
     * suffix is appended to the result.
     */
    public static String formatDateTime(DateTime time){
        if(time == null){
            return StringDecoder.decode("PVCOQ5");
        }
        DateFormat format = new SimpleDateFormat(StringDecoder.decode("PVCOQc"), Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("PVCOQt")));
        return format.format(time.toDate()) + StringDecoder.decode("PVCOQj");
    }

    /**
     * Maps a boolean to one of two constant strings.
     */
    public static String booleanFlag(boolean value){
        if(value){
            return StringDecoder.decode("PVCOQ7");
        }
        return StringDecoder.decode("PVCOQv");
    }

    /**
     * Picks the category-specific send for each item type and builds its params from the item with
     * the matching ParamBuilder helper; the cast throws ClassCastException if the item's class
     * does not match type. A null item passes a null map, which sendTracked replaces with an empty
     * one. Other types report nothing.
     */
    public void trackTripItem(TripItemType type, TripItem item){
        Map<String, String> params = null;
        switch(type){
            case FLIGHT: {
                Map<String, String> itemParams = item != null ? ParamBuilder.flightParams((FlightTripItem) item) : params;
                this.trackRecordWithMap(StringDecoder.decode("PVCOqR"), StringDecoder.decode("PVCOq8"), itemParams);
                return;
            }
            case HOTEL: {
                Map<String, String> itemParams = item != null ? ParamBuilder.hotelParams((HotelItem2) item) : params;
                this.trackSelectData(StringDecoder.decode("PVCOqH"), StringDecoder.decode("PVCOqT"), itemParams);
                return;
            }
            case TRAIN: {
                Map<String, String> itemParams = item != null ? ParamBuilder.trainParams((TrainTripItem) item) : params;
                this.trackVenueWithData(StringDecoder.decode("PVCOqB"), StringDecoder.decode("PVCOqk"), itemParams);
                return;
            }
            case CAR: {
                Map<String, String> itemParams = item != null ? ParamBuilder.carParams((CarRental) item) : params;
                this.sendWarningWithData(StringDecoder.decode("PVCOqA"), StringDecoder.decode("PVCOqO"), itemParams);
                return;
            }
            default:
                return;
        }
    }

    // Replaces the category token in the text with the category matching the trip item type's ordinal.
    public String insertCategory(TripItemType type, String text){
        // Ordinals 2 and 4 both map to CAR, and any ordinal above 4 falls to GENERAL, so
        // reordering the TripItemType constants changes the result.
        int ordinal = type.ordinal();
        String token = StringDecoder.decode("PVCOqn");
        switch(ordinal){
            case 1:
                return text.replace(token, EventCategory.FLIGHT.value);
            case 0:
                return text.replace(token, EventCategory.HOTEL.value);
            case 3:
                return text.replace(token, EventCategory.TRAIN.value);
            case 2:
            case 4:
                return text.replace(token, EventCategory.CAR.value);
            default:
                return text.replace(token, EventCategory.GENERAL.value);
        }
    }

    /**
     * Receives the final URL from resolveValue, once per path taken there.
     */
    public interface TrackingCallback {
        void onResult(@NonNull2 String value);
    }

}
