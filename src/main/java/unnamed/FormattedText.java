/*
 * Fills named placeholders in a text template, taken either from a CharSequence or from a resource
 * fetched through Resources. The constructor parses the template once into a linked chain of spans
 * (literal runs, {name} fields and {{ escapes) and records every field name. Callers then supply
 * values with put or putInt. build checks that each recorded name has a value, copies the template
 * into a SpannableStringBuilder and lets each span rewrite its own slice in order. The result is
 * cached until the next put.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import protection.crypto.StringDecoder;

public final class FormattedText {
    public static final int LITERAL_STATE = 0;

    public final CharSequence template;
    /**
     * Holds the names found while parsing; a name used twice is stored once, and both fields read
     * the same value.
     */
    public final Set<String> placeholders = new HashSet<>();
    public final Map<String, CharSequence> values = new HashMap<>();

    public Span firstSpan;
    public int position;
    public char currentChar;

    /**
     * Holds the cached build output; null means build must redo the substitution, and put sets it
     * back to null.
     */
    public CharSequence resultText;

    public FormattedText(CharSequence template) {
        this.template = template;
        // '\0' marks the end of input, so an empty template yields no spans, and a NUL character
        // inside the template also stops parsing there.
        this.currentChar = template.length() > 0 ? template.charAt(0) : '\0';
        Span last = null;
        Span span;
        while ((span = parseNext(last)) != null) {
            last = span;
            if (firstSpan == null) firstSpan = span;
        }
    }

    public static FormattedText fromFragment(Fragment fragment, @Optional2 int resId) {
        return fromResources(fragment.getResources(), resId);
    }

    public static FormattedText fromContext(Context context, @Optional2 int resId) {
        return fromResources(context.getResources(), resId);
    }

    public static FormattedText fromResources(Resources resources, @Optional2 int resId) {
        CharSequence text = resources.getText(resId);
        return new FormattedText(text);
    }

    public static FormattedText fromView(View view, @Optional2 int resId) {
        return fromResources(view.getResources(), resId);
    }

    public static FormattedText fromText(CharSequence text) {
        return new FormattedText(text);
    }

    public static FormattedText fromQuantityContext(
            Context context, @QuantityResource int resId, int quantity) {
        return fromQuantityResources(context.getResources(), resId, quantity);
    }

    public static FormattedText fromQuantityResources(
            Resources resources, @QuantityResource int resId, int quantity) {
        // The quantity only picks the plural form and is not inserted into the text, so a
        // placeholder for it still needs putInt.
        CharSequence text = resources.getQuantityText(resId, quantity);
        return new FormattedText(text);
    }

    public static FormattedText fromQuantityView(View view, @QuantityResource int resId, int quantity) {
        return fromQuantityResources(view.getResources(), resId, quantity);
    }

    public final void advance() {
        position++;
        currentChar = position == template.length() ? '\0' : template.charAt(position);
    }

    public CharSequence build() {
        if (resultText == null) {
            // Every parsed name must have a value, and the exception message lists the names that
            // are still missing.
            if (!values.keySet().containsAll(placeholders)) {
                Set<String> missing = new HashSet<>(placeholders);
                missing.removeAll(values.keySet());
                throw new IllegalArgumentException(
                        StringDecoder.decode("PVC9C") + missing);
            }
            SpannableStringBuilder sb = new SpannableStringBuilder(template);
            Span span = firstSpan;
            // Spans must be applied first to last, because a field's length is known only after
            // its apply sets resolved, and every later offset depends on it. Example: for a{x}b{{c
            // with x=42, the field replaces indices 1 to 4, giving a42b{{c, and the escape then
            // starts at 1+2+1=4.
            while (span != null) {
                span.apply(sb, values);
                span = span.next;
            }
            resultText = sb;
        }
        return resultText;
    }

    public void setInto(TextView textView) {
        if (textView == null) throw new IllegalArgumentException(StringDecoder.decode("PVC9h"));
        textView.setText(build());
    }

    public final Span parseNext(Span last) {
        if (currentChar == '\0') return null;

        // A { starts a field only when the next character is a lowercase letter, and {{ is an
        // escape; any other follower, including the end of the text, is rejected.
        if (currentChar == '{') {
            char next = peekNext();
            if (next == '{') {
                return escape(last);
            } else if (next >= 'a' && next <= 'z') {
                return placeholder(last);
            } else {
                throw new IllegalArgumentException(
                        new StringBuilder(StringDecoder.decode("PVCxB")).append(next).append(
                                StringDecoder.decode("PVCxk")).toString());
            }
        } else {
            return literal(last);
        }

    }

    public final LiteralSpan literal(Span last) {
        int start = position;

        while (currentChar != '{' && currentChar != '\0') {
            advance();
        }

        // The length is counted in template characters, which equals the output length because
        // literals are never rewritten.
        return new LiteralSpan(last, position - start);
    }

    public final FieldSpan placeholder(Span last) {
        StringBuilder sb = new StringBuilder();
        // Skips the {; the name is made of lowercase letters and underscores and must be closed by
        // } right away.
        advance();

        while (currentChar >= 'a' && currentChar <= 'z' || currentChar == '_') {
            sb.append(currentChar);
            advance();
        }

        if (currentChar == '}') {
            advance();
            if (sb.length() == 0) {
                throw new IllegalArgumentException(StringDecoder.decode("PVCxF"));
            } else {
                String key = sb.toString();
                placeholders.add(key);
                return new FieldSpan(last, key);
            }
        }

        // Reached when the name is followed by anything but }, including the end of the template.
        throw new IllegalArgumentException(
                new StringBuilder(StringDecoder.decode("PVCxV")).append(currentChar)
                        .append(StringDecoder.decode("PVCxP")).toString());
    }

    public final EscapeSpan escape(Span last) {
        advance(); // opening bracket
        advance(); // second bracket
        return new EscapeSpan(last, 0);
    }

    public final char peekNext() {
        if (position < template.length() - 1) {
            return template.charAt(position + 1);
        } else {
            return '\0';
        }
    }

    @Override
    public String toString() {
        return template.toString();
    }

    public FormattedText putInt(String key, int value) {
        put(key, Integer.toString(value));
        return this;
    }

    public FormattedText put(String key, CharSequence value) {
        // Only names found in the template are accepted, and null values are rejected here, so
        // build never inserts null.
        if (!placeholders.contains(key)) {
            throw new IllegalArgumentException(
                    StringFormatter.concat(StringDecoder.decode("PVCxO"), key));
        } else if (value == null) {
            throw new IllegalArgumentException(
                    TextJoiner.join(StringDecoder.decode("PVCxY"), key,
                            StringDecoder.decode("PVCxA")));
        } else {
            values.put(key, value);
            // Drops the cached text so the next build uses the new value.
            resultText = null;
            return this;
        }
    }

    public FormattedText putIfPresentInt(String key, int value) {
        if (placeholders.contains(key)) putInt(key, value);
        return this;
    }

    public FormattedText putIfPresent(String key, CharSequence value) {
        if (placeholders.contains(key)) put(key, value);
        return this;
    }

    /**
     * Holds one piece of the parsed template, linked to the piece before it through parent and to
     * the one after it through next.
     */
    public static abstract class Span {
        public final Span parent;
        public Span next;

        public static Span nextOf(Span span) {
            return span.next;
        }

        public abstract void apply(SpannableStringBuilder sb, Map<String, CharSequence> values);

        public abstract int length();

        // Position of this span in the output, after earlier spans were applied.
        public final int offset() {
            return parent == null ? 0 : parent.offset() + parent.length();
        }

        public Span(Span parent) {
            this.parent = parent;
            // Linking forward here is what lets build walk the chain starting from firstSpan.
            if (parent != null) parent.next = this;
        }
    }

    public static class LiteralSpan extends Span {
        public final int length;

        @Override
        public void apply(SpannableStringBuilder sb, Map<String, CharSequence> values) {
        }

        @Override
        public int length() {
            return length;
        }

        public LiteralSpan(Span parent, int length) {
            super(parent);
            this.length = length;
        }
    }

    public static class FieldSpan extends Span {
        public final String key;

        public CharSequence resolved;

        @Override
        public void apply(SpannableStringBuilder sb, Map<String, CharSequence> values) {
            // The value is present because build checked all names first; it is kept so that
            // length() can report it to later spans.
            resolved = values.get(key);
            int start = offset();
            // Replaces the name plus its two braces; for example, {count} covers 7 characters.
            sb.replace(start, start + key.length() + 2, resolved);
        }

        @Override
        public int length() {
            return resolved.length();
        }

        public FieldSpan(Span parent, String key) {
            super(parent);
            this.key = key;
        }
    }

    public static class EscapeSpan extends Span {
        @Override
        public void apply(SpannableStringBuilder sb, Map<String, CharSequence> values) {
            int start = offset();
            // The two template characters {{ become the decoded text, and length() returning 1
            // means that text must be one character long for later offsets to line up.
            sb.replace(start, start + 2, StringDecoder.decode("PVC83h"));
        }

        @Override
        public int length() {
            return 1;
        }

        public EscapeSpan(Span parent) {
            super(parent);
        }

        public EscapeSpan(Span parent, int ignored) {
            super(parent);
        }
    }
}
