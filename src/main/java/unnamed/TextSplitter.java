package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import protect.strings.StringDecoder;

/**
 * Splits text into tokens and walks over them as a {@code ListIterator}.
 */
@Deprecated
public class TextSplitter implements ListIterator, Cloneable {

    /**
     * Prototype handed out in copies by {@link #copyOfDefault()}.
     */
    public static final TextSplitter DEFAULT;
    /**
     * Prototype handed out in copies by {@link #copyOfWhitespace()}.
     */
    public static final TextSplitter WHITESPACE;
    /**
     * Matcher that ends a token.
     */
    public CharMatcher trimmer = CharMatcher.defaultMatcher();
    /**
     * Matcher for characters that are skipped.
     */
    public CharMatcher prefix;
    /**
     * Matcher for the quote that opens and closes a quoted region.
     */
    public CharMatcher separator;
    /**
     * Matcher for characters kept inside a token but dropped at its end.
     */
    public CharMatcher suffix;
    /**
     * Whether empty tokens are returned as null.
     */
    public boolean trimResults;
    /**
     * Whether empty tokens are skipped.
     */
    public boolean omitEmptyStrings;
    /** The text to work on. */
    public char[] input;
    /** The parts of the text that have been split. */
    public String[] parts;
    /**
     * The internal, moving index of the iterator.
     */
    public int index;

    static {
        // The two prototypes differ only in their delimiter matcher, and both keep empty tokens
        // because omitEmptyStrings is false. Every constructor starts with omitEmptyStrings true
        // and separator NONE, so copies and constructed instances split the same text differently.
        final TextSplitter splitter = new TextSplitter();
        splitter.setTrimmer(CharMatcher.DEFAULT_DELIMITER);
        splitter.setSeparator(CharMatcher.SEPARATOR);
        splitter.setPrefix(CharMatcher.NONE);
        splitter.setSuffix(CharMatcher.SUFFIX);
        splitter.setTrimResults(false);
        splitter.setOmitEmptyStrings(false);
        // Copies are taken from this object at clone time, so calling a setter on DEFAULT or
        // WHITESPACE changes every later copyOfDefault or copyOfWhitespace result.
        DEFAULT = splitter;
        final TextSplitter whitespaceSplitter = new TextSplitter();
        whitespaceSplitter.setTrimmer(CharMatcher.WHITESPACE_DELIMITER);
        whitespaceSplitter.setSeparator(CharMatcher.SEPARATOR);
        whitespaceSplitter.setPrefix(CharMatcher.NONE);
        whitespaceSplitter.setSuffix(CharMatcher.SUFFIX);
        whitespaceSplitter.setTrimResults(false);
        whitespaceSplitter.setOmitEmptyStrings(false);
        WHITESPACE = whitespaceSplitter;
    }

    /**
     * Creates a default tokenizer.
     */
    public TextSplitter() {
        // trimmer is not assigned in any constructor body; it keeps its field initializer unless a
        // delegating constructor replaces it.
        super();
        trimResults = false;
        prefix = CharMatcher.NONE;
        separator = CharMatcher.NONE;
        suffix = CharMatcher.NONE;
        omitEmptyStrings = true;
        input = null;
    }
    public TextSplitter(final String input) {
        super();
        prefix   = CharMatcher.NONE;
        separator = CharMatcher.NONE;
        suffix  = CharMatcher.NONE;
        omitEmptyStrings = true;
        if (input != null) {
            this.input = input.toCharArray();
        } else {
            this.input = null;
        }
    }
    public TextSplitter(final String input, final char delimiter) {
        this(input);
        this.setTrimChar(delimiter);
    }
    public TextSplitter(final String input, final String delimiters) {
        this(input);
        this.setTrimString(delimiters);
    }
    public TextSplitter(final String input, final CharMatcher delimiters) {
        this(input);
        this.setTrimmer(delimiters);
    }
    public TextSplitter(final String input, final char delimiter,  final char quote) {
        this(input, delimiter);
        this.setSeparatorChar(quote);
    }
    public TextSplitter(final String input, final CharMatcher delimiters, final CharMatcher quote) {
        this(input, delimiters);
        this.setSeparator(quote);
    }
    public TextSplitter(final char[] input) {
        super();
        prefix   = CharMatcher.NONE;
        separator = CharMatcher.NONE;
        suffix  = CharMatcher.NONE;
        omitEmptyStrings = true;
        this.input = ArrayUtils2.copy(input);
    }
    public TextSplitter(final char[] input, final char delimiter) {
        this(input);
        this.setTrimChar(delimiter);
    }
    public TextSplitter(final char[] input, final String delimiters) {
        this(input);
        this.setTrimString(delimiters);
    }
    public TextSplitter(final char[] input, final CharMatcher delimiters) {
        this(input);
        this.setTrimmer(delimiters);
    }
    public TextSplitter(final char[] input, final char delimiter,  final char quote) {
        this(input, delimiter);
        this.setSeparatorChar(quote);
    }
    public TextSplitter(final char[] input, final CharMatcher delimiters, final CharMatcher quote) {
        this(input, delimiters);
        this.setSeparator(quote);
    }

