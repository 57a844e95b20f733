/*
 * Flag whose values are coerced to Boolean: a Boolean passes through, a String becomes true or
 * false when it fully matches the true or false pattern, and any other input yields null.
 */
package unnamed;

public final class BooleanOptionParser extends ConfigFlag {
    public BooleanOptionParser(FlagsBuilder callerContext, String name, Boolean defaultValue, boolean allowCommandLine) {
        super(callerContext, name, defaultValue, true);
    }

    @Override
    @Nullable
    public final Object coerce(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            // matches() requires the whole string to fit the pattern, not just a prefix, and a
            // string that matches neither pattern falls through to null.
            if (BooleanPatterns.TRUE_PATTERN.matcher((String) obj).matches()) {
                return true;
            }
            if (BooleanPatterns.FALSE_PATTERN.matcher((String) obj).matches()) {
                return false;
            }
        }
        getName();
        String.valueOf(obj);
        return null;
    }

    public BooleanOptionParser(FlagsBuilder callerContext, String name, Object defaultValue, boolean allowCommandLine) {
        super(callerContext, name, defaultValue, allowCommandLine);
    }
}
