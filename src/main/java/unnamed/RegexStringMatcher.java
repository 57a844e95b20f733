/*
 * Tests text against a compiled Pattern; the String constructor compiles first, so an invalid
 * regex throws PatternSyntaxException.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Pattern;

import crypto.strings.StringDecoder;

public final class RegexStringMatcher implements StringMatcher {
    public final Pattern pattern;

    public RegexStringMatcher(String regex) {
        this(Pattern.compile(regex));
    }

    public RegexStringMatcher(Pattern pattern) {
        Objects.requireNonNull(pattern, StringDecoder.decode("PVCMc1"));
        this.pattern = pattern;
    }

    @Override
    public boolean matches2(String text) {
        // matches requires the whole text to match: pattern a+ rejects "baa".
        return pattern.matcher(text).matches();
    }
}
