/*
 * Lookup step that resolves two values against a LookupContext and, if both exist, hands them with
 * the key to the context's combiner. Missing inputs produce a LookupResult with a status instead
 * of an exception.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import support.crypto.StringDecoder;

public class CombinedLookup<A, B> implements LookupStep {
    public final ValueSource<A> firstSource;
    public final ValueSource<B> secondSource;
    public final String key;

    public CombinedLookup(ValueSource<A> firstSource, String key, ValueSource<B> secondSource) {
        this.firstSource = firstSource;
        this.key = key;
        this.secondSource = secondSource;
    }

    @Override
    public LookupResult evaluate(LookupContext dataProvider) throws InterruptedException, ExecutionException {
        // A null key is reported as MISSING_KEY even when the sources are also null, because this
        // check runs first.
        if (key == null) {
            return new LookupResult(LookupResult.Status.MISSING_KEY, StringDecoder.decode("PVCOH2"));
        }
        if (firstSource == null || secondSource == null) {
            return new LookupResult(LookupResult.Status.MISSING_VALUE, StringDecoder.decode("PVCOH9"));
        }
        // Both sources are resolved before either result is tested, so the second is resolved even
        // when the first yields null.
        A firstValue = firstSource.resolve(dataProvider);
        B secondValue = secondSource.resolve(dataProvider);

        if (firstValue == null || secondValue == null) {
            // The message is formatted from both resolved values and the key, so it shows which
            // side was null.
            return new LookupResult(LookupResult.Status.MISSING_VALUE, String.format(StringDecoder.decode("PVCOHf"), firstValue, key, secondValue));
        }

        return dataProvider.combiner.combine(firstValue, key, secondValue);
    }
}
