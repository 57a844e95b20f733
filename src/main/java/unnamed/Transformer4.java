package unnamed;

/**
 * Converts an upstream source into a value of type {@code R}.
 */
public interface Transformer4<T, R> {

	@Nullable3
	R transform(@Nullable3 ObservableSource<T> upstream);
}
