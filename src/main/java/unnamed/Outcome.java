/*
 * An immutable result holding an optional code, a required body and source, and optional headers
 * and metadata. The constructor rejects a null body or source, so equals and hashCode dereference
 * them directly and guard only the three nullable fields.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

public final class Outcome<T> extends BaseOutcome<T> {
    public final Integer code;
    public final T body;
    public final OutcomeSource source;
    public final OutcomeHeaders headers;
    public final Payload metadata;

    public Outcome(@NullableValue Integer code, T payload, OutcomeSource source, @NullableValue OutcomeHeaders headers, @NullableValue Payload metadata) {
        this.code = code;
        // The message comes from a decoded string. The check fails before body is assigned.
        if (payload == null) {
            throw new NullPointerException(decode("PVCV39"));
        }
        this.body = payload;
        if (source == null) {
            throw new NullPointerException(decode("PVCV3f"));
        }
        this.source = source;
        this.headers = headers;
        this.metadata = metadata;
    }

    @Override
    @NullableValue
    public Integer code() {
        return this.code;
    }

    @Override
    @NullableValue
    public Payload metadata() {
        return this.metadata;
    }

    @Override
    public T body() {
        return this.body;
    }

    @Override
    public OutcomeSource source() {
        return this.source;
    }

    @Override
    @NullableValue
    public OutcomeHeaders headers() {
        return this.headers;
    }

    @Override
    public boolean equals(Object any) {
        if (any == this) {
            return true;
        }
        BaseOutcome<?> outcome;
        // The comparison accepts any BaseOutcome and reads the other side through its accessors.
        // An Outcome can therefore equal a different implementation that holds equal values.
        if ((any instanceof BaseOutcome)) {
            outcome = (BaseOutcome) any;
            if (code == null ? outcome.code() == null : code.equals(outcome.code()))
                if ((body.equals(outcome.body())) &&
                        ((source.equals(outcome.source())) &&
                                (headers == null ? outcome.headers() == null : headers.equals(outcome.headers())))
                        && (metadata == null ? outcome.metadata() == null : metadata.equals(outcome.metadata()))) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by XOR and multiplication by 1000003, with null fields adding 0.
        // Int overflow wraps silently. Example: with code null, the running value starts at 0 ^
        // 1000003 = 1000003.
        int k = 1000003;
        int i = (code == null ? 0 : code.hashCode()) ^ k;
        i = (i * k ^ body.hashCode()) * k;
        i = (i ^ source.hashCode()) * k;
        i = (i ^ (headers == null ? 0 : headers.hashCode())) * k;

        return i ^ (metadata != null ? metadata.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Decoded labels are joined with each field, and null fields print as "null".
        return decode("PVCV3x")
                + this.code
                + decode("PVCV3u")
                + this.body
                + decode("PVCV3I")
                + this.source
                + decode("PVCV33")
                + this.headers
                + decode("PVCV31")
                + this.metadata
                + decode("PVCV3U");
    }
}