    /**
     * Gets a copy of the default tokenizer to use.
     *
     * @return a copy of the default tokenizer
     */
    public static TextSplitter copyOfDefault() {
        // Cloning resets the copy and gives it its own input array, so it starts at the first
        // token and shares only the matcher objects with the prototype.
        return (TextSplitter) DEFAULT.clone();
    }
    /**
     * Creates a new tokenizer, using the default configuration.
     *
     * @return a new tokenizer instance
     */
    public static TextSplitter newDefault() {
        return copyOfDefault();
    }
    /**
     * Creates a new instance of the String tokenizer for the input string,
     * using the default configuration.
     *
     * @param input  the String to work on, null sets no text
     * @return a new TextSplitter instance
     */
    public static TextSplitter ofString(final String input) {
        final TextSplitter tok = copyOfDefault();
        tok.setInputString(input);
        return tok;
    }
    /**
     * Creates a new instance of the String tokenizer for the input character array,
     * using the default configuration.
     *
     * @param array  the character array to work on
     * @return a new TextSplitter instance
     */
    public static TextSplitter ofChars(final char[] array) {
        final TextSplitter tok = copyOfDefault();
        tok.setInputChars(array);
        return tok;
    }
    /**
     * Gets a copy of the whitespace tokenizer.
     *
     * @return a copy of the whitespace tokenizer
     */
    public static TextSplitter copyOfWhitespace() {
        return (TextSplitter) WHITESPACE.clone();
    }
    /**
     * Creates a new tokenizer, using the whitespace configuration.
     *
     * @return a new tokenizer instance
     */
    public static TextSplitter newWhitespace() {
        return copyOfWhitespace();
    }

    /**
     * Creates a new instance of the String tokenizer for the input string,
     * using the whitespace configuration.
     *
     * @param input  the String to work on, null sets no text
     * @return a new TextSplitter instance
     */
    public static TextSplitter ofWhitespaceString(final String input) {
        final TextSplitter tok = copyOfWhitespace();
        tok.setInputString(input);
        return tok;
    }
    /**
     * Creates a new instance of the String tokenizer for the input character array,
     * using the whitespace configuration.
     *
     * @param array  the character array to work on
     * @return a new TextSplitter instance
     */
    public static TextSplitter ofWhitespaceChars(final char[] array) {
        final TextSplitter tok = copyOfWhitespace();
        tok.setInputChars(array);
        return tok;
    }

    /**
     * Resets the tokenizer state ready for reuse for the same String.
     * This method resets the tokenizer back to the start and allows it to be used again for the same String.
     *
     * @return {@code this}, to enable chaining
     */
    public TextSplitter reset() {
        // Dropping parts makes ensureSplit tokenize again on the next access; input is kept.
        this.index = 0;
        this.parts = null;
        return this;
    }
    /**
     * Sets the input to be tokenized.
     *
     * The tokenizer is reset with the new input.
     *
     * @param input  the new string to tokenize, null sets no text to parse
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setInputString(final String input) {
        // The reset comes first so that tokens cached for the previous input are never served for
        // the new one.
        this.reset();
        if (input != null) {
            this.input = input.toCharArray();
        } else {
            this.input = null;
        }
        return this;
    }
    /**
     * Sets the input to be tokenized.
     *
     * The tokenizer is reset with the new input.
     *
     * @param input  the new character array to tokenize
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setInputChars(final char[] input) {
        this.reset();
        this.input = ArrayUtils2.copy(input);
        return this;
    }
    /**
     * Setting tokens is not supported.
     *
     * @param str  ignored
     */
    public void rejectSet(final String str) {
        throw new UnsupportedOperationException(StringDecoder.decode("PVCHq7"));
    }

