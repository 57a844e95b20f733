package unnamed;

/**
 * Represents an operation that accepts a single input argument, may throw an exception and returns no result.
 */
public interface ThrowingConsumer {
  /** Performs this operation on the given argument. */
  void accept(@Nullable3 final ErrorObject errorObject) throws Exception;
}
