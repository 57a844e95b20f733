/*
 * Rewrites a field map by replacing text that matches a configured regular expression with the
 * fixed REPLACEMENT string. The constructor compiles the pattern once. If the pattern ends up
 * null, replacePattern returns its input unchanged.
 */
package unnamed;

import com.google.re2j.PatternSyntaxException;

import java.util.Map;

import security.crypto.StringDecoder;

public class RegexReplacer implements Rewriter {
	public static final String REPLACEMENT = StringDecoder.decode("PVCYvb");
	public static final Logger4 LOGGER = new NoopLogger(0);

	public final RegexPattern pattern;

	public RegexReplacer(String regex) {
		RegexPattern pattern2 = null;
		// No pattern is compiled when regex equals one particular StringDecoder constant; a null
		// regex falls back to another constant.
		if (!StringDecoder.decode("PVCYvX").equals(regex)) {
			String str = regex == null ? StringDecoder.decode("PVCYvJ") : regex;
			try {
				pattern2 = RegexPattern.compile(str, str, 0);
			} catch (PatternSyntaxException patternSyntaxException) {
				// A syntax error is logged and swallowed, so a bad pattern leaves pattern null
				// instead of failing construction.
				LOGGER.error(StringDecoder.decode("PVCYvg"), str, patternSyntaxException);
			}
		}
		this.pattern = pattern2;
	}

	@Override
	public Map<String, Object> rewriteFields(Map<String, Object> fields) {
		Object obj = fields.get(StringDecoder.decode("PVCYvl"));
		if (obj instanceof CharSequence) {
			String replacePattern = replacePattern(obj.toString());
			// The map is changed in place. The rewritten text replaces the original, and if a
			// second field holds text, a separator and the rewritten text are appended to it.
			fields.put(StringDecoder.decode("PVCYvl"), replacePattern);
			Object obj2 = fields.get(StringDecoder.decode("PVCYvG"));
			if (obj2 instanceof CharSequence) {
				fields.put(StringDecoder.decode("PVCYvG"), obj2 + StringDecoder.decode("PVCYvy") + replacePattern);
			}
		}
		return fields;
	}

	public final String replacePattern(String str) {
		if (this.pattern != null) {
			RegexMatcher matcher = this.pattern.matcher(str);
			while (matcher.find()) {
				str = Strings.replace(str, matcher.group(0), REPLACEMENT);
			}
		}
		return str;
	}
}
