package unnamed;

/** A provider that makes its object from other providers (a factory of the app's component). */
public interface Factory<T> extends Provider<T> {
}