    /**
     * Set the delimiter character.
     *
     * @param delim  the delimiter character to use
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setTrimChar(final char delim) {
        return setTrimmer(CharMatcher.forChar(delim));
    }
    /**
     * Sets the delimiter matcher.
     *
     * @param trimmer    delimiter matcher, null sets no Trim matcher
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setTrimmer(final CharMatcher trimmer) {
        // setPrefix, setSeparator and setSuffix ignore null, but here null replaces the delimiter
        // with noneMatcher() instead of keeping the old one.
        if (trimmer == null) {
            this.trimmer = CharMatcher.noneMatcher();
        } else {
            this.trimmer = trimmer;
        }
        return this;
    }
    /**
     * Sets the Trim string to a system that splits on the given string.
     *
     * @param str  the string to split on
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setTrimString(final String str) {
        return setTrimmer(CharMatcher.forString(str));
    }
    /**
     * Sets whether empty tokens are returned as null.
     *
     * @param trim  the flag
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setTrimResults(final boolean trim) {
        this.trimResults = trim;
        return this;
    }
    /**
     * Sets whether empty tokens are skipped.
     *
     * @param emptyStrings  true to skip empty tokens
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setOmitEmptyStrings(final boolean emptyStrings) {
        this.omitEmptyStrings = emptyStrings;
        return this;
    }
    /**
     * Sets the prefix character.
     *
     * @param c char to set for prefix
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setPrefixChar(final char c) {
        return setPrefix(CharMatcher.forChar(c));
    }
    /**
     * Sets the prefix matcher; null is ignored.
     *
     * @param ch character matcher to set for prefix
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setPrefix(final CharMatcher ch) {
        if (ch != null) {
            this.prefix = ch;
        }
        return this;
    }
    /**
     * Sets the separator character.
     *
     * @param c char to set for separator
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setSeparatorChar(final char c) {
        return setSeparator(CharMatcher.forChar(c));
    }
    /**
     * Sets the separator matcher; null is ignored.
     *
     * When parsing tokens, if the separators are encountered, they effectively "quote" the
     * content between the separators, marking it as a single token, ignoring delimiters.
     *
     * @param ch character matcher to set for separator
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setSeparator(final CharMatcher ch) {
        if (ch != null) {
            this.separator = ch;
        }
        return this;
    }
    /**
     * Sets the suffix matcher; null is ignored.
     *
     * When parsing tokens, matched suffix characters are added to the current token
     * but are dropped again if nothing else follows them.
     *
     * @param ch character matcher to set for suffix
     * @return {@code this}, to enable chaining
     */
    public TextSplitter setSuffix(final CharMatcher ch) {
        if (ch != null) {
            this.suffix = ch;
        }
        return this;
    }
    /**
     * Gets the number of tokens found in the String.
     *
     * @return the number of matched tokens
     */
    public int size() {
        ensureSplit();
        return parts.length;
    }
    /**
     * Gets the next token from the String.
     * Equivalent to {@link #next()} except it returns null rather than
     * throwing {@link NoSuchElementException} when no tokens remain.
     *
     * @return the next sequential token, or null when no more tokens are found
     */
    public String nextOrNull() {
        // A null return is ambiguous: with trimResults set and omitEmptyStrings clear, addToken
        // stores null tokens, and those come back here as null too.
        if (hasNext()) {
            return parts[index++];
        }
        return null;
    }
    /**
     * Gets the previous token from the String. Equivalent to {@link #previous()} except
     * it returns null rather than throwing {@link NoSuchElementException} when
     * no tokens remain.
     *
     * @return the previous sequential token, or null when no more tokens are found
     */
    public String previousOrNull() {
        // The pre-decrement mirrors next(), so after next() returned parts[i], this returns the
        // same parts[i].
        if (hasPrevious()) {
            return parts[--index];
        }
        return null;
    }
    /**
     * Processes a new tokenised String.
     *
     * @param input             the input string, never null
     * @param tokenPos          the position in the input to process from
     * @param input_length      the total length of the input string, passed in for reuse
     * @param work              working string builder, passed in for reuse
     * @param tokenList         the list of tokens, passed in for reuse
     * @return the starting position of the next token, -1 indicates end
     */
    public final int splitToken(final char[] input, int tokenPos, final int input_length,
                           final TokenBuilder work, final List<String> tokenList) {
        // skip leading prefix and suffix characters
        while (tokenPos < input_length) {
            // Prefix and suffix characters are both skipped before a token starts, and the longer
            // match wins. A delimiter or quote at the position stops the skipping even if a prefix
            // or suffix also matches there.
            final int prefixLen = Math.max(getPrefix().matchLength(input, tokenPos, tokenPos, input_length),
                    getSuffix().matchLength(input, tokenPos, tokenPos, input_length));
            if (prefixLen == 0 || getTrimmer().matchLength(input, tokenPos, tokenPos, input_length) > 0
                    || getSeparator().matchLength(input, tokenPos, tokenPos, input_length) > 0) {
                break;
            }
            tokenPos += prefixLen;
        }

        // empty token at the end or right at a delimiter
        final String empty = StringDecoder.decode("PVCHqj");
        if (tokenPos >= input_length) {
            addToken(tokenList, empty);
            // -1 ends the loop in tokenize. Returning input_length instead would add the extra
            // trailing-delimiter token there.
            return -1;
        }
        final int delimLen = getTrimmer().matchLength(input, tokenPos, tokenPos, input_length);
        // A delimiter at the start yields a token of its own, so two adjacent delimiters produce a
        // token between them.
        if (delimLen > 0) {
            addToken(tokenList, empty);
            return tokenPos + delimLen;
        }

        // test for quoted token
        final int quoteLen = getSeparator().matchLength(input, tokenPos, tokenPos, input_length);
        if (quoteLen > 0) {
            // quoteStart is the opening quote's position. Later closes must repeat these exact
            // characters (see regionMatches), not just anything the separator accepts.
            return collectTokens(input, tokenPos + quoteLen, input_length, work, tokenList, tokenPos, quoteLen);
        }
        // With quoteLen 0 a quote in the middle of this token is an ordinary character, because
        // collectTokens only compares against an opening quote.
        return collectTokens(input, tokenPos, input_length, work, tokenList, 0, 0);
    }
    /**
     * Reads one token, handling quoted regions.
     * @param input             the input string, never null
     * @param tokenPos          the position in the input to process from
     * @param input_length      the total length of the input string, passed in for reuse
     * @param work              working string builder, passed in for reuse
     * @param tokenList         the list of tokens, passed in for reuse
     * @param quoteStart        the position of the initial quote char, or 0
     * @param quoteLen          the length of the initial quote chars, or 0
     * @return the starting position of the next token, -1 indicates end
     */
    public final int collectTokens(final char[] input, int tokenPos, final int input_length,
                              final TokenBuilder work, final List<String> tokenList,
                              final int quoteStart, final int quoteLen) {
        // keepIterating is the length of work to return. It advances after ordinary and
        // escaped-quote characters but not after suffix characters, so trailing suffix characters
        // are cut off by substring(0, keepIterating), while those followed by other text stay.
        int keepIterating = 0;
        boolean quoting = quoteLen > 0;
        int trimStart = 0;
        int pos = tokenPos;
        work.clear();
        // loop until we decide end
        while (pos < input_length) {
            // quoting mode can occur several times throughout a string
            // we must switch between quoting and non-quoting until we
            // encounter a non quoted delimiter, or end of string
            if (quoting) {
                // Inside quotes only the opening quote sequence is special; delimiter, prefix and
                // suffix characters fall through to the plain append below.
                if (regionMatches(input, pos, input_length, quoteStart, quoteLen)) {
                    int pos_quoteStart = pos;
                    pos += quoteLen;
                    // Example with the 6-character input "x""y", opening quote at 0 and quoteLen
                    // 1. At pos 2 a quote is followed by another at 3, so quoteLen characters from
                    // 2 are added and pos jumps to 4. The quote at 5 then closes the region and
                    // the token is x"y.
                    if (regionMatches(input, pos, input_length, quoteStart, quoteLen)) {
                        // matched pair of quotes, thus an escaped quote
                        work.append(input, pos_quoteStart, quoteLen);
                        pos_quoteStart += (quoteLen * 2);
                        trimStart = work.size();
                        keepIterating = trimStart;
                        pos = pos_quoteStart;
                        continue;
                    }
                    // end of quote region
                    quoting = false;
                    // The closing quote is not written, and scanning continues unquoted, so text
                    // after the close joins the same token until a delimiter.
                    continue;
                }
                // continuing or starting quoted string

            } else {
                // not in quoting mode

                // check for delimiter, and thus end of token
                final int trimLen = getTrimmer().matchLength(input, pos, tokenPos, input_length);
                // The delimiter is checked first, so an unquoted delimiter ends the token even
                // where a quote, prefix or suffix could also match.
                if (trimLen > 0) {
                    // return condition when trim matches
                    addToken(tokenList, work.substring(0, keepIterating));
                    return pos + trimLen;
                }
                // check for quote, and thus back into quoting mode
                if (quoteLen > 0 && regionMatches(input, pos, input_length, quoteStart, quoteLen)) {
                    quoting = true;
                    pos += quoteLen;
                    continue;
                }

                // check for prefix discard
                final int prefixLen = getPrefix().matchLength(input, pos, tokenPos, input_length);
                // Prefix characters inside a token are dropped entirely and do not advance
                // keepIterating.
                if (prefixLen > 0) {
                    pos += prefixLen;
                    continue;
                }

                // suffix characters are kept but do not move the token end
                final int suffixLen = getSuffix().matchLength(input, pos, tokenPos, input_length);
                if (suffixLen > 0) {
                    work.append(input, pos, suffixLen);
                    pos += suffixLen;
                    continue;
                }
            }

            // Plain characters, including delimiters inside quotes, are copied one at a time.
            pos++;
            work.append(input[pos - 1]);
            trimStart = work.size();
            keepIterating = trimStart;
        }
        // return condition when end of string reached
        addToken(tokenList, work.substring(0, keepIterating));
        return -1;
    }
    /**
     * Adds a token to a list, paying attention to the parameters we've set.
     *
     * @param list  the list to add to, not null
     * @param tok  the token to add, may be empty
     */
    public final void addToken(final List<String> list, String tok) {
        // omitEmptyStrings is checked first, so with both flags set empty tokens are dropped, not
        // stored as null.
        if (BookingUtils.isEmpty(tok)) {
            if (isOmitEmptyStrings()) {
                return;
            }
            if (isTrimResults()) {
                tok = null;
            }
        }
        list.add(tok);
    }
    /** Checks if tokenization has been done, and if not then do it. */
    public final void ensureSplit() {
        // parts is cached until reset(), setInputString or setInputChars clears it. Assigning the
        // public input field directly leaves the old tokens in place.
        if (parts == null) {
            if (input == null) {
                parts = tokenize(null, 0, 0).toArray(ArrayUtils2.EMPTY_STRING_ARRAY);
            } else {
                parts = tokenize(input, 0, input.length).toArray(ArrayUtils2.EMPTY_STRING_ARRAY);
            }
        }
    }
    /**
     * Creates a new instance of this Tokenizer. The new instance is reset so
     * that it will be at the start of the token list.
     * If a {@link CloneNotSupportedException} is caught, return {@code null}
     * otherwise return the cloned instance.
     */
    @Override
    public Object clone() {
        try {
            return cloneListIterator();
        } catch (final CloneNotSupportedException ex) {
            return null;
        }
    }
    /**
     * Creates a new instance of this tokenizer. The new instance is reset so that
     * it will be at the start of the token list.
     *
     * @return a new instance of this Tokenizer which has been reset.
     * @throws CloneNotSupportedException if there is a problem cloning
     */
    public Object cloneListIterator() throws CloneNotSupportedException {
        // super.clone copies fields by reference. input then gets its own array so edits to either
        // array do not reach the other, while the matchers stay shared.
        final TextSplitter cloned = (TextSplitter) super.clone();
        if (cloned.input != null) {
            cloned.input = cloned.input.clone();
        }
        cloned.reset();
        return cloned;
    }
    /**
     * Splits the given characters into tokens.
     *
     * @param chars  the input character array, null or empty gives no tokens
     * @param offset  the position to start from
     * @param count  the position to stop at
     * @return the list of tokens
     */
    public List<String> tokenize(final char[] chars, final int offset, final int count) {
        // Returns the shared, unmodifiable Collections.EMPTY_LIST, whereas non-empty input gives a
        // new ArrayList.
        if (ArrayUtils2.isEmpty(chars)) {
            return Collections.EMPTY_LIST;
        }
        final TokenBuilder work = new TokenBuilder();
        final List<String> tokens = new ArrayList<>();
        int tokenPos = offset;

        // loop around the input buffer
        while (tokenPos >= 0 && tokenPos < count) {
            // find token
            tokenPos = splitToken(chars, tokenPos, count, work, tokens);
            // handle case where end of string is a delimiter
            if (tokenPos >= count) {
                // This runs only when a delimiter ends exactly at count. For example, text "a"
                // followed by a delimiter makes two addToken calls: one for "a" and this one.
                addToken(tokens, StringDecoder.decode("PVCHqv"));
            }
        }
        return tokens;
    }

