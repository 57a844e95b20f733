/*
 * Checks a logged event against one event-filter definition, as a Criterion. evaluate() first
 * optionally compares a number, either the aggregate's count or the value passed in. It then
 * collects the parameter names the filter names, copies the matching event parameters, and tests
 * each against its number or string filter, honouring negation. The outcome is kept in three
 * states: undecided, failed or passed. evaluate() returns false when the outcome is undecided or
 * the filter id is missing or above 256. Otherwise it marks the inherited evaluated flag, and on a
 * pass sets passed and an upper or lower time bound.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

import protection.crypto.StringDecoder;

public final class AttributeFilter extends Criterion {
    /**
     * Source of the runtime config, the loggers, the name formatters and the describer that
     * evaluate uses.
     */
    public final FilterHost host;
    /**
     * Filter definition read by every method here; it is not final, so it can be replaced after
     * construction.
     */
    public FilterDefinitions.EventFilter spec;

    public AttributeFilter(FilterHost filterHost, String str, int i, FilterDefinitions.EventFilter eventFilter) {
        super(str, i);
        this.host = filterHost;
        this.spec = eventFilter;
    }

    @Override // unnamed.Criterion
    public final int getCode() {
        // Returns the spec's filter id; evaluate runs its checks only when that id is present and
        // at most 256.
        return this.spec.getFilterId();
    }

    @Override // unnamed.Criterion
    public final boolean isRequired() {
        // A spec with a value filter counts as required; one that only checks parameters does not.
        return this.spec.hasValueFilter();
    }

    @Override // unnamed.Criterion
    public final boolean isInverted() {
        return false;
    }

    /**
     * Returns true when the filter was decided (passed or failed) or skipped as unbounded, and
     * false when it could not be decided or the filter id is invalid. The pass itself is recorded
     * in the inherited passed field, not in the return value.
     */
    public final boolean evaluate(Long upperTimestamp, Long lowerTimestamp, EventRecords.LoggedEvent event, long currentValue, EventAggregate aggregate, boolean skipUnbounded) {
        FeatureFlags.load();
        // When this flag is on for the field and the spec has a value filter, a passing filter
        // takes its bound from the caller's timestamps instead of the event's own.
        boolean useTimestamps = this.host.runtime.config.isEnabled(this.fieldName, RemoteSettings.filterBoundsFlag);
        // With a stored value the aggregate's count is compared instead of currentValue; for
        // example, count 5 and currentValue 2 compares 5.
        long value = this.spec.useStoredValue() ? aggregate.count : currentValue;
        boolean verbose = this.host.runtime.getLog().isLoggable(2);
        Boolean result = null;
        // The verbose header and description are built only when level 2 logging is on, which
        // avoids formatting names otherwise.
        if (verbose) {
            ErrorLogger verboseLogger = this.host.runtime.getLog().verbose;
            Integer index = this.sourceIndex;
            Integer filterId = this.spec.hasFilterId() ? Integer.valueOf(this.spec.getFilterId()) : null;
            String eventName = this.host.runtime.names.formatEventName(this.spec.getEventName());
            verboseLogger.logThreeArgs(StringDecoder.decode("PVCdZF"), index, filterId, eventName);
            this.host.runtime.getLog().verbose.logArg(StringDecoder.decode("PVCdZV"), this.host.getDescriber().describe(this.spec));
        }
        // Specs with no id or an id above 256 skip every check and fall to the error log at the
        // end, returning false.
        if (this.spec.hasFilterId() && this.spec.getFilterId() <= 256) {
            boolean dynamic = this.spec.isDynamic();
            boolean upperBounded = this.spec.setsUpperBound();
            boolean storedValue = this.spec.useStoredValue();
            // A filter counts as bounded when it is dynamic, sets an upper bound or compares a
            // stored count.
            boolean bounded = dynamic || upperBounded || storedValue;
            // With skipUnbounded, an unbounded filter returns true at once without setting
            // evaluated, passed or any bound.
            if (skipUnbounded && !bounded) {
                ErrorLogger verboseLogger = this.host.runtime.getLog().verbose;
                Integer index = this.sourceIndex;
                Object filterId = this.spec.hasFilterId() ? Integer.valueOf(this.spec.getFilterId()) : null;
                verboseLogger.logArgs(StringDecoder.decode("PVCdZP"), index, filterId);
                return true;
            }
            FilterDefinitions.EventFilter filter = this.spec;
            String eventName = event.getName();
            // result stays null when a check cannot be decided, such as a bad spec, a bad
            // parameter type or a null comparison. It becomes FALSE on the first failed check and
            // TRUE only after every check passes.
            checks: {
                if (filter.hasValueFilter()) {
                    Boolean valueMatch = Criterion.evaluateLong(value, filter.getValueFilter());
                    // A null comparison leaves the outcome undecided, so evaluate ends by
                    // returning false.
                    if (valueMatch == null) {
                        break checks;
                    }
                    if (!valueMatch) {
                        result = Boolean.FALSE;
                        break checks;
                    }
                }
                // First pass, this loop until the iterator runs out: collect the names of the
                // filtered parameters into a set, so a name used by several filters is stored
                // once.
                HashSet<String> paramNames = new HashSet<>();
                Iterator<FilterDefinitions.ParamFilter> iterator = filter.getParamFilters().iterator();
                params: while (true) {
                    if (!iterator.hasNext()) {
                        // Copies only the event parameters that some filter names, taking a long
                        // first, then a double, then a string. A parameter with none of these
                        // values aborts with an undecided outcome.
                        ConversationKeyMap paramValues = new ConversationKeyMap<>();
                        for (EventRecords.EventParam param : event.getParams()) {
                            if (paramNames.contains(param.getKey())) {
                                if (param.hasLongValue()) {
                                    paramValues.put(param.getKey(), param.hasLongValue() ? Long.valueOf(param.getLongValue()) : null);
                                    continue;
                                }
                                if (param.hasDoubleValue()) {
                                    paramValues.put(param.getKey(), param.hasDoubleValue() ? Double.valueOf(param.getDoubleValue()) : null);
                                    continue;
                                }
                                if (param.hasStringValue()) {
                                    paramValues.put(param.getKey(), param.getStringValue());
                                    continue;
                                }
                                ErrorLogger errorLogger = this.host.runtime.getLog().error;
                                String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                                String formattedParam = this.host.runtime.names.formatParamName(param.getKey());
                                errorLogger.logArgs(StringDecoder.decode("PVCdZA"), formattedEvent, formattedParam);
                                break params;
                            }
                        }
                        // Second pass: a filter fails when its match equals negated. So negated
                        // false needs a true match, and negated true needs a false match.
                        for (FilterDefinitions.ParamFilter paramFilter : filter.getParamFilters()) {
                            boolean negated = paramFilter.hasNegation() && paramFilter.isNegated();
                            String paramName = paramFilter.getParamName();
                            if (paramName.isEmpty()) {
                                ErrorLogger errorLogger = this.host.runtime.getLog().error;
                                String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                                errorLogger.logArg(StringDecoder.decode("PVCdZO"), formattedEvent);
                                break params;
                            }
                            Object paramValue = paramValues.get(paramName);
                            // Long and double values must have a number filter; a spec without one
                            // is logged as an error and left undecided.
                            if (paramValue instanceof Long) {
                                if (!paramFilter.hasNumberFilter()) {
                                    ErrorLogger errorLogger = this.host.runtime.getLog().error;
                                    String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                                    String formattedParam = this.host.runtime.names.formatParamName(paramName);
                                    errorLogger.logArgs(StringDecoder.decode("PVCdZB"), formattedEvent, formattedParam);
                                    break params;
                                }
                                Boolean match = Criterion.evaluateLong((Long) paramValue, paramFilter.getNumberFilter());
                                if (match == null) {
                                    break params;
                                }
                                if (match.booleanValue() == negated) {
                                    result = Boolean.FALSE;
                                    break params;
                                }
                            } else if (paramValue instanceof Double) {
                                if (!paramFilter.hasNumberFilter()) {
                                    ErrorLogger errorLogger = this.host.runtime.getLog().error;
                                    String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                                    String formattedParam = this.host.runtime.names.formatParamName(paramName);
                                    errorLogger.logArgs(StringDecoder.decode("PVCdZk"), formattedEvent, formattedParam);
                                    break params;
                                }
                                Boolean match = Criterion.evaluateDouble((Double) paramValue, paramFilter.getNumberFilter());
                                if (match == null) {
                                    break params;
                                }
                                if (match.booleanValue() == negated) {
                                    result = Boolean.FALSE;
                                    break params;
                                }
                            } else {
                                // A filtered parameter absent from the event fails the filter
                                // outright (FALSE), while a value of any other type is an error
                                // left undecided.
                                if (!(paramValue instanceof String)) {
                                    if (paramValue == null) {
                                        ErrorLogger verboseLogger = this.host.runtime.getLog().verbose;
                                        String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                                        String formattedParam = this.host.runtime.names.formatParamName(paramName);
                                        verboseLogger.logArgs(StringDecoder.decode("PVCdZR"), formattedEvent, formattedParam);
                                        result = Boolean.FALSE;
                                        break params;
                                    }
                                    ErrorLogger errorLogger = this.host.runtime.getLog().error;
                                    String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                                    String formattedParam = this.host.runtime.names.formatParamName(paramName);
                                    errorLogger.logArgs(StringDecoder.decode("PVCdZ8"), formattedEvent, formattedParam);
                                    break params;
                                }
                                Boolean match;
                                // Strings use the string filter when one exists. Otherwise the
                                // text must pass MeasurementConverter.isNumeric and is compared
                                // with the number filter, and text that fails that test is logged
                                // and left undecided.
                                if (paramFilter.hasStringFilter()) {
                                    match = Criterion.evaluateString((String) paramValue, paramFilter.getStringFilter(), this.host.runtime.getLog());
                                } else {
                                    if (!paramFilter.hasNumberFilter()) {
                                        ErrorLogger errorLogger = this.host.runtime.getLog().error;
                                        String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                                        String formattedParam = this.host.runtime.names.formatParamName(paramName);
                                        errorLogger.logArgs(StringDecoder.decode("PVCdZT"), formattedEvent, formattedParam);
                                        break params;
                                    }
                                    String text = (String) paramValue;
                                    if (!MeasurementConverter.isNumeric(text)) {
                                        ErrorLogger errorLogger = this.host.runtime.getLog().error;
                                        String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                                        String formattedParam = this.host.runtime.names.formatParamName(paramName);
                                        errorLogger.logArgs(StringDecoder.decode("PVCdZH"), formattedEvent, formattedParam);
                                        break params;
                                    }
                                    match = Criterion.evaluateNumericString(text, paramFilter.getNumberFilter());
                                }
                                if (match == null) {
                                    break params;
                                }
                                if (match.booleanValue() == negated) {
                                    result = Boolean.FALSE;
                                    break params;
                                }
                            }
                        }
                        // Reached only when every parameter filter has matched.
                        result = Boolean.TRUE;
                        break;
                    }
                    FilterDefinitions.ParamFilter paramFilter = iterator.next();
                    if (paramFilter.getParamName().isEmpty()) {
                        ErrorLogger errorLogger = this.host.runtime.getLog().error;
                        String formattedEvent = this.host.runtime.names.formatEventName(eventName);
                        errorLogger.logArg(StringDecoder.decode("PVCdZY"), formattedEvent);
                        // This break leaves the collecting loop with result still null, so the
                        // outcome stays undecided.
                        break;
                    }
                    paramNames.add(paramFilter.getParamName());
                }
            }
            ErrorLogger verboseLogger = this.host.runtime.getLog().verbose;
            // An undecided outcome is logged as a decoded placeholder string instead of null.
            Object loggedResult = result == null ? StringDecoder.decode("PVCdZe") : result;
            verboseLogger.logArg(StringDecoder.decode("PVCdZn"), loggedResult);
            // Undecided: return false and leave evaluated, passed and the bounds untouched.
            if (result == null) {
                return false;
            }
            // Both FALSE and TRUE outcomes mark the criterion as evaluated; only TRUE goes on to
            // set passed.
            Boolean evaluatedFlag = evaluated = Boolean.TRUE;
            if (result) {
                passed = evaluatedFlag;
                // Bounds are recorded only for a passing bounded filter whose event carries a
                // timestamp.
                if (bounded && event.hasTimestamp()) {
                    Long timestamp = event.getTimestamp();
                    if (this.spec.setsUpperBound()) {
                        // The upper bound is upperTimestamp only when useTimestamps is on and the
                        // spec has a value filter; otherwise it is the event timestamp. Returning
                        // here means an upper-bounding filter never sets lowerBound.
                        upperBound = !useTimestamps || !this.spec.hasValueFilter() ? timestamp : upperTimestamp;
                        return true;
                    }
                    // Same choice as the upper bound: lowerTimestamp when useTimestamps is on and
                    // a value filter exists, otherwise the event's own timestamp.
                    lowerBound = useTimestamps && this.spec.hasValueFilter() ? lowerTimestamp : timestamp;
                }
            }
            return true;
        }
        // Invalid-id path: logs the field name and the id, or null when there is none.
        ErrorLogger errorLogger = this.host.runtime.getLog().error;
        Object wrappedName = LogArgs.wrap(this.fieldName);
        String filterId = String.valueOf(this.spec.hasFilterId() ? Integer.valueOf(this.spec.getFilterId()) : null);
        errorLogger.logArgs(StringDecoder.decode("PVCdZS"), wrappedName, filterId);
        return false;
    }
}
