/*
 * Expands placeholder variables in text: each prefix, name and suffix is replaced by the value the
 * resolver returns for that name, or by a default written after a value delimiter inside the
 * placeholder. Every replace and replaceIn overload copies or wraps its input in a TokenBuilder
 * and calls substitute, which runs substituteInternal; that method scans the buffer, edits it in
 * place and recurses into each inserted value. The matchers, the escape character and the two
 * flags are instance fields read on every call, so a setter changes the behaviour of all later
 * substitutions. A variable that refers back to itself through its values stops with an
 * IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import guard.crypto.StringDecoder;

@Deprecated
public class StringSubstitutor {
    public static final char DEFAULT_ESCAPE_CHAR;
    public static final CharMatcher DEFAULT_PREFIX;
    public static final CharMatcher DEFAULT_SUFFIX;
    public static final CharMatcher DEFAULT_ESCAPE;
    public CharMatcher variablePrefixMatcher;
    public CharMatcher variableSuffixMatcher;
    public CharMatcher valueDelimiterMatcher;
    /**
     * May be null; resolveVariable then returns null for every name, so only placeholders that
     * carry a default are replaced.
     */
    public StringResolver<?> variableResolver;
    public char escapeChar;
    /**
     * Both flags start false: prefixes inside a variable name are not expanded, and inserted
     * values are scanned again for placeholders.
     */
    public boolean enableSubstitutionInVariables;
    public boolean disableSubstitutionInValues;

    static {
        // With '$' as the escape, a '$' directly before a prefix marks that prefix as literal text
        // instead of the start of a placeholder.
        DEFAULT_ESCAPE_CHAR = '$';
        // The default matchers are built once from decoded strings. Despite its name,
        // DEFAULT_ESCAPE is what the constructors install as the value delimiter matcher, not the
        // escape.
        DEFAULT_PREFIX = CharMatcher.ofString(StringDecoder.decode("PVCxv6"));
        DEFAULT_SUFFIX = CharMatcher.ofString(StringDecoder.decode("PVCxvr"));
        DEFAULT_ESCAPE = CharMatcher.ofString(StringDecoder.decode("PVCxvD"));
    }

    public StringSubstitutor() {
        this((StringResolver<?>)null, StringSubstitutor.DEFAULT_PREFIX, StringSubstitutor.DEFAULT_SUFFIX, StringSubstitutor.DEFAULT_ESCAPE_CHAR);
    }

    public StringSubstitutor(final StringResolver<?> resolver) {
        this(resolver, StringSubstitutor.DEFAULT_PREFIX, StringSubstitutor.DEFAULT_SUFFIX, StringSubstitutor.DEFAULT_ESCAPE_CHAR);
    }

    /**
     * Delegates with DEFAULT_ESCAPE as the value delimiter matcher.
     */
    public StringSubstitutor(final StringResolver<?> variableResolver, final CharMatcher prefixMatcher, final CharMatcher suffixMatcher, final char escape) {
        this(variableResolver, prefixMatcher, suffixMatcher, escape, StringSubstitutor.DEFAULT_ESCAPE);
    }

    /**
     * The prefix and suffix setters throw NullPointerException for a null matcher, while a null
     * resolver or a null delimiter matcher is accepted and simply disables that feature.
     */
    public StringSubstitutor(final StringResolver<?> variableResolver, final CharMatcher prefixMatcher, final CharMatcher suffixMatcher, final char escape, final CharMatcher valueDelimMatcher) {
        this.setVariableResolver(variableResolver);
        this.setVariablePrefixMatcher(prefixMatcher);
        this.setVariableSuffixMatcher(suffixMatcher);
        this.setEscapeChar(escape);
        this.setValueDelimiterMatcher(valueDelimMatcher);
    }

    /**
     * The strings are turned into matchers by the string setters, which reject null before
     * CharMatcher.ofString is reached.
     */
    public StringSubstitutor(final StringResolver<?> variableResolver, final String prefix, final String suffix, final char escape) {
        this.setVariableResolver(variableResolver);
        this.setVariablePrefix(prefix);
        this.setVariableSuffix(suffix);
        this.setEscapeChar(escape);
        this.setValueDelimiterMatcher(StringSubstitutor.DEFAULT_ESCAPE);
    }

    /**
     * Same as the four-string constructor except that the delimiter comes from
     * valueDelimiterString through setValueDelimiter.
     */
    public StringSubstitutor(final StringResolver<?> variableResolver, final String prefix, final String suffix, final char escape, final String valueDelimiterString) {
        this.setVariableResolver(variableResolver);
        this.setVariablePrefix(prefix);
        this.setVariableSuffix(suffix);
        this.setEscapeChar(escape);
        this.setValueDelimiter(valueDelimiterString);
    }

    /**
     * The map is wrapped in StringResolver.MapResolver, and that resolver answers every lookup.
     */
    public <V> StringSubstitutor(final Map<String, V> valueMap) {
        this((StringResolver)new StringResolver.MapResolver((Map)valueMap), StringSubstitutor.DEFAULT_PREFIX, StringSubstitutor.DEFAULT_SUFFIX, StringSubstitutor.DEFAULT_ESCAPE_CHAR);
    }

    public <V> StringSubstitutor(final Map<String, V> valueMap, final String prefix, final String suffix) {
        this((StringResolver)new StringResolver.MapResolver((Map)valueMap), prefix, suffix, StringSubstitutor.DEFAULT_ESCAPE_CHAR);
    }

    public <V> StringSubstitutor(final Map<String, V> valueMap, final String prefix, final String suffix, final char escape) {
        this((StringResolver)new StringResolver.MapResolver((Map)valueMap), prefix, suffix, escape);
    }

    public <V> StringSubstitutor(final Map<String, V> valueMap, final String prefix, final String suffix, final char escape, final String valueDelimiterString) {
        this((StringResolver)new StringResolver.MapResolver((Map)valueMap), prefix, suffix, escape, valueDelimiterString);
    }

    public static String replaceWithIdentityResolver(final Object source) {
        return new StringSubstitutor(StringResolver.IDENTITY_RESOLVER).replace(source);
    }

    /**
     * The static helpers build a new substitutor on each call, so both flags are false and the
     * escape is '$' unless another is passed.
     */
    public static <V> String replace(final Object source, final Map<String, V> valueMap) {
        return new StringSubstitutor((Map)valueMap).replace(source);
    }

    public static <V> String replace(final Object source, final Map<String, V> valueMap, final String prefix, final String suffix) {
        return new StringSubstitutor((Map)valueMap, prefix, suffix).replace(source);
    }

    /**
     * A null Properties returns source.toString() with nothing substituted. Otherwise every name
     * from propertyNames, which also lists names held in default Properties, is copied with its
     * getProperty value into a HashMap that backs the lookup.
     */
    public static String replace(final Object source, final Properties valueProperties) {
        if (valueProperties == null) {
            return source.toString();
        }
        final Map<String, String> valueMap = new HashMap<String, String>();
        final Enumeration<?> propNames = valueProperties.propertyNames();
        while (propNames.hasMoreElements()) {
            final String propName = String.valueOf(propNames.nextElement());
            final String propValue = valueProperties.getProperty(propName);
            valueMap.put(propName, propValue);
        }
        return replace(source, (Map<String, String>)valueMap);
    }

    /**
     * A null builder returns false and changes nothing.
     */
    public boolean replaceIn(final StringBuilder builder) {
        if (builder == null) {
            return false;
        }
        return this.replaceIn(builder, 0, builder.length());
    }

    public boolean replaceIn(final StringBuilder builder, final int offset, final int length) {
        if (builder == null) {
            return false;
        }
        // Substitution runs on a copy of the range, so when nothing is replaced the builder is
        // left exactly as it was and false is returned.
        final TokenBuilder buf = new TokenBuilder(length).append(builder, offset, length);
        if (!this.substitute(buf, 0, length)) {
            return false;
        }
        // Replaces exactly the range from offset to offset + length with the expanded text, whose
        // length may differ.
        builder.replace(offset, length + offset, buf.toString());
        return true;
    }

    /**
     * Looks the name up through the current resolver and returns null when none is set;
     * substituteInternal then falls back to the placeholder's default.
     */
    public String resolveVariable(final String variableName, final TokenBuilder buf, final int startPos, final int endPos) {
        final StringResolver<?> resolver = this.getVariableResolver();
        return (resolver == null) ? null : resolver.resolve(variableName);
    }

    public void setEnableSubstitutionInVariables(final boolean enableSubstitutionInVariables) {
        this.enableSubstitutionInVariables = enableSubstitutionInVariables;
    }

    public void setEscapeChar(final char escapeCharacter) {
        this.escapeChar = escapeCharacter;
    }

    public void setDisableSubstitutionInValues(final boolean disableSubstitutionInValues) {
        this.disableSubstitutionInValues = disableSubstitutionInValues;
    }

    public StringSubstitutor setValueDelimiter(final char valueDelimiterChar) {
        return this.setValueDelimiterMatcher(CharMatcher.ofChar(valueDelimiterChar));
    }

    public StringSubstitutor setValueDelimiter(final String valueDelimiterString) {
        // When BookingUtils.isEmpty reports the string empty, the delimiter matcher is cleared, so
        // any delimiter text stays part of the variable name and no default applies.
        if (BookingUtils.isEmpty(valueDelimiterString)) {
            this.setValueDelimiterMatcher(null);
            return this;
        }
        return this.setValueDelimiterMatcher(CharMatcher.ofString(valueDelimiterString));
    }

    public StringSubstitutor setValueDelimiterMatcher(final CharMatcher valueDelimiterMatcher) {
        this.valueDelimiterMatcher = valueDelimiterMatcher;
        return this;
    }

    public StringSubstitutor setVariablePrefix(final char prefix) {
        return this.setVariablePrefixMatcher(CharMatcher.ofChar(prefix));
    }

    public StringSubstitutor setVariablePrefix(final String prefix) {
        // A null prefix throws here, before CharMatcher.ofString is reached.
        Objects.requireNonNull(prefix);
        return this.setVariablePrefixMatcher(CharMatcher.ofString(prefix));
    }

    public StringSubstitutor setVariablePrefixMatcher(final CharMatcher prefixMatcher) {
        Objects.requireNonNull(prefixMatcher, StringDecoder.decode("PVCxvL"));
        this.variablePrefixMatcher = prefixMatcher;
        return this;
    }

    public void setVariableResolver(final StringResolver<?> variableResolver) {
        this.variableResolver = variableResolver;
    }

    public StringSubstitutor setVariableSuffix(final char suffix) {
        return this.setVariableSuffixMatcher(CharMatcher.ofChar(suffix));
    }

    public StringSubstitutor setVariableSuffix(final String suffix) {
        Objects.requireNonNull(suffix);
        return this.setVariableSuffixMatcher(CharMatcher.ofString(suffix));
    }

    public StringSubstitutor setVariableSuffixMatcher(final CharMatcher suffixMatcher) {
        Objects.requireNonNull(suffixMatcher);
        this.variableSuffixMatcher = suffixMatcher;
        return this;
    }

    // At the top level returns 1 if anything was altered, else 0; nested calls return the length change.
    public final int substituteInternal(final TokenBuilder buf, final int offset, final int length, List<String> priorVariables) {
        final CharMatcher prefixMatcher = this.getVariablePrefixMatcher();
        final CharMatcher suffixMatcher = this.getVariableSuffixMatcher();
        final char escape = this.getEscapeChar();
        final CharMatcher valueDelimMatcher = this.getValueDelimiterMatcher();
        final boolean substitutionInVariablesEnabled = this.isEnableSubstitutionInVariables();
        // top must be read before priorVariables is reassigned below; otherwise the list created
        // for the first variable would make a top-level call look nested.
        final boolean top = priorVariables == null;
        boolean altered = false;
        // chars points at the buffer's current array, and any edit to buf may replace that array,
        // so chars is read again after every deletion or replacement.
        char[] chars = buf.buffer;
        int lengthChange = 0;
        // bufEnd is the exclusive end of the scanned range and moves with every length change, so
        // the scan never runs into text past the range.
        int bufEnd = offset + length;
        int pos = offset;
        while (pos < bufEnd) {
            // Length of a prefix starting at pos, or 0 when none starts there; offset and bufEnd
            // are passed as the bounds of the match.
            final int startMatchLen = prefixMatcher.matchLength(chars, pos, offset, bufEnd);
            if (startMatchLen == 0) {
                ++pos;
            }
            else if (pos > offset && chars[pos - 1] == escape) {
                // With substitution in values disabled, the escape is kept and the scan moves on
                // by one character.
                if (this.disableSubstitutionInValues) {
                    ++pos;
                }
                else {
                    // Deleting the escape shifts the prefix left to pos - 1 while pos stays where
                    // it is, so scanning resumes inside the prefix and does not match it again.
                    // Example: an escape at index 0 before a prefix at index 1 is removed, and the
                    // prefix, now at index 0, stays as literal text.
                    buf.deleteCharAt(pos - 1);
                    chars = buf.buffer;
                    --lengthChange;
                    --bufEnd;
                    altered = true;
                }
            }
            else {
                final int startPos = pos;
                pos += startMatchLen;
                int endMatchLen = 0;
                int nestedVarCount = 0;
                // Searches for the closing suffix. When nested substitution is on, each inner
                // prefix raises nestedVarCount and each suffix lowers it, so the placeholder ends
                // at the suffix that balances its own prefix.
                while (pos < bufEnd) {
                    int nestedMatchLen;
                    if (substitutionInVariablesEnabled && (nestedMatchLen = prefixMatcher.matchLength(chars, pos, offset, bufEnd)) != 0) {
                        ++nestedVarCount;
                        pos += nestedMatchLen;
                    }
                    else {
                        if ((endMatchLen = suffixMatcher.matchLength(chars, pos, offset, bufEnd)) == 0) {
                            ++pos;
                        }
                        else {
                            if (nestedVarCount == 0) {
                                // The expression is the text between the end of the prefix and the
                                // start of this suffix.
                                String varNameExpr = new String(chars, startPos + startMatchLen, pos - startPos - startMatchLen);
                                if (substitutionInVariablesEnabled) {
                                    // The name is expanded first in a separate buffer through
                                    // substitute, which starts a fresh top-level scan with its own
                                    // priorVariables list.
                                    final TokenBuilder bufName = new TokenBuilder(varNameExpr);
                                    this.substitute(bufName, 0, bufName.size);
                                    varNameExpr = bufName.toString();
                                }
                                pos += endMatchLen;
                                String varName;
                                String varDefaultValue;
                                if (valueDelimMatcher != null) {
                                    final char[] varNameExprChars = varNameExpr.toCharArray();
                                    varName = varNameExpr;
                                    varDefaultValue = null;
                                    // Splits at the first delimiter: the text before it is the
                                    // name and the text after it is the default, so an expression
                                    // a, delimiter, b gives name a and default b. Without nested
                                    // substitution the search stops at the first prefix inside the
                                    // expression, and a delimiter after that prefix is ignored.
                                    for (int i = 0; i < varNameExprChars.length && (substitutionInVariablesEnabled || prefixMatcher.matchLength(varNameExprChars, i, i, varNameExprChars.length) == 0); ++i) {
                                        final int matchLen = valueDelimMatcher.matchLengthAt(varNameExprChars, i);
                                        if (matchLen != 0) {
                                            varName = varNameExpr.substring(0, i);
                                            varDefaultValue = varNameExpr.substring(i + matchLen);
                                            break;
                                        }
                                    }
                                }
                                else {
                                    varName = varNameExpr;
                                    varDefaultValue = null;
                                }
                                // The first variable found in a top-level scan starts the chain
                                // with the whole scanned range, which checkCyclicSubstitution
                                // later puts at the head of its message.
                                if (priorVariables == null) {
                                    priorVariables = new ArrayList<String>();
                                    priorVariables.add(new String(chars, offset, length));
                                }
                                // Throws if varName is already in the chain. The name is pushed
                                // before it is resolved, so a value that leads back to it is
                                // caught during the recursive scan.
                                this.checkCyclicSubstitution(varName, priorVariables);
                                priorVariables.add(varName);
                                String varValue = this.resolveVariable(varName, buf, startPos, pos);
                                // A missing value falls back to the default; with neither, the
                                // placeholder text stays and the scan continues after its suffix.
                                if (varValue == null) {
                                    varValue = varDefaultValue;
                                }
                                if (varValue != null) {
                                    final int varLen = varValue.length();
                                    buf.replace(startPos, pos, varValue);
                                    altered = true;
                                    // Unless substitution in values is disabled, the inserted value
                                    // is scanned again over its own range, so variables inside
                                    // values are expanded too.
                                    final int change = this.disableSubstitutionInValues ? 0 : this.substituteInternal(buf, startPos, varLen, priorVariables);
                                    // adjust is the net length change for this placeholder.
                                    // Example: a placeholder spanning 6 characters is replaced by
                                    // a 5-character value whose own expansion changes nothing,
                                    // giving 5 + 0 - 6 = -1; pos then lands just after the
                                    // inserted value and bufEnd shrinks by one.
                                    final int adjust = varLen + change - (pos - startPos);
                                    pos += adjust;
                                    bufEnd += adjust;
                                    lengthChange += adjust;
                                    chars = buf.buffer;
                                }
                                // The name is popped whether or not a value was found, so the
                                // chain always matches the variables still being expanded.
                                priorVariables.remove(priorVariables.size() - 1);
                                break;
                            }
                            // A suffix that closes a nested prefix only lowers the count, and the
                            // search continues.
                            --nestedVarCount;
                            pos += endMatchLen;
                        }
                    }
                }
            }
        }
        return top ? (altered ? 1 : 0) : lengthChange;
    }

    public boolean substitute(final TokenBuilder buf, final int offset, final int length) {
        // Any positive result from a top-level scan means the buffer was changed.
        return this.substituteInternal(buf, offset, length, null) > 0;
    }

    /**
     * priorVariables holds the original text first, then the names currently being expanded, in
     * order.
     */
    public final void checkCyclicSubstitution(final String varName, final List<String> priorVariables) {
        if (!priorVariables.contains(varName)) {
            return;
        }
        final TokenBuilder buf = new TokenBuilder(256);
        buf.append(StringDecoder.decode("PVCxvW"));
        // remove(0) takes the original text for the head of the message, so only the variable
        // names are joined by the separator after it.
        buf.append(priorVariables.remove(0));
        buf.append(StringDecoder.decode("PVCxvQ"));
        buf.appendWithSeparators(priorVariables, StringDecoder.decode("PVCxvz"));
        throw new IllegalStateException(buf.toString());
    }

    public char getEscapeChar() {
        return this.escapeChar;
    }

    public CharMatcher getValueDelimiterMatcher() {
        return this.valueDelimiterMatcher;
    }

    public CharMatcher getVariablePrefixMatcher() {
        return this.variablePrefixMatcher;
    }

    public StringResolver<?> getVariableResolver() {
        return this.variableResolver;
    }

    public CharMatcher getVariableSuffixMatcher() {
        return this.variableSuffixMatcher;
    }

    public boolean isEnableSubstitutionInVariables() {
        return this.enableSubstitutionInVariables;
    }

    public boolean isDisableSubstitutionInValues() {
        return this.disableSubstitutionInValues;
    }

    /**
     * Works on a copy, so the caller's builder is never changed; replaceIn(TokenBuilder) is the
     * overload that edits in place.
     */
    public String replace(final TokenBuilder source) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(source.length()).append(source);
        this.substitute(buf, 0, buf.length());
        return buf.toString();
    }

    public String replace(final TokenBuilder source, final int offset, final int length) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(length).append(source, offset, length);
        this.substitute(buf, 0, length);
        return buf.toString();
    }

    public String replace(final CharSequence source) {
        if (source == null) {
            return null;
        }
        return this.replace(source, 0, source.length());
    }

    public String replace(final CharSequence source, final int offset, final int length) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(length).append(source, offset, length);
        this.substitute(buf, 0, length);
        return buf.toString();
    }

    public String replace(final Object source) {
        if (source == null) {
            return null;
        }
        // The buffer starts at its default capacity and grows as the object's text is appended.
        final TokenBuilder buf = new TokenBuilder().append(source);
        this.substitute(buf, 0, buf.length());
        return buf.toString();
    }

    /**
     * Returns the same String instance when nothing was replaced, so no new string is built.
     */
    public String replace(final String source) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(source);
        if (!this.substitute(buf, 0, source.length())) {
            return source;
        }
        return buf.toString();
    }

    public String replace(final String source, final int offset, final int length) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(length).append(source, offset, length);
        // When nothing changed, only the requested slice of source is returned, not the whole
        // string.
        if (!this.substitute(buf, 0, length)) {
            return source.substring(offset, length + offset);
        }
        return buf.toString();
    }

    public String replace(final StringBuffer source) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(source.length()).append(source);
        this.substitute(buf, 0, buf.length());
        return buf.toString();
    }

    public String replace(final StringBuffer source, final int offset, final int length) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(length).append(source, offset, length);
        this.substitute(buf, 0, length);
        return buf.toString();
    }

    public String replace(final char[] source) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(source.length).append(source);
        this.substitute(buf, 0, source.length);
        return buf.toString();
    }

    public String replace(final char[] source, final int offset, final int length) {
        if (source == null) {
            return null;
        }
        final TokenBuilder buf = new TokenBuilder(length).append(source, offset, length);
        this.substitute(buf, 0, length);
        return buf.toString();
    }

    /**
     * Edits builder directly and returns whether substitution changed it.
     */
    public boolean replaceIn(final TokenBuilder builder) {
        if (builder == null) {
            return false;
        }
        return this.substitute(builder, 0, builder.length());
    }

    public boolean replaceIn(final TokenBuilder builder, final int offset, final int length) {
        if (builder == null) {
            return false;
        }
        return this.substitute(builder, offset, length);
    }

    public boolean replaceIn(final StringBuffer builder) {
        if (builder == null) {
            return false;
        }
        return this.replaceIn(builder, 0, builder.length());
    }

    /**
     * Works like the StringBuilder overload: the range is copied, expanded and written back only
     * when substitute reports a change.
     */
    public boolean replaceIn(final StringBuffer builder, final int offset, final int length) {
        if (builder == null) {
            return false;
        }
        final TokenBuilder buf = new TokenBuilder(length).append(builder, offset, length);
        if (!this.substitute(buf, 0, length)) {
            return false;
        }
        builder.replace(offset, length + offset, buf.toString());
        return true;
    }
}