    /**
     * Adding tokens is not supported.
     *
     * @param str  ignored
     */
    public void rejectAdd(final String str) {
        throw new UnsupportedOperationException(StringDecoder.decode("PVCHqC"));
    }

    @Override
    public void add(final Object o) {
        // A non-String argument fails the cast with ClassCastException before rejectAdd can throw
        // UnsupportedOperationException.
        rejectAdd((String) o);
        throw null;
    }

    @Override
    public boolean hasNext() {
        ensureSplit();
        // index runs from 0 to parts.length, and nextIndex and previousIndex report it without
        // tokenizing.
        return index < parts.length;
    }

    @Override
    public boolean hasPrevious() {
        ensureSplit();
        return index > 0;
    }

    /**
     * Gets the text being tokenized.
     *
     * @return the text, or null if none was set
     */
    public String getContent() {
        if (input == null) {
            return null;
        }
        return new String(input);
    }

    public CharMatcher getTrimmer() {
        return trimmer;
    }

    public CharMatcher getPrefix() {
        return prefix;
    }

    public CharMatcher getSeparator() {
        return separator;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    /**
     * Gets a copy of all tokens.
     *
     * @return the tokens as an array
     */
    public String[] getTokenArray() {
        ensureSplit();
        // Returns a copy so callers cannot change the cached tokens.
        return parts.clone();
    }

    /**
     * Gets a copy of all tokens.
     *
     * @return the tokens as a list
     */
    public List<String> getTokenList() {
        ensureSplit();
        final List<String> list = new ArrayList<>(parts.length);
        list.addAll(Arrays.asList(parts));
        return list;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringDecoder.decode("PVCHqh"));
    }

