package unnamed;

/**
 * A TypedCallback whose type argument is fixed to Integer.
 */
public interface IntegerCallback extends TypedCallback<Integer> {
}
