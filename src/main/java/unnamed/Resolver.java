/*
 * Single-method interface that maps a non-null Request5 to a non-null ResolvedCall.
 */
package unnamed;

public interface Resolver {
    @NonNull2
    ResolvedCall resolveRequest(@NonNull2 Request5 request);
}