    public CharMatcher getSuffix() {
        return suffix;
    }

    @Override
    public void set(final Object o) {
        // A non-String argument fails the cast with ClassCastException before rejectSet can throw.
        rejectSet((String) o);
        throw null;
    }

    public boolean isTrimResults() {
        return trimResults;
    }

    @Override
    public String toString() {
        // toString never tokenizes; before anything calls ensureSplit it returns fixed text
        // instead of the tokens.
        if (parts == null) {
            return StringDecoder.decode("PVCHaF");
        }
        return new StringBuilder(StringDecoder.decode("PVCHaV")).append(getTokenList()).toString();
    }

    public boolean isOmitEmptyStrings() {
        return omitEmptyStrings;
    }

    /**
     * Checks whether the quote found at {@code quoteStart} occurs again at {@code pos}.
     */
    public final boolean regionMatches(final char[] input, final int pos, final int input_length,
                                       final int quoteStart, final int quoteLen) {
        for (int i = 0; i < quoteLen; i++) {
            final int current = pos + i;
            // The bounds check covers only pos + i, because the opening quote at quoteStart was
            // already matched within the input.
            if (current >= input_length || input[current] != input[quoteStart + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String next() {
        // hasNext tokenizes on first use, so calling next() alone is enough to start iterating.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return parts[index++];
    }

    @Override
    public String previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return parts[--index];
    }
}
