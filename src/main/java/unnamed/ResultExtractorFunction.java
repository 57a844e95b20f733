/*
 * Two-argument function that ignores its first argument and returns result() of the second, cast
 * to ResultSource.
 */
package unnamed;

public final class ResultExtractorFunction implements ComposeLambda2 {
    @Override
    public final Object invoke(Object scope, Object source) {
        return ((ResultSource) source).result();
    }

    public ResultExtractorFunction() {
    }

    public ResultExtractorFunction(int i) {
    }
}
